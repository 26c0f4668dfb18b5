/*
 * Checks BaseLoadMoreHeaderAdapter with three rows. convert receives each row's own item, while a
 * tap reports a position one below the tapped child's index, which the callers correct by adding
 * one. The test records rows.get(position + 1) for each tap and compares those rows with the ones
 * tapped.
 */
package com.ixreren.antworker.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * WddDetailListActivity and DocumentsActivity open the tapped row by reading their list at the
 * reported position + 1, and their rows are drawn from the plain list index.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseLoadMoreHeaderAdapterTest {

    @Test
    public void theCallersPositionPlusOneIsTheTappedRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The bounded size lets all three rows be laid out as children 0 to 2.
        activity.setContentView(list, new ViewGroup.LayoutParams(480, 800));
        final List<String> rows = new ArrayList<>(Arrays.asList("wdd-1", "wdd-2", "wdd-3"));
        final List<String> opened = new ArrayList<>();
        BaseLoadMoreHeaderAdapter<String> adapter = new BaseLoadMoreHeaderAdapter<String>(activity, list, rows,
                android.R.layout.simple_list_item_1) {
            @Override
            public void convert(Context mContext, RecyclerView.ViewHolder holder, String s) {
                ((TextView) holder.itemView).setText(s);
            }
        };
        adapter.setOnItemClickListener(new BaseLoadMoreHeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // For child i the adapter reports i - 1. Tapping child 0 gives -1, and -1 + 1
                // reads "wdd-1". Without the + 1, the first tap would read index -1 and throw.
                opened.add(rows.get(position + 1));
            }
        });
        list.setAdapter(adapter);
        // No notify call is made here; draining the looper lets the layout that follows setAdapter
        // run before children are read.
        shadowOf(Looper.getMainLooper()).idle();

        for (int i = 0; i < 3; i++) {
            // Drawn text follows the plain index, while click positions are offset by one, so the
            // two use different numbering.
            assertEquals(rows.get(i), ((TextView) list.getChildAt(i)).getText().toString());
        }
        list.getChildAt(0).performClick();
        list.getChildAt(2).performClick();
        list.getChildAt(1).performClick();
        // Taps on children 0, 2 and 1 must open the first, third and second rows, in that order.
        assertEquals(Arrays.asList("wdd-1", "wdd-3", "wdd-2"), opened);
    }
}
