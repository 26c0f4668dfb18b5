/*
 * Opens the order-tracking screen for order "20200101" as a logged-in user under Robolectric and
 * checks that its step list is drawn as a timeline. The Backend calls come before the screen is
 * built. The test then waits for the list to hold both steps and checks the first and last rows.
 */
package com.ixreren.antworker.yijia.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YijiaOrderGenzongActivityTest {

    @Test
    public void showsTheOrdersTrackAsATimeline() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        // OrderDetailSpecialActivity's 跟踪 button
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YijiaOrderGenzongActivity.class).putExtra("orderId", "20200101");
        YijiaOrderGenzongActivity screen = Robolectric.buildActivity(YijiaOrderGenzongActivity.class, intent).setup().get();
        ListView steps = (ListView) screen.findViewById(R.id.comment_listview);
        // Polls until the adapter holds the two steps. Reading rows before that would find an
        // empty list.
        Backend.waitUntil(() -> steps.getAdapter().getCount() == 2);
        // A null convertView makes the adapter inflate a new row for position 0.
        View first = steps.getAdapter().getView(0, null, steps);
        assertEquals("订单已发布", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        // The first row keeps the space of line_status2 but hides it (INVISIBLE).
        assertEquals(View.INVISIBLE, first.findViewById(R.id.line_status2).getVisibility());
        View last = steps.getAdapter().getView(1, null, steps);
        assertEquals("顺丰速运 SF1234567890", ((TextView) last.findViewById(R.id.tv_orderremark)).getText().toString());
        // The last row drops line_status entirely (GONE), so the two ends of the timeline are
        // drawn differently.
        assertEquals(View.GONE, last.findViewById(R.id.line_status).getVisibility());
    }
}
