/*
 * Binds a payout account. A valid account is submitted, and the screen finishes with a success
 * toast. A second instance then shows the bound layout with the account masked, while the raw
 * value is kept in the "alipay" preference. An empty account and a Chinese account are each
 * refused with their own toast, and the screen stays open.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Alipay account withdrawals go to (no screen of the app starts it). */
@RunWith(RobolectricTestRunner.class)
public class TiXianZhangHuActivityTest {

    @Test
    public void anAccountIsBoundAndThenShownMasked() throws Exception {
        TiXianZhangHuActivity screen = JobKit.open(TiXianZhangHuActivity.class, "1", null);
        ((EditText) screen.findViewById(R.id.et_zhanghao)).setText("zhang@example.com");
        JobKit.click(screen, R.id.tv_cer);
        Backend.waitUntil(screen::isFinishing);
        assertEquals("收款账户绑定成功", ShadowToast.getTextOfLatestToast());

        // A fresh instance is opened to show the bound state that the first submission stored.
        TiXianZhangHuActivity again = JobKit.open(TiXianZhangHuActivity.class, "1", null);
        assertEquals(View.VISIBLE, again.findViewById(R.id.lay_yiwan).getVisibility());
        // The 17-character account is shown as its first four characters followed by five
        // asterisks.
        assertEquals("zhan*****", JobKit.text(again, R.id.tv_yihao));
        assertEquals("zhang@example.com", PreferencesUtils.getString(RuntimeEnvironment.getApplication(), "alipay"));
    }

    @Test
    public void anEmptyOrChineseAccountIsRefused() throws Exception {
        TiXianZhangHuActivity screen = JobKit.open(TiXianZhangHuActivity.class, "1", null);
        // The empty check runs before the Chinese-character check.
        JobKit.click(screen, R.id.tv_cer);
        assertEquals("收款账户不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_zhanghao)).setText("张安装");
        JobKit.click(screen, R.id.tv_cer);
        assertEquals("不能包含中文", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
