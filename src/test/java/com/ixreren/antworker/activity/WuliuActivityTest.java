/*
 * Covers WuliuActivity in its two modes. With type orderDetail and an orderId, it loads the
 * order's shipments, and a tapped row opens WuliuGenzongActivity with that carrier code and
 * number. With a jsonWuliu extra, it lists the given shipments and lets a new one be added through
 * a dialog. On confirm it posts the whole list as JSON on the EventBus, where OrderForm collects
 * it.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.share.Const;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** An order's shipments: shown for an order detail, or written for a new order (OrderCreateActivity). */
@RunWith(RobolectricTestRunner.class)
public class WuliuActivityTest {

    /** Stands for OrderCreateActivity, which takes the shipments from the bus. */
    public static class OrderForm {
        /**
         * The jsonContect text of each isWuliu event, one string per confirm.
         */
        final List<String> shipments = new ArrayList<>();

        @Subscribe
        public void onEventBus(MessageEvent message) {
            // Only isWuliu events are kept, and any other event on the default bus is ignored.
            if (message.type == Const.isWuliu) {
                shipments.add(message.jsonContect);
            }
        }
    }

    @Test
    public void anOrdersShipmentsAreShownAndOneIsTracked() throws Exception {
        WuliuActivity screen = JobKit.open(WuliuActivity.class, "2", JobKit.extras("type", "orderDetail", "orderId", "DD20240601002"));
        // Waiting for the second shipment's number ensures the whole list has loaded.
        JobKit.waitForText(screen, "运单号：731234567890");
        // Each row shows the carrier, the number and the state.
        assertTrue(JobKit.texts(screen).contains("顺丰速运 | 运单号：SF1234567890 | 运输中"));

        // Row 0 is the SF shipment, whose code and number the tracking Intent should carry.
        shadowOf((ListView) screen.findViewById(R.id.comment_listview)).performItemClick(0);
        Intent track = Backend.waitForNextScreen(screen);
        assertEquals(WuliuGenzongActivity.class, JobKit.screenOf(track));
        assertEquals("SF", track.getStringExtra("logisticCompanyCode"));
        assertEquals("SF1234567890", track.getStringExtra("expressNo"));
    }

    @Test
    public void aNewOrdersShipmentIsAddedAndHandedBack() throws Exception {
        // One earlier shipment in the JSON form the screen receives, so the added one lands at
        // index 1.
        String earlier = "[{\"expressNo\":\"SF1234567890\",\"logisticCompanyName\":\"顺丰速运\","
                + "\"logisticCompanyCode\":\"SF\",\"expressContacts\":\"\"}]";
        WuliuActivity screen = JobKit.open(WuliuActivity.class, "2", JobKit.extras("jsonWuliu", earlier));
        assertTrue(JobKit.texts(screen).contains("运单号：SF1234567890"));
        JobKit.answered();

        JobKit.click(screen, R.id.to_title_right);
        Dialog add = JobKit.dialog();
        JobKit.click(add.findViewById(R.id.tv_sure));
        // Confirming before a carrier is picked stops at this toast, and the dialog stays usable.
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());
        // The carrier grid holds two choices, and item 1 is 中通快递, whose code is ZTO.
        assertEquals(2, ((GridView) add.findViewById(R.id.gridView)).getCount());
        shadowOf((GridView) add.findViewById(R.id.gridView)).performItemClick(1);
        ((EditText) add.findViewById(R.id.et_kdorder_number)).setText("731234567890");
        JobKit.click(add.findViewById(R.id.tv_sure));
        // The new shipment is on the screen at once, without any wait.
        assertTrue(JobKit.texts(screen).contains("中通快递 | 运单号：731234567890"));

        OrderForm order = new OrderForm();
        EventBus.getDefault().register(order);
        try {
            // sure_wuliu posts one isWuliu event and finishes the screen.
            JobKit.click(screen, R.id.sure_wuliu);
            assertTrue(screen.isFinishing());
            // The event text is a JSON array of every shipment, with the earlier one at 0 and the
            // new one at 1.
            JSONArray shipments = new JSONArray(order.shipments.get(0));
            assertEquals(2, shipments.length());
            assertEquals("ZTO", shipments.getJSONObject(1).getString("logisticCompanyCode"));
            assertEquals("731234567890", shipments.getJSONObject(1).getString("expressNo"));
        } finally {
            EventBus.getDefault().unregister(order);
        }
    }
}
