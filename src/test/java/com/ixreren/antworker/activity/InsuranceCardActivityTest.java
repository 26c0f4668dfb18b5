/*
 * Covers InsuranceCardActivity opened with an empty tvKeYon extra. Setup waits for two packs in
 * the grid and a card count of 3. buyWith then picks the second pack, taps buy, types the password
 * into the dialog and confirms. With 123456 the purchase ends in the toast 支付失败, and with 000000
 * the password is refused with 支付密码错误. The right title button opens UseRecordsActivity.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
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
public class InsuranceCardActivityTest {

    private InsuranceCardActivity screen;

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "2");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InsuranceCardActivity.class).putExtra("tvKeYon", "");
        screen = Robolectric.buildActivity(InsuranceCardActivity.class, intent).setup().get();
        GridView packs = (GridView) screen.findViewById(R.id.gv_pack);
        // Waits for both the packs and the card count, so that no assert below reads a field that
        // is still empty.
        Backend.waitUntil(() -> ShownViews.texts(packs, R.id.tv_pack_num).size() == 2
                && "3".equals(((TextView) screen.findViewById(R.id.tv_card_num)).getText().toString()));
    }

    private void buyWith(String password) {
        // Position 1 is the 30张 pack.
        ShownViews.clickItem((GridView) screen.findViewById(R.id.gv_pack), 1);
        ShownViews.click(screen.findViewById(R.id.tv_buy));
        // The password fields are looked up in the dialog that the buy button opened, not in the
        // screen.
        View dialog = ShownViews.dialog();
        ((EditText) dialog.findViewById(R.id.et_pass_word)).setText(password);
        ShownViews.click(dialog.findViewById(R.id.tv_pass_sure));
    }

    @Test
    public void showsTheCardsAndAPackBoughtWithTheBalanceStaysUnpaid() throws Exception {
        // The balance is compared as the whole shown text, label and ￥ sign included.
        assertEquals("可用余额：￥1280.50", ((TextView) screen.findViewById(R.id.tv_keyong)).getText().toString());
        assertEquals("[10张, 30张]", ShownViews.texts(screen.findViewById(R.id.gv_pack), R.id.tv_pack_num).toString());
        buyWith("123456");
        // The toast comes only after the request, so it is awaited; getTextOfLatestToast reads
        // only the newest toast.
        Backend.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        ShownViews.click(screen.findViewById(R.id.to_title_right));
        assertEquals(UseRecordsActivity.class.getName(), Backend.waitForNextScreen(screen).getComponent().getClassName());
    }

    @Test
    public void aWrongPayPasswordIsRefused() throws Exception {
        buyWith("000000");
        Backend.waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }
}
