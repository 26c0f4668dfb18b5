/*
 * Drives the join-a-team screen through its search box, its scan button and its join button. Each
 * test checks the team card shown for a code and the screens that clicks on the card start.
 * searchFor opens the screen as role "1", types a code and presses search. Tests then wait for the
 * team name before reading the card, because the card fills in only after the lookup answers. One
 * test follows a request end to end: the master sends it, the account logged in as "2" approves it
 * on its request list, and the master's home and drawer then show the team.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A master looks a team up by its code (typed or scanned) and asks to join it. */
@RunWith(RobolectricTestRunner.class)
public class JoinManageActivityTest {

    /**
     * Shared entry for the typed-code tests. It returns right after the click, so callers must
     * wait for the lookup's answer themselves.
     */
    private JoinManageActivity searchFor(String code) throws Exception {
        JoinManageActivity screen = JobKit.open(JoinManageActivity.class, "1", null);
        ((EditText) screen.findViewById(R.id.organCode_tv)).setText(code);
        JobKit.click(screen, R.id.search_button);
        return screen;
    }

    @Test
    public void foundTeamShowsItsCardAndJoiningSendsTheRequest() throws Exception {
        JoinManageActivity screen = searchFor("T1001");
        // The team name appearing shows the lookup has answered, and the code, admin and size
        // checks below depend on that.
        JobKit.waitForText(screen, "鑫安装饰安装队");
        assertEquals("组织代码:T1001", JobKit.text(screen, R.id.organization_code));
        assertEquals("管理员:李建国", JobKit.text(screen, R.id.adminName));
        assertEquals("规模:4人", JobKit.text(screen, R.id.employeeNum));

        // Joining reports success only through a toast, so the latest toast text is polled rather
        // than read once.
        JobKit.click(screen, R.id.joinManage_tv);
        Backend.waitUntil(() -> "申请发送成功".equals(ShadowToast.getTextOfLatestToast()));

        // Tapping the card opens the team's detail page, with type "td" and the searched code as
        // extras.
        JobKit.click(screen, R.id.manage_layout);
        Intent team = Backend.waitForNextScreen(screen);
        assertEquals(MasterDetailActivity.class, JobKit.screenOf(team));
        assertEquals("td", team.getStringExtra("type"));
        assertEquals("T1001", team.getStringExtra("organCode"));
    }

    @Test
    public void aMasterInNoTeamAsksToJoinAndWaitsOnTheTeamsRequests() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend.loggedIn(app, "1");
        PreferencesUtils.putString(app, "tel", "13800000001");
        // A null role opens the screen with the session stored just above, so the request goes out
        // as that master.
        JoinManageActivity screen = JobKit.open(JoinManageActivity.class, null, null);
        ((EditText) screen.findViewById(R.id.organCode_tv)).setText("T1001");
        JobKit.click(screen, R.id.search_button);
        JobKit.waitForText(screen, "鑫安装饰安装队");
        JobKit.click(screen, R.id.joinManage_tv);
        Backend.waitUntil(() -> "申请发送成功".equals(ShadowToast.getTextOfLatestToast()));

        // the team's company, on its requests
        Backend.loggedIn(app, "2");
        // The same application now holds the session of account "2", so the request list built
        // here is that account's.
        PersonPiZhunActivity requests = Robolectric.buildActivity(PersonPiZhunActivity.class).setup().get();
        JobKit.waitForText(requests, "郑新民");
        ListView rows = (ListView) requests.findViewById(R.id.listview_person);
        // The list holds two requests, and the one just sent is among them.
        assertEquals(2, rows.getAdapter().getCount());

        // It approves him: his drawer names the team, of five now.
        JobKit.click(rows.getChildAt(0).findViewById(R.id.tv_agree));
        // Approving a request finishes the request screen, and that finishing is the sign the
        // approval went through.
        Backend.waitUntil(requests::isFinishing);
        // Restores the master's session and adds a worker id before his home screen is built.
        Backend.loggedIn(app, "1");
        PreferencesUtils.putString(app, "tel", "13800000001");
        PreferencesUtils.putString(app, "workerId", "10010");
        MasterIndexActivity home = Robolectric.buildActivity(MasterIndexActivity.class).setup().get();
        Backend.waitUntil(() -> "郑新民".equals(JobKit.text(home, R.id.master_name)));
        assertEquals("已加入团队", JobKit.text(home, R.id.organCode_status));
        assertEquals("鑫安装饰安装队", JobKit.text(home, R.id.companyName));
        // The member count reads 5 here, one more than the card's 4 before the approval.
        assertEquals("团队成员5人", JobKit.text(home, R.id.organNum));
        JobKit.answered();

        // His 我的团队 opens the team he is in.
        ScreenKit.openDrawer(home);
        // The team row is in the drawer, so the drawer is opened first.
        JobKit.click(home, R.id.team_layout);
        MasterDetailActivity team = ScreenKit.masterPage(Backend.waitForNextScreen(home));
        Backend.waitUntil(() -> "鑫安装饰安装队".equals(JobKit.text(team, R.id.master_detail_name)));
    }

    @Test
    public void anEmptyCodeIsRefusedAndAnUnknownOneShowsNoCard() throws Exception {
        // An empty code is refused at once with a toast, so the test reads it without waiting.
        JoinManageActivity screen = searchFor("");
        assertEquals("请输入组织代码", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.organCode_tv)).setText("X9999");
        JobKit.click(screen, R.id.search_button);
        // An unknown code gives nothing to wait for. The test sleeps and then idles the main
        // looper, so any late answer would already be drawn before the card is checked as hidden.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.findViewById(R.id.manage_layout).isShown());
        assertFalse(screen.findViewById(R.id.joinManage_tv).isShown());
    }

    @Test
    public void aScannedCodeLooksTheTeamUp() throws Exception {
        JoinManageActivity screen = JobKit.open(JoinManageActivity.class, "1", null);
        // The title's right button starts the scanner for a result, and its intent is taken from
        // the shadow's started-for-result queue.
        JobKit.click(screen, R.id.to_title_right);
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class, JobKit.screenOf(scan));

        // The camera scanner's answer for a team's QR code.
        Intent answer = new Intent().putExtra("result_type", 1).putExtra("result_string", "T1001");
        // Delivering a scan result with RESULT_OK runs the same lookup as a typed code.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, answer);
        JobKit.waitForText(screen, "鑫安装饰安装队");
    }
}
