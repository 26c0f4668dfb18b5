package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The master's messages by kind, as the home's drawer opens them. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    private static RecyclerView page(MessageActivity screen, int kind) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type", -1) == kind && f.getView() != null) {
                return (RecyclerView) f.getView().findViewById(R.id.recruitment_recl);
            }
        }
        return null;
    }

    @Test
    public void allMessagesShowAndAnOrderMessageOpensItsDetail() throws Exception {
        MessageActivity screen = JobKit.open(MessageActivity.class, "1", JobKit.extras("tag", "-1"));
        JobKit.waitForText(screen, "新订单提醒");
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.tab_layout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        Backend.waitUntil(() -> page(screen, 0) != null && page(screen, 0).getAdapter().getItemCount() == 2);

        JobKit.click(page(screen, 0).getChildAt(0));
        Intent detail = Backend.waitForNextScreen(screen);
        assertEquals(MessageDeOrderActivity.class, JobKit.screenOf(detail));
        assertEquals("9001", detail.getStringExtra("messageId"));
    }

    @Test
    public void theSystemTabListsSystemMessagesAndOpensTheirDetail() throws Exception {
        MessageActivity screen = JobKit.open(MessageActivity.class, "1", JobKit.extras("tag", "-1"));
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.tab_layout);
        tabs.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        Backend.waitUntil(() -> page(screen, 3) != null && page(screen, 3).getAdapter().getItemCount() == 1);
        assertTrue(page(screen, 3).getChildCount() > 0);

        JobKit.click(page(screen, 3).getChildAt(0));
        Intent detail = Backend.waitForNextScreen(screen);
        assertEquals(MessageDeSystemActivity.class, JobKit.screenOf(detail));
        assertEquals("9002", detail.getStringExtra("messageId"));
    }
}
