/*
 * Follows WebViewActivity3 from its first invoice page to a second page chosen from the title-bar
 * menu, reading each address from the shadow WebView.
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

/** Invoice management (account tab): the server's pages for the logged-in phone, more pages in the menu. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivity3Test {

    @Test
    public void invoicePagesOfTheAccountAreOpened() throws Exception {
        WebViewActivity3 screen = JobKit.open(WebViewActivity3.class, "2", null);
        WebView page = (WebView) screen.findViewById(R.id.webview);
        Backend.waitUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        // The first page is invoiceManage, with the account phone as the tel query parameter.
        assertEquals("http://h5.example/invoice/invoiceManage.html?tel=13800000002", shadowOf(page).getLastLoadedUrl());

        JobKit.click(screen, R.id.to_title_right);
        // The title-right tap opens a popup, and its dialog_title3 entry switches the same WebView
        // to the invoice record.
        JobKit.click(JobKit.popup(R.id.dialog_title3).findViewById(R.id.dialog_title3));
        // Waiting for invoiceRecord, not just a non-null URL, is needed because the first page
        // already left a URL behind.
        Backend.waitUntil(() -> shadowOf(page).getLastLoadedUrl().contains("invoiceRecord"));
        assertEquals("http://h5.example/invoice/invoiceRecord.html?tel=13800000002", shadowOf(page).getLastLoadedUrl());
    }
}
