/*
 * Checks the screen shown when an account is already bound, for logged-in user "2". The test
 * builds the screen and waits for the account label to show the masked number. It then requires
 * the bound panel to be visible and the card layout to be gone, and requires that tapping the
 * confirm button starts BindBankCarActivity.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindApilyActivity2Test {

    /**
     * Start, login and key exchange all finish before the test builds the activity, so the
     * screen's setup already runs with a session in place.
     */
    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "2");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
    }

    @Test
    public void showsTheBoundAlipayAccountAndChangesItOnTheCardScreen() throws Exception {
        BindApilyActivity2 screen = Robolectric.buildActivity(BindApilyActivity2.class).setup().get();
        TextView account = (TextView) screen.findViewById(R.id.bangding);
        // The label is waited on rather than asserted at once because its text arrives after setup
        // returns; the visibility checks run only after it has arrived.
        Backend.waitUntil(() -> "138****0002".equals(account.getText().toString()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.yibanding).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.card_layout).getVisibility());

        // The confirm button still leads to the card screen even though card_layout is hidden
        // here.
        ShownViews.click(screen.findViewById(R.id.tv_bind_ok));
        assertEquals(BindBankCarActivity.class.getName(), Backend.waitForNextScreen(screen).getComponent().getClassName());
    }
}
