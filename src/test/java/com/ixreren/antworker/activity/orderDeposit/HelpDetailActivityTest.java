/*
 * Opens HelpDetailActivity as a tapped help row would, with topic id "1" and its name. It then
 * checks the title, the content loaded into the WebView and the picture layout. Backend is set up
 * inside the test before the activity is built.
 */
package com.ixreren.antworker.activity.orderDeposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpDetailActivityTest {

    @Test
    public void showsTheTopicsTextAndPictures() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        // as HelpListActivity opens a row
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpDetailActivity.class)
                .putExtra("id", "1").putExtra("name", "如何接单");
        HelpDetailActivity screen = Robolectric.buildActivity(HelpDetailActivity.class, intent).setup().get();
        // The title is checked right after setup, before any wait for loaded content.
        assertEquals("如何接单", ((TextView) screen.findViewById(R.id.tv_common_title)).getText().toString());
        WebView content = (WebView) screen.findViewById(R.id.wv_help_content);
        // The content arrives through loadDataWithBaseURL, so the test waits for that record
        // instead of for a loaded URL.
        Backend.waitUntil(() -> shadowOf(content).getLastLoadDataWithBaseURL() != null);
        // Only a fragment of the text is checked, so any markup around it does not affect the
        // result.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("点击“接单”"));
        // Exactly one view is expected in the picture layout once the content has arrived.
        assertEquals(1, ((LinearLayout) screen.findViewById(R.id.layout_help_images)).getChildCount());
    }
}
