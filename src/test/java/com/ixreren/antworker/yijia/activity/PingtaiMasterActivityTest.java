/*
 * Robolectric tests for the master recommendation screen of an order, built with orderId and
 * quoteType after Backend is started and user "1" is signed in. The masters ListView is the first
 * child of the pull-to-refresh container, and its adapter count includes a header row and a footer
 * row. Two masters therefore give a count of four and one favourite gives three, and row() shifts
 * each index by one past the header. Tests read the recommended rows, invite the first master at a
 * price through a dialog, and switch to the favourites tab.
 */
package com.ixreren.antworker.yijia.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** No screen of the program opens it; it is started with the extras it reads. */
@RunWith(RobolectricTestRunner.class)
public class PingtaiMasterActivityTest {

    private PingtaiMasterActivity screen;
    private ListView masters;

    @Before
    public void openForAnOrder() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PingtaiMasterActivity.class)
                .putExtra("orderId", "20200101").putExtra("quoteType", "1");
        screen = Robolectric.buildActivity(PingtaiMasterActivity.class, intent).setup().get();
        // the pull-to-refresh list: a header row, the masters, a footer row
        masters = (ListView) ((ViewGroup) screen.findViewById(R.id.order_listvew)).getChildAt(0);
        // Two masters plus the header and footer rows.
        Backend.waitUntil(() -> masters.getAdapter().getCount() == 2 + 2);
    }

    /**
     * Master 0 is adapter position 1, because position 0 is the pull-down header; each call builds
     * a fresh view.
     */
    private View row(int master) {
        return masters.getAdapter().getView(master + 1, null, masters);
    }

    @Test
    public void recommendsMastersAndInvitesOneAtAPrice() throws Exception {
        assertEquals("周师傅", ((TextView) row(0).findViewById(R.id.master_name)).getText().toString());
        // The second master's row hides its invite button.
        assertEquals(View.GONE, row(1).findViewById(R.id.zhipai).getVisibility());
        // the first master's row as the list shows it (under the empty pull-down row)
        Backend.waitUntil(() -> masters.getChildCount() > 1);
        masters.getChildAt(1).findViewById(R.id.zhipai).performClick();
        Dialog price = ShadowDialog.getLatestDialog();
        ((EditText) price.findViewById(R.id.et_ma)).setText("200");
        price.findViewById(R.id.tv_cer).performClick();
        // The invitation counts as done once the price dialog closes; no toast is checked.
        Backend.waitUntil(() -> !price.isShowing());
    }

    @Test
    public void theFavouritesTabListsTheSavedMasters() throws Exception {
        // The looper is idled after the tab click so its posted work runs before the wait starts.
        screen.findViewById(R.id.tx_wdsc).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One saved master plus the header and footer rows, with that master at row 0.
        Backend.waitUntil(() -> masters.getAdapter().getCount() == 1 + 2
                && "吴师傅".equals(((TextView) row(0).findViewById(R.id.master_name)).getText().toString()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.shouchang_line).getVisibility());
    }
}
