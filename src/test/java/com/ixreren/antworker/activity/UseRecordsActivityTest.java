/*
 * Checks the list of usage records. Rows from the backend show type, time and count, the empty
 * layout is hidden, and clicking a row opens the details screen with that record's "infoId". The
 * second test rebinds a row through the adapter to a record with no fields set. Its texts become
 * empty, and a click starts no screen.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.UseRecordsAdapter;
import com.ixreren.antworker.model.UseRecordsM;
import com.zhy.base.adapter.ViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Insurance card usage records (from InsuranceCardActivity); a row opens its details. */
@RunWith(RobolectricTestRunner.class)
public class UseRecordsActivityTest {

    @Test
    public void recordsAreListedAndARowOpensItsDetails() throws Exception {
        UseRecordsActivity screen = JobKit.open(UseRecordsActivity.class, "2", null);
        JobKit.waitForText(screen, "窗帘安装");
        String shown = JobKit.texts(screen);
        assertTrue(shown, shown.contains("橱柜安装 | 2024-05-04 14:30:00 | 2次"));
        assertTrue(shown, shown.contains("窗帘安装 | 2024-03-28 09:15:00 | 1次"));
        assertEquals(View.GONE, screen.findViewById(R.id.lay_empty_card).getVisibility());

        RecyclerView rows = (RecyclerView) screen.findViewById(R.id.message_recl_card);
        // Child 1 is the second laid-out row, and its click passes infoId 3002 to the details
        // screen.
        JobKit.click(rows.getChildAt(1).findViewById(R.id.lay_card_records));
        Intent details = Backend.waitForNextScreen(screen);
        assertEquals(RecordDetailsActivity.class, JobKit.screenOf(details));
        assertEquals("3002", details.getStringExtra("infoId"));
    }

    @Test
    public void aRowBoundAgainToARecordWithoutInfoIdShowsAndOpensNothing() throws Exception {
        UseRecordsActivity screen = JobKit.open(UseRecordsActivity.class, "2", null);
        JobKit.waitForText(screen, "窗帘安装");
        RecyclerView rows = (RecyclerView) screen.findViewById(R.id.message_recl_card);
        UseRecordsAdapter adapter = (UseRecordsAdapter) rows.getAdapter();
        // Binding position 0 first fills the row from real data. The empty texts checked below
        // therefore come from rebinding at position 2, not from a freshly created view.
        adapter.setData(2, Collections.singletonList(new UseRecordsM.DataBeanX.DataBean()));
        ViewHolder row = adapter.onCreateViewHolder(rows, adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 2);
        for (int id : new int[]{R.id.tv_card_type, R.id.tv_card_data, R.id.tv_card_frequency}) {
            assertEquals("", ((TextView) row.itemView.findViewById(id)).getText().toString());
        }
        row.itemView.findViewById(R.id.lay_card_records).performClick();
        // The rebound record has no infoId, so clicking the row must not open the details screen.
        ScreenKit.assertNoScreenStarted(screen);
    }
}
