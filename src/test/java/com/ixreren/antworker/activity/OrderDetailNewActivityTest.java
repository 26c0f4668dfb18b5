/*
 * Drives OrderDetailNewActivity, the detail of an order open for grabbing, as master account "1".
 * open passes fixed extras and waits for the order id to show. locationOn grants both location
 * permissions and turns GPS on, and the tests that need it call it before open. A fixed-price
 * order's 立即抢单 opens a deposit dialog, and a quoted order's 报价抢单 opens QiangDanBaojiaActivity.
 * Without permission or location services, a dialog says so instead.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An order open for grabbing, as the master's home and order lists open it. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailNewActivityTest {

    /** The device's location: services on and the app allowed to use them. */
    private static void locationOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The GPS provider is turned on as well, because a disabled provider leads to the 定位服务没有打开
        // dialog.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private static OrderDetailNewActivity open(String orderId) throws Exception {
        OrderDetailNewActivity screen = JobKit.open(OrderDetailNewActivity.class, "1", JobKit.extras(
                "orderId", orderId, "status", "11", "IndexTagFromOrderList", "", "bizName", "", "areaId", "",
                "Order_No", "", "detail", "", "role", "master"));
        Backend.waitUntil(() -> orderId.equals(JobKit.text(screen, R.id.tv_waitOrder_orderId)));
        return screen;
    }

    @Test
    public void showsTheOrderWithItsPriceAndGrabButton() throws Exception {
        locationOn();
        OrderDetailNewActivity screen = open("DD20240601001");
        assertEquals("安装-橱柜安装", JobKit.text(screen, R.id.tv_waitOrder_type_name));
        assertEquals("欧派", JobKit.text(screen, R.id.tv_waitOrder_store_name));
        assertEquals("上海市浦东新区张杨路500号", JobKit.text(screen, R.id.tv_address_de));
        assertEquals("整体橱柜一套，含吊柜安装。", JobKit.text(screen, R.id.order_remark));
        // This order's price shows with ￥ and no decimals, while the deposit dialog below shows
        // 50.00.
        assertEquals("￥320", JobKit.text(screen, R.id.tv_bottom_money));
        assertEquals("立即抢单", JobKit.text(screen, R.id.tv_bottom_right));
        assertTrue(JobKit.texts(screen).contains("陈晓明"));
    }

    @Test
    public void grabbingAFixedPriceOrderAsksForItsDeposit() throws Exception {
        locationOn();
        OrderDetailNewActivity screen = open("DD20240601001");
        JobKit.click(screen, R.id.tv_bottom_right);
        Dialog pay = ScreenKit.dialogWith(R.id.pay_next);
        String shown = JobKit.texts(pay.getWindow().getDecorView());
        // The dialog's text is gathered from its whole decor view and passed as the assertion
        // message, so a failure prints what was shown.
        assertTrue(shown, shown.contains("押金支付") && shown.contains("50.00"));
    }

    @Test
    public void grabbingNeedsLocationServicesAndPermission() throws Exception {
        OrderDetailNewActivity screen = open("DD20240601001");
        // Without locationOn, the missing-permission dialog appears as soon as the screen opens,
        // before anything is pressed.
        Dialog permission = ScreenKit.dialogShowing("当前应用缺少定位权限");
        permission.dismiss();

        Application app = RuntimeEnvironment.getApplication();
        // GPS is switched off after the permission dialog is dismissed, so pressing grab reports
        // location services as off.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        JobKit.click(screen, R.id.tv_bottom_right);
        ScreenKit.dialogShowing("定位服务没有打开");
    }

    @Test
    public void aQuotedOrderIsGrabbedWithAQuote() throws Exception {
        locationOn();
        OrderDetailNewActivity screen = open("DD20240601002");
        assertEquals("报价抢单", JobKit.text(screen, R.id.tv_bottom_right));
        JobKit.click(screen, R.id.tv_bottom_right);
        Intent quote = Backend.waitForNextScreen(screen);
        assertEquals(QiangDanBaojiaActivity.class, JobKit.screenOf(quote));
        assertEquals("DD20240601002", quote.getStringExtra("orderId"));
        // The quote screen receives quoteType "2" along with this order's id.
        assertEquals("2", quote.getStringExtra("quoteType"));
    }
}
