/*
 * Exercises MasterIndexActivity through its three list tabs (orders to grab, invites, own orders),
 * its side drawer, role switching, and a first login by a new master. The helper open starts the
 * home and waits until the list shows exactly the GRAB ids in order, so every test that uses it
 * starts on the grab tab with its first page loaded. Tabs are switched by clicking their layouts,
 * and each switch is confirmed by comparing the shown ids with a fixed list. A row tap is checked
 * through the intent the home starts; some tests then build that next screen themselves from the
 * intent.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.MainActivity;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;
import com.ixreren.antworker.utils.PreferencesUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The master's home (role 1 after log in): orders to grab, invites, own orders, the side drawer. */
@RunWith(RobolectricTestRunner.class)
public class MasterIndexActivityTest {

    /**
     * The five ids of the grab tab's first page, in shown order; ids ending 003 and 007 are
     * missing here because the invite tab lists exactly those two.
     */
    private static final List<String> GRAB =
            Arrays.asList("DD20240601001", "DD20240601002", "DD20240601004", "DD20240601005", "DD20240601006");
    /**
     * The five ids of the own-orders tab, which is also the list a team member sees from the
     * start.
     */
    private static final List<String> TAKEN =
            Arrays.asList("DD20240501001", "DD20240501002", "DD20240501003", "DD20240501004", "DD20240501005");

    private MasterIndexActivity open() throws Exception {
        MasterIndexActivity home = JobKit.open(MasterIndexActivity.class, "1", null);
        // List equality checks both order and size, so the wait fails on an extra, missing or
        // reordered row.
        Backend.waitUntil(() -> ScreenKit.orderIds(orders(home)).equals(GRAB));
        return home;
    }

    private static ListView orders(MasterIndexActivity home) {
        // Rows are read from the ListView that ScreenKit.inner finds inside the order_listvew
        // view, not from that view itself.
        return ScreenKit.inner(home.findViewById(R.id.order_listvew));
    }

    @Test
    public void showsTheOrdersToGrabAndTheMastersProfileThenOpensTheTappedOrder() throws Exception {
        MasterIndexActivity home = open();
        Backend.waitUntil(() -> "王建军".equals(JobKit.text(home, R.id.master_name)));
        assertEquals("已接36单", JobKit.text(home, R.id.orderNum_tv));
        assertEquals("已认证", JobKit.text(home, R.id.identityStatus_status));
        assertEquals("账户余额¥1280.5", JobKit.text(home, R.id.zhanghu_yuer_tv));
        assertEquals("已加入团队", JobKit.text(home, R.id.organCode_status));

        // Row index 1 opens GRAB's first id, DD20240601001, so the tapped position is one past the
        // order's place in the list.
        ScreenKit.tapRow(orders(home), 1);
        Intent next = Backend.waitForNextScreen(home);
        assertEquals(OrderDetailNewActivity.class, JobKit.screenOf(next));
        assertEquals("DD20240601001", next.getStringExtra("orderId"));
        // Grab-tab orders open OrderDetailNewActivity with role "master"; the invite and own-order
        // tabs below open other detail screens.
        assertEquals("master", next.getStringExtra("role"));
    }

    @Test
    public void inviteTabListsTheInvitesAndOpensOneWithItsInvitation() throws Exception {
        MasterIndexActivity home = open();
        JobKit.click(home, R.id.yaoqingdan_layout);
        Backend.waitUntil(() -> ScreenKit.orderIds(orders(home)).equals(Arrays.asList("DD20240601003", "DD20240601007")));
        // The filter layout is expected to be hidden on the invite tab.
        assertFalse(home.findViewById(R.id.shaixuan_layout).isShown());

        ScreenKit.tapRow(orders(home), 1);
        Intent next = Backend.waitForNextScreen(home);
        assertEquals(OrderDetailNewActivity3.class, JobKit.screenOf(next));
        assertEquals("DD20240601003", next.getStringExtra("orderId"));
        // An invite row carries its invitation id along with the order id.
        assertEquals("50001", next.getStringExtra("workerInvitationId"));
    }

