/*
 * Opens WebViewVodieActivity with an ad url and no account, checks the loaded page, then checks
 * that pressing back starts MainActivity and finishes the screen.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.MainActivity;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Video and ad pages (the launch ad, the home banners, the account tab); the WebView is Robolectric's. */
@RunWith(RobolectricTestRunner.class)
public class WebViewVodieActivityTest {

    @Test
    public void theAdPageIsShownAndBackFromTheLaunchAdGoesHome() throws Exception {
        // The account argument is null here, unlike the other screens' tests.
        WebViewVodieActivity screen = JobKit.open(WebViewVodieActivity.class, null, JobKit.extras("url", "http://h5.example/ad/1.html"));
        assertEquals("http://h5.example/ad/1.html", shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());

        // Back does more than close the screen: it must start MainActivity as well as finish.
        screen.onBackPressed();
        assertEquals(MainActivity.class, JobKit.screenOf(Backend.waitForNextScreen(screen)));
        assertTrue(screen.isFinishing());
    }
}
