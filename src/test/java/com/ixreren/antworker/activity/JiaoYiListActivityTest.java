/*
 * Checks JiaoYiListActivity's paged record list. The first page brings two records, and a pull-up
 * on rl_pj appends a third. Tapping the first record, a withdrawal, opens MoneyTiXianDeActivity
 * with that record's id.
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
public class JiaoYiListActivityTest {

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "2");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listsTheRecordsPageByPageAndOpensAWithdrawal() throws Exception {
        JiaoYiListActivity screen = Robolectric.buildActivity(JiaoYiListActivity.class).setup().get();
        RecyclerView records = (RecyclerView) screen.findViewById(R.id.rv_wdd_detail_list);
        // RecyclerView children exist only after the first page's answer is bound, so the reads
        // below wait for two titles.
        Backend.waitUntil(() -> ShownViews.texts(records, R.id.tv_title).size() == 2);
        assertEquals("[提现, 消费]", ShownViews.texts(records, R.id.tv_title).toString());
        assertEquals("申请中", ShownViews.texts(records, R.id.tv_status).get(0));
        // Amounts are shown signed with two decimals, as in the -60.00 of the second record.
        assertEquals("-60.00", ShownViews.texts(records, R.id.tv_integral).get(1));

        // The pull-up is sent to rl_pj, the frame around the list, not to the RecyclerView itself.
        ShownViews.pullUp(screen.findViewById(R.id.rl_pj));
        // The page is appended, not swapped in: the count rises from 2 to 3, and 充值 lands at index
        // 2 after the first two records.
        Backend.waitUntil(() -> ShownViews.texts(records, R.id.tv_title).size() == 3);
        assertEquals("充值", ShownViews.texts(records, R.id.tv_title).get(2));

        ShownViews.click(records.getChildAt(0));
        Intent next = Backend.waitForNextScreen(screen);
        assertEquals(MoneyTiXianDeActivity.class.getName(), next.getComponent().getClassName());
        // 5001 is the id of the first record, the withdrawal, and it is passed as the "id" extra.
        assertEquals("5001", next.getStringExtra("id"));
    }
}
