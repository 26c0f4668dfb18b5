/*
 * Opens a worker's schedule screen for order 20200101 and worker 10003, then checks its two lists:
 * the days on the left and the jobs of the chosen day in the middle. The first day is chosen
 * without a click, so the test waits for its two jobs before clicking the second day and waiting
 * for its single job.
 */
package com.ixreren.antworker.yijia.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.YearMonth;

@RunWith(RobolectricTestRunner.class)
public class MasterPaiqiActivityTest {

    @Test
    public void showsTheWorkersDaysAndTheScheduleOfTheChosenDay() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        // MyMasterActivity's 排期 button of a worker
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MasterPaiqiActivity.class)
                .putExtra("orderId", "20200101").putExtra("workId", "10003");
        MasterPaiqiActivity screen = Robolectric.buildActivity(MasterPaiqiActivity.class, intent).setup().get();
        ListView days = (ListView) screen.findViewById(R.id.dialog_left_listview);
        ListView schedule = (ListView) screen.findViewById(R.id.dialog_midden_listview);
        // the first day is chosen by itself
        Backend.waitUntil(() -> schedule.getAdapter().getCount() == 2);
        assertEquals("师傅排期", ((TextView) screen.findViewById(R.id.tv_common_title)).getText().toString());
        assertEquals(2, days.getAdapter().getCount());
        assertEquals("窗帘安装", name(schedule, 0));

        View secondDay = days.getAdapter().getView(1, null, days);
        // YearMonth.now() prints as yyyy-MM, so the second day's label is expected to be the
        // current month with -09 appended.
        assertEquals(YearMonth.now() + "-09", ((TextView) secondDay.findViewById(R.id.tv_area_name)).getText().toString());
        days.performItemClick(secondDay, 1, 1);
        // Clicking a day reloads the middle list, so its count is polled until it changes from 2
        // to 1.
        Backend.waitUntil(() -> schedule.getAdapter().getCount() == 1);
        assertEquals("灯具安装", name(schedule, 0));
    }

    private static String name(ListView list, int position) {
        // The row is built fresh through getView, so the name is read without relying on laid-out
        // children.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_paiqi_name)).getText().toString();
    }
}

