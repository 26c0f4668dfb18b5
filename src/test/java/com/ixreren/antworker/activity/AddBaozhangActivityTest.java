/*
 * Robolectric tests of the cover purchase screen, which open() builds from order extras plus a
 * worker's name, ID card and phone. The first test fills the person from the history screen's
 * result, delivered through shadowOf(...).receiveResult. It then sets the period from the time
 * picker's result and checks the toast or label after each step. The second test checks the phone
 * format rule and the locked form shown when a worker is already named.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddBaozhangActivityTest {

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
    }

    /** As the order screen opens it for a worker not named yet. */
    private static AddBaozhangActivity open(String name, String idCard, String tel) {
        // Empty name, ID card and phone stand for an unnamed worker. orderId and quoteType are
        // fixed for every call.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddBaozhangActivity.class)
                .putExtra("orderId", "DD20240501001").putExtra("quoteType", "3")
                .putExtra("name", name).putExtra("idCard", idCard).putExtra("telPhone", tel);
        return Robolectric.buildActivity(AddBaozhangActivity.class, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aPersonFromTheHistoryAndAPickedPeriodAreSentAndAPurchaseTheServerRefusesKeepsTheScreen() throws Exception {
        AddBaozhangActivity screen = open("", "", "");
        assertEquals("历史保障人", text(screen, R.id.to_title_right));
        ShownViews.click(screen.findViewById(R.id.to_title_right));
        Intent history = Backend.waitForNextScreen(screen);
        assertEquals(HistoryBaoActivity.class.getName(), history.getComponent().getClassName());
        // The history result uses the keys name, telphone and idcard, which differ in spelling and
        // case from the extras given to open().
        shadowOf(screen).receiveResult(history, Activity.RESULT_OK, new Intent()
                .putExtra("name", "王小明").putExtra("telphone", "13900000011").putExtra("idcard", "330100199001010011"));
        assertEquals("王小明", text(screen, R.id.baozhang_name));
        assertEquals("330100199001010011", text(screen, R.id.baozhang_shenNumber));

        // With a person but no period yet, the purchase only shows the date toast.
        ShownViews.click(screen.findViewById(R.id.add_baoxian));
        assertEquals("请选择保险日期", ShadowToast.getTextOfLatestToast());

        ShownViews.click(screen.findViewById(R.id.baoxian_data_layout));
        Intent period = Backend.waitForNextScreen(screen);
        assertEquals(ConstructionTimeSelectActivity.class.getName(), period.getComponent().getClassName());
        assertEquals("9", period.getStringExtra("kind_code"));
        // The picker answers with result code 1, not RESULT_OK, carrying a start date and a day
        // count. days "3" is shown as 3天.
        shadowOf(screen).receiveResult(period, 1, new Intent().putExtra("startDate", "2099-06-01 08:00").putExtra("days", "3"));
        assertEquals("3天", text(screen, R.id.baoxian_day1));

        ShownViews.click(screen.findViewById(R.id.add_baoxian));
        // Once a period is set the purchase goes further, and the refusal arrives later as a
        // toast. The test therefore waits for that toast, then checks that the screen has not
        // finished.
        Backend.waitUntil(() -> "账户余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aWrongPhoneIsRefusedAndANamedWorkerIsLocked() throws Exception {
        AddBaozhangActivity screen = open("", "", "");
        ((EditText) screen.findViewById(R.id.baozhang_name)).setText("王小明");
        ((EditText) screen.findViewById(R.id.baozhang_shenNumber)).setText("330100199001010011");
        ((EditText) screen.findViewById(R.id.baozhang_tel)).setText("1390000");
        ShownViews.click(screen.findViewById(R.id.add_baoxian));
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // When opened with a name, ID card and phone, the form is locked. The name field can't
        // take focus, the history link is hidden and the deduction note shows.
        AddBaozhangActivity named = open("王小明", "330100199001010011", "13900000011");
        assertFalse(named.findViewById(R.id.baozhang_name).isFocusable());
        assertTrue(named.findViewById(R.id.to_title_right).getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, named.findViewById(R.id.koufei_remark).getVisibility());
    }
}
