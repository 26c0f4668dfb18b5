/*
 * Checks that WebViewActivity loads the url it finds inside the Bundle stored under the bundle
 * extra, and that it finishes when opened with no extras.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A message's page (MessageListAdapter puts "url" and "title" in the "bundle" extra); the WebView is Robolectric's. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void theMessagePageIsLoaded() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://h5.example/notice/1.html");
        bundle.putString("title", "系统通知");
        // The url and title go inside a Bundle under the single extra bundle, not as top-level
        // extras.
        Intent extras = new Intent().putExtra("bundle", bundle);
        WebViewActivity screen = JobKit.open(WebViewActivity.class, "2", extras);
        WebView page = (WebView) screen.findViewById(R.id.webview);
        // No wait is needed because the page is loaded during setup.
        assertEquals("http://h5.example/notice/1.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void withoutAPageTheScreenCloses() throws Exception {
        WebViewActivity screen = JobKit.open(WebViewActivity.class, "2", null);
        // With no bundle, isFinishing is already true right after setup.
        assertTrue(screen.isFinishing());
    }
}
