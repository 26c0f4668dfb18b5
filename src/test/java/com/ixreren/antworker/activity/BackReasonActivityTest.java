/*
 * Robolectric test that opens the rejection list for one order. Once the list is filled, it checks
 * the two reasons and the first reason's time.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackReasonActivityTest {

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listsTheRejectionsOfTheOrder() throws Exception {
        // The extra key here is "OrderId" with a capital O, unlike the "orderId" used by the other
        // screens in these tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackReasonActivity.class).putExtra("OrderId", "DD20240501005");
        BackReasonActivity screen = Robolectric.buildActivity(BackReasonActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_backreason);
        // Waiting for exactly two content texts ensures both rows are bound before their order and
        // times are read.
        Backend.waitUntil(() -> ShownViews.texts(list, R.id.tv_backcontent).size() == 2);
        assertEquals("[柜门缝隙不均匀，请调整后重新提交验收, 缺少完工照片]", ShownViews.texts(list, R.id.tv_backcontent).toString());
        assertEquals("2024-05-06 16:20", ShownViews.texts(list, R.id.tv_backtiem).get(0));
    }
}
