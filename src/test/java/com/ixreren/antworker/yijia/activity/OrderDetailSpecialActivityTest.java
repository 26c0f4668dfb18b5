/*
 * Tests the special order detail screen for several orders, each opened with the extras an order
 * row passes and awaited until the bottom-right button shows the expected first action. Helpers
 * click a view, idle the main looper and return the next started intent that names a component, so
 * tests can check which screen each button opens. Effects that only reach the server are checked
 * through log messages under the tag order, gathered by answersLogged, with ShadowLog cleared just
 * before the action so only new messages count.
 */
package com.ixreren.antworker.yijia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;
import com.ixreren.antworker.activity.PdfWebViewActivity;
import com.ixreren.antworker.activity.UpdateTimeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailSpecialActivityTest {

    private OrderDetailSpecialActivity screen;

    @Before
    public void signedInMaster() throws Exception {
        // Every test starts signed in as user 1 with a key exchanged; the screen itself is opened
        // per test because each needs a different order.
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
    }

    /** As an order row of SpecialFragment opens it. */
    private void open(String orderId) throws Exception {
        // Orders waiting to be taken show the accept label first, so that label is the default
        // ready signal.
        open(orderId, "立即接单");
    }

    private void open(String orderId, String firstAction) throws Exception {
        screen = detail(orderId, firstAction);
    }

    /** The order's detail as an order row of SpecialFragment opens it, once it offers its first action. */
    static OrderDetailSpecialActivity detail(String orderId, String firstAction) throws Exception {
        // Static and package-visible, so other tests in this package can open a detail screen the
        // same way.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailSpecialActivity.class)
                .putExtra("orderId", orderId).putExtra("status", "").putExtra("IndexTagFromOrderList", "")
                .putExtra("bizName", "").putExtra("areaId", "").putExtra("Order_No", "").putExtra("detail", "")
                .putExtra("isTopLayerShow", "y");
        OrderDetailSpecialActivity detail = Robolectric.buildActivity(OrderDetailSpecialActivity.class, intent).setup().get();
        // The wait polls until the bottom-right label equals firstAction, so tests start only once
        // the order's actions are on screen.
        Backend.waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_bottom_right)).getText().toString().equals(firstAction));
        return detail;
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private Intent click(int id) {
        screen.findViewById(id).performClick();
        // The looper is idled before reading the next intent so anything the click posted has run.
        shadowOf(Looper.getMainLooper()).idle();
        return nextScreen();
    }

    private Intent nextScreen() {
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Intents with no component are skipped; the loop returns the first one naming a class, or
        // null when none remain.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(screen).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void showsTheOrderAndItsActions() throws Exception {
        open("20200101");
        assertEquals("待接单", text(R.id.statusName));
        assertEquals("蚁家居建材店", text(R.id.tv_waitOrder_store_name));
        assertEquals("上海市浦东新区张杨路100号3楼", text(R.id.tv_address_de));
        assertEquals("窗帘杆安装 x2；布帘挂装 x2", text(R.id.tv_service_project));
        assertEquals("￥180.00", text(R.id.tv_bottom_money));
        assertEquals("特殊情况描述", text(R.id.tv_bottom_right1));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_bottom_more).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_teshu_remark).getVisibility());
    }

    @Test
    public void acceptingAnOrderWithoutDepositTellsTheServerAndReloadsTheOrder() throws Exception {
        open("20200101");
        // Clearing the log first means only messages logged after the click are searched.
        ShadowLog.clear();
        screen.findViewById(R.id.tv_bottom_right).performClick();
        // the answers are logged under "order": the acceptance, then the order loaded again
        Backend.waitUntil(() -> answersLogged().contains("接单成功") && answersLogged().lastIndexOf("YJ20201008001") > answersLogged().indexOf("接单成功"));
        // No toast may appear: accepting this order must not produce an error message.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOrderWithADepositAsksForItBeforeAccepting() throws Exception {
        open("20200102");
        assertEquals("明亮灯饰", text(R.id.tv_waitOrder_store_name));
        assertEquals("待确认", text(R.id.tv_bottom_money));
        // Besides the label, the test waits for the screen's dataBean field so the click happens
        // with the order data in place.
        Backend.waitUntil(() -> screen.dataBean != null);
        screen.findViewById(R.id.tv_bottom_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        // The 50.00 deposit appears in the pay dialog, while the screen's money field shows text
        // instead of an amount.
        assertEquals("￥ 50.00", ((TextView) pay.findViewById(R.id.tv_pay_amount)).getText().toString());
    }

    @Test
    public void anOrderToMeasureOffersInsuranceBeforeSettingOutAndANewVisitTime() throws Exception {
        open("20200104", "测量出发");
        assertEquals("窗帘测量", text(R.id.tv_orderType));
        // For this measuring order the setting-out button starts BuyInsuranceActivity for the same
        // order id.
        Intent insurance = click(R.id.tv_bottom_right);
        assertEquals(BuyInsuranceActivity.class.getName(), insurance.getComponent().getClassName());
        assertEquals("20200104", insurance.getStringExtra("orderId"));
        Intent time = click(R.id.tv_bottom_right1);
        assertEquals(UpdateTimeActivity.class.getName(), time.getComponent().getClassName());
        assertEquals("20200104", time.getStringExtra("orderId"));
    }

    @Test
    public void anAttachedDrawingOpensInThePdfViewer() throws Exception {
        open("20200101");
        // ShownViews.clickItem clicks the first entry of the files list, which must start the PDF
        // viewer titled with the file's name.
        ShownViews.clickItem((AdapterView<?>) screen.findViewById(R.id.rv_files_list), 0);
        Intent pdf = nextScreen();
        assertEquals(PdfWebViewActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("安装图纸.pdf", pdf.getStringExtra("pdfTitle"));
    }

    @Test
    public void aPictureAfterAVideoOpensThePagerAtThatPicture() throws Exception {
        open("20200103", "签到");
        ViewGroup pictures = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.gv_image_list)).getChildAt(0);
        // Child 1 is the picture after the video; image_urls is looked up at the passed
        // image_index, so the index must land on this picture's URL.
        pictures.getChildAt(1).findViewById(R.id.iv_waitOrder).performClick();
        Intent pager = nextScreen();
        String[] urls = pager.getStringArrayExtra("image_urls");
        assertEquals("https://img.example.com/order/20200103/1.jpg", urls[pager.getIntExtra("image_index", -1)]);
    }

    private static String answersLogged() {
        StringBuilder all = new StringBuilder();
        // Messages under the tag order are joined line by line so a test can search them and
        // compare where two answers appear.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("order")) {
            all.append(item.msg).append('\n');
        }
        return all.toString();
    }

    @Test
    public void theOrdersPartsOpenTheirScreens() throws Exception {
        open("20200101");
        Intent track = click(R.id.look_genzong);
        assertEquals(YijiaOrderGenzongActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("20200101", track.getStringExtra("orderId"));
        // These clicks run in turn on one screen; each returns its own intent because nextScreen
        // consumes intents as it reads them.
        assertEquals(OrderPaidanActivity.class.getName(), click(R.id.masterOrbaoxian).getComponent().getClassName());
        assertEquals(YijiaImageActivity.class.getName(), click(R.id.imageUpload).getComponent().getClassName());
        Intent logistics = click(R.id.layout_wuliu);
        assertEquals(WuliuB2fActivity.class.getName(), logistics.getComponent().getClassName());
        assertEquals("orderDetail", logistics.getStringExtra("type"));
        assertEquals(WuliaoB2fActivity.class.getName(), click(R.id.layout_wuliao).getComponent().getClassName());
        Intent remark = click(R.id.tv_bottom_right1);
        assertEquals(TeshuRemakActivity.class.getName(), remark.getComponent().getClassName());
        assertEquals("客户家有老人，请提前到达", remark.getStringExtra("remarkContent"));
        // The flag travels as the string "true", not as a boolean extra.
        assertEquals("true", remark.getStringExtra("couldShowSpecCaseRemark"));

        screen.findViewById(R.id.tv_bottom_more).performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        GridView buttons = (GridView) more.findViewById(R.id.dialog_gridview);
        // For this order the more dialog offers three actions and position 2 starts
        // AddServiceActivity; for order 20200103 position 2 opens the problem report instead.
        assertEquals(3, buttons.getAdapter().getCount());
        buttons.performItemClick(buttons.getAdapter().getView(2, null, buttons), 2, 2);
        Intent service = nextScreen();
        assertEquals(AddServiceActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("20200101", service.getStringExtra("orderId"));
    }

    private void chooseMoreAction(int position) {
        screen.findViewById(R.id.tv_bottom_more).performClick();
        GridView actions = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_gridview);
        // The item click passes a freshly built row view with position and id both equal to the
        // position.
        actions.performItemClick(actions.getAdapter().getView(position, null, actions), position, position);
    }

    @Test
    public void anInstallationProblemIsReportedWithAReasonFromTheServersList() throws Exception {
        open("20200103", "签到");
        chooseMoreAction(2);
        // The report dialog is shown once the server's reasons arrive, so the test polls until the
        // latest dialog has the report title.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancle_title) != null);
        Dialog report = ShadowDialog.getLatestDialog();
        assertEquals("安装异常", ((TextView) report.findViewById(R.id.dialog_cancle_title)).getText().toString());
        report.findViewById(R.id.btn_sure).performClick();
        // Confirming before any reason is chosen must be refused with a toast.
        assertEquals("请选择异常理由", ShadowToast.getTextOfLatestToast());

        GridView reasons = (GridView) report.findViewById(R.id.dialog_gridview);
        assertEquals(3, reasons.getAdapter().getCount());
        // The second of the three server reasons is chosen before free text is added.
        reasons.performItemClick(reasons.getAdapter().getView(1, null, reasons), 1, 1);
        ((EditText) report.findViewById(R.id.dialog_reson)).setText("已电话联系，客户改约");
        ShadowLog.clear();
        report.findViewById(R.id.btn_sure).performClick();
        // As with accepting, the report's answer must be followed by the order loaded again, here
        // YJ20201008003.
        Backend.waitUntil(() -> answersLogged().contains("异常已反馈") && answersLogged().lastIndexOf("YJ20201008003") > answersLogged().indexOf("异常已反馈"));
    }

    @Test
    public void signingInNeedsTheLocationPermission() throws Exception {
        open("20200103", "签到");
        // the screen asks for the permission when it opens; that request is turned down
        ShadowDialog.getLatestDialog().dismiss();
        // The permission stays denied, so the next click must show the missing-location prompt and
        // log no sign-in answer.
        ShadowLog.clear();
        screen.findViewById(R.id.tv_bottom_right).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertTrue(textsOf(ask.getWindow().getDecorView()).contains("当前应用缺少定位权限"));
        assertFalse(answersLogged().contains("签到成功"));

        // Granting the permission on the application shadow lets the same button go on to the
        // server; the wait ends when the sign-in answer is logged.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        screen.findViewById(R.id.tv_bottom_right).performClick();
        Backend.waitUntil(() -> answersLogged().contains("签到成功"));
    }

    private static String textsOf(View view) {
        // Flattens a view tree depth first: a TextView gives its text, a ViewGroup its children's
        // texts each followed by a newline, any other view an empty string.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts.append(textsOf(((android.view.ViewGroup) view).getChildAt(i))).append('\n');
            }
        }
        return texts.toString();
    }
}
