/*
 * Robolectric tests for an order's logistics screen, opened with type orderDetail, orderId and
 * wuliuTpye "b2f"; setup waits for one waybill. The first test reads that waybill's status,
 * carrier, number and arrival date. The second opens the add dialog and picks the second of two
 * carriers. It checks that a 5-digit number is refused with a toast giving that carrier's 12-digit
 * rule while the dialog stays open, and that a 12-digit number is added as a second row.
 */
package com.ixreren.antworker.yijia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;

@RunWith(RobolectricTestRunner.class)
public class WuliuB2fActivityTest {

    private WuliuB2fActivity screen;
    private ListView waybills;

    @Before
    public void openFromTheOrderDetail() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        // OrderDetailSpecialActivity's 物流信息 row
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WuliuB2fActivity.class)
                .putExtra("type", "orderDetail").putExtra("orderId", "20200101").putExtra("wuliuTpye", "b2f");
        screen = Robolectric.buildActivity(WuliuB2fActivity.class, intent).setup().get();
        waybills = (ListView) screen.findViewById(R.id.comment_listview);
        Backend.waitUntil(() -> waybills.getAdapter().getCount() == 1);
    }

    @Test
    public void showsTheOrdersShipment() {
        View shipment = waybills.getAdapter().getView(0, null, waybills);
        assertEquals("运输中", ((TextView) shipment.findViewById(R.id.tv_fahuo_status)).getText().toString());
        assertEquals("顺丰速运", ((TextView) shipment.findViewById(R.id.tv_wuliu_compnay)).getText().toString());
        assertEquals("SF1234567890", ((TextView) shipment.findViewById(R.id.tv_wuliu_order)).getText().toString());
        // The expected date is built from the clock as the current year-month plus "-06", so the
        // test holds in any month.
        assertEquals(YearMonth.now() + "-06", ((TextView) shipment.findViewById(R.id.tv_daodatime)).getText().toString());
    }

    @Test
    public void aWaybillOfTheChosenCarrierIsCheckedByItsPatternAndAdded() throws Exception {
        screen.findViewById(R.id.to_title_right).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        GridView carriers = (GridView) add.findViewById(R.id.gridView);
        // The carrier grid fills only after its response, so the test waits for its two entries.
        Backend.waitUntil(() -> carriers.getAdapter().getCount() == 2);
        carriers.performItemClick(carriers.getAdapter().getView(1, null, carriers), 1, 1);
        EditText number = (EditText) add.findViewById(R.id.et_kdorder_number);
        number.setText("12345");
        add.findViewById(R.id.tv_sure).performClick();
        // The toast states the picked carrier's rule, and the dialog is still showing after the
        // refusal.
        assertEquals("中通运单号为12位数字", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isShowing());

        number.setText("123456789012");
        add.findViewById(R.id.tv_sure).performClick();
        // The count is checked with no wait, so the test expects the row to be added during the
        // click itself.
        assertEquals(2, waybills.getAdapter().getCount());
        View added = waybills.getAdapter().getView(1, null, waybills);
        assertEquals("中通快递", ((TextView) added.findViewById(R.id.tv_wuliu_compnay)).getText().toString());
        assertEquals("123456789012", ((TextView) added.findViewById(R.id.tv_wuliu_order)).getText().toString());
    }
}

