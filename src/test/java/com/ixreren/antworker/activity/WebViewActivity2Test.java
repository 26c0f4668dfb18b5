/*
 * Checks which address WebViewActivity2 loads into its WebView: the url extra directly, or, with
 * no extras, a referral page that arrives later.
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

/** In-app page with a share bridge (banners, messages, logistics): the "url" extra, else the referral page. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivity2Test {

    @Test
    public void theGivenPageIsLoaded() throws Exception {
        // With a url extra the page is loaded during setup, so the last loaded URL is read at once
        // without waiting.
        WebViewActivity2 screen = JobKit.open(WebViewActivity2.class, "1", JobKit.extras("url", "http://h5.example/banner/1.html"));
        assertEquals("http://h5.example/banner/1.html", shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void withoutAPageTheReferralPageIsAskedFor() throws Exception {
        WebViewActivity2 screen = JobKit.open(WebViewActivity2.class, "1", null);
        WebView page = (WebView) screen.findViewById(R.id.webview);
        // The referral address comes asynchronously, so the test polls until the shadow WebView
        // records a load before comparing it.
        Backend.waitUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals("http://h5.example/invite.html", shadowOf(page).getLastLoadedUrl());
    }
}
