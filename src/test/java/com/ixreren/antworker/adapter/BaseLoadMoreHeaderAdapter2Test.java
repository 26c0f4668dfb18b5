/*
 * Exercises BaseLoadMoreHeaderAdapter2 directly in a bare activity, with a 480 by 800 RecyclerView
 * over a shared string list. The tests check that convert and the click listener receive the row's
 * own list index. They also check that onLoadMore fires once when the last row comes into view and
 * does not fire again until the list grows. addRows appends to the same list that the adapter
 * holds and then notifies the adapter, so every change goes through that list.
 */
package com.ixreren.antworker.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The paged lists (MasterMoneyListActivity, ServiceRangeActivity) read their own list at the
 * position the adapter hands to convert and to the click listener, and ask for the next page
 * when the user scrolls to the last row.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseLoadMoreHeaderAdapter2Test {

    /**
     * This is the same list instance handed to the adapter, so addRows changes the adapter's data
     * in place.
     */
    private final List<String> rows = new ArrayList<>();
    private final List<Integer> clicks = new ArrayList<>();
    /**
     * JUnit creates a new instance for each test, so this count starts at zero in every test.
     */
    private int loadMoreCalls;
    private RecyclerView list;
    private BaseLoadMoreHeaderAdapter2<String> adapter;

    @Before
    public void showList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The fixed 480 by 800 size bounds the height, so only part of 40 rows is laid out and
        // scrolling decides when the last row appears.
        activity.setContentView(list, new ViewGroup.LayoutParams(480, 800));
        adapter = new BaseLoadMoreHeaderAdapter2<String>(activity, list, rows, android.R.layout.simple_list_item_1) {
            // The text joins the row read by position with the item passed in. The two halves
            // match only if position is the list index: position 2 gives "row2|row2".
            @Override
            public void convert(Context mContext, RecyclerView.ViewHolder holder, String s, int position) {
                // As MasterMoneyListActivity does: the row's data read from the list by position.
                ((TextView) holder.itemView).setText(rows.get(position) + "|" + s);
            }
        };
        adapter.setOnItemClickListener(new BaseLoadMoreHeaderAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(android.view.View view, int position) {
                clicks.add(position);
            }
        });
        adapter.setOnLoadMoreListener(new BaseLoadMoreHeaderAdapter2.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreCalls++;
            }
        });
        list.setAdapter(adapter);
    }

    private void addRows(int count) {
        int start = rows.size();
        // Names continue from the current size, so adding 20 after 40 rows produces row40 through
        // row59.
        for (int i = start; i < start + count; i++) {
            rows.add("row" + i);
        }
        adapter.notifyDataSetChanged();
        // Draining the looper lets the notified change be laid out before the test reads any
        // children.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void convertAndClickGetTheRowsOwnIndex() {
        addRows(4);
        for (int i = 0; i < 4; i++) {
            // Children 0 to 3 must be the four rows in order, so any offset between child index
            // and position would change the text.
            assertEquals("row" + i + "|row" + i, ((TextView) list.getChildAt(i)).getText().toString());
        }
        list.getChildAt(2).performClick();
        list.getChildAt(0).performClick();
        // Clicks are reported in tap order with each tapped row's index, 2 and then 0.
        assertEquals("[2, 0]", clicks.toString());
    }

    @Test
    public void scrollingToTheLastRowAsksForOnePageUntilTheListGrows() {
        addRows(40);
        list.scrollBy(0, 100);
        assertEquals("the last row is not in view yet", 0, loadMoreCalls);

        // Scrolling to the end, backing up 50 pixels and scrolling to the end again brings the
        // last row into view twice while the list has not grown. Only one request is allowed.
        list.scrollBy(0, 100000);
        list.scrollBy(0, -50);
        list.scrollBy(0, 100000);
        assertEquals("one request while the page is loading", 1, loadMoreCalls);

        // Adding 20 rows makes the list longer, and that growth is what lets the next scroll to
        // the end ask for another page.
        addRows(20);
        list.scrollBy(0, 100000);
        assertEquals("the grown list asks for the page after it", 2, loadMoreCalls);
    }
}
