/*
 * Checks WddDetailInfoActivity for two records, each opened by "listId" and "wddTitle" as a
 * record-list row would open it. open waits until the order-id field is filled, so each test reads
 * a loaded screen. The deduction record shows its reason and opens its order in
 * OrderDetailNewActivity2. The refund record hides the reason row and shows a title derived from
 * the title it was passed.
 */
package com.ixreren.antworker.activity.orderDeposit;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.OrderDetailNewActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WddDetailInfoActivityTest {

    @Before
    public void signedInMaster() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
    }

    /** As WddDetailListActivity opens a row. */
    private WddDetailInfoActivity open(String listId, String title) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WddDetailInfoActivity.class)
                .putExtra("listId", listId).putExtra("wddTitle", title);
        WddDetailInfoActivity screen = Robolectric.buildActivity(WddDetailInfoActivity.class, intent).setup().get();
        // The order-id field stays empty until the record arrives, so a non-empty value marks the
        // load as done.
        Backend.waitUntil(() -> text(screen, R.id.tv_order_id).length() > 0);
        return screen;
    }

    private static String text(WddDetailInfoActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aDeductionShowsItsReasonAndOpensItsOrder() throws Exception {
        WddDetailInfoActivity screen = open("502", "押金扣除");
        // The order number is shown after a label prefix ending in a plain colon.
        assertEquals("订单号:DD20240501002", text(screen, R.id.tv_order_id));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_reason).getVisibility());
        assertEquals("未按约定时间上门", text(screen, R.id.tv_reason));
        assertEquals("50.00元", text(screen, R.id.tv_tx_amount));
        assertEquals("账户余额", text(screen, R.id.tv_tx_account));

        screen.findViewById(R.id.tv_look).performClick();
        // Here the order opens in OrderDetailNewActivity2, not in the OrderDetailMasterActivity
        // that a deposit row opens in DepositListActivityTest.
        Intent order = Backend.waitForNextScreen(screen);
        assertEquals(OrderDetailNewActivity2.class.getName(), order.getComponent().getClassName());
        assertEquals("DD20240501002", order.getStringExtra("orderId"));
    }

    @Test
    public void aRefundWithoutReasonHidesTheReasonRowAndDropsToFromTheTitle() throws Exception {
        WddDetailInfoActivity screen = open("501", "押金退还到余额");
        // The title "押金退还到余额" is passed in and "押金退还余额" is shown, with one character dropped, so
        // the screen title is not a plain copy of the extra.
        assertEquals("押金退还余额", text(screen, R.id.tv_common_title));
        // This record has no reason, so the whole reason row is hidden rather than shown empty.
        assertEquals(View.GONE, screen.findViewById(R.id.layout_reason).getVisibility());
        assertEquals("200.00元", text(screen, R.id.tv_tx_amount));
        assertEquals("账户余额", text(screen, R.id.tv_tx_account));
    }
}
