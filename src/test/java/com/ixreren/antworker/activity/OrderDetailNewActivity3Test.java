/*
 * Opens OrderDetailNewActivity3 as account "1" for the invited order DD20240601003 with its
 * workerInvitationId. Location permissions are granted first, and the open waits for the 接单
 * button. One test checks the order shown and that accepting finishes the screen at once. The
 * other checks that refusing finishes it only after the confirmation dialog is confirmed.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An order a master was invited to, as the home's invite tab and the invitations list open it. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailNewActivity3Test {

    private static OrderDetailNewActivity3 open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        OrderDetailNewActivity3 screen = JobKit.open(OrderDetailNewActivity3.class, "1",
                JobKit.extras("orderId", "DD20240601003", "workerInvitationId", "50001"));
        // The button text is polled because it is set once the order has loaded.
        Backend.waitUntil(() -> "接单".equals(JobKit.text(screen, R.id.tv_bottom_right)));
        return screen;
    }

    @Test
    public void showsTheInvitedOrderAndAcceptingIt() throws Exception {
        OrderDetailNewActivity3 screen = open();
        assertEquals("DD20240601003", JobKit.text(screen, R.id.tv_waitOrder_orderId));
        assertEquals("顾家", JobKit.text(screen, R.id.tv_waitOrder_store_name));
        assertEquals("上海市静安区南京西路1266号", JobKit.text(screen, R.id.tv_address_de));
        assertEquals("拒绝", JobKit.text(screen, R.id.tv_bottom_right1));

        JobKit.click(screen, R.id.tv_bottom_right);
        // Accepting closes the screen without any confirmation.
        Backend.waitUntil(screen::isFinishing);
    }

    @Test
    public void refusingAsksFirst() throws Exception {
        OrderDetailNewActivity3 screen = open();
        JobKit.click(screen, R.id.tv_bottom_right1);
        Dialog ask = ScreenKit.dialogWith(R.id.tv_popup_sure);
        // The screen is still open while the dialog shows, so the refusal does not take effect
        // until tv_popup_sure is pressed.
        assertFalse(screen.isFinishing());
        JobKit.click(ask.findViewById(R.id.tv_popup_sure));
        Backend.waitUntil(screen::isFinishing);
    }
}
