/*
 * Checks the deposit-signing screen for role 1. Once loaded, it shows the contract amount and the
 * service phone. Submitting starts the signing details screen, passing the amount, the phone and
 * the state 签约中 as extras, and then finishes.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.cashDeposit.SignDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Deposit paid but not signed (account tab or wallet, status 2): the contract is signed here. */
@RunWith(RobolectricTestRunner.class)
public class SetOutSignActivityTest {

    @Test
    public void showsTheContractAndSigningOpensTheSigningState() throws Exception {
        SetOutSignActivity screen = JobKit.open(SetOutSignActivity.class, "1", null);
        // The amount showing with its currency sign marks that the contract data has arrived.
        JobKit.waitForText(screen, "￥500.00");
        assertEquals("客服电话：400-000-0000", JobKit.text(screen, R.id.tv_service_tel));

        JobKit.click(screen, R.id.tv_submit);
        Intent signing = Backend.waitForNextScreen(screen);
        assertEquals(SignDetailsActivity.class, JobKit.screenOf(signing));
        // The amount is passed without the currency sign the screen displays.
        assertEquals("500.00", signing.getStringExtra("contract_amount"));
        // The phone is passed bare, without the label text shown on screen.
        assertEquals("400-000-0000", signing.getStringExtra("service_tel"));
        assertEquals("签约中", signing.getStringExtra("deposit"));
        assertTrue(screen.isFinishing());
    }
}
