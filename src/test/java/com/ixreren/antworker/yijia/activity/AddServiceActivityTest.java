/*
 * Opens AddServiceActivity for order 20200101 against the Backend test server with a logged-in
 * role-1 user and an exchanged key. Setup waits until the addable-services grid has loaded its two
 * items. One test checks an item and saves; the other saves with nothing checked.
 */
package com.ixreren.antworker.yijia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddServiceActivityTest {

    private AddServiceActivity screen;
    private GridView addable;

    @Before
    public void openFromTheOrdersMoreButtons() throws Exception {
        Backend.start();
        // The login and key are set before the activity is built, because the screen requests its
        // lists during setup().
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        // OrderDetailSpecialActivity's 增加服务项 (zjfwx)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddServiceActivity.class).putExtra("orderId", "20200101");
        screen = Robolectric.buildActivity(AddServiceActivity.class, intent).setup().get();
        addable = (GridView) screen.findViewById(R.id.gridview2);
        // The lists arrive asynchronously. Without this wait, the tests would see an empty
        // adapter.
        Backend.waitUntil(() -> addable.getAdapter().getCount() == 2);
    }

    @Test
    public void showsTheConfirmedServicesAndSavesTheCheckedOnes() throws Exception {
        GridView confirmed = (GridView) screen.findViewById(R.id.gridview);
        // The grid of confirmed services already holds 2 items by the time the addable grid has
        // loaded.
        assertEquals(2, confirmed.getAdapter().getCount());
        TextView second = (TextView) addable.getAdapter().getView(1, null, addable).findViewById(R.id.tv_order_content);
        assertEquals("电动轨道调试", second.getText().toString());
        // Passes a row built for position 1, with id 1, to performItemClick, which checks that
        // service as a tap would.
        addable.performItemClick(addable.getAdapter().getView(1, null, addable), 1, 1);
        screen.findViewById(R.id.tv_vave_button).performClick();
        // Saving goes through the server, and the screen finishes once the save succeeds.
        Backend.waitUntil(screen::isFinishing);
        assertEquals("添加服务项成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savingWithNothingCheckedIsRefused() throws Exception {
        screen.findViewById(R.id.tv_vave_button).performClick();
        // Waits for the refusal toast, then confirms that the screen stayed open.
        Backend.waitUntil(() -> "请选择服务项".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }
}
