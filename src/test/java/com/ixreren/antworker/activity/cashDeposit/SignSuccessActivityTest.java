/*
 * Checks SignSuccessActivity's application-number line and its look-contract button. With an
 * "apply_no" extra, the button starts ContractSearchLinkActivity carrying the same number. Without
 * the extra, it shows a toast and starts nothing. open builds the activity with a fixed amount and
 * phone and adds the number only when one is given.
 */
package com.ixreren.antworker.activity.cashDeposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignSuccessActivityTest {

    /** As MyMoneyActivity / AccountFragment open it for deposit status 4 (signed). */
    private SignSuccessActivity open(String applyNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignSuccessActivity.class)
                .putExtra("contract_amount", "3000").putExtra("service_tel", "4000000000");
        if (applyNo != null) {
            intent.putExtra("apply_no", applyNo);
        }
        return Robolectric.buildActivity(SignSuccessActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheContractAndOpensItsPage() {
        SignSuccessActivity screen = open("A2020001");
        // The number is shown after a label prefix, so the assertion matches the whole composed
        // text.
        assertEquals("申请编号：A2020001", ((TextView) screen.findViewById(R.id.tv_apply_no)).getText().toString());
        screen.findViewById(R.id.tv_look_contract).performClick();
        Intent next = nextScreen(screen);
        assertEquals(ContractSearchLinkActivity.class.getName(), next.getComponent().getClassName());
        // The number is passed on under the same "apply_no" key that ContractSearchLinkActivity is
        // opened with in its own test.
        assertEquals("A2020001", next.getStringExtra("apply_no"));
    }

    @Test
    public void withoutAnApplicationNumberThereIsNoContractToShow() {
        SignSuccessActivity screen = open(null);
        screen.findViewById(R.id.tv_look_contract).performClick();
        assertEquals("暂无合同信息", ShadowToast.getTextOfLatestToast());
        // Null here means that no intent naming a component was queued. A started intent without a
        // component would be skipped by nextScreen and would not count.
        assertNull(nextScreen(screen));
    }

    /** The next screen the activity started, passing over the system's permission request. */
    private static Intent nextScreen(android.app.Activity screen) {
        // Stops at the first intent that names a component, or returns null once the queue is
        // empty.
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(screen).getNextStartedActivity();
        }
        return next;
    }
}
