/*
 * Checks that GgBaoxianListActivity lists the plans the backend returns and hands the chosen one
 * back to its caller. The screen is opened for an order with an empty price and workerId and
 * occasion "1". After two plan names show, the test taps position 1 and then the sure button. The
 * screen must then finish with result code 105 and plan code "B" in the gzzrxCode extra.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
public class GgBaoxianListActivityTest {

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "2");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
    }

    @Test
    public void thePickedPlanGoesBackToTheInsuranceDialog() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GgBaoxianListActivity.class)
                .putExtra("orderId", "DD20240501001").putExtra("price", "").putExtra("occasion", "1").putExtra("workerId", "");
        GgBaoxianListActivity screen = Robolectric.buildActivity(GgBaoxianListActivity.class, intent).setup().get();
        ListView plans = (ListView) screen.findViewById(R.id.mailaddress_listview);
        // Plans arrive asynchronously, and waiting for exactly two names keeps the assert from
        // reading a half-filled list.
        Backend.waitUntil(() -> ShownViews.texts(plans, R.id.mailaddres_name).size() == 2);
        assertEquals("[基础方案, 升级方案]", ShownViews.texts(plans, R.id.mailaddres_name).toString());

        // Position 1 is the second plan, 升级方案; its code is the "B" expected below.
        ShownViews.clickItem(plans, 1);
        ShownViews.click(screen.findViewById(R.id.sure));
        assertTrue(screen.isFinishing());
        // The screen answers with its own code, 105, not RESULT_OK.
        assertEquals(105, shadowOf(screen).getResultCode());
        assertEquals("B", shadowOf(screen).getResultIntent().getStringExtra("gzzrxCode"));
    }
}
