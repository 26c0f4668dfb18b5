/*
 * Robolectric test of the assigned-workers screen for one order. It waits for the count line, then
 * checks the names and amounts in the list. It also checks the extras the bottom-left button
 * passes to AssignmentActivity, and that the title button finishes the screen and sets
 * MainActivity.IndexTag.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.MainActivity;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssiginmentInsuranceActivityTest {

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "2");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listsTheAssignedWorkersAndAddsMoreThroughTheAssignScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssiginmentInsuranceActivity.class)
                .putExtra("orderId", "DD20240501001").putExtra("areaId", "330106");
        AssiginmentInsuranceActivity screen = Robolectric.buildActivity(AssiginmentInsuranceActivity.class, intent).setup().get();
        TextView counts = (TextView) screen.findViewById(R.id.tv_zhipai);
        // The test waits for the full line 指派2人待确认1人 rather than any text, so both counts have
        // been applied before the list is read.
        Backend.waitUntil(() -> "指派2人待确认1人".equals(counts.getText().toString()));
        assertEquals("[王师傅, 李师傅]", ShownViews.texts(ShownViews.root(screen), R.id.tv_name).toString());
        // The second worker's amount shows as 记账 instead of a yuan figure.
        assertEquals("[¥150, 记账]", ShownViews.texts(ShownViews.root(screen), R.id.tv_money).toString());

        ShownViews.click(screen.findViewById(R.id.tv_bottom_left));
        Intent next = Backend.waitForNextScreen(screen);
        assertEquals(AssignmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("DD20240501001", next.getStringExtra("orderId"));
        // isAssigin must be 1 when opened from here. The 0 is only the default returned if the
        // extra were missing.
        assertEquals(1, next.getIntExtra("isAssigin", 0));

        ShownViews.click(screen.findViewById(R.id.to_title_right));
        assertTrue(screen.isFinishing());
        assertEquals(2, MainActivity.IndexTag);
        // IndexTag is static and outlives the test, so it is reset to 0 to keep later tests from
        // seeing 2.
        MainActivity.IndexTag = 0;
    }
}
