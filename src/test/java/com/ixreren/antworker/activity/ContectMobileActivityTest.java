/*
 * Drives ContectMobileActivity under Robolectric against a backend logged in with role "2",
 * checking the contact list it fills and what it hands on. The first test reads the one entry the
 * screen loads with no extras, presses the title-bar right button, and checks three things: the
 * MessageEvent posted under Const.isRenshu, its JSON, and the "isRenshu" preference. The second
 * test passes a picked list through the "jsonContacts" extra holding the same person twice and
 * expects one row. It then deletes that row and checks that confirming an empty list only toasts.
 * Finally it opens the history screen.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.PostedEvents;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;
import com.ixreren.antworker.model.AccountWageBean;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ContectMobileActivityTest {

    /**
     * Runs before each test, so every screen below is built against a started backend with a role
     * "2" login and an exchanged key.
     */
    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "2");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theDefaultLinkManIsHandedToTheOrderForm() throws Exception {
        // Listening starts before the screen is built so the event posted on confirm is captured;
        // stop() is called once the event has been read.
        PostedEvents events = PostedEvents.listen();
        ContectMobileActivity screen = Robolectric.buildActivity(ContectMobileActivity.class).setup().get();
        ListView persons = (ListView) screen.findViewById(R.id.contect_listview);
        // The test waits for exactly one name row before it reads the tel row at index 0.
        Backend.waitUntil(() -> ShownViews.texts(persons, R.id.mailaddres_name).size() == 1);
        assertEquals("13700000001", ShownViews.texts(persons, R.id.mailaddres_tel).get(0));

        ShownViews.click(screen.findViewById(R.id.to_title_right));
        MessageEvent handed = events.last(Const.isRenshu);
        events.stop();
        // Confirming also finishes the screen.
        assertTrue(screen.isFinishing());
        // The handed JSON is a one-object array with name, tel and roleId. Its roleId "1" matches
        // the "isRenshu" preference checked next.
        assertEquals("[{\"name\":\"陈店长\",\"tel\":\"13700000001\",\"roleId\":\"1\"}]", handed.jsonContect);
        assertEquals("1", PreferencesUtils.getString(screen, "isRenshu"));
    }

    @Test
    public void pickedPersonsAreAddedOnceAndAnEmptyListIsNotHandedOn() throws Exception {
        // The same person is added twice, so two entries go in and the screen must show one row.
        ArrayList<AccountWageBean> picked = new ArrayList<>();
        picked.add(new AccountWageBean("13700000002", "刘导购", "导购", "2"));
        picked.add(new AccountWageBean("13700000002", "刘导购", "导购", "2"));
        // An ArrayList goes through the Serializable putExtra overload, the same "jsonContacts"
        // form the history screen hands on in its own test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContectMobileActivity.class).putExtra("jsonContacts", picked);
        ContectMobileActivity screen = Robolectric.buildActivity(ContectMobileActivity.class, intent).setup().get();
        ListView persons = (ListView) screen.findViewById(R.id.contect_listview);
        Thread.sleep(300);
        Backend.waitUntil(() -> ShownViews.texts(persons, R.id.mailaddres_name).size() == 1);
        assertEquals("[刘导购]", ShownViews.texts(persons, R.id.mailaddres_name).toString());

        // Deleting the only row leaves the list empty, so the confirm that follows must toast
        // instead of handing anything on.
        ShownViews.click(persons.getChildAt(0).findViewById(R.id.mail_address_delete));
        ShownViews.click(screen.findViewById(R.id.to_title_right));
        assertEquals("请添加负责人", ShadowToast.getTextOfLatestToast());

        ShownViews.click(screen.findViewById(R.id.contect_history));
        // waitForNextScreen returns the started Intent, whose component names the screen that was
        // opened.
        assertEquals(ContectMobileHistoryActivity.class.getName(), Backend.waitForNextScreen(screen).getComponent().getClassName());
    }
}
