/*
 * Tests the launcher on a first run and on a later run, with the backend started before each test.
 * On a first run an agreement dialog shows. Accepting it starts the guide, and the image on its
 * last page leads to the main screen, sets firstLoad to 1 and finishes the guide. With firstLoad
 * already 1 and no stored phone, the launcher goes straight to the main screen and finishes.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.MainActivity;
import com.ixreren.antworker.R;
import com.ixreren.antworker.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void startBackend() throws Exception {
        // Runs before each test, so the backend is up before either launcher is built.
        Backend.start();
    }

    @Test
    public void firstRunAsksForTheAgreementThenShowsTheGuideThenTheMainScreen() throws Exception {
        QingDongActivity launcher = Robolectric.buildActivity(QingDongActivity.class).setup().get();
        // The agreement dialog may show only after setup, so the test waits until the latest
        // dialog exists and is showing.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog agreement = ShadowDialog.getLatestDialog();
        // Tapping this button in the agreement dialog is what lets the launcher start the guide.
        agreement.findViewById(R.id.tv_tuichuqueding).performClick();
        Intent guideIntent = Backend.waitForNextScreen(launcher);
        assertEquals(YinDaoActivity.class.getName(), guideIntent.getComponent().getClassName());

        YinDaoActivity guide = Robolectric.buildActivity(YinDaoActivity.class, guideIntent).setup().get();
        ViewPager pages = (ViewPager) guide.findViewById(R.id.viewPager);
        // Jumps to the last page without smooth scrolling, and the idle lets the pager lay out its
        // page views.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View last = null;
        // The pager keeps more than one page as a child, so the page is chosen by its image having
        // a click listener; the loop keeps the last such image it finds.
        for (int i = 0; i < pages.getChildCount(); i++) {
            View image = pages.getChildAt(i).findViewById(R.id.iv_image);
            if (image.hasOnClickListeners()) {
                last = image;
            }
        }
        // If no page image had a listener, last stays null and this throws, which fails the test.
        last.performClick();
        assertEquals(MainActivity.class.getName(), Backend.waitForNextScreen(guide).getComponent().getClassName());
        assertEquals("1", PreferencesUtils.getString(guide, "firstLoad"));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterRunWithoutAStoredPhoneGoesStraightToTheMainScreen() throws Exception {
        // Marks the first run as done before the launcher is built, so it skips the agreement and
        // the guide.
        PreferencesUtils.putString(org.robolectric.RuntimeEnvironment.getApplication(), "firstLoad", "1");
        QingDongActivity launcher = Robolectric.buildActivity(QingDongActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), Backend.waitForNextScreen(launcher).getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }
}
