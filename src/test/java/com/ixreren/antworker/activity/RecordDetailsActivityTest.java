/*
 * Opens RecordDetailsActivity for usage record 3001. Once the usage type has loaded, it checks the
 * times used, service type, order number, address and worker count. Tapping the order row then
 * opens OrderDetailNewActivity2 with that same order number as orderId.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One usage record of the insurance card, opened from the usage list with its "infoId". */
@RunWith(RobolectricTestRunner.class)
public class RecordDetailsActivityTest {

    @Test
    public void showsTheUseAndItsOrderWhichOpensOnTap() throws Exception {
        RecordDetailsActivity screen = JobKit.open(RecordDetailsActivity.class, "2", JobKit.extras("infoId", "3001"));
        JobKit.waitForText(screen, "保险卡抵扣");
        assertEquals("2次", JobKit.text(screen, R.id.tv_record_baoxiaocishu));
        assertEquals("橱柜安装", JobKit.text(screen, R.id.tv_record_leixin));
        assertEquals("DD20240501001", JobKit.text(screen, R.id.tv_record_dindanhao));
        assertEquals("上海市浦东新区张杨路500号", JobKit.text(screen, R.id.tv_record_xianxidz));
        assertEquals("2人", JobKit.text(screen, R.id.tv_record_shigorenshu));

        // The orderId passed on equals the number shown in tv_record_dindanhao, so both come from
        // the same record.
        JobKit.click(screen, R.id.lay_record_xianqin);
        Intent order = Backend.waitForNextScreen(screen);
        assertEquals(OrderDetailNewActivity2.class, JobKit.screenOf(order));
        assertEquals("DD20240501001", order.getStringExtra("orderId"));
    }
}
