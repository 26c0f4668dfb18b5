/*
 * Tests CashDepositAdvisoryActivity. Once its two questions load, the first group's title and the
 * second group's answer are read straight from the adapter, and the title-bar button opens
 * ContractTemplateActivity with the template PDF and type 1. The second test taps that button
 * before the answer has arrived and expects no screen to start. It then waits for the load anyway.
 */
package com.ixreren.antworker.activity.cashDeposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CashDepositAdvisoryActivityTest {

    @Test
    public void showsTheQuestionsAnAnswerOnTapAndOpensTheContractTemplate() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        // The login and the key exchange must both happen before the build, because setup() runs
        // the screen's start-up at once.
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        // opened from PayCashDepositActivity / SetOutSignActivity without extras
        CashDepositAdvisoryActivity screen = Robolectric.buildActivity(CashDepositAdvisoryActivity.class).setup().get();
        ExpandableListView questions = (ExpandableListView) screen.findViewById(R.id.exListView_advisory);
        // Groups arrive asynchronously, and polling for exactly two waits for the full answer.
        Backend.waitUntil(() -> questions.getExpandableListAdapter().getGroupCount() == 2);
        // Views are taken from the adapter, so the check doesn't depend on what the list has laid
        // out.
        View first = questions.getExpandableListAdapter().getGroupView(0, false, null, questions);
        assertEquals("为什么要缴纳保证金？", ((TextView) first.findViewById(R.id.tv_parent_title)).getText().toString());
        // getChildView(1, 0, ...) is the first answer under the second question.
        View answer = questions.getExpandableListAdapter().getChildView(1, 0, true, null, questions);
        assertEquals("解约且无未完结订单时，保证金原路退还。", ((TextView) answer.findViewById(R.id.tv_child)).getText().toString());

        // The tap comes only after the wait above, so the loaded answer is in place.
        screen.findViewById(R.id.to_title_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent template = Backend.waitForNextScreen(screen);
        assertEquals(ContractTemplateActivity.class.getName(), template.getComponent().getClassName());
        // The template address and type 1 travel as extras to ContractTemplateActivity.
        assertEquals("https://contract.example.com/template/cash_deposit.pdf", template.getStringExtra("pdfUrl"));
        assertEquals(1, template.getIntExtra("type", 0));
    }

    @Test
    public void aTapOnTheContractTemplateBeforeTheAnswerOpensNothing() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        // Only create() runs here, and the tap below comes before any wait for the answer.
        CashDepositAdvisoryActivity screen = Robolectric.buildActivity(CashDepositAdvisoryActivity.class).create().get();
        screen.findViewById(R.id.to_title_right).performClick();
        // getNextStartedActivity is null, so the early tap opened nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
        ExpandableListView questions = (ExpandableListView) screen.findViewById(R.id.exListView_advisory);
        Backend.waitUntil(() -> questions.getExpandableListAdapter().getGroupCount() == 2); // no answer left for the next test
    }
}
