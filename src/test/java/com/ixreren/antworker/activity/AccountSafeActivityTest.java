/*
 * Robolectric tests of the account safety screen. open() builds it and waits until the bound
 * account label is filled. Each test then reads labels and clicks rows, and uses
 * Backend.waitForNextScreen to check which screen is started next. The second test writes the
 * "paypwd" preference between two opens, so the same row's label and target depend on that stored
 * value.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;
import com.ixreren.antworker.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountSafeActivityTest {

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "2");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns only once tv_zhanghu_status has text. The label checks that follow rely on that
     * point being reached.
     */
    private AccountSafeActivity open() throws Exception {
        AccountSafeActivity screen = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        TextView account = (TextView) screen.findViewById(R.id.tv_zhanghu_status);
        Backend.waitUntil(() -> account.getText().length() > 0);
        return screen;
    }

    @Test
    public void showsTheMaskedPhoneAndTheBoundAccountWhichOpensItsScreen() throws Exception {
        AccountSafeActivity screen = open();
        // The phone is shown masked, keeping the first three and last four digits. The same masked
        // number follows 支付宝 in the account label.
        assertEquals("138****0002", ((TextView) screen.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("支付宝 138****0002", ((TextView) screen.findViewById(R.id.tv_zhanghu_status)).getText().toString());
        assertEquals("修改", ((TextView) screen.findViewById(R.id.tv_genghuan_zhanghu)).getText().toString());

        ShownViews.click(screen.findViewById(R.id.lay_zhanghu));
        assertEquals(BindApilyActivity2.class.getName(), Backend.waitForNextScreen(screen).getComponent().getClassName());
    }

    @Test
    public void payPasswordIsSetFirstAndChangedThroughTheCodeCheckOnceItExists() throws Exception {
        AccountSafeActivity screen = open();
        assertEquals("设置", ((TextView) screen.findViewById(R.id.tv_pay_xiu)).getText().toString());
        ShownViews.click(screen.findViewById(R.id.tv_pay_xiu));
        assertEquals(SetPayPassNewActivity.class.getName(), Backend.waitForNextScreen(screen).getComponent().getClassName());

        // Storing "paypwd" and reopening switches the row from 设置 to 修改. Its target also changes
        // from SetPayPassNewActivity to UpdateTelActivity, with type "3". The first screen is
        // simply replaced by the new one.
        PreferencesUtils.putString(screen, "paypwd", "1");
        screen = open();
        assertEquals("修改", ((TextView) screen.findViewById(R.id.tv_pay_xiu)).getText().toString());
        ShownViews.click(screen.findViewById(R.id.tv_pay_xiu));
        Intent next = Backend.waitForNextScreen(screen);
        assertEquals(UpdateTelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("type"));
    }
}
