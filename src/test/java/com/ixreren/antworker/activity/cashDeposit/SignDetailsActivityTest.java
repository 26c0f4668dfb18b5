/*
 * Checks SignDetailsActivity in its signing and failed-signing states, which it receives as the
 * "deposit" extra along with a fixed contract amount and service phone. open adds
 * "sign_error_desc" only when a reason is given, so the signing case runs without that extra. The
 * failed case also taps the sign-again button and requires that SetOutSignActivity is the next
 * screen started.
 */
package com.ixreren.antworker.activity.cashDeposit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.SetOutSignActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignDetailsActivityTest {

    /** As MyMoneyActivity / AccountFragment open it for deposit status 3 (signing) and 5 (failed). */
    private SignDetailsActivity open(String deposit, String errorDesc) {
        // The amount is passed as the plain string "3000", and the screen shows it as "￥3000",
        // with the currency sign added and no decimals.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignDetailsActivity.class)
                .putExtra("contract_amount", "3000").putExtra("service_tel", "4000000000").putExtra("deposit", deposit);
        // The signing case is opened by leaving the extra out entirely, not by putting a null
        // value.
        if (errorDesc != null) {
            intent.putExtra("sign_error_desc", errorDesc);
        }
        return Robolectric.buildActivity(SignDetailsActivity.class, intent).setup().get();
    }

    private static String text(SignDetailsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void signingShowsTheAmountAndNoRetry() {
        SignDetailsActivity screen = open("签约中", null);
        assertEquals("签约中", text(screen, R.id.tv_sign_status));
        assertEquals("￥3000", text(screen, R.id.tv_contract_amount));
        // With no error reason, both the reason block and the sign-again button are expected to be
        // gone.
        assertEquals(View.GONE, screen.findViewById(R.id.layout_sign_error).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_sign_again).getVisibility());
    }

    @Test
    public void failedSigningShowsTheReasonAndSignsAgain() {
        SignDetailsActivity screen = open("签约失败", "身份证信息不一致");
        assertEquals("签约失败", text(screen, R.id.tv_sign_status));
        assertEquals("身份证信息不一致", text(screen, R.id.tv_sign_error_desc));
        screen.findViewById(R.id.tv_sign_again).performClick();
        // nextScreen skips intents that have no component, so a permission request started first
        // does not hide the signing screen.
        assertEquals(SetOutSignActivity.class.getName(), nextScreen(screen).getComponent().getClassName());
    }

    /** The next screen the activity started, passing over the system's permission request. */
    private static Intent nextScreen(android.app.Activity screen) {
        // Stops at the first intent that names a component, or returns null once none are left.
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(screen).getNextStartedActivity();
        }
        return next;
    }
}
