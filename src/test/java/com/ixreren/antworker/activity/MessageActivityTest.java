/*
 * Tests MessageActivity, a TabLayout of message kinds whose pages are fragments, each holding a
 * RecyclerView. page finds the fragment for a kind by its "type" argument; tests select a tab, run
 * the main looper so that tab's fragment gets created, then wait for its row count. The tests
 * cover opening a message's detail or web page, paging to the end, and deleting every message of
 * one kind.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The master's messages by kind, as the home's drawer opens them. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    private static RecyclerView page(MessageActivity screen, int kind) {
        // Every fragment is searched because a tab's fragment exists only once it has been
        // created; the tab index is passed as the "type" to match, so tab 3 finds the fragment
        // with type 3.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type", -1) == kind && f.getView() != null) {
                return (RecyclerView) f.getView().findViewById(R.id.recruitment_recl);
            }
        }
        // Null means that kind's fragment or view is not there yet; the waits check for this
        // before reading the adapter.
        return null;
    }

    /** The messages as the drawer opens them, on the tab of that kind once its first page of that many rows shows. */
    private static MessageActivity openOnTab(int kind, int rows) throws Exception {
        MessageActivity screen = JobKit.open(MessageActivity.class, "1", JobKit.extras("tag", "-1"));
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(kind).select();
        // Idling runs the tab change's pending main-thread work, so the new fragment is attached
        // before the wait starts.
        shadowOf(Looper.getMainLooper()).idle();
        Backend.waitUntil(() -> page(screen, kind) != null && page(screen, kind).getAdapter().getItemCount() == rows);
        return screen;
    }

    @Test
    public void allMessagesShowAndAnInvitationOpensItsDetail() throws Exception {
        MessageActivity screen = JobKit.open(MessageActivity.class, "1", JobKit.extras("tag", "-1"));
        JobKit.waitForText(screen, "接单邀请");
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.tab_layout);
        // Five tabs in all, the first being "全部".
        assertEquals(5, tabs.getTabCount());
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        Backend.waitUntil(() -> page(screen, 0) != null && page(screen, 0).getAdapter().getItemCount() == 5);

        // The second row of the all-messages page is an invitation, which opens
        // MessageDeInviteActivity with messageId "9009".
        JobKit.click(page(screen, 0).getChildAt(1));
        Intent detail = Backend.waitForNextScreen(screen);
        assertEquals(MessageDeInviteActivity.class, JobKit.screenOf(detail));
        assertEquals("9009", detail.getStringExtra("messageId"));
    }

    @Test
    public void loadingMorePastTheLastPageAddsNoRows() throws Exception {
        MessageActivity screen = JobKit.open(MessageActivity.class, "1", JobKit.extras("tag", "-1"));
        Backend.waitUntil(() -> page(screen, 0) != null && page(screen, 0).getAdapter().getItemCount() == 5);
        RecyclerView rows = page(screen, 0);
        View list = (View) rows.getParent();
        // Scrolling to position 4, the last of the first five rows, brings the footer into reach
        // so the pull-up loads page two.
        rows.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        ShownViews.pullUp(list);
        // Page two adds five rows, for ten in all.
        Backend.waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        // The new last row is scrolled into view before reading titles, since texts come from the
        // views on screen.
        rows.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShownViews.texts(list, R.id.item_tv_title).contains("系统升级通知"));

        // on the last page the footer ends at once: no page past it is asked for
        ShownViews.pullUp(list);
        assertTrue(ShownViews.texts(list).contains("加载完成"));
        // The count is still ten, so the pull on the last page added nothing.
        assertEquals(10, rows.getAdapter().getItemCount());
    }

    @Test
    public void theSystemTabListsSystemMessagesAndOpensTheirDetailOrPage() throws Exception {
        MessageActivity screen = openOnTab(3, 2);

        // In the system tab, row 1 opens MessageDeSystemActivity with "9002", while row 0, below,
        // opens WebViewActivity instead.
        JobKit.click(page(screen, 3).getChildAt(1));
        Intent detail = Backend.waitForNextScreen(screen);
        assertEquals(MessageDeSystemActivity.class, JobKit.screenOf(detail));
        assertEquals("9002", detail.getStringExtra("messageId"));

        JobKit.click(page(screen, 3).getChildAt(0));
        Intent web = Backend.waitForNextScreen(screen);
        assertEquals(WebViewActivity.class, JobKit.screenOf(web));
        // The web page's url and title travel inside a "bundle" extra, not as top-level extras.
        Bundle notice = web.getBundleExtra("bundle");
        assertEquals("http://127.0.0.1:9/notice/9010.html", notice.getString("url"));
        assertEquals("平台公告", notice.getString("title"));
    }

    @Test
    public void deletingAllOfATabRemovesOnlyThatKind() throws Exception {
        MessageActivity screen = openOnTab(1, 5);
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.tab_layout);

        // Deleting takes three steps: the delete button, the "all" entry of the popup, then the
        // confirming dialog.
        JobKit.click(screen, R.id.btn_delete);
        JobKit.click(JobKit.popup(R.id.tv_delete_all).findViewById(R.id.tv_delete_all));
        JobKit.click(JobKit.dialog().findViewById(R.id.tv_popup_sure));
        // The chosen tab, kind 1, must be emptied from five rows down to zero.
        Backend.waitUntil(() -> page(screen, 1).getAdapter().getItemCount() == 0);

        tabs.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        Backend.waitUntil(() -> page(screen, 0).getAdapter().getItemCount() == 2);
        // The all-messages tab keeps exactly these two titles, so only kind 1's messages were
        // removed.
        assertEquals("[服务费调整公告, 入队申请]", ShownViews.texts((View) page(screen, 0).getParent(), R.id.item_tv_title).toString());
    }
}
