/*
 * Drives OrderDetailNewActivity2, the manager's order detail, opened as account "2" for orders in
 * different states. Both open methods pass a fixed set of extras and wait until the order id
 * shows, so every test starts from loaded details. Depending on the order, the buttons lead to
 * choosing a master, to rating the master after acceptance, or to cancelling. Cancelling goes
 * through a reason dialog, or for DD20240502002 through a dialog showing a hotline number. File
 * rows open PdfWebViewActivity and the contact link fires ACTION_DIAL.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The manager's own order, as the order lists and messages open it. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailNewActivity2Test {

    private static OrderDetailNewActivity2 open(String orderId) throws Exception {
        // Defaults to the wfdd tab, the orders sent.
        return open(orderId, "wfdd");
    }

    /** orderType as the list tab passes it: "wfdd" for the orders sent, "wjdd" for those taken. */
    private static OrderDetailNewActivity2 open(String orderId, String orderType) throws Exception {
        OrderDetailNewActivity2 screen = JobKit.open(OrderDetailNewActivity2.class, "2", JobKit.extras(
                "orderId", orderId, "status", "", "IndexTagFromOrderList", "", "bizName", "", "areaId", "",
                "Order_No", "", "detail", "", "orderType", orderType, "statusCode", "300"));
        // Waiting for the id text means the details have loaded before the assertions read other
        // fields.
        Backend.waitUntil(() -> orderId.equals(JobKit.text(screen, R.id.tv_waitOrder_orderId)));
        return screen;
    }

    @Test
    public void anOrderWaitingForAMasterLeadsToChoosingOne() throws Exception {
        OrderDetailNewActivity2 screen = open("DD20240502001");
        assertEquals("浙江省杭州市滨江区江南大道88号", JobKit.text(screen, R.id.tv_address_de));
        assertEquals("取消订单", JobKit.text(screen, R.id.to_title_right));
        // For an order with no master yet, the title button offers cancelling and the bottom
        // button offers choosing a master.
        assertEquals("选择师傅", JobKit.text(screen, R.id.tv_bottom_right));

        JobKit.click(screen, R.id.tv_bottom_right);
        Intent choose = Backend.waitForNextScreen(screen);
        assertEquals(SelectMasterActivity.class, JobKit.screenOf(choose));
        assertEquals("DD20240502001", choose.getStringExtra("orderId"));
    }

    @Test
    public void anAttachedDrawingOpensInThePdfViewer() throws Exception {
        OrderDetailNewActivity2 screen = open("DD20240502001");
        AdapterView<?> files = (AdapterView<?>) screen.findViewById(R.id.rv_files_list);
        // The files list fills after the details, so its count of 2 is polled separately.
        Backend.waitUntil(() -> files.getCount() == 2);
        // Item 0 is the drawing named 安装图纸.pdf, which is passed on as pdfTitle.
        ShownViews.clickItem(files, 0);
        Intent pdf = Backend.waitForNextScreen(screen);
        assertEquals(PdfWebViewActivity.class, JobKit.screenOf(pdf));
        assertEquals("安装图纸.pdf", pdf.getStringExtra("pdfTitle"));
    }

    @Test
    public void anOrderInWorkShowsItsMasterAndLeadsToTrailMastersAndCalls() throws Exception {
        // The order already in work is opened from the wjdd tab.
        OrderDetailNewActivity2 screen = open("DD20240501001", "wjdd");
        Backend.waitUntil(() -> "王建军".equals(JobKit.text(screen, R.id.master_name)));
        // orderQuantity is shown with its label, 已接：36单, not as a bare number.
        assertEquals("已接：36单", JobKit.text(screen, R.id.orderQuantity));

        JobKit.click(screen, R.id.look_genzong);
        Intent trail = Backend.waitForNextScreen(screen);
        assertEquals(OrderGenzongActivity.class, JobKit.screenOf(trail));
        assertEquals("DD20240501001", trail.getStringExtra("orderId"));

        JobKit.click(screen, R.id.masterOrbaoxian);
        assertEquals(OrderMasterAndBaoxianActivity.class, JobKit.screenOf(Backend.waitForNextScreen(screen)));

        JobKit.click(screen, R.id.lianxi_master);
        assertEquals("tel:13800000000", ScreenKit.waitForAction(screen, Intent.ACTION_DIAL).getDataString());
    }

    @Test
    public void cancellingAsksForAReasonThenClosesTheOrder() throws Exception {
        OrderDetailNewActivity2 screen = open("DD20240502001");
        JobKit.click(screen, R.id.to_title_right);
        Dialog reasons = ScreenKit.dialogWith(R.id.dialog_gridview);
        // the last reason, 其它, is typed in
        ScreenKit.tapRow((GridView) reasons.findViewById(R.id.dialog_gridview), 2);
        EditText typed = (EditText) reasons.findViewById(R.id.dialog_reson);
        assertEquals(View.VISIBLE, typed.getVisibility());
        JobKit.click(reasons.findViewById(R.id.btn_sure));
        // Choosing 其它 without typing a reason is refused with a toast, and the dialog stays open.
        // btn_sure closes the order only after text is entered.
        assertEquals("请输入取消订单理由", ShadowToast.getTextOfLatestToast());
        typed.setText("客户改期");
        JobKit.click(reasons.findViewById(R.id.btn_sure));
        Backend.waitUntil(screen::isFinishing);

        // The next cancel dialog starts with no reason chosen.
        OrderDetailNewActivity2 next = open("DD20240502001");
        JobKit.click(next, R.id.to_title_right);
        JobKit.click(ScreenKit.dialogWith(R.id.dialog_gridview).findViewById(R.id.btn_sure));
        // The fresh screen's dialog has no reason selected, so pressing sure gives 请选择取消理由. This
        // differs from the message for an empty typed reason, and the screen stays open.
        assertEquals("请选择取消理由", ShadowToast.getTextOfLatestToast());
        assertFalse(next.isFinishing());
    }

    @Test
    public void passingTheWorkLeadsToRatingItsMaster() throws Exception {
        OrderDetailNewActivity2 screen = open("DD20240502005");
        Backend.waitUntil(() -> "验收通过".equals(JobKit.text(screen, R.id.tv_bottom_right)));
        JobKit.click(screen, R.id.tv_bottom_right);
        Intent rate = Backend.waitForNextScreen(screen);
        assertEquals(CommentActivity.class, JobKit.screenOf(rate));
        // The rating screen is built from the captured Intent, so it receives exactly the extras
        // the detail screen passed.
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, rate).setup().get();
        ListView masters = (ListView) comment.findViewById(R.id.comment_listview);
        // For this order the rating list is expected to hold exactly one master, 赵师傅.
        Backend.waitUntil(() -> ShownViews.texts(masters, R.id.tv_title).equals(Arrays.asList("赵师傅")));
    }

    @Test
    public void anOrderAlreadyInWorkIsCancelledOnlyThroughTheHotline() throws Exception {
        OrderDetailNewActivity2 screen = open("DD20240502002");
        Backend.waitUntil(() -> "取消订单".equals(JobKit.text(screen, R.id.to_title_right)));
        JobKit.click(screen, R.id.to_title_right);
        // For an order already in work, the title button still reads 取消订单, but pressing it shows a
        // dialog containing the hotline number.
        ScreenKit.dialogShowing("400-000-0000");
    }
}
