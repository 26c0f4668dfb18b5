/*
 * Checks that HelpListActivity, opened without extras, lists the topics from Backend and opens
 * HelpDetailActivity for a tapped row. The tap on the second row must pass that row's "id" and
 * "name", which are the same extras that HelpDetailActivityTest builds its screen from.
 */
package com.ixreren.antworker.activity.orderDeposit;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpListActivityTest {

    @Test
    public void listsTheTopicsAndOpensTheTappedOne() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        // SettingActivity / SettingActivity2 open it without extras
        HelpListActivity screen = Robolectric.buildActivity(HelpListActivity.class).setup().get();
        RecyclerView topics = (RecyclerView) screen.findViewById(R.id.rv_help_list);
        // A holder at position 2 means that at least three rows are bound, so positions 0 and 1
        // can be read without waiting further.
        Backend.waitUntil(() -> topics.findViewHolderForAdapterPosition(2) != null);
        TextView second = (TextView) topics.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_help_name);
        assertEquals("如何提现", second.getText().toString());

        topics.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The test waits for the started screen rather than reading the queue once, so a start
        // queued after the click returns is still caught.
        Intent detail = Backend.waitForNextScreen(screen);
        assertEquals(HelpDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row at adapter position 1 carries topic id "2", so the id is not the row index.
        assertEquals("2", detail.getStringExtra("id"));
        assertEquals("如何提现", detail.getStringExtra("name"));
    }
}
