/*
 * Drives WaitCheckActivity under Robolectric. The first test waits for the list to load, checks
 * the row text and the hidden empty view, then taps the row and reads the Intent that opens
 * OrderDetailNewActivity2. The second test reaches into the RecyclerView's WaitCheckAdapter and
 * appends an order bean with no fields set. It then binds one holder first to the loaded order and
 * then to that empty bean, which shows whether a reused row clears its old text.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.WaitCheckAdapter;
import com.ixreren.antworker.model.WaitCheckM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Orders waiting for the company's acceptance (no screen of the app starts it); a row opens the order. */
@RunWith(RobolectricTestRunner.class)
public class WaitCheckActivityTest {

    @Test
    public void theOrderWaitingIsListedAndOpensItsDetail() throws Exception {
        WaitCheckActivity screen = JobKit.open(WaitCheckActivity.class, "2", null);
        // Waiting for the order number lets the asynchronous load finish before any assertion
        // reads the screen.
        JobKit.waitForText(screen, "订单号:DD20240501002");
        String shown = JobKit.texts(screen);
        assertTrue(shown, shown.contains("衣柜安装"));
        assertTrue(shown, shown.contains("衣柜一组。"));
        assertTrue(shown, shown.contains("待验收"));
        // lay_empty must stay hidden once at least one order is listed.
        assertEquals(View.GONE, screen.findViewById(R.id.lay_empty).getVisibility());

        // The first lay_dindanleibiao view is the row of the one loaded order.
        JobKit.click(JobKit.all(screen, R.id.lay_dindanleibiao).get(0));
        Intent order = Backend.waitForNextScreen(screen);
        assertEquals(OrderDetailNewActivity2.class, JobKit.screenOf(order));
        assertEquals("DD20240501002", order.getStringExtra("orderId"));
        assertEquals("待验收", order.getStringExtra("status"));
    }

    @Test
    public void aRowBoundAgainToAnOrderWithoutFieldsKeepsNoneOfTheOrderBefore() throws Exception {
        WaitCheckActivity screen = JobKit.open(WaitCheckActivity.class, "2", null);
        JobKit.waitForText(screen, "订单号:DD20240501002");
        RecyclerView rows = (RecyclerView) screen.findViewById(R.id.message_recl);
        WaitCheckAdapter adapter = (WaitCheckAdapter) rows.getAdapter();
        // The test binds position 1 afterwards, so the field-less bean added here is expected at
        // that position.
        adapter.addList(2, Collections.singletonList(new WaitCheckM.DataBeanX.DataBean()));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(rows, adapter.getItemViewType(0));
        // Binding the loaded order first fills every text view, so the bind to position 1 must
        // clear them rather than leave the earlier order's text.
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        for (int id : new int[]{R.id.tv_waitcheck_type_name, R.id.tv_waitcheck_orderId, R.id.tv_waitcheck_address,
                R.id.tv_waitcheck_content, R.id.tv_waitcheck_daiyanshou}) {
            // Each of the five views must hold an empty string, not the previous order's value.
            assertEquals("", ((TextView) row.itemView.findViewById(id)).getText().toString());
        }
    }
}
