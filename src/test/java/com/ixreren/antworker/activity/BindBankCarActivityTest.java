/*
 * Drives the card-binding screen. A number typed into the dialog that opens with the screen fills
 * in the bank and holder name and is shown grouped by four. Confirming without a branch address is
 * refused with a toast. With an address, the screen finishes with result code 101, the same code
 * BindApilyActivity reacts to, and stores the raw number and account type.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BindBankCarActivityTest {

    private BindBankCarActivity screen;

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "2");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        screen = Robolectric.buildActivity(BindBankCarActivity.class).setup().get();
    }

    /** The card dialog opens with the screen; the number is grouped by four as it is typed. */
    private void enterCard(String number) {
        View dialog = ShownViews.dialog();
        EditText card = (EditText) dialog.findViewById(R.id.ed_psw);
        card.setText(number);
        ShownViews.click(dialog.findViewById(R.id.tv_psw_ok_bank));
    }

    /**
     * Reads any field by id as a plain string; EditText ids work too because EditText extends
     * TextView.
     */
    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theCardNumberNamesItsBankAndTheCardIsBound() throws Exception {
        enterCard("6222021234567890123");
        // The bank name is filled in after the number is sent, so it is waited for; the grouped
        // number and holder name are then expected to be in place.
        Backend.waitUntil(() -> "中国工商银行".equals(text(R.id.tv_bank_name)));
        // Worked: 19 digits in groups of four give four full groups and a short last group of
        // three.
        assertEquals("6222 0212 3456 7890 123", text(R.id.ed_bank_car));
        assertEquals("李建国", text(R.id.ed_name));

        ShownViews.click(screen.findViewById(R.id.tv_bind_ok));
        // The first confirm is made with the branch field still empty, so it must be refused.
        assertEquals("请输入您的开户行！", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.ed_bank_address)).setText("杭州分行");
        ShownViews.click(screen.findViewById(R.id.tv_bind_ok));
        Backend.waitUntil(screen::isFinishing);
        assertEquals(101, shadowOf(screen).getResultCode());
        // The stored number has no spaces, unlike the displayed one, so the grouping is for
        // display only.
        assertEquals("6222021234567890123", PreferencesUtils.getString(screen, "receiptAccount"));
        assertEquals("银行卡", PreferencesUtils.getString(screen, "accountTypeName"));
    }
}
