/*
 * Drives MyInviteActivity under Robolectric from both sides of an invitation. The first test opens
 * it with "2". It checks the two tab counts and the chosen-master label, then follows one row to
 * SelectWaipianMasterActivity. The other tests open it with "1" plus role and type extras for the
 * jdyq tab, and press a row's agree or refuse control. Every test waits for a known store name
 * before touching rows, because the list is filled from Backend after the screen opens.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Invitations: the manager's orders shared on WeChat, and the order invitations a master answers. */
@RunWith(RobolectricTestRunner.class)
public class MyInviteActivityTest {

    /**
     * Looks up the view with id rv_myinvite and passes it through ScreenKit.inner. The result is
     * the ListView whose rows the tests tap and read.
     */
    private static ListView rows(MyInviteActivity screen) {
        return ScreenKit.inner(screen.findViewById(R.id.rv_myinvite));
    }

    @Test
    public void theManagerSeesTheWeChatInvitesWithCountsAndOpensOneToChooseAMaster() throws Exception {
        MyInviteActivity screen = JobKit.open(MyInviteActivity.class, "2", null);
        JobKit.waitForText(screen, "红星美凯龙");
        assertEquals("微信邀请(1)", JobKit.text(screen, R.id.tx_wxyq));
        assertEquals("接单邀请(1)", JobKit.text(screen, R.id.tx_jdyq));
        assertTrue(JobKit.texts(screen).contains("已选:刘师傅 | 修改"));

        // Row 1 is the row whose order the assertions below expect: id DD20240502001 at price 180.
        // Its type is passed on as wxyq, the WeChat tab.
        ScreenKit.tapRow(rows(screen), 1);
        Intent next = Backend.waitForNextScreen(screen);
        assertEquals(SelectWaipianMasterActivity.class, JobKit.screenOf(next));
        assertEquals("DD20240502001", next.getStringExtra("orderId"));
        assertEquals("wxyq", next.getStringExtra("type"));
        assertEquals("180", next.getStringExtra("price"));
    }

    private MyInviteActivity openAsMaster() throws Exception {
        MyInviteActivity screen = JobKit.open(MyInviteActivity.class, "1", JobKit.extras("role", "master", "type", "jdyq"));
        JobKit.waitForText(screen, "顾家");
        return screen;
    }

    @Test
    public void aMasterAcceptsAnInvitation() throws Exception {
        MyInviteActivity screen = openAsMaster();
        assertTrue(JobKit.texts(screen).contains("施工地点：上海市静安区南京西路1266号"));
        // Accepting needs no confirmation, so the test only waits for the screen to finish.
        JobKit.click(rows(screen).getChildAt(1).findViewById(R.id.tv_myinvite_agree));
        Backend.waitUntil(screen::isFinishing);
    }

    @Test
    public void aMasterRefusesOnlyAfterConfirming() throws Exception {
        MyInviteActivity screen = openAsMaster();
        JobKit.click(rows(screen).getChildAt(1).findViewById(R.id.tv_myinvite_refuse));
        Dialog ask = ScreenKit.dialogWith(R.id.tv_popup_sure);
        // The screen is still open while the dialog shows, so the refusal does not take effect
        // until tv_popup_sure is pressed.
        assertFalse(screen.isFinishing());
        JobKit.click(ask.findViewById(R.id.tv_popup_sure));
        Backend.waitUntil(screen::isFinishing);
    }
}
