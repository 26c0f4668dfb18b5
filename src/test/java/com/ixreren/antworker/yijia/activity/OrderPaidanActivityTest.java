/*
 * Robolectric tests for the dispatch screen of one order, opened with the orderId and quoteType
 * extras after Backend is started and user "1" is signed in. Setup blocks until the count line
 * reports one accepted and one waiting worker, so every test starts from the same two-row worker
 * list. Tests click rows, dialogs and buttons, then wait through Backend.waitUntil for reloaded
 * text or read the started intents from the activity's shadow. The click and nextScreen helpers
 * share that shadow queue, which each read consumes.
 */
package com.ixreren.antworker.yijia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.AddBaozhangActivity;
import com.ixreren.antworker.activity.WaipianMasterActivity;
import com.ixreren.antworker.activity.ZhipaiMasterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderPaidanActivityTest {

    private OrderPaidanActivity screen;

    @Before
    public void openFromTheOrderDetail() throws Exception {
        // The Backend calls run before buildActivity so they are in place when setup() creates,
        // starts and resumes the screen.
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        // OrderDetailSpecialActivity's 派单 button
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPaidanActivity.class)
                .putExtra("orderId", "20200101").putExtra("quoteType", "1");
        screen = Robolectric.buildActivity(OrderPaidanActivity.class, intent).setup().get();
        // Waiting on the count text means the worker adapter is filled before any test reads it.
        Backend.waitUntil(() -> text(R.id.master_number).equals("已接单1人,等待1人"));
    }

    /**
     * Reads a view's shown text and casts it to TextView, so an id naming another kind of view
     * throws ClassCastException.
     */
    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** ButterKnife's click listener takes one click per frame, so the looper runs after each. */
    private Intent click(int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the first explicit intent the click started, or null when it started none.
        return nextScreen();
    }

    /**
     * Drains the shadow's queue of started activities, skipping intents without a component, and
     * returns the first explicit one or null once the queue is empty; intents it reads are gone
     * for later calls.
     */
    private Intent nextScreen() {
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(screen).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Position 0 is the accepted worker, with the wage shown; position 1 is the waiting worker,
     * whose wage layout is gone. Passing a null convertView builds a fresh row on each call.
     */
    @Test
    public void listsTheAcceptedAndTheWaitingWorkers() {
        ListView workers = (ListView) screen.findViewById(R.id.shifu_listview);
        assertEquals(2, workers.getAdapter().getCount());
        View accepted = workers.getAdapter().getView(0, null, workers);
        assertEquals("李师傅", ((TextView) accepted.findViewById(R.id.item_master_name)).getText().toString());
        assertEquals("工钱: ￥120.00", ((TextView) accepted.findViewById(R.id.tallyAmount)).getText().toString());
        View waiting = workers.getAdapter().getView(1, null, workers);
        assertEquals("待确认", ((TextView) waiting.findViewById(R.id.takeStatus)).getText().toString());
        assertEquals(View.GONE, waiting.findViewById(R.id.money_layout).getVisibility());
        assertEquals("未购买", text(R.id.baoxian_status));
    }

    @Test
    public void aRemovedWorkerLeavesTheList() throws Exception {
        ListView workers = (ListView) screen.findViewById(R.id.shifu_listview);
        // Deleting row 0 removes the accepted worker, so the count line drops to 0 accepted and 1
        // waiting and the only row left is the waiting worker.
        workers.getAdapter().getView(0, null, workers).findViewById(R.id.text_delete_layout).performClick();
        Backend.waitUntil(() -> text(R.id.master_number).equals("已接单0人,等待1人"));
        assertEquals(1, workers.getAdapter().getCount());
        assertEquals("赵师傅", ((TextView) workers.getAdapter().getView(0, null, workers).findViewById(R.id.item_master_name)).getText().toString());
    }

    @Test
    public void anAcceptedWorkersWageIsChangedAndReadBack() throws Exception {
        ListView workers = (ListView) screen.findViewById(R.id.shifu_listview);
        workers.getAdapter().getView(0, null, workers).findViewById(R.id.money_layout).performClick();
        // The wage dialog is taken as the latest dialog shown after the money layout is clicked.
        Dialog wage = ShadowDialog.getLatestDialog();
        ((EditText) wage.findViewById(R.id.tv_money_master)).setText("150");
        wage.findViewById(R.id.next_tv).performClick();
        // The row is rebuilt from the adapter on each poll, so the condition sees the reloaded
        // wage; the changed value reads "150" without the ".00" that the initial 120.00 carries.
        Backend.waitUntil(() -> "工钱: ￥150".equals(((TextView) workers.getAdapter().getView(0, null, workers)
                .findViewById(R.id.tallyAmount)).getText().toString()));
    }

    @Test
    public void theDispatchChoicesOpenTheirScreens() {
        Intent mine = click(R.id.mymaster_layout);
        assertEquals(MyMasterActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals("20200101", mine.getStringExtra("orderId"));
        assertEquals("1", mine.getStringExtra("quoteType"));

        // Clicking zhipai_master starts no screen, so click returns null; it shows a dialog whose
        // entries each start a different screen, which is why the click repeats before each
        // choice.
        assertNull(click(R.id.zhipai_master));
        ShadowDialog.getLatestDialog().findViewById(R.id.my_master).performClick();
        Intent zhipai = nextScreen();
        assertEquals(ZhipaiMasterActivity.class.getName(), zhipai.getComponent().getClassName());
        assertEquals("20200101", zhipai.getStringExtra("orderId"));

        assertNull(click(R.id.zhipai_master));
        ShadowDialog.getLatestDialog().findViewById(R.id.waipain_master).performClick();
        Intent outside = nextScreen();
        assertEquals(WaipianMasterActivity.class.getName(), outside.getComponent().getClassName());
        assertEquals("20200101", outside.getStringExtra("orderId"));
        // The title extra, like the name extra below, arrives as an empty string.
        assertEquals("", outside.getStringExtra("title"));

        assertNull(click(R.id.zhipai_master));
        ShadowDialog.getLatestDialog().findViewById(R.id.linshi_master).performClick();
        Intent temporary = nextScreen();
        assertEquals(AddBaozhangActivity.class.getName(), temporary.getComponent().getClassName());
        assertEquals("20200101", temporary.getStringExtra("orderId"));
        assertEquals("", temporary.getStringExtra("name"));

        Intent insurance = click(R.id.mybaoxian_layout);
        assertEquals(BuyBaoxianActivity.class.getName(), insurance.getComponent().getClassName());
        assertEquals("20200101", insurance.getStringExtra("orderId"));
    }

    @Test
    public void withoutPublicLiabilityCoverThereIsNothingToShow() {
        // Without public liability cover, buy_baoxian starts nothing and reports the missing cover
        // in a toast.
        assertNull(click(R.id.buy_baoxian));
        assertEquals("未购买公共责任险", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAcceptedWorkersCoverIsChangedToTheChosenKind() throws Exception {
        ListView workers = (ListView) screen.findViewById(R.id.shifu_listview);
        View accepted = workers.getAdapter().getView(0, null, workers);
        assertEquals("单日保障", ((TextView) accepted.findViewById(R.id.buyedInsuranceInfo)).getText().toString());
        accepted.findViewById(R.id.insuranceState).performClick();
        // The cover dialog's content shows up later, so the test waits until the latest dialog
        // holds gaokong_layout.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.gaokong_layout) != null);
        Dialog cover = ShadowDialog.getLatestDialog();
        cover.findViewById(R.id.gaokong_layout).performClick();
        cover.findViewById(R.id.next_tv).performClick();
        // The looper is idled between next_tv and pay_next, as click() does, so the
        // one-click-per-frame listener accepts the second click.
        shadowOf(Looper.getMainLooper()).idle();
        cover.findViewById(R.id.pay_next).performClick();
        Backend.waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
