/*
 * Exercises the order-taking screen, whose tab row is built from the server's tag answer and whose
 * ViewPager holds one fragment page per tab. The @Before method opens it with vulueType b2f_djd
 * and waits for four tabs; the helpers then find a page's fragment by its pager tag, take the
 * ListView inside its refreshable list and poll until the adapter holds the expected rows. Tests
 * cover opening an order, the filter panel on the last tab, another start tab, recreation by the
 * controller and a tag answer without tabs.
 */
package com.ixreren.antworker.yijia.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.ResultOrderTagModel;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The order screen and its pages (SpecialFragment, one per tab the server lists). */
@RunWith(RobolectricTestRunner.class)
public class JieDanSpecialActivity2Test {

    /**
     * Kept so a test can recreate the activity the way the system would.
     */
    private ActivityController<JieDanSpecialActivity2> controller;
    private JieDanSpecialActivity2 screen;
    private LinearLayout tabs;

    @Before
    public void openFromTheWaitingTile() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        // SpecialWorkActivity's 待接单 tile
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JieDanSpecialActivity2.class).putExtra("vulueType", "b2f_djd");
        controller = Robolectric.buildActivity(JieDanSpecialActivity2.class, intent).setup();
        screen = controller.get();
        tabs = (LinearLayout) screen.findViewById(R.id.status_layout);
        // Tabs are filled after the server answers, so the test waits for all four before touching
        // them.
        Backend.waitUntil(() -> tabs.getChildCount() == 4);
    }

    /** The pager's page at the index, by the tag its adapter gives it. */
    private Fragment page(int index) {
        // The tag follows the android:switcher:<pager id>:<index> form that FragmentPagerAdapter
        // uses; a page not yet created gives null.
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + index);
    }

    /** The order list of the page at the index (the header row of the pull-to-refresh list comes first). */
    private ListView ordersOfPage(int index) {
        Fragment page = page(index);
        // Null for a missing page or view lets waitForOrders simply poll again instead of failing.
        if (page == null || page.getView() == null) {
            return null;
        }
        // The pull-to-refresh wrapper's first child is the ListView that holds the rows.
        return (ListView) ((ViewGroup) page.getView().findViewById(R.id.order_listvew)).getChildAt(0);
    }

    /** Waits until the page lists that many orders (plus the list's header and footer rows), then returns the list. */
    private ListView waitForOrders(int index, int count) throws Exception {
        // Two orders mean an adapter count of 4; the list is fetched again after the wait because
        // it is polled by index.
        Backend.waitUntil(() -> ordersOfPage(index) != null && ordersOfPage(index).getAdapter().getCount() == count + 2);
        return ordersOfPage(index);
    }

    /** Pulls the page's list down to refresh it and waits until the refresh has ended. */
    private void pullDown(int index) throws Exception {
        PullToRefreshListView list = (PullToRefreshListView) page(index).getView().findViewById(R.id.order_listvew);
        // setRefreshing starts the same refresh a pull would; the wait ends once isRefreshing
        // turns false.
        list.setRefreshing();
        Backend.waitUntil(() -> !list.isRefreshing());
    }

    private static String textIn(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheServersTabsAndTheWaitingOrdersAndOpensOne() throws Exception {
        assertEquals("待接单", textIn(tabs.getChildAt(0), R.id.order_tag));
        // The fourth tab's badge reads 8, the same number of orders filterTheAllTab waits for on
        // page 3.
        assertEquals("8", textIn(tabs.getChildAt(3), R.id.order_number));
        assertEquals(0, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        ListView orders = waitForOrders(0, 2);
        // Position 2 is the second order because position 0 is the header row.
        View second = orders.getAdapter().getView(2, null, orders);
        assertEquals("明亮灯饰", textIn(second, R.id.storeName));

        orders.performItemClick(second, 2, 2);
        // The click starts the detail screen, which must carry this order's id.
        Intent detail = Backend.waitForNextScreen(screen);
        assertEquals(OrderDetailSpecialActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("20200102", detail.getStringExtra("orderId"));
    }

    /** Opens 全部 with its eight orders, types the text into the filter panel's field and confirms. */
    private ListView filterTheAllTab(int field, String text) throws Exception {
        // The fourth tab is clicked and the looper idled before the filter control's visibility is
        // checked.
        tabs.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.shaixuan_view).getVisibility());
        // All eight orders are loaded first, so the later wait for a single order measures the
        // filter result, not a half-loaded list.
        waitForOrders(3, 8);

        screen.findViewById(R.id.shaixuan_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(field)).setText(text);
        screen.findViewById(R.id.dialog_delete_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One remaining order makes an adapter count of 3 with header and footer.
        return waitForOrders(3, 1);
    }

    @Test
    public void theAllTabFiltersByOrderCode() throws Exception {
        ListView orders = filterTheAllTab(R.id.order_orderid_search, "YJ20201008001");
        // Position 1 is the one remaining order, just after the header.
        assertEquals("蚁家居建材店", textIn(orders.getAdapter().getView(1, null, orders), R.id.storeName));
    }

    @Test
    public void theToPickUpTileOpensTheConstructionTabWithTheOrdersToPickUp() throws Exception {
        // SpecialWorkActivity's 待取货 tile
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JieDanSpecialActivity2.class).putExtra("vulueType", "b2f_dqh");
        screen = Robolectric.buildActivity(JieDanSpecialActivity2.class, intent).setup().get();
        tabs = (LinearLayout) screen.findViewById(R.id.status_layout);
        Backend.waitUntil(() -> tabs.getChildCount() == 4);
        // The b2f_dqh extra makes the screen start on the third page, index 2, rather than the
        // first.
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        ListView orders = waitForOrders(2, 1);
        assertEquals("家美衣柜", textIn(orders.getAdapter().getView(1, null, orders), R.id.storeName));

        // After a refresh the same single order must still be listed, so the refresh reloads this
        // tab's orders.
        pullDown(2);
        orders = waitForOrders(2, 1);
        assertEquals("家美衣柜", textIn(orders.getAdapter().getView(1, null, orders), R.id.storeName));
    }

    @Test
    public void aPageTheSystemRecreatesStillRefreshesItsTab() throws Exception {
        waitForOrders(0, 2);
        // recreate() rebuilds the activity, so screen and tabs must be read again from the new
        // instance before waiting on them.
        screen = controller.recreate().get();
        tabs = (LinearLayout) screen.findViewById(R.id.status_layout);
        Backend.waitUntil(() -> tabs.getChildCount() == 4);
        waitForOrders(0, 2);
        pullDown(0);
        ListView orders = waitForOrders(0, 2);
        assertEquals("明亮灯饰", textIn(orders.getAdapter().getView(2, null, orders), R.id.storeName));
    }

    @Test
    public void anAnswerWithoutTabsEmptiesThePager() throws Exception {
        waitForOrders(0, 2);
        // An empty ResultOrderTagModel is passed straight to the success callback, as if the
        // server answered with no tags.
        screen.getOrdertagSuccse(new ResultOrderTagModel());
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager);
        // A layout pass and an idle looper let the pager settle on the changed adapter before its
        // counts are read.
        pager.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, tabs.getChildCount());
        assertEquals(0, pager.getAdapter().getCount());
    }

    @Test
    public void theAddressFilterKeepsTheOrdersAtThatAddressAndTheTabsCountThem() throws Exception {
        ListView orders = filterTheAllTab(R.id.order_address_search, "张杨路");
        assertEquals("上海市浦东新区张杨路100号3楼", textIn(orders.getAdapter().getView(1, null, orders), R.id.work_address));
        // The 全部 badge is polled until it reads 1, and the third tab's badge must read 0, so the
        // address filter also changes the counts.
        Backend.waitUntil(() -> "1".equals(textIn(tabs.getChildAt(3), R.id.order_number)));
        assertEquals("0", textIn(tabs.getChildAt(2), R.id.order_number));
    }
}
