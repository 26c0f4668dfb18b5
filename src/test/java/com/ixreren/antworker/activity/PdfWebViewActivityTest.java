package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A PDF shown in the web viewer (the master's rules, insurance notes). The file is fetched by the
 * system's download service into the shared "worker" folder, which the test host's download
 * service refuses (it applies the rule of apps targeting API 29+, while the app targets 28); what
 * runs here is the viewer and its page bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfWebViewActivityTest {

    @Test
    public void theViewerShowsTheTitleAndItsPageCanCloseIt() throws Exception {
        PdfWebViewActivity screen = JobKit.open(PdfWebViewActivity.class, "1", JobKit.extras(
                "pdfTitle", "师傅奖罚条例", "pdfUrl", "http://127.0.0.1:9/rules.pdf"));
        assertEquals("师傅奖罚条例", JobKit.text(screen, R.id.tv_common_title));

        WebView viewer = (WebView) screen.findViewById(R.id.webview);
        assertTrue(viewer.getSettings().getJavaScriptEnabled());
        ((PdfWebViewActivity.AndroidtoJs) shadowOf(viewer).getJavascriptInterface("android")).back();
        assertTrue(screen.isFinishing());
    }
}
