/*
 * Runs a withdrawal to a named account. The amount from the "money" extra is shown with two
 * decimals, and submitting with an empty name is refused. Once the name and account are filled in,
 * a password dialog submits the request. The screen then finishes and the shared Const.isTixian
 * flag is set.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.share.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Withdrawal to an Alipay account (no screen of the app starts it; started here with its "money" extra). */
@RunWith(RobolectricTestRunner.class)
public class TiXianAliActivityTest {

    @Test
    public void nameAccountAndPayPasswordSubmitTheWithdrawal() throws Exception {
        TiXianAliActivity screen = JobKit.open(TiXianAliActivity.class, "1", JobKit.extras("money", "150"));
        assertEquals("提现金额：150.00", JobKit.text(screen, R.id.tv_money));
        JobKit.click(screen, R.id.tv_cer);
        // The name is checked first. The account is still empty at this point, but only the name
        // message appears.
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_name)).setText("张安装");
        ((EditText) screen.findViewById(R.id.et_zhanghao)).setText("zhang@example.com");
        JobKit.click(screen, R.id.tv_cer);
        Dialog password = JobKit.dialog();
        ((EditText) password.findViewById(R.id.et_pass_word)).setText("123456");
        JobKit.click(password.findViewById(R.id.tv_pass_sure));
        Backend.waitUntil(screen::isFinishing);
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        // Const.isTixian is static and outlives this test. Resetting it keeps later tests from
        // starting with the flag already set.
        assertTrue(Const.isTixian);
        Const.isTixian = false;
    }
}
