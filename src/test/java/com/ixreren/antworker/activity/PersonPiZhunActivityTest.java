/*
 * Checks PersonPiZhunActivity's list of join applications. The single waiting applicant shows with
 * name and phone, and agreeing closes the list. A newly built PersonManaActivity on its members
 * panel then shows 5 members, no new applications and the new member's name. The approval is
 * therefore shown to change what Backend returns to the next screen.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The join applications waiting for the team manager. */
@RunWith(RobolectricTestRunner.class)
public class PersonPiZhunActivityTest {

    @Test
    public void listsTheApplicantsAndAnApprovedOneMovesToTheTeamsMembers() throws Exception {
        PersonPiZhunActivity screen = JobKit.open(PersonPiZhunActivity.class, "2", null);
        JobKit.waitForText(screen, "周师傅");
        assertTrue(JobKit.texts(screen).contains("电话：13800000005"));
        ListView rows = (ListView) screen.findViewById(R.id.listview_person);
        // Exactly one row, the same single application the team page counts in its red dot.
        assertEquals(1, rows.getAdapter().getCount());

        JobKit.click(rows.getChildAt(0).findViewById(R.id.tv_agree));
        // The screen finishes only after the approval request answers, so the test waits for
        // isFinishing.
        Backend.waitUntil(screen::isFinishing);

        // The team's members page, which the list returns to, reads its lists again.
        PersonManaActivity team = Robolectric.buildActivity(PersonManaActivity.class,
                new Intent().putExtra("isFromDetail", 1)).setup().get();
        // All three texts are polled together because the team page loads its member and
        // application lists after setup.
        Backend.waitUntil(() -> "已有5人".equals(JobKit.text(team, R.id.waitRatifyTotal))
                && "暂无新的申请".equals(JobKit.text(team, R.id.shenqingren)) && "5人".equals(JobKit.text(team, R.id.tuandui_number)));
        assertTrue(JobKit.texts(team).contains("周师傅"));
        JobKit.answered();
    }
}
