package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The master's wallet, as the home's drawer opens it. */
@RunWith(RobolectricTestRunner.class)
public class MyMoneyActivityTest {

    @Test
    public void showsTheAccountAndOpensEachAmountsListWithThatAmount() throws Exception {
        MyMoneyActivity screen = JobKit.open(MyMoneyActivity.class, "1", null);
        Backend.waitUntil(() -> "¥1600.50".equals(JobKit.text(screen, R.id.money_tv)));
        assertEquals("￥1280.5", JobKit.text(screen, R.id.keyong_money));
        assertEquals("￥500.00", JobKit.text(screen, R.id.yajin_money));
        assertEquals("未缴纳", JobKit.text(screen, R.id.baozhang_money));

        JobKit.click(screen, R.id.lock_layout);
        Intent locked = Backend.waitForNextScreen(screen);
        assertEquals(MasterMoneyListActivity.class, JobKit.screenOf(locked));
        assertEquals("锁定资金", locked.getStringExtra("title"));
        assertEquals("￥200.00", locked.getStringExtra("titalMoney"));

        JobKit.click(screen, R.id.daishou_layout);
        Intent toCome = Backend.waitForNextScreen(screen);
        assertEquals("待收款", toCome.getStringExtra("title"));
        assertEquals("￥120.00", toCome.getStringExtra("titalMoney"));

        JobKit.click(screen, R.id.tixian_tv);
        Intent withdraw = Backend.waitForNextScreen(screen);
        assertEquals(TiXianActivity.class, JobKit.screenOf(withdraw));
        assertEquals("1280.5", withdraw.getStringExtra("money"));
    }
}
