/*
 * Checks that ContractSearchLinkActivity loads a contract page into its WebView when it is given
 * an application number, and loads nothing when it has none. The signedInMaster setup prepares
 * Backend before each test. Each test then builds the activity through open with the "apply_no"
 * extra and reads the WebView's last loaded URL from its Robolectric shadow.
 */
package com.ixreren.antworker.activity.cashDeposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContractSearchLinkActivityTest {

    @Before
    public void signedInMaster() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
    }

    private WebView open(String applyNo) {
        // SignSuccessActivity passes the contract's application number
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractSearchLinkActivity.class).putExtra("apply_no", applyNo);
        // setup() takes the activity through create, start and resume, so anything begun in those
        // steps has been started before the WebView is returned.
        return (WebView) Robolectric.buildActivity(ContractSearchLinkActivity.class, intent).setup().get()
                .findViewById(R.id.contract_search_webView);
    }

    @Test
    public void loadsTheContractPageTheServerLinks() throws Exception {
        WebView page = open("A2024061");
        // The URL can be set after setup returns, so the test polls the shadow until a URL is
        // reported rather than asserting at once.
        Backend.waitUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals("https://contract.example.com/view?apply_no=A2024061", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void withoutAnApplicationNumberNothingIsLoaded() throws Exception {
        WebView page = open(null);
        // In the null case there is no event to wait for, so the test waits a fixed half second
        // and drains the main looper. The null assertion covers only what was posted within that
        // time.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(page).getLastLoadedUrl());
    }
}
