/*
 * Checks ContectMobileHistoryActivity, a list of earlier contacts, after a role "2" login. Setup
 * builds the screen and waits for its two name rows, and both tests share that screen and list
 * through fields. One test ticks the second row and confirms, expecting ContectMobileActivity to
 * start with a one-entry "jsonContacts" list. The other toggles edit mode with the title-bar right
 * button and checks that the confirm button's label switches and then switches back.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;
import com.ixreren.antworker.model.AccountWageBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContectMobileHistoryActivityTest {

    /**
     * Set in setUp before each test; tests read rows only after the wait for two names has ended.
     */
    private ContectMobileHistoryActivity screen;
    private ListView persons;

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "2");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        screen = Robolectric.buildActivity(ContectMobileHistoryActivity.class).setup().get();
        persons = (ListView) screen.findViewById(R.id.contact_listview);
        Backend.waitUntil(() -> ShownViews.texts(persons, R.id.mailaddres_name).size() == 2);
    }

    /**
     * The cast is unchecked because getSerializableExtra returns Serializable and the list's
     * element type can't be checked at runtime.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void checkedPersonsGoToTheContactsScreen() throws Exception {
        assertEquals("[陈店长, 刘导购]", ShownViews.texts(persons, R.id.mailaddres_name).toString());
        // Only the second row is ticked, so the handed list has one entry and its getPhoto value
        // is the second person's number.
        ShownViews.click(persons.getChildAt(1).findViewById(R.id.check_box));
        ShownViews.click(screen.findViewById(R.id.sure_button));
        Intent next = Backend.waitForNextScreen(screen);
        assertEquals(ContectMobileActivity.class.getName(), next.getComponent().getClassName());
        List<AccountWageBean> picked = (List<AccountWageBean>) next.getSerializableExtra("jsonContacts");
        assertEquals(1, picked.size());
        assertEquals("13700000002", picked.get(0).getPhoto());
    }

    @Test
    public void editModeTurnsTheButtonIntoDeleteAndBack() {
        TextView button = (TextView) screen.findViewById(R.id.sure_button);
        assertEquals("确定添加", button.getText().toString());
        // The same right button enters and leaves edit mode, and its own label reads "取消" while
        // edit mode is on.
        ShownViews.click(screen.findViewById(R.id.to_title_right));
        assertEquals("删除", button.getText().toString());
        assertEquals("取消", ((TextView) screen.findViewById(R.id.to_title_right)).getText().toString());
        ShownViews.click(screen.findViewById(R.id.to_title_right));
        assertEquals("确定添加", button.getText().toString());
    }
}
