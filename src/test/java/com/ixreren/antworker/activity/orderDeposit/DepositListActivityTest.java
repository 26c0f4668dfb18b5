/*
 * Checks DepositListActivity as opened with no extras: the total, the rows loaded from Backend and
 * where taps lead. Setup signs in, builds the activity and polls until the row at adapter position
 * 1 is bound with a non-empty name, so the tests can read that row directly. A row tap must start
 * OrderDetailMasterActivity with the row's order id, and the title button must start
 * WddDetailListActivity.
 */
package com.ixreren.antworker.activity.orderDeposit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.OrderDetailMasterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DepositListActivityTest {

    /**
     * Both fields are set in setup and read by every test and by nextScreen.
     */
    private DepositListActivity screen;
    private RecyclerView rows;

    @Before
    public void openFromTheAccount() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        // AccountFragment / MyMoneyActivity open it without extras
        screen = Robolectric.buildActivity(DepositListActivity.class).setup().get();
        rows = (RecyclerView) screen.findViewById(R.id.rv_deposit_list);
        // A holder can exist before its name is filled, so the wait also requires a non-empty name
        // at position 1, the row that the tests read.
        Backend.waitUntil(() -> rows.findViewHolderForAdapterPosition(1) != null
                && ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_record_name)).length() > 0);
    }

    @Test
    public void showsTheTotalAndEachDeposit() {
        // The total is shown with a currency sign and two decimals, while the row amount below
        // uses two decimals with a unit suffix.
        assertEquals("￥300.00", ((TextView) screen.findViewById(R.id.tv_deposit_total)).getText().toString());
        View second = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("衣柜安装", ((TextView) second.findViewById(R.id.tv_record_name)).getText().toString());
        assertEquals("100.00元", ((TextView) second.findViewById(R.id.tv_record_money)).getText().toString());
        // The empty-list message is expected to be hidden once rows are present.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_deposit_null).getVisibility());
    }

    @Test
    public void aMastersDepositOpensHisOrderAndTheTitleButtonTheWithdrawals() {
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // nextScreen removes intents from the queue, so the second call later returns only what
        // the title button started.
        Intent order = nextScreen();
        assertEquals(OrderDetailMasterActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("DD20240501002", order.getStringExtra("orderId"));

        screen.findViewById(R.id.to_title_right).performClick();
        // The main looper is drained before the queue is read, so a start that the title button
        // posts to the looper is seen too.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WddDetailListActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    private Intent nextScreen() {
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Skips intents that have no component, and returns null when the queue runs out.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(screen).getNextStartedActivity();
        }
        return next;
    }
}
