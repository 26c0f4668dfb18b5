/*
 * Opens the referral screen with a "tel" extra and waits for its web view to load a page whose
 * query carries that phone. It then checks that the right-hand title button moves on to the login
 * screen.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Referral page after registration: the page of the new number, then on to log in. */
@RunWith(RobolectricTestRunner.class)
public class TuijianActivityTest {

    @Test
    public void showsTheReferralPageOfTheNewNumberThenLogsIn() throws Exception {
        TuijianActivity screen = JobKit.open(TuijianActivity.class, null, JobKit.extras("tel", "13800000005"));
        WebView page = (WebView) screen.findViewById(R.id.webview);
        // The page is loaded after the screen is created, so the test polls until the web view
        // records a URL before comparing it.
        Backend.waitUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals("http://h5.example/invite.html?tel=13800000005", shadowOf(page).getLastLoadedUrl());

        JobKit.click(screen, R.id.to_title_right);
        assertEquals(LoginActivity.class, JobKit.screenOf(Backend.waitForNextScreen(screen)));
    }
}
