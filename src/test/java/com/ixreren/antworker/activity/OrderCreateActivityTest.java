/*
 * Fills OrderCreateActivity as account "2" the way its pickers would, then checks validation and
 * submission. chooseType drives the two-level type popup. fillTheRest supplies the brand as a
 * simulated activity result, posts the time, address and crew as EventBus MessageEvents, then
 * picks a height and types a remark. The tests check three things: a complete form starts
 * PublishOrderTypeActivity and closes itself, an early submit names the first missing part, and a
 * repair type adds a quantity that must be above zero.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.AccountWageBean;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** A manager creates an order from the home tab; each part comes from its own picker screen. */
@RunWith(RobolectricTestRunner.class)
public class OrderCreateActivityTest {

    private OrderCreateActivity open() throws Exception {
        OrderCreateActivity screen = JobKit.open(OrderCreateActivity.class, "2", null);
        // Waiting for 需带梯子 means the screen has finished loading before any picker is used.
        JobKit.waitForText(screen, "需带梯子");
        return screen;
    }

    /** Picks a type in the bottom popup: first level, then second level when it has one. */
    private static void chooseType(OrderCreateActivity screen, int first, int second) throws Exception {
        JobKit.click(screen, R.id.lay_order_type);
        Dialog popup = ScreenKit.dialogWith(R.id.list_type_first);
        ScreenKit.tapRow((ListView) popup.findViewById(R.id.list_type_first), first);
        // A negative second index skips the second list, for first-level types with no subtypes.
        // The repair test passes -1 for this.
        if (second >= 0) {
            ScreenKit.tapRow((ListView) popup.findViewById(R.id.list_type_second), second);
        }
        JobKit.click(popup.findViewById(R.id.tv_type_sure));
    }

    /** Brand, time, address, site contact, height and remark, each as its picker returns it. */
    private static void fillTheRest(OrderCreateActivity screen) throws Exception {
        JobKit.click(screen, R.id.pinpai_layout);
        Intent brand = Backend.waitForNextScreen(screen);
        assertEquals(OrderPinPaiActivity.class, JobKit.screenOf(brand));
        // The brand screen's reply is handed back with request code 100 and the extras pinpaiName
        // and pinpaiId. The name 欧派 then shows in pinpai_name.
        shadowOf(screen).receiveResult(brand, 100, new Intent().putExtra("pinpaiName", "欧派").putExtra("pinpaiId", "201"));

        // What the time, address and contact screens post when the user confirms there.
        EventBus.getDefault().post(new MessageEvent(Const.TimeSelect, "2024-06-12 09:00", "2"));
        // Among the address event's values are the district text 上海市浦东新区 and the street 张杨路500号.
        // The screen shows them joined with a hyphen in tv_address.
        EventBus.getDefault().post(new MessageEvent(Const.AddressSiteChoice, "310115", "上海市", "上海市", "浦东新区",
                "上海市浦东新区", "张杨路500号", "31.2303", "121.5205", "310000", "310100"));
        // isRenshu is stored in preferences before its event is posted. The one-person JSON list
        // in that event then shows as 1人.
        PreferencesUtils.putString(screen, "isRenshu", "1");
        EventBus.getDefault().post(new MessageEvent(Const.isRenshu,
                "[{\"name\":\"陈晓明\",\"tel\":\"13800000002\",\"roleId\":\"1\"}]", new ArrayList<AccountWageBean>()));

        JobKit.click(screen, R.id.lay_shigong_huanjing);
        Dialog heights = ScreenKit.dialogWith(R.id.list_one);
        // Row 1 of the height list is the row shown afterwards as 3~5米.
        ScreenKit.tapRow((ListView) heights.findViewById(R.id.list_one), 1);
        JobKit.click(heights.findViewById(R.id.tv_sure_ok2));
        ((EditText) screen.findViewById(R.id.et_beizhu)).setText("整体橱柜一套");
    }

    @Test
    public void aCompleteFormCreatesTheOrderAndGoesOnToPublishIt() throws Exception {
        OrderCreateActivity screen = open();
        // Indexes 0 and 0 give 安装-橱柜安装: the first and second levels joined by a hyphen.
        chooseType(screen, 0, 0);
        assertEquals("安装-橱柜安装", JobKit.text(screen, R.id.tv_type));
        fillTheRest(screen);
        assertEquals("欧派", JobKit.text(screen, R.id.pinpai_name));
        assertEquals("2024-06-12 09:00", JobKit.text(screen, R.id.tv_construction_time));
        assertEquals("上海市浦东新区-张杨路500号", JobKit.text(screen, R.id.tv_address));
        assertEquals("1人", JobKit.text(screen, R.id.tv_peoplenum));
        assertEquals("3~5米", JobKit.text(screen, R.id.tv_shigonggaodu));

        JobKit.click(screen, R.id.tv_create_order);
        Intent publish = Backend.waitForNextScreen(screen);
        assertEquals(PublishOrderTypeActivity.class, JobKit.screenOf(publish));
        assertEquals("DD20240610001", publish.getStringExtra("orderId"));
        // Besides starting the publish screen with the new order's id, the form finishes itself.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theFirstMissingPartIsAskedFor() throws Exception {
        OrderCreateActivity screen = open();
        JobKit.click(screen, R.id.tv_create_order);
        // With nothing filled in, the type is reported first. Once a type is chosen the brand is
        // reported next, so the checks follow the form's order and stop at the first gap.
        assertEquals("请先选择订单类型", ShadowToast.getTextOfLatestToast());
        chooseType(screen, 0, 1);
        JobKit.click(screen, R.id.tv_create_order);
        assertEquals("请选择施工品牌名", ShadowToast.getTextOfLatestToast());
        // Neither of the failed submissions started any screen.
        ScreenKit.assertNoScreenStarted(screen);
    }

    @Test
    public void aRepairOrderNeedsAQuantityAboveZero() throws Exception {
        OrderCreateActivity screen = open();
        chooseType(screen, 1, -1);
        assertEquals("维修", JobKit.text(screen, R.id.tv_type));
        // Choosing 维修, which has no second level, makes the quantity row visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lay_weixiushuliang).getVisibility());
        fillTheRest(screen);

        JobKit.click(screen, R.id.tv_create_order);
        // Every other part is filled, so the empty quantity is the only gap. Entering 0 then gives
        // a different message, so the quantity is checked both for presence and for a value above
        // zero.
        assertEquals("请先填写数量", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.tv_weixiu_number)).setText("0");
        JobKit.click(screen, R.id.tv_create_order);
        assertEquals("请填写大于0的数量", ShadowToast.getTextOfLatestToast());
    }
}
