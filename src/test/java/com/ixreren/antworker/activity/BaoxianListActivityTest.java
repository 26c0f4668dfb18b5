/*
 * Robolectric tests of a worker's cover list for an order, which open() builds for a given
 * workerId. One test waits for two entries and checks that clicking one opens
 * BaozhangDetailActivity in look mode. The other checks that an empty workerId shows the no-data
 * note.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaoxianListActivityTest {

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
    }

    private static BaoxianListActivity open(String workerId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaoxianListActivity.class)
                .putExtra("workerId", workerId).putExtra("orderId", "DD20240501001").putExtra("refType", "order");
        return Robolectric.buildActivity(BaoxianListActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheWorkersCoversAndOpensOneToLookAt() throws Exception {
        BaoxianListActivity screen = open("10001");
        ListView list = (ListView) screen.findViewById(R.id.mailaddress_listview);
        // Counting shown status texts, not the adapter size, makes the wait end only once both
        // rows are bound.
        Backend.waitUntil(() -> ShownViews.texts(list, R.id.mailaddres_name).size() == 2);
        assertEquals("[保障中, 已过期]", ShownViews.texts(list, R.id.mailaddres_name).toString());
        // mailaddres_tel holds the cover name and price, for example 施工意外险:10元 for the first row.
        assertEquals("施工意外险:10元", ShownViews.texts(list, R.id.mailaddres_tel).get(0));

        ShownViews.clickItem(list, 0);
        Intent next = Backend.waitForNextScreen(screen);
        assertEquals(BaozhangDetailActivity.class.getName(), next.getComponent().getClassName());
        // Clicking the first row passes its insurance id, 7001, and orderType "look" to the detail
        // screen.
        assertEquals("7001", next.getStringExtra("insuranceId"));
        assertEquals("look", next.getStringExtra("orderType"));
    }

    @Test
    public void withoutAWorkerNothingIsAskedAndTheEmptyNoteShows() {
        BaoxianListActivity screen = open("");
        // No wait is used: with an empty workerId the note must be visible as soon as setup()
        // returns.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nodata_tv).getVisibility());
    }
}
