/*
 * Tests the brand picker. It lists the backend's three brands sorted by pinyin, filters them as
 * the search box changes, and finishes with the chosen brand's name and id as its result. Every
 * test opens it and waits for 索菲亚, the last brand in pinyin order, so the list is full. The result
 * is then read from the activity's shadow after a tap, an added brand or the back key.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The brand picker the order form opens for a result. */
@RunWith(RobolectricTestRunner.class)
public class OrderPinPaiActivityTest {

    private OrderPinPaiActivity open() throws Exception {
        OrderPinPaiActivity screen = JobKit.open(OrderPinPaiActivity.class, "2", null);
        JobKit.waitForText(screen, "索菲亚");
        return screen;
    }

    @Test
    public void brandsAreSortedByPinyinAndTheTappedOneIsReturned() throws Exception {
        OrderPinPaiActivity screen = open();
        ListView brands = (ListView) screen.findViewById(R.id.pinpai_listview);
        assertEquals(3, brands.getAdapter().getCount());
        // In pinyin order the brands are 顾家 (gu), 欧派 (ou), 索菲亚 (suo), so 顾家 must come earlier in
        // the screen's text.
        assertTrue(JobKit.texts(screen).indexOf("顾家") < JobKit.texts(screen).indexOf("欧派"));

        // Row 1 is therefore 欧派. The tap alone finishes the screen, with result code 100 and the
        // brand's id 201.
        ScreenKit.tapRow(brands, 1);
        assertTrue(screen.isFinishing());
        assertEquals(100, shadowOf(screen).getResultCode());
        assertEquals("欧派", shadowOf(screen).getResultIntent().getStringExtra("pinpaiName"));
        assertEquals("201", shadowOf(screen).getResultIntent().getStringExtra("pinpaiId"));
    }

    @Test
    public void searchNarrowsTheListByNameOrPinyin() throws Exception {
        OrderPinPaiActivity screen = open();
        ListView brands = (ListView) screen.findViewById(R.id.pinpai_listview);
        ((EditText) screen.findViewById(R.id.pinpai_search)).setText("suo");
        // Typing "suo" matches only 索菲亚, by its pinyin, so one row is left and it becomes row 0.
        assertEquals(1, brands.getAdapter().getCount());
        ScreenKit.tapRow(brands, 0);
        assertEquals("索菲亚", shadowOf(screen).getResultIntent().getStringExtra("pinpaiName"));
    }

    @Test
    public void clearingTheSearchShowsEveryBrandOnceAgain() throws Exception {
        OrderPinPaiActivity screen = open();
        ListView brands = (ListView) screen.findViewById(R.id.pinpai_listview);
        EditText search = (EditText) screen.findViewById(R.id.pinpai_search);
        search.setText("suo");
        assertEquals(1, brands.getAdapter().getCount());
        search.setText("");
        // The refilled list can arrive after setText returns, so the test first waits for the
        // count to move off 1 and then asserts the full count.
        Backend.waitUntil(() -> brands.getAdapter().getCount() != 1);
        assertEquals(3, brands.getAdapter().getCount());
    }

    @Test
    public void anotherBrandIsAddedAndReturned() throws Exception {
        OrderPinPaiActivity screen = open();
        JobKit.click(screen, R.id.to_title_right);
        Dialog add = ScreenKit.dialogWith(R.id.pinpai_content);
        ((EditText) add.findViewById(R.id.pinpai_content)).setText("金牌厨柜");
        // The add dialog's sure button sends the new name. The screen then finishes on its own
        // with the id the backend assigned, 209.
        JobKit.click(add.findViewById(R.id.dialog_delete_sure));
        Backend.waitUntil(screen::isFinishing);
        assertEquals("209", shadowOf(screen).getResultIntent().getStringExtra("pinpaiId"));
        assertEquals("金牌厨柜", shadowOf(screen).getResultIntent().getStringExtra("pinpaiName"));
    }

    @Test
    public void backReturnsNoBrand() throws Exception {
        OrderPinPaiActivity screen = open();
        screen.onBackPressed();
        // Leaving without a choice still sets a result, with an empty id rather than a missing
        // extra.
        assertEquals("", shadowOf(screen).getResultIntent().getStringExtra("pinpaiId"));
    }
}
