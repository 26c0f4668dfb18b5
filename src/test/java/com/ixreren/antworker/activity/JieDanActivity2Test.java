/*
 * Tests JieDanActivity2, opened as the home tab opens it: through JobKit with role "2" and
 * toDisposeOrderInviteNum "2". open waits until the inner list shows order ids. rows unwraps that
 * ListView from the order_listvew frame each time it is called, so it never holds a stale view.
 * The tests cover the grabbed and invite counts, per account and when logged out, paging by
 * pull-up until 没有更多数据了, and filtering by quote type from the popup panel.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;
import com.ixreren.antworker.utils.PreferencesUtils;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The orders open for grabbing, as the home tab opens them with the count of pending invites. */
@RunWith(RobolectricTestRunner.class)
public class JieDanActivity2Test {

    private JieDanActivity2 open() throws Exception {
        JieDanActivity2 screen = JobKit.open(JieDanActivity2.class, "2", JobKit.extras("toDisposeOrderInviteNum", "2"));
        // Rows come from an asynchronous request, so the screen is returned only once any order id
        // shows.
        Backend.waitUntil(() -> !ScreenKit.orderIds(rows(screen)).isEmpty());
        return screen;
    }

    private static ListView rows(JieDanActivity2 screen) {
        // order_listvew is a frame around the list; ScreenKit.inner returns the ListView inside
        // it.
        return ScreenKit.inner(screen.findViewById(R.id.order_listvew));
    }

    @Test
    public void showsTheOrdersToGrabWithCountsAndOpensTheTappedOne() throws Exception {
        JieDanActivity2 screen = open();
        assertEquals(Arrays.asList("DD20240601001", "DD20240601002", "DD20240601004", "DD20240601005", "DD20240601006"),
                ScreenKit.orderIds(rows(screen)));
        assertTrue(JobKit.texts(screen).contains("上海市浦东新区张杨路500号"));
        // Both counts are awaited, because they fill in apart from the rows.
        Backend.waitUntil(() -> "已抢单(3)".equals(JobKit.text(screen, R.id.yiqiang_order)));
        Backend.waitUntil(() -> "2".equals(JobKit.text(screen, R.id.yaoqing_ordertv)));

        // Position 2 opens DD20240601002, the second order id, so the list's positions run one
        // ahead of the order ids.
        ScreenKit.tapRow(rows(screen), 2);
        Intent next = Backend.waitForNextScreen(screen);
        assertEquals(OrderDetailNewActivity.class, JobKit.screenOf(next));
        assertEquals("DD20240601002", next.getStringExtra("orderId"));
    }

    @Test
    public void theQuotedCountIsTheAccountsOwnAndLoggedOutNoAccountsFiguresShow() throws Exception {
        open();
        // With tel set to 13800000001, a freshly built screen shows 已抢单(0), so the count follows
        // the account in tel rather than staying at the first screen's 3.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "tel", "13800000001");
        JieDanActivity2 unquoted = Robolectric.buildActivity(JieDanActivity2.class).setup().get();
        Backend.waitUntil(() -> "已抢单(0)".equals(JobKit.text(unquoted, R.id.yiqiang_order)));

        // An empty tel gives the logged-out case: the count reads 0 and, once every request is
        // answered, the invite count view is GONE.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "tel", "");
        JieDanActivity2 loggedOut = Robolectric.buildActivity(JieDanActivity2.class).setup().get();
        Backend.waitUntil(() -> "已抢单(0)".equals(JobKit.text(loggedOut, R.id.yiqiang_order)));
        // Waits for the loading indicators to close, so the visibility is read in its final state.
        JobKit.answered();
        assertEquals(View.GONE, loggedOut.findViewById(R.id.yaoqing_ordertv).getVisibility());
    }

    /** Scrolls the list to just short of its end, then pulls up. */
    private static void pullUpAtTheEnd(JieDanActivity2 screen) {
        ListView rows = rows(screen);
        // Scrolls in 50-pixel steps until the list can scroll down no further, then backs off 10
        // pixels.
        while (rows.canScrollVertically(1)) {
            rows.scrollListBy(50);
        }
        rows.scrollListBy(-10);
        // Fails early if backing off left no room to scroll, instead of letting the pull-up start
        // from another state.
        assertTrue(rows.canScrollVertically(1));
        ShownViews.pullUp(screen.findViewById(R.id.order_listvew));
    }

    @Test
    public void onePullUpAddsTheSecondPageAndTheNextSaysThereIsNoMore() throws Exception {
        JieDanActivity2 screen = open();
        pullUpAtTheEnd(screen);
        // The second page appends 008 and 009 after the five ids of the first page, seven in all.
        Backend.waitUntil(() -> ScreenKit.orderIds(rows(screen)).equals(Arrays.asList("DD20240601001", "DD20240601002",
                "DD20240601004", "DD20240601005", "DD20240601006", "DD20240601008", "DD20240601009")));
        // The first page request must finish before the second pull-up, so the two loads do not
        // overlap.
        JobKit.answered();

        pullUpAtTheEnd(screen);
        Backend.waitUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        // The empty page leaves the seven rows as they were.
        assertEquals(7, ScreenKit.orderIds(rows(screen)).size());
    }

    @Test
    public void filteringByQuoteTypeReloadsWithThatTypeOnly() throws Exception {
        JieDanActivity2 screen = open();
        // Waits for the first load to end before opening the filter, so the list compared below is
        // the filtered reload.
        JobKit.answered();
        JobKit.click(screen, R.id.shaixuan_layout);
        GridView types = (GridView) screen.findViewById(R.id.popWind_gridview2);
        // Two quote types are offered, and position 1 picks the second.
        assertEquals(2, types.getAdapter().getCount());
        ScreenKit.tapRow(types, 1);
        JobKit.click(screen, R.id.dialog_delete_sure);

        // The list is replaced, not appended to: it equals exactly the four ids of the picked
        // type.
        Backend.waitUntil(() -> ScreenKit.orderIds(rows(screen)).equals(Arrays.asList("DD20240601002", "DD20240601005", "DD20240601006", "DD20240601009")));
        // Confirming the filter also closes the shaixuan_layout2 panel.
        assertFalse(screen.findViewById(R.id.shaixuan_layout2).isShown());
    }
}