    @Test
    public void myOrdersListTheTakenOrdersAndOpenTheMastersOrderDetail() throws Exception {
        MasterIndexActivity home = open();
        JobKit.click(home, R.id.wddd_layout);
        Backend.waitUntil(() -> ScreenKit.orderIds(orders(home)).equals(TAKEN));
        // The own-orders tab hides the order type row.
        assertEquals(View.GONE, home.findViewById(R.id.order_type_layout).getVisibility());

        ScreenKit.tapRow(orders(home), 1);
        Intent next = Backend.waitForNextScreen(home);
        assertEquals(OrderDetailMasterActivity.class, JobKit.screenOf(next));
        assertEquals("DD20240501001", next.getStringExtra("orderId"));
    }

    /** On a phone tall enough to pull the grab list past its load threshold. */
    @Test
    @Config(qualifiers = "h800dp")
    public void myOrdersStartAtTheirFirstPageAfterAPullUpOnTheGrabList() throws Exception {
        MasterIndexActivity home = open();
        // The list is scrolled in 50-pixel steps until it cannot go further down, so the pull-up
        // starts from the bottom, where paging triggers.
        while (orders(home).canScrollVertically(1)) {
            orders(home).scrollListBy(50);
        }
        ShownViews.pullUp(home.findViewById(R.id.order_listvew));
        // page 2 has come: more rows, or none and the app's notice
        Backend.waitUntil(() -> ScreenKit.orderIds(orders(home)).size() > GRAB.size()
                || "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        // After a page-2 load on the grab tab, switching to own orders must show exactly TAKEN:
        // its first page, with no grab rows carried over.
        JobKit.click(home, R.id.wddd_layout);
        Backend.waitUntil(() -> ScreenKit.orderIds(orders(home)).equals(TAKEN));
    }

    @Test
    public void aTeamMemberSeesOnlyTheTeamsOrders() throws Exception {
        // organCode is stored before the home opens, so its first load already treats the master
        // as a team member.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "organCode", "T1001");
        MasterIndexActivity home = JobKit.open(MasterIndexActivity.class, "1", null);
        Backend.waitUntil(() -> ScreenKit.orderIds(orders(home)).equals(TAKEN));
        assertEquals(View.GONE, home.findViewById(R.id.order_type_layout).getVisibility());
        // A team member gets neither the type row nor the bottom tab bar, so the list stays on
        // TAKEN.
        assertEquals(View.GONE, home.findViewById(R.id.order_buttom_layout).getVisibility());
    }

    @Test
    public void theRoleSwitchesToManagerAndBackAsOftenAsAsked() throws Exception {
        // Two rounds check that switching can be repeated; each round opens a new home and tears
        // down the MainActivity it built.
        for (int round = 0; round < 2; round++) {
            MasterIndexActivity home = open();
            ScreenKit.openDrawer(home);
            JobKit.click(home, R.id.role_qiehuan);
            Dialog ask = ScreenKit.dialogWith(R.id.update_tv);
            assertTrue(JobKit.texts(ask.getWindow().getDecorView()).contains("切换到管理角色"));
            JobKit.click(ask.findViewById(R.id.update_tv));
            Intent next = Backend.waitForNextScreen(home);
            assertEquals(MainActivity.class, JobKit.screenOf(next));
            // The switch stores roleType "2" and finishes the master home before the manager
            // screen takes over.
            assertEquals("2", PreferencesUtils.getString(home, "roleType"));
            assertTrue(home.isFinishing());

            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
            JobKit.click(main.get(), R.id.tab_account);
            JobKit.click(main.get(), R.id.qiehuan_juese);
            // From the manager's account tab, the same update_tv dialog switches back, and
            // roleType returns to "1".
            JobKit.click(ScreenKit.dialogWith(R.id.update_tv).findViewById(R.id.update_tv));
            assertEquals(MasterIndexActivity.class, JobKit.screenOf(Backend.waitForNextScreen(main.get())));
            assertEquals("1", PreferencesUtils.getString(home, "roleType"));
            JobKit.answered();
            // Destroying this round's MainActivity keeps it from staying alive into the next
            // round.
            main.pause().stop().destroy();
        }
    }

    @Test
    public void aSwitchAnsweredWithoutARoleKeepsTheSession() throws Exception {
        MasterIndexActivity home = open();
        // A workerId of 10099 is set before the switch so that it can be shown to survive a failed
        // switch.
        PreferencesUtils.putString(home, "workerId", "10099");
        ScreenKit.openDrawer(home);
        JobKit.click(home, R.id.role_qiehuan);
        // With this workerId the role click leads to a dialog with a text field, unlike the
        // update_tv dialog of the test above.
        Dialog ask = JobKit.dialog();
        ((EditText) ask.findViewById(R.id.et_ma)).setText("未登记的单位");
        JobKit.click(ask.findViewById(R.id.tv_cer));
        Backend.waitUntil(() -> "角色切换失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10099", PreferencesUtils.getString(home, "workerId"));
        assertEquals("13800000000", PreferencesUtils.getString(home, "tel"));
        // After the "角色切换失败" toast, workerId, tel and roleType must all still hold their values
        // from before.
        assertEquals("1", PreferencesUtils.getString(home, "roleType"));
    }

    @Test
    public void theDrawersEntriesOpenTheMastersPagesWithTheirData() throws Exception {
        MasterIndexActivity home = open();
        ScreenKit.openDrawer(home);
        JobKit.click(home, R.id.look_ziliao);
        Intent own = Backend.waitForNextScreen(home);
        assertEquals(MasterDetailActivity.class, JobKit.screenOf(own));
        // The own-profile entry passes role "my" and the signed-in worker's id as workid.
        assertEquals("my", own.getStringExtra("role"));
        assertEquals("10001", own.getStringExtra("workid"));

        // The drawer stays open, so the next entries are clicked directly; each waitForNextScreen
        // call takes the intent started after that click.
        JobKit.click(home, R.id.zhanghu_yuer_layout);
        assertEquals(MyMoneyActivity.class, JobKit.screenOf(Backend.waitForNextScreen(home)));
        JobKit.click(home, R.id.message_layout);
        assertEquals(MessageActivity.class, JobKit.screenOf(Backend.waitForNextScreen(home)));

        JobKit.click(home, R.id.master_jf_layout);
        Intent rules = Backend.waitForNextScreen(home);
        assertEquals(PdfWebViewActivity.class, JobKit.screenOf(rules));
        // The rules entry opens PdfWebViewActivity with the rules document in its pdfUrl extra.
        assertEquals("http://127.0.0.1:9/rules.pdf", rules.getStringExtra("pdfUrl"));
    }

    @Test
    public void aNewMasterInNoTeamIsOfferedToJoinOneToCertifyAndMembership() throws Exception {
        // This test signs in through LoginActivity with a second account instead of JobKit.open,
        // so it calls Backend.start and exchangeKey itself before typing the credentials.
        Backend.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Backend.exchangeKey(login);
        ((EditText) login.findViewById(R.id.denglu_et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pass)).setText("123456");
        JobKit.click(login, R.id.tv_login);
        Intent next = Backend.waitForNextScreen(login);
        assertEquals(MasterIndexActivity.class, JobKit.screenOf(next));

        // The home is built from the login's own intent, so it runs with whatever that login
        // stored.
        MasterIndexActivity home = Robolectric.buildActivity(MasterIndexActivity.class, next).setup().get();
        Backend.waitUntil(() -> "郑新民".equals(JobKit.text(home, R.id.master_name)));
        JobKit.click(home, R.id.ploygonImage);
        // The drawer slides in over drawn frames, which the host doesn't draw; the test ends the slide.
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START, false);
        Backend.waitUntil(() -> home.findViewById(R.id.add_team_layout).isShown());
        String drawer = JobKit.texts(home);
        assertTrue(drawer, drawer.contains("实名认证") && drawer.contains("加入团队") && drawer.contains("会员中心"));
        // A master in no team is shown as "个体", whereas the default account shows "已加入团队".
        assertEquals("个体", JobKit.text(home, R.id.organCode_status));

        JobKit.click(home, R.id.add_team_layout);
        assertEquals(JoinManageActivity.class, JobKit.screenOf(Backend.waitForNextScreen(home)));

        // Its 实名认证 has nothing on file: the capture stays empty and 确定 asks for the pictures first.
        JobKit.click(home, R.id.identityStatus_layout);
        Intent certify = Backend.waitForNextScreen(home);
        // The certification screen is built from the intent the drawer entry started.
        ManaAuthenticationActivity identity = Robolectric.buildActivity(ManaAuthenticationActivity.class, certify).setup().get();
        JobKit.answered();
        assertEquals(View.GONE, identity.findViewById(R.id.lay_zheng_you).getVisibility());
        JobKit.click(identity, R.id.to_title_right);
        assertEquals("请先完善信息", ShadowToast.getTextOfLatestToast());
    }
}
