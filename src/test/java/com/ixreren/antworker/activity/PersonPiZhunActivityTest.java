package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The join applications waiting for the team manager. */
@RunWith(RobolectricTestRunner.class)
public class PersonPiZhunActivityTest {

    @Test
    public void listsTheApplicantsAndApprovingOneClosesTheList() throws Exception {
        PersonPiZhunActivity screen = JobKit.open(PersonPiZhunActivity.class, "2", null);
        JobKit.waitForText(screen, "周师傅");
        assertTrue(JobKit.texts(screen).contains("电话：13800000005"));
        ListView rows = (ListView) screen.findViewById(R.id.listview_person);
        assertEquals(1, rows.getAdapter().getCount());

        JobKit.click(rows.getChildAt(0).findViewById(R.id.tv_agree));
        Backend.waitUntil(screen::isFinishing);
    }
}
