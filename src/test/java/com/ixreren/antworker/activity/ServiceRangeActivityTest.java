/*
 * Tests the screen that lists a master's service cities with their districts. It is opened as role
 * 1 and waits for the stored range to load. Submitting the loaded range closes the screen and sets
 * the serviceAreaMark preference to 1. Deleting every city leaves an empty list that cannot be
 * submitted, and a reopened screen and the master's own profile show nothing either. Picking a
 * district through the area picker replaces that city's entry and moves it to the end of the list,
 * and the reopened screen and the profile then show the same order.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;
import com.ixreren.antworker.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A master's service cities and districts (from the profile and data pages). */
@RunWith(RobolectricTestRunner.class)
public class ServiceRangeActivityTest {

    private static ServiceRangeActivity open() throws Exception {
        ServiceRangeActivity screen = JobKit.open(ServiceRangeActivity.class, "1", null);
        // Waiting for the first city's districts ensures the range answer is applied before a test
        // reads or changes the list.
        JobKit.waitForText(screen, "西湖区、上城区");
        return screen;
    }

    /** Opens the screen again in the same run, so it reads what earlier writes left. */
    private static ServiceRangeActivity openAgain() throws Exception {
        // Builds the screen directly, without the open helper, so it reads back whatever the
        // earlier steps of the same test wrote.
        ServiceRangeActivity screen = Robolectric.buildActivity(ServiceRangeActivity.class).setup().get();
        // Lets the reopened screen's requests be answered before its rows are read.
        JobKit.answered();
        return screen;
    }

    @Test
    public void chosenCitiesAreShownAndSubmitted() throws Exception {
        ServiceRangeActivity screen = open();
        assertTrue(JobKit.texts(screen).contains("杭州市 | 西湖区、上城区 | 宁波市 | 海曙区"));
        JobKit.click(screen, R.id.add_city);
        Backend.waitUntil(screen::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", PreferencesUtils.getString(screen, "serviceAreaMark"));
    }

    @Test
    public void aDeletedCityLeavesTheListAndTheLastOneCannotBeSubmittedEmpty() throws Exception {
        ServiceRangeActivity screen = open();
        // Two cities are loaded, so two rounds empty the list; each round taps the first delete
        // button, because the rows shift up after each removal.
        for (int left = 2; left > 0; left--) {
            JobKit.click(JobKit.all(screen, R.id.imv_range_del).get(0));
            // A delete only takes effect once the popup's clear button confirms it.
            JobKit.click(JobKit.popup(R.id.tv_clear).findViewById(R.id.tv_clear));
        }
        RecyclerView rows = (RecyclerView) screen.findViewById(R.id.rv_service);
        assertEquals(0, rows.getAdapter().getItemCount());
        JobKit.click(screen, R.id.add_city);
        // The empty list is refused before anything is submitted, so the toast can be read
        // straight after the tap.
        assertEquals("请选择您的服务范围！", ShadowToast.getTextOfLatestToast());
        // Lets outstanding requests settle before the screen is reopened.
        JobKit.answered();

        RecyclerView again = (RecyclerView) openAgain().findViewById(R.id.rv_service);
        assertEquals(0, again.getAdapter().getItemCount());
        // The profile's service area container has no child rows once the range is empty.
        assertEquals(0, ((ViewGroup) ScreenKit.masterPage(ScreenKit.ownProfile()).findViewById(R.id.serivice_distance)).getChildCount());
    }

    @Test
    public void districtsPickedForTheCurrentCityAreSubmittedAndReadBack() throws Exception {
        ServiceRangeActivity screen = open();
        JobKit.click(screen, R.id.to_title_right);
        Intent pick = Backend.waitForNextScreen(screen);
        // The picker is built from the intent the range screen started, so it gets the same extras
        // a real start would pass.
        BusinessAreaChoiceActivity choice = Robolectric.buildActivity(BusinessAreaChoiceActivity.class, pick).setup().get();
        RecyclerView areas = (RecyclerView) choice.findViewById(R.id.recyclerView);
        Backend.waitUntil(() -> ShownViews.texts(areas, R.id.tv_name).contains("拱墅区"));
        // The tap goes to the row holding the district's text, not to the text view itself.
        JobKit.click((View) ShownViews.withText(areas, "拱墅区").getParent());
        JobKit.click(choice, R.id.to_title_right);

        // The city picked again replaces its row at the end of the list.
        JobKit.waitForText(screen, "宁波市 | 海曙区 | 杭州市 | 拱墅区");
        JobKit.click(screen, R.id.add_city);
        Backend.waitUntil(screen::isFinishing);

        ServiceRangeActivity again = openAgain();
        assertTrue(JobKit.texts(again).contains("宁波市 | 海曙区 | 杭州市 | 拱墅区"));
        // The profile names the same range.
        String profile = JobKit.texts(ScreenKit.masterPage(ScreenKit.ownProfile()).findViewById(R.id.serivice_distance));
        // The profile joins cities and districts in the same order and format as the range screen.
        assertEquals("宁波市 | 海曙区 | 杭州市 | 拱墅区", profile);
    }
}
