/*
 * Robolectric tests of MainActivity's home, order, message and account tabs, run against the stub
 * server. Before each test, setup starts the server, stores a logged-in session for role "2", runs
 * the key exchange and resets shared static fields, then builds the activity, which reads that
 * state as it is created. Each test drives the screen through ShownViews taps and uses
 * Backend.waitUntil to wait for the asynchronous answers. It then asserts on visible texts,
 * started intents, toasts and preferences. The expected texts, order ids and counts are the stub
 * server's answers.
 */
package com.ixreren.antworker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.antworker.activity.AccountSafeActivity;
import com.ixreren.antworker.activity.JieDanActivity;
import com.ixreren.antworker.activity.MessageDeInviteActivity;
import com.ixreren.antworker.model.MyOrderListBean;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Robolectric runs each test in a fresh sandbox, but static fields on app classes must still be
 * reset by hand in setup.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept as a field so the teardown can drive the lifecycle, and so a test can replace it with a
     * freshly built activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void startLoggedIn() throws Exception {
        // Must come first so that RequesterUtil.httpUrl points at the stub before the key exchange
        // or any screen sends a request.
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "2");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        // Other screens leave the tab to show next and the order tag preset in shared fields.
        MainActivity.IndexTag = 0;
        Const.tabCode = "";
        // setup() drives the activity through create, start, resume and visible, so its first
        // requests are already sent when this returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /** The tabs clear the order list's shared state when they are destroyed. */
    @After
    public void close() {
        // A test may call this itself partway through. The teardown then closes whichever
        // controller that test built afterwards.
        controller.pause().stop().destroy();
    }

    /**
     * Goes through ShownViews, so the tap fails the test if the view is hidden, just as a user
     * could not tap it.
     */
    private void click(int id) {
        ShownViews.click(main.findViewById(id));
    }

    private List<String> shown(int id) {
        return ShownViews.texts(ShownViews.root(main), id);
    }

    @Test
    public void homeShowsTheFirstPageAndItsDesktopTiles() throws Exception {
        // The home page's answers arrive asynchronously. Six status tiles means both grids have
        // been filled.
        Backend.waitUntil(() -> shown(R.id.order_statu).size() == 6);
        assertEquals("您有2条待处理的订单邀请", ((TextView) main.findViewById(R.id.toDisposeOrderInviteInfo)).getText().toString());
        assertEquals("[我要下单, 待发布, 待选师傅, 待抢单, 邀请待处理, 待施工]", shown(R.id.order_statu).toString());
        assertTrue(shown(R.id.neworderCount).contains("+2"));
        // 我要下单 shows no count, yet its row is as tall as 待选师傅's count and +1, which read whole.
        ViewGroup sender = (ViewGroup) main.findViewById(R.id.gridview_create);
        // Runs the pending layout passes so that child bottoms and the grid height are measured
        // before they are compared.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 3; i++) {
            // Each of the three sender tiles must end within the grid's height, so no tile is
            // clipped.
            assertTrue(sender.getChildAt(i).getBottom() <= sender.getHeight());
        }
    }

    @Test
    public void theLoggedOutHomeCountsEveryOrderToGrabAndNoAccountsFigures() throws Exception {
        Backend.waitUntil(() -> shown(R.id.order_statu).size() == 6);
        // The logged-in activity is closed first so its tabs clear their shared state. An empty
        // tel then makes the rebuilt activity start logged out.
        close();
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "tel", "");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        AdapterView<?> taker = (AdapterView<?>) main.findViewById(R.id.gridview_jiedan);
        Backend.waitUntil(() -> taker.getChildCount() == 3);
        // Logged out, the first taker tile shows the total of orders to grab, 7. The next tile's
        // count is hidden rather than shown as zero.
        assertEquals("7", ((TextView) taker.getChildAt(0).findViewById(R.id.orderCount)).getText().toString());
        assertEquals(View.GONE, taker.getChildAt(1).findViewById(R.id.orderCount).getVisibility());
        assertEquals("", ((TextView) main.findViewById(R.id.toDisposeOrderInviteInfo)).getText().toString());
    }

    @Test
    public void aTakerTileOpensItsListAndASenderTileOpensThePublishedOrdersOnItsTag() throws Exception {
        Backend.waitUntil(() -> shown(R.id.order_statu).size() == 6);
        // The taker tile at position 1 starts JieDanActivity and passes the list's code as the
        // dskItemCode extra.
        ShownViews.clickItem((AdapterView<?>) main.findViewById(R.id.gridview_jiedan), 1);
        Intent next = Backend.waitForNextScreen(main);
        assertEquals(JieDanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("take_yqcl", next.getStringExtra("dskItemCode"));

        // The sender tile at position 2 is the third one, 待选师傅. Instead of starting a screen, it
        // switches to the orders tab's published list with the third tag row selected, which the
        // assertions below check by its text and visible underline.
        ShownViews.clickItem((AdapterView<?>) main.findViewById(R.id.gridview_create), 2);
        Backend.waitUntil(() -> shown(R.id.tv_order_id).contains("DD20240502001"));
        assertTrue(main.findViewById(R.id.viewpager2).isShown());
        View row = ((ViewGroup) main.findViewById(R.id.status_layout)).getChildAt(2);
        assertEquals("待选师傅", ((TextView) row.findViewById(R.id.order_tag)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.line_status).getVisibility());
    }

    @Test
    public void ordersTabShowsReceivedOrdersAndSwitchesToPublishedOnes() throws Exception {
        // The orders tab opens on received orders, so the published order DD20240502001 must not
        // be among the shown ids yet.
        click(R.id.tab_order);
        Backend.waitUntil(() -> shown(R.id.tv_order_id).contains("DD20240501001"));
        assertEquals("[全部, 待施工, 待验收]", shown(R.id.order_tag).toString());
        assertFalse(shown(R.id.tv_order_id).contains("DD20240502001"));

        // tx_wfdd switches to published orders. Both the tag row and the order ids change, and a
        // received order no longer shows.
        click(R.id.tx_wfdd);
        Backend.waitUntil(() -> shown(R.id.tv_order_id).contains("DD20240502001"));
        assertEquals("[全部, 待发布, 待选师傅]", shown(R.id.order_tag).toString());
        assertFalse(shown(R.id.tv_order_id).contains("DD20240501001"));
        // the tab's own 发布订单 only: the list's button belongs to its empty state
        assertEquals(1, ShownViews.texts(ShownViews.root(main)).stream().filter("发布订单"::equals).count());
    }

    /** On a phone's height the published orders list is tall enough to be pulled up. */
    @Test
    @Config(qualifiers = "h640dp")
    public void thePublishedOrdersHaveASecondPageAndThenNoMore() throws Exception {
        click(R.id.tab_order);
        click(R.id.tx_wfdd);
        Backend.waitUntil(() -> shown(R.id.tv_order_id).contains("DD20240502001"));
        // the list that shows the published order (the received orders' list is laid out too)
        View row = ShownViews.withText(ShownViews.root(main), "DD20240502001");
        // Walks up from the row's text to the ListView that holds it, because two order lists are
        // laid out at once.
        while (!(row instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView rows = (ListView) row;
        // every first-page answer is in before the pull-up, so none replaces the second page
        Backend.waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        pullUpAtTheEnd(rows);
        // The adapter's count includes header and footer views, so with one footer the count
        // reaches 8 once seven orders are in.
        Backend.waitUntil(() -> rows.getAdapter().getCount() == 7 + rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        // The seventh order, at position headers plus 6, is the last row and the one added by the
        // first pull-up.
        assertEquals("20240510001", ((MyOrderListBean) rows.getItemAtPosition(rows.getHeaderViewsCount() + 6)).getOrderId());
        pullUpAtTheEnd(rows);
        // A second pull-up finds no further page, and the screen reports that with a toast.
        Backend.waitUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Drags the list up from just short of its end, as a user does to load more. */
    private static void pullUpAtTheEnd(ListView rows) {
        // Scrolls in 50-pixel steps until the list can no longer scroll down, which means the last
        // row is on screen.
        while (rows.canScrollVertically(1)) {
            rows.scrollListBy(50);
        }
        rows.scrollListBy(-10);
        // the list lays out its scrolled rows before the finger comes
        shadowOf(Looper.getMainLooper()).idle();
        // The drag goes to the list's parent rather than to the list, so the container around the
        // list receives the whole gesture.
        ShownViews.pullUp((View) rows.getParent());
    }

    @Test
    public void messagesTabListsMessagesAndATabAsksForItsKind() throws Exception {
        click(R.id.tab_msg);
        Backend.waitUntil(() -> shown(R.id.item_tv_title).contains("邀请即将过期"));
        // Only the first two titles are checked, in order. The list continues with more messages
        // below them.
        assertEquals("[服务费调整公告, 邀请即将过期]", shown(R.id.item_tv_title).subList(0, 2).toString());
        // The badge counts unread messages. It is 5 here, and later tests expect it to drop as
        // messages are read.
        Backend.waitUntil(() -> "[5]".equals(shown(R.id.tab_msg_badge).toString()));

        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        Backend.waitUntil(() -> shown(R.id.item_tv_title).contains("系统升级通知"));
        assertEquals("[服务费调整公告, 系统升级通知]", shown(R.id.item_tv_title).toString());
    }

    @Test
    public void aMessageOpenedIsReadAndDeletingReadMessagesRemovesThem() throws Exception {
        click(R.id.tab_msg);
        Backend.waitUntil(() -> shown(R.id.item_tv_title).contains("邀请即将过期"));
        Backend.waitUntil(() -> "[5]".equals(shown(R.id.tab_msg_badge).toString()));

        View row = ShownViews.withText(ShownViews.root(main), "邀请即将过期");
        // Walks up to the RecyclerView's direct child, because a row's click is handled on the
        // item view and not on its title.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        ShownViews.click(row);
        // No wait is needed here, because the click already ran the looper and recorded the
        // started activity.
        Intent detail = shadowOf(main).getNextStartedActivity();
        // The detail screen is built from the same intent the list sent. The test waits for its
        // content, so opening the message has taken effect before the list refreshes.
        MessageDeInviteActivity invite = Robolectric.buildActivity(MessageDeInviteActivity.class, detail).setup().get();
        Backend.waitUntil(() -> ShownViews.texts(ShownViews.root(invite)).toString().contains("沙发安装"));
        // Pausing and resuming makes the tab load again, so the badge drops from 5 to 4 for the
        // message just opened.
        controller.pause().resume();
        Backend.waitUntil(() -> "[4]".equals(shown(R.id.tab_msg_badge).toString()));

        // The delete takes three taps in order: the delete button, the option in its popup, then
        // the confirm button of the dialog that follows.
        click(R.id.btn_delete);
        ShownViews.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_delete_select));
        ShownViews.click(ShownViews.dialog().findViewById(R.id.tv_popup_sure));
        // the read ones (the one opened and 邀请已接受) are gone, the unread ones move up
        Backend.waitUntil(() -> shown(R.id.item_tv_title).toString().startsWith("[服务费调整公告, 入队申请"));
    }

    @Test
    public void aSwitchAnsweredWithoutARoleKeepsTheSession() throws Exception {
        click(R.id.tab_account);
        // An unknown worker id, which the stub answers without a role, makes the switch fail.
        PreferencesUtils.putString(main, "workerId", "10099");
        click(R.id.qiehuan_juese);
        ShownViews.click(ShownViews.dialog().findViewById(R.id.update_tv));
        Backend.waitUntil(() -> "角色切换失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed switch, the stored worker id, phone and role must all still be the ones
        // from before the switch.
        assertEquals("10099", PreferencesUtils.getString(main, "workerId"));
        assertEquals("13800000002", PreferencesUtils.getString(main, "tel"));
        assertEquals("2", PreferencesUtils.getString(main, "roleType"));
    }

    @Test
    public void accountTabShowsTheAccountAndOpensItsScreens() throws Exception {
        click(R.id.tab_account);
        Backend.waitUntil(() -> "李建国".equals(((TextView) main.findViewById(R.id.my_name)).getText().toString()));
        assertEquals("￥1280.5", ((TextView) main.findViewById(R.id.balance_view)).getText().toString());
        assertEquals("鑫安装饰安装队", ((TextView) main.findViewById(R.id.manage_info2)).getText().toString());
        assertEquals("管理用户", ((TextView) main.findViewById(R.id.my_zhiwei_text)).getText().toString());
        assertEquals("4人", ((TextView) main.findViewById(R.id.itemSize)).getText().toString());
        // The account load also stores whether a payment password is set. The stub's account has
        // one, so the stored value is "1".
        Backend.waitUntil(() -> "1".equals(PreferencesUtils.getString(main, "paypwd")));

        click(R.id.zhanghu_safe_manage);
        // The safety entry starts AccountSafeActivity, read here from the next started intent.
        assertEquals(AccountSafeActivity.class.getName(), Backend.waitForNextScreen(main).getComponent().getClassName());
    }
}
