/*
 * Opens MyWorkMateActivity for order DD20240501001 as account "1" and checks how a workmate is
 * called. For row 0, the phone icon fires ACTION_DIAL with that mate's own number. For row 1,
 * tapping either the row or its icon first shows a popup whose tv_clear option reads 隐私拨打. Only
 * that option dials, and it uses a different number from the mate's.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The workmates on an order, as the master's site record opens them. */
@RunWith(RobolectricTestRunner.class)
public class MyWorkMateActivityTest {

    private MyWorkMateActivity open() throws Exception {
        MyWorkMateActivity screen = JobKit.open(MyWorkMateActivity.class, "1", JobKit.extras("orderId", "DD20240501001"));
        // Waits for a name from the loaded list so that rows exist before getChildAt is used.
        JobKit.waitForText(screen, "赵师傅");
        return screen;
    }

    private static RecyclerView rows(MyWorkMateActivity screen) {
        return (RecyclerView) screen.findViewById(R.id.rv_work_mates);
    }

    @Test
    public void listsTheWorkmatesAndTheirDialIconOpensTheDialer() throws Exception {
        MyWorkMateActivity screen = open();
        // The open waits on 赵师傅 while row 0 holds 李师傅, so that wait confirms loading, not the
        // order of the rows.
        assertEquals("李师傅", ((TextView) rows(screen).getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        JobKit.click(rows(screen).getChildAt(0).findViewById(R.id.image_tel));
        Intent dial = ScreenKit.waitForAction(screen, Intent.ACTION_DIAL);
        assertEquals("tel:13800000003", dial.getDataString());
    }

    @Test
    public void anOutsideWorkerIsCalledThroughAPrivacyNumber() throws Exception {
        // CALL_PHONE is granted only in this test. The icon test below reaches the same
        // ACTION_DIAL without it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MyWorkMateActivity screen = open();
        JobKit.click(rows(screen).getChildAt(1));
        // The option is read from the application's latest PopupWindow rather than from a Dialog.
        TextView call = (TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_clear);
        assertEquals("隐私拨打", call.getText().toString());
        JobKit.click(call);

        Intent dial = ScreenKit.waitForAction(screen, Intent.ACTION_DIAL);
        assertEquals("tel:17100000000", dial.getDataString());
    }

    @Test
    public void anOutsideWorkersDialIconAlsoGoesThroughThePrivacyNumber() throws Exception {
        MyWorkMateActivity screen = open();
        JobKit.click(rows(screen).getChildAt(1).findViewById(R.id.image_tel));
        TextView call = (TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_clear);
        assertEquals("隐私拨打", call.getText().toString());
        JobKit.click(call);

        Intent dial = ScreenKit.waitForAction(screen, Intent.ACTION_DIAL);
        assertEquals("tel:17100000000", dial.getDataString());
    }
}
