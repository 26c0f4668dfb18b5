/*
 * Opens MoneyTiXianDeActivity for withdrawal "5001" and checks its status, amount, account, finish
 * time and fee.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A withdrawal of the transaction list, opened with its id. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTiXianDeActivityTest {

    @Test
    public void aPendingWithdrawalShowsTheAccountsOwnWithdrawAccountAndNoFinishTime() throws Exception {
        MoneyTiXianDeActivity screen = JobKit.open(MoneyTiXianDeActivity.class, "1", JobKit.extras("id", "5001"));
        // The status text is awaited first, as the sign the record has loaded.
        Backend.waitUntil(() -> "申请中".equals(JobKit.text(screen, R.id.tv_status)));
        assertEquals("200.00", JobKit.text(screen, R.id.tv_money));
        assertEquals("支付宝 138****0000", JobKit.text(screen, R.id.tv_tx_account));
        // While the status is still "申请中", "--" stands in the finish time field.
        assertEquals("--", JobKit.text(screen, R.id.tv_time));
        // The fee is shown as its own amount, 2.00 here on a withdrawal of 200.00.
        assertEquals("2.00", JobKit.text(screen, R.id.tv_fee));
    }
}
