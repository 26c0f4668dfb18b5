/*
 * Drives OrderDetailMasterActivity as master account "1", with location permissions granted and
 * the same extras each time except the order id. Each order gives a different bottom action.
 * DD20240501001 shows 开始施工, DD20240501004 shows 出发, and DD20240501005 shows a bar leading to its
 * rejection records. Each test follows its action to the screen or message it produces.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.utils.GetJuLiUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** An order the master has taken, as the home's "my orders" opens it. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailMasterActivityTest {

    /**
     * The no-argument open waits for the bottom button to read 开始施工, which marks the order's
     * details as loaded.
     */
    private static OrderDetailMasterActivity open() throws Exception {
        OrderDetailMasterActivity screen = open("DD20240501001");
        Backend.waitUntil(() -> "开始施工".equals(JobKit.text(screen, R.id.tv_bottom_right)));
        return screen;
    }

    private static OrderDetailMasterActivity open(String orderId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before the screen starts, in every test here.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Most extras are empty strings. Only orderId, status, role and statusCode carry values.
        return JobKit.open(OrderDetailMasterActivity.class, "1", JobKit.extras(
                "orderId", orderId, "status", "11", "IndexTagFromOrderList", "", "bizName", "", "areaId", "",
                "Order_No", "", "detail", "", "role", "master", "statusCode", "300"));
    }

    @Test
    public void showsTheOrdersStateAndLeadsToItsRecordAndPictures() throws Exception {
        OrderDetailMasterActivity screen = open();
        assertEquals("待施工", JobKit.text(screen, R.id.statusName));
        assertEquals("师傅已接单，等待开工", JobKit.text(screen, R.id.statusDesc));
        assertTrue(JobKit.texts(screen).contains("陈晓明"));

        // For the master, masterOrbaoxian leads to OrderMasterInfoActivity for the same order.
        JobKit.click(screen, R.id.masterOrbaoxian);
        Intent record = Backend.waitForNextScreen(screen);
        assertEquals(OrderMasterInfoActivity.class, JobKit.screenOf(record));
        assertEquals("DD20240501001", record.getStringExtra("orderId"));

        JobKit.click(screen, R.id.imageUpload);
        assertEquals(OrderlmageActivity.class, JobKit.screenOf(Backend.waitForNextScreen(screen)));
    }

    @Test
    public void startingWorkReportsItAndOpensThePicturesToUpload() throws Exception {
        OrderDetailMasterActivity screen = open();
        // The test expects the pictures screen to start directly after 开始施工 is pressed, carrying
        // the order id.
        JobKit.click(screen, R.id.tv_bottom_right);
        Intent pictures = Backend.waitForNextScreen(screen);
        assertEquals(OrderlmageActivity.class, JobKit.screenOf(pictures));
        assertEquals("DD20240501001", pictures.getStringExtra("orderId"));
    }

    @Test
    public void departingWhereTheServerTracksPositionsReportsItAndGuidesToTheSite() throws Exception {
        // the master's home asks whether positions are reported
        JobKit.open(MasterIndexActivity.class, "1", null);
        // After the home screen opens, the test waits for the static GetJuLiUtils.lonlaSwith to
        // read "true", and only then opens the detail screen.
        Backend.waitUntil(() -> "true".equals(GetJuLiUtils.lonlaSwith));
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS is reported as enabled before 出发 is pressed. The press is expected to end with the
        // toast 此版本不支持导航 rather than a new screen.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        OrderDetailMasterActivity screen = open("DD20240501004");
        Backend.waitUntil(() -> "出发".equals(JobKit.text(screen, R.id.tv_bottom_right)));
        JobKit.click(screen, R.id.tv_bottom_right);
        Backend.waitUntil(() -> "此版本不支持导航".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRejectedOrdersBarOpensTheRejectionRecords() throws Exception {
        OrderDetailMasterActivity screen = open("DD20240501005");
        // The bar is polled with isShown because it appears only after the order has loaded.
        Backend.waitUntil(() -> screen.findViewById(R.id.button_master_layout).isShown());
        JobKit.click(screen, R.id.button_master_layout);
        Intent records = Backend.waitForNextScreen(screen);
        assertEquals(BackReasonActivity.class, JobKit.screenOf(records));
        // The extra key here is OrderId, with a capital O, unlike the orderId key used by the
        // other screens.
        assertEquals("DD20240501005", records.getStringExtra("OrderId"));
    }
}
