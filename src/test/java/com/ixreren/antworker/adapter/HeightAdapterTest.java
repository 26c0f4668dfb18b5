/*
 * Checks HeightAdapter as a single-choice grid of heights, built from JSON that Gson parses into
 * ConstructionHeightM. A tap on a cell must flag that height as chosen, clear the others, draw it
 * in white and report its code and name to the listener. chosen reads both the drawn color and the
 * check flag of every item and requires them to agree, so each assertion covers display and data
 * together.
 */
package com.ixreren.antworker.adapter;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.ConstructionHeightM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * OrderCreateActivity's height grid: one height at a time is chosen, and the chosen one's code
 * and name become the order's height and remark.
 */
@RunWith(RobolectricTestRunner.class)
public class HeightAdapterTest {

    /**
     * Collects each code and name that the listener reports, in call order.
     */
    private final List<String> reported = new ArrayList<>();

    @Test
    public void aTapChoosesOneHeightAndClearsTheOthers() {
        // The first height starts with check 1, so before any tap h1 is expected to be the chosen
        // one.
        List<ConstructionHeightM.DataBean> heights = new Gson().fromJson("{\"data\":["
                + "{\"code\":\"h1\",\"name\":\"3米以下\",\"check\":1},"
                + "{\"code\":\"h2\",\"name\":\"3-5米\",\"check\":0},"
                + "{\"code\":\"h3\",\"name\":\"5米以上\",\"check\":0}]}", ConstructionHeightM.class).getData();
        HeightAdapter adapter = new HeightAdapter(RuntimeEnvironment.getApplication(), heights,
                new HeightAdapter.HeightAdapterListener() {
                    @Override
                    public void setHeight(String code, String name) {
                        reported.add(code + " " + name);
                    }
                });
        // The bare GridView serves only as the parent passed to getView; no adapter is set on it.
        GridView grid = new GridView(RuntimeEnvironment.getApplication());
        assertEquals("h1", chosen(adapter, grid));

        // After each tap only the tapped code is chosen, first h3 and then h2, which shows that
        // the earlier choice was cleared.
        cell(adapter, grid, 2).performClick();
        assertEquals("h3", chosen(adapter, grid));
        cell(adapter, grid, 1).performClick();
        assertEquals("h2", chosen(adapter, grid));
        // Only taps report to the listener, so the starting choice h1 does not appear in the log.
        assertEquals("[h3 5米以上, h2 3-5米]", reported.toString());
    }

    private static TextView cell(HeightAdapter adapter, GridView grid, int position) {
        // A null convertView asks getView for a newly built cell, so its color reflects the item's
        // current state.
        return (TextView) adapter.getView(position, null, grid).findViewById(R.id.tv_height);
    }

    /** The codes drawn as chosen (white text) and flagged as chosen, which must agree. */
    private static String chosen(HeightAdapter adapter, GridView grid) {
        StringBuilder drawn = new StringBuilder();
        StringBuilder flagged = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            ConstructionHeightM.DataBean height = (ConstructionHeightM.DataBean) adapter.getItem(i);
            // A cell counts as drawn chosen only when its text is white; any other color counts as
            // not chosen.
            if (cell(adapter, grid, i).getCurrentTextColor() == Color.WHITE) {
                drawn.append(height.getCode());
            }
            if (height.getCheck() == 1) {
                flagged.append(height.getCode());
            }
        }
        // After the h2 tap, both strings are "h2". A mismatch fails here, before the caller's own
        // comparison.
        assertEquals(flagged.toString(), drawn.toString());
        return drawn.toString();
    }
}
