/*
 * Renders every row of SlidePinpaiAdapter for six brands against a real ListView parent and builds
 * one string of what a user would see, with any visible catalog header shown in brackets before
 * the brand name. The section lookups that the letter index calls are then checked against the
 * same list.
 */
package com.ixreren.antworker.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.model.SortModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The sorted brand list of OrderPinPaiActivity: the first brand of each letter carries the letter
 * above it, and the letter index jumps to that brand and follows the first visible one.
 */
@RunWith(RobolectricTestRunner.class)
public class SlidePinpaiAdapterTest {

    /**
     * Sets only the sort letter and the name, so each letter is given directly here rather than
     * derived from pinyin.
     */
    private static SortModel brand(String letter, String name) {
        SortModel model = new SortModel();
        model.setSortLetters(letter);
        model.setName(name);
        return model;
    }

    @Test
    public void eachLettersFirstBrandHeadsItsGroupAndTheIndexFindsIt() {
        // The input is already grouped by letter, with "#" last, which is the order
        // PinyinComparator gives in PinyinComparatorTest.
        List<SortModel> sorted = new ArrayList<>();
        sorted.add(brand("A", "澳柯玛"));
        sorted.add(brand("A", "奥克斯"));
        sorted.add(brand("G", "格力"));
        sorted.add(brand("H", "海尔"));
        sorted.add(brand("H", "华帝"));
        sorted.add(brand("#", "3M"));
        SlidePinpaiAdapter adapter = new SlidePinpaiAdapter(RuntimeEnvironment.getApplication(), sorted);
        ListView list = new ListView(RuntimeEnvironment.getApplication());

        StringBuilder shown = new StringBuilder();
        // Each row is inflated fresh (convertView null), so no recycled view can carry a header's
        // visibility over from another row.
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            TextView catalog = (TextView) row.findViewById(R.id.tv_catalog);
            if (catalog.getVisibility() == View.VISIBLE) {
                shown.append('[').append(catalog.getText()).append(']');
            }
            shown.append(((TextView) row.findViewById(R.id.tv_pinpai_name)).getText()).append(' ');
        }
        // Headers appear only at positions 0, 2, 3 and 5, the first brand of A, G, H and #. The
        // second A and the second H have none.
        assertEquals("[A]澳柯玛 奥克斯 [G]格力 [H]海尔 华帝 [#]3M ", shown.toString());

        // H first appears at position 3 (海尔). Z has no brand, so the lookup gives -1. Position 4
        // (华帝) belongs to section H.
        assertEquals(3, adapter.getPositionForSection('H'));
        assertEquals(-1, adapter.getPositionForSection('Z'));
        assertEquals('H', adapter.getSectionForPosition(4));
    }
}
