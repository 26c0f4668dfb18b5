/*
 * Robolectric test of the accident insurance screen. It waits until the person list shows a known
 * name and checks the row count, then clicks the apply tab and checks which tab indicator is
 * visible.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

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
public class AccidentInsuranceActivityTest {

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "2");
    }

    @Test
    public void listsThePersonsAfterLoadingAndSwitchesTabs() throws Exception {
        AccidentInsuranceActivity screen = Robolectric.buildActivity(AccidentInsuranceActivity.class).setup().get();
        RecyclerView persons = (RecyclerView) screen.findViewById(R.id.message_recl);
        // The list fills after loading, so the test waits for a known name to appear before it
        // counts the six rows.
        Backend.waitUntil(() -> ShownViews.texts(persons).contains("赵信"));
        assertEquals(6, persons.getAdapter().getItemCount());

        // The tab switch is asserted straight after the click, with no wait: view_right must
        // become visible and view_left gone.
        ShownViews.click(screen.findViewById(R.id.lay_shenqing));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.view_right).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.view_left).getVisibility());
    }
}
