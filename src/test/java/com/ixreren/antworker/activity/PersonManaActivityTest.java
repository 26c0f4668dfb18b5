/*
 * Covers PersonManaActivity in its two entry modes. With the account-page extras from
 * fromAccountPage, the profile panel shows the team's code, size, skills, order count and
 * description. The manage tab then shows the member count and the waiting applications; the
 * application row opens the approval list and a member row opens that member's detail. With only
 * isFromDetail set to 1, the screen opens straight on the manage panel with the remove button in
 * its title.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The manager's own team: its public profile and its members, as the account page opens it. */
@RunWith(RobolectricTestRunner.class)
public class PersonManaActivityTest {

    /**
     * JobKit.extras takes key and value strings in turn: role is "my", workid "10002" and type
     * "td", and the other keys are sent as empty strings.
     */
    private static Intent fromAccountPage() {
        return JobKit.extras("role", "my", "workid", "10002", "orderId", "", "type", "td", "type2", "",
                "organCode", "", "quoteType", "");
    }

    @Test
    public void showsTheTeamsProfile() throws Exception {
        PersonManaActivity screen = JobKit.open(PersonManaActivity.class, "2", fromAccountPage());
        // The team name only appears once the profile has loaded, so it is waited for before any
        // field is read.
        JobKit.waitForText(screen, "鑫安装饰安装队");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ziliao_layout).getVisibility());
        String shown = JobKit.texts(screen);
        assertTrue(shown.contains("团队代码:T1001"));
        // The team's size is its members count, as the 管理 tab lists them.
        assertEquals("4人", JobKit.text(screen, R.id.tuandui_number));
        assertTrue(shown.contains("全屋定制安装"));
        assertTrue(shown.contains("安装单(110)"));
        assertTrue(shown.contains("专注全屋定制安装，服务上海及周边。"));
    }

    @Test
    public void theMembersTabListsMembersAndWaitingApplications() throws Exception {
        PersonManaActivity screen = JobKit.open(PersonManaActivity.class, "2", fromAccountPage());
        JobKit.click(screen, R.id.tx_manage);
        // The count is polled because the manage tab fills its list after the click; 4 matches the
        // 4人 shown on the profile.
        Backend.waitUntil(() -> "已有4人".equals(JobKit.text(screen, R.id.waitRatifyTotal)));
        assertEquals("1位师傅申请加入团队", JobKit.text(screen, R.id.shenqingren));
        // The red dot holds the number of waiting applications, here 1, the same as the text above
        // it.
        assertEquals("1", JobKit.text(screen, R.id.shenqingren_hongdian));

        JobKit.click(screen, R.id.daipizhun_layout);
        assertEquals(PersonPiZhunActivity.class, JobKit.screenOf(Backend.waitForNextScreen(screen)));

        // Row index 1 is the member with workid 10003, and that detail opens with role
        // "myNoedite".
        ScreenKit.tapRow((ListView) screen.findViewById(R.id.listview_person), 1);
        Intent member = Backend.waitForNextScreen(screen);
        assertEquals(MasterDetailActivity.class, JobKit.screenOf(member));
        assertEquals("10003", member.getStringExtra("workid"));
        assertEquals("myNoedite", member.getStringExtra("role"));
    }

    @Test
    public void aTeamMessageOpensStraightOnTheMembers() throws Exception {
        // An isFromDetail of 1 with no other extras is enough to make the screen skip the profile
        // panel.
        Intent fromMessage = new Intent().putExtra("isFromDetail", 1);
        PersonManaActivity screen = JobKit.open(PersonManaActivity.class, "2", fromMessage);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.manage_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ziliao_layout).getVisibility());
        assertEquals("移除师傅", JobKit.text(screen, R.id.to_title_right));
    }
}
