package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.PicsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Outside masters who answered an outsourcing post: from the WeChat post ("wx") or an invitation ("wxyq"). */
@RunWith(RobolectricTestRunner.class)
public class SelectWaipianMasterActivityTest {

    @Test
    public void applicantsAreListedAndChoosingOneClosesTheList() throws Exception {
        SelectWaipianMasterActivity screen = JobKit.open(SelectWaipianMasterActivity.class, "2",
                JobKit.extras("orderId", "20240512001", "type", "wx"));
        JobKit.waitForText(screen, "抢单师傅2人");
        String shown = JobKit.texts(screen);
        assertTrue(shown, shown.contains("刘师傅"));
        assertTrue(shown, shown.contains("已选择"));
        assertTrue(shown, shown.contains("陈师傅"));
        assertEquals(View.GONE, screen.findViewById(R.id.weixin_order_layout).getVisibility());

        JobKit.click(JobKit.all(screen, R.id.master_select).get(1));
        Backend.waitUntil(screen::isFinishing);
    }

    @Test
    public void anInvitationShowsItsOrderAndCanBeClosed() throws Exception {
        Intent extras = JobKit.extras("orderId", "20240512001", "type", "wxyq", "price", "400.00", "quoteType", "2",
                "brand", "窗帘安装", "workStartTime", "2024-05-15", "address", "杭州市西湖区文三路100号", "workHeight", "3米以下");
        extras.putExtra("pic", new ArrayList<PicsBean>());
        SelectWaipianMasterActivity screen = JobKit.open(SelectWaipianMasterActivity.class, "2", extras);
        JobKit.waitForText(screen, "抢单师傅2人");
        String shown = JobKit.texts(screen);
        assertTrue(shown, shown.contains("订单号: 20240512001 | 窗帘安装"));
        assertTrue(shown, shown.contains("竞价"));
        assertTrue(shown, shown.contains("￥400.00"));

        JobKit.click(screen, R.id.close_waipian);
        JobKit.click(JobKit.dialog().findViewById(R.id.tv_popup_sure));
        Backend.waitUntil(screen::isFinishing);
    }
}
