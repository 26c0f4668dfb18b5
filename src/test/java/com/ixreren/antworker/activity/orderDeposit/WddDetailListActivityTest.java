/*
 * Checks that WddDetailListActivity, opened without extras, shows the records from Backend with
 * their names and status. A tap on a record must open WddDetailInfoActivity with that record's
 * "listId" and "wddTitle". These are the extras that WddDetailInfoActivityTest opens its screens
 * with.
 */
package com.ixreren.antworker.activity.orderDeposit;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WddDetailListActivityTest {

    @Test
    public void listsTheRecordsAndOpensTheTappedOne() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        // DepositListActivity's title button opens it without extras
        WddDetailListActivity screen = Robolectric.buildActivity(WddDetailListActivity.class).setup().get();
        RecyclerView records = (RecyclerView) screen.findViewById(R.id.rv_wdd_detail_list);
        // Polls until position 1 is bound and shows the deduction record's name, so both rows have
        // arrived before anything is read.
        Backend.waitUntil(() -> records.findViewHolderForAdapterPosition(1) != null
                && "押金扣除".equals(textOf(records.findViewHolderForAdapterPosition(1).itemView, R.id.tv_record_name)));
        View second = records.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("押金退还到余额", textOf(records.findViewHolderForAdapterPosition(0).itemView, R.id.tv_record_name));
        assertEquals("处理中", textOf(second, R.id.tv_record_statues));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_jyrecord_null).getVisibility());

        second.performClick();
        Intent info = Backend.waitForNextScreen(screen);
        assertEquals(WddDetailInfoActivity.class.getName(), info.getComponent().getClassName());
        // The row at position 1 carries list id "502", the same deduction record that
        // WddDetailInfoActivityTest opens.
        assertEquals("502", info.getStringExtra("listId"));
        assertEquals("押金扣除", info.getStringExtra("wddTitle"));
    }

    private static String textOf(View row, int id) {
        TextView view = (TextView) row.findViewById(id);
        // Returns null when the row lacks the view. Inside the wait condition this makes the
        // equals check false, so polling continues instead of throwing.
        return view == null ? null : view.getText().toString();
    }
}
