/*
 * Tests ContectMobileToActivity, a form where a person is typed in by name and phone. After a role
 * "2" login, the test fills the first name and phone fields, confirms with the title-bar right
 * button, and reads the MessageEvent posted under Const.isRenshuTo. It then opens the screen again
 * with the "str" extra set to "1" and checks that both fields come back holding what was typed.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.PostedEvents;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.share.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContectMobileToActivityTest {

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "2");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theTypedPersonIsPostedAndFillsTheFormNextTime() throws Exception {
        // Listening begins before the screen exists so the event from confirming is caught; it is
        // stopped right after the event is read.
        PostedEvents events = PostedEvents.listen();
        ContectMobileToActivity screen = Robolectric.buildActivity(ContectMobileToActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_name1)).setText("陈店长");
        ((EditText) screen.findViewById(R.id.et_phone1)).setText("13700000001");
        ShownViews.click(screen.findViewById(R.id.to_title_right));
        MessageEvent posted = events.last(Const.isRenshuTo);
        events.stop();
        assertTrue(screen.isFinishing());
        // Two objects are posted even though only the first pair of fields was typed into. The
        // second object holds just an empty roleId.
        assertEquals("[{\"name\":\"陈店长\",\"tel\":\"13700000001\",\"roleId\":\"\"},{\"roleId\":\"\"}]", posted.jsonContect);

        // With "str" set to "1", the reopened form is expected to show the person typed on the
        // first screen.
        Intent again = new Intent(RuntimeEnvironment.getApplication(), ContectMobileToActivity.class).putExtra("str", "1");
        ContectMobileToActivity reopened = Robolectric.buildActivity(ContectMobileToActivity.class, again).setup().get();
        assertEquals("陈店长", ((EditText) reopened.findViewById(R.id.et_name1)).getText().toString());
        assertEquals("13700000001", ((EditText) reopened.findViewById(R.id.et_phone1)).getText().toString());
    }
}
