/*
 * Drives MasterDetailActivity through several modes, each chosen by the extras it is opened with:
 * the master's own profile, a team page reached by team code or through a member, another master
 * offered for collection, and a company worker offered for an order. Each test opens the screen,
 * waits for the fetched name or button label to appear, and then asserts on texts and visibilities
 * or clicks through a dialog. The last test then builds OrderPaidanActivity for the same order id
 * to check that the assignment shows up in the dispatch list.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.yijia.activity.OrderPaidanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A master's or a team's public page. */
@RunWith(RobolectricTestRunner.class)
public class MasterDetailActivityTest {

    /** The master's own page, as the home's drawer opens it (查看资料). */
    private MasterDetailActivity openOwnPage() throws Exception {
        MasterDetailActivity screen = JobKit.open(MasterDetailActivity.class, "1", ScreenKit.ownProfile());
        // Callers rely on this wait: once the name shows, the profile answer has been bound, so
        // they assert on the other fields at once.
        Backend.waitUntil(() -> "王建军".equals(JobKit.text(screen, R.id.master_detail_name)));
        return screen;
    }

    @Test
    public void theOwnPageShowsTheProfileWithItsEditLinks() throws Exception {
        MasterDetailActivity screen = openOwnPage();
        // On the own page the title is the master's title, not the team title that the team tests
        // expect.
        assertEquals("师傅详情", JobKit.text(screen, R.id.tv_common_title));
        assertEquals("8年", JobKit.text(screen, R.id.jobAge));
        assertEquals("4.8分", JobKit.text(screen, R.id.positiveRating));
        assertEquals("36单", JobKit.text(screen, R.id.order_number));
        String shown = JobKit.texts(screen);
        assertTrue(shown.contains("窗帘安装") && shown.contains("电工证") && shown.contains("西湖区"));
        assertTrue(shown.contains("评价2条"));
        assertTrue(screen.findViewById(R.id.identityStatus2).isShown());
        assertEquals("已认证", JobKit.text(screen, R.id.identityStatus2));
        // Only the owner's page is expected to show the years edit link and to hide the
        // lay_bottom1 action bar.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.update_nianxian).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lay_bottom1).getVisibility());
    }

    @Test
    public void theOwnerChangesTheYearsInTheTrade() throws Exception {
        MasterDetailActivity screen = openOwnPage();
        // The click opens an input dialog, which is found by its input field's id rather than by
        // position.
        JobKit.click(screen, R.id.update_nianxian);
        Dialog ask = ScreenKit.dialogWith(R.id.et_input_content);
        ((EditText) ask.findViewById(R.id.et_input_content)).setText("9");
        JobKit.click(ask.findViewById(R.id.tv_input_sure));
        // The toast confirms the server accepted the value; the shown years are checked separately
        // below, since the page must refetch before "8年" becomes "9年".
        Backend.waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The page reads the profile again.
        Backend.waitUntil(() -> "9年".equals(JobKit.text(screen, R.id.jobAge)));
    }

    @Test
    public void aTeamFoundByItsCodeShowsTheTeamsPage() throws Exception {
        // Type "td" with organCode "T1001" and empty workid and orderId: the team is looked up by
        // its code alone.
        MasterDetailActivity screen = JobKit.open(MasterDetailActivity.class, "1", JobKit.extras(
                "workid", "", "orderId", "", "type", "td", "type2", "join", "organCode", "T1001", "quoteType", ""));
        Backend.waitUntil(() -> "鑫安装饰安装队".equals(JobKit.text(screen, R.id.master_detail_name)));
        assertEquals("团队详情", JobKit.text(screen, R.id.tv_common_title));
        assertEquals("4人", JobKit.text(screen, R.id.tuandui_number));
        // Only the team mode is expected to show the team code view.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tuandui_code).getVisibility());
    }

    @Test
    public void aMembersTeamIsFoundByTheMemberAlone() throws Exception {
        // Unlike the test above, the extras come from ScreenKit.membersTeamPage, and the same team
        // name must still appear.
        MasterDetailActivity screen = JobKit.open(MasterDetailActivity.class, "1", ScreenKit.membersTeamPage());
        Backend.waitUntil(() -> "鑫安装饰安装队".equals(JobKit.text(screen, R.id.master_detail_name)));
    }

    @Test
    public void collectingAnotherMasterNeedsVipMembership() throws Exception {
        MasterDetailActivity screen = JobKit.open(MasterDetailActivity.class, "2", JobKit.extras(
                "type", "", "workid", "10003", "orderId", "", "organCode", "", "type2", "zhaomaster"));
        // With workid "10003" and type2 "zhaomaster", the action button is labelled "立即收藏" once
        // the page has loaded.
        Backend.waitUntil(() -> "立即收藏".equals(JobKit.text(screen, R.id.yaoqing_master)));
        JobKit.click(screen, R.id.yaoqing_master);

        // The collect click leads to a dialog, not a request; confirming that dialog is expected
        // to start VipActivity2.
        Dialog vip = ScreenKit.dialogWith(R.id.tv_dialog_content);
        assertEquals("此功能限VIP会员使用", ((android.widget.TextView) vip.findViewById(R.id.tv_dialog_content)).getText().toString());
        JobKit.click(vip.findViewById(R.id.tv_tuichuqueding));
        Intent next = Backend.waitForNextScreen(screen);
        assertEquals(VipActivity2.class, JobKit.screenOf(next));
    }

    @Test
    public void aWorkerOfTheCompanyIsAssignedToASpecialOrderAtAPrice() throws Exception {
        // MyMasterActivity's row of a worker not yet on the order
        MasterDetailActivity screen = JobKit.open(MasterDetailActivity.class, "2", JobKit.extras(
                "type", "b2f", "workid", "10004", "orderId", "20200101", "organCode", "", "masterType", "neibu",
                "type2", "zhipai", "quoteType", "1"));
        // These extras give the button the label "指派", and its click asks for a price.
        Backend.waitUntil(() -> "指派".equals(JobKit.text(screen, R.id.yaoqing_master)));
        JobKit.click(screen, R.id.yaoqing_master);
        Dialog price = ScreenKit.dialogWith(R.id.et_ma);
        ((EditText) price.findViewById(R.id.et_ma)).setText("150");
        JobKit.click(price.findViewById(R.id.tv_cer));
        // The dialog closing is the sign that the assignment went through; the test does not wait
        // for a toast.
        Backend.waitUntil(() -> !price.isShowing());

        // back on 派单, the order's workers list him as accepted at that price
        OrderPaidanActivity dispatch = Robolectric.buildActivity(OrderPaidanActivity.class, new Intent(screen, OrderPaidanActivity.class)
                .putExtra("orderId", "20200101").putExtra("quoteType", "1")).setup().get();
        // The count line must read two accepted and zero waiting, which includes the worker just
        // assigned.
        Backend.waitUntil(() -> "已接单2人,等待0人".equals(JobKit.text(dispatch, R.id.master_number)));
        ListView workers = (ListView) dispatch.findViewById(R.id.shifu_listview);
        View assigned = workers.getAdapter().getView(0, null, workers);
        assertEquals("赵师傅", ((TextView) assigned.findViewById(R.id.item_master_name)).getText().toString());
        // The price typed as "150" comes back as the first row's wage text "工钱: ￥150".
        assertEquals("工钱: ￥150", ((TextView) assigned.findViewById(R.id.tallyAmount)).getText().toString());
    }
}
