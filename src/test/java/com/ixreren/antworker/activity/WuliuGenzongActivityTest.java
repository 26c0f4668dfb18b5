/*
 * Opens WuliuGenzongActivity for two shipments. SF1234567890 has traces, shown with its state,
 * carrier name and times. Copying its number puts the number on the clipboard and also opens the
 * carrier's page in WebViewActivity2. 731234567890 has no traces, so the no-data layout replaces
 * the trace layout.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tracking of one shipment (from the shipment list or an order detail with its company and number). */
@RunWith(RobolectricTestRunner.class)
public class WuliuGenzongActivityTest {

    @Test
    public void theTracesAreShownAndTheNumberIsCopiedForTheCarriersPage() throws Exception {
        WuliuGenzongActivity screen = JobKit.open(WuliuGenzongActivity.class, "2",
                JobKit.extras("logisticCompanyCode", "SF", "expressNo", "SF1234567890"));
        // Waiting for a trace line lets the asynchronous load finish before the assertions.
        JobKit.waitForText(screen, "快件已从杭州转运中心发出");
        assertEquals("运输中", JobKit.text(screen, R.id.wuliu_State));
        // The carrier name is followed directly by 运单号, with no separator.
        assertEquals("顺丰速运运单号", JobKit.text(screen, R.id.ShipperName2));
        assertTrue(JobKit.texts(screen).contains("顺丰速运已收取快件 | 2024-05-10 18:40:00"));

        // One tap has two effects: the clipboard is checked first, then the started page.
        JobKit.click(screen, R.id.LogisticCodeCopy);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1234567890", clipboard.getText().toString());
        Intent page = Backend.waitForNextScreen(screen);
        assertEquals(WebViewActivity2.class, JobKit.screenOf(page));
        // The page address ends with the shipment number.
        assertEquals("http://h5.example/express/SF1234567890.html", page.getStringExtra("url"));
    }

    @Test
    public void aShipmentWithoutTracesSaysSo() throws Exception {
        WuliuGenzongActivity screen = JobKit.open(WuliuGenzongActivity.class, "2",
                JobKit.extras("logisticCompanyCode", "ZTO", "expressNo", "731234567890"));
        // Polls until the empty-state layout becomes visible, since the answer comes
        // asynchronously.
        Backend.waitUntil(() -> screen.findViewById(R.id.nowuliu_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.wuliuinfo_layout).getVisibility());
        assertTrue(JobKit.texts(screen).contains("暂无物流信息"));
    }
}
