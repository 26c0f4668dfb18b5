/*
 * Tests HistoryBaoActivity, the list of saved persons for a role "1" session. Picking a person
 * returns that person to the caller, and editing one goes through HistoryBaoEditActivity and back.
 * Setup opens the screen and waits for two names, so each test starts with both rows laid out. The
 * edit test drives both screens by hand. It builds the editor from the Intent the list started,
 * saves a new phone, and feeds the editor's result back with receiveResult so the list shows the
 * change.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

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
public class HistoryBaoActivityTest {

    /**
     * Filled anew in setup before each test; the tests read rows from persons by child index.
     */
    private HistoryBaoActivity screen;
    private ListView persons;

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        screen = Robolectric.buildActivity(HistoryBaoActivity.class).setup().get();
        persons = (ListView) screen.findViewById(R.id.history_bao_listview);
        // Row views exist only after the response arrives, and the getChildAt calls in the tests
        // rely on this wait.
        Backend.waitUntil(() -> ShownViews.texts(persons, R.id.mailaddres_name).size() == 2);
    }

    @Test
    public void aPickedPersonGoesBackToTheInsuranceForm() {
        assertEquals("[王小明, 李大壮]", ShownViews.texts(persons, R.id.mailaddres_name).toString());
        // The select button of row 1 picks 李大壮, whose phone and id card come back as the telphone
        // and idcard extras.
        ShownViews.click(persons.getChildAt(1).findViewById(R.id.history_select));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent picked = shadowOf(screen).getResultIntent();
        assertEquals("李大壮", picked.getStringExtra("name"));
        assertEquals("13900000012", picked.getStringExtra("telphone"));
        assertEquals("330100198805050022", picked.getStringExtra("idcard"));
    }

    @Test
    public void aPersonIsEditedOnItsScreen() throws Exception {
        // The edit button of row 0 opens 王小明 for editing, passing workerId 30001 with the name.
        ShownViews.click(persons.getChildAt(0).findViewById(R.id.edite_history));
        Intent edit = Backend.waitForNextScreen(screen);
        assertEquals(HistoryBaoEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("30001", edit.getStringExtra("workerId"));
        assertEquals("王小明", edit.getStringExtra("name"));

        // The phone changed there is saved; the list read again picks the person as edited.
        HistoryBaoEditActivity editor = Robolectric.buildActivity(HistoryBaoEditActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.baozhang_tel)).setText("13900000099");
        ShownViews.click(editor.findViewById(R.id.add_baoxian));
        Backend.waitUntil(editor::isFinishing);
        // Robolectric does not pass results between these two activities by itself, so the
        // editor's result code and Intent are delivered to the list as the answer to the edit
        // Intent.
        shadowOf(screen).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // Waits until the list shows the new phone, after which row 0 is the edited person; the
        // select below confirms that the new phone is what gets handed back.
        Backend.waitUntil(() -> ShownViews.texts(persons, R.id.mailaddres_tel).contains("13900000099"));
        ShownViews.click(persons.getChildAt(0).findViewById(R.id.history_select));
        assertEquals("13900000099", shadowOf(screen).getResultIntent().getStringExtra("telphone"));
    }
}
