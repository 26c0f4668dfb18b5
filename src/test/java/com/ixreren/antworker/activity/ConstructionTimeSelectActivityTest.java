package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.PostedEvents;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.share.Const;

import kankan.wheel.widget.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ConstructionTimeSelectActivityTest {

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
    }

    /** Lets the allowed start time arrive; the screen shows nothing when it does. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void aCoverPeriodNeedsItsDaysAndGoesBackToTheCaller() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConstructionTimeSelectActivity.class)
                .putExtra("type", "1").putExtra("title", "保障日期选择").putExtra("kind_code", "9");
        ConstructionTimeSelectActivity screen = Robolectric.buildActivity(ConstructionTimeSelectActivity.class, intent).setup().get();
        settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.days_layout).getVisibility());

        ShownViews.click(screen.findViewById(R.id.to_title_right));
        assertEquals("保障天数或份数不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        ((EditText) screen.findViewById(R.id.et_days)).setText("3");
        ShownViews.click(screen.findViewById(R.id.to_title_right));
        assertTrue(screen.isFinishing());
        assertEquals(1, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("3", result.getStringExtra("days"));
        assertTrue(result.getStringExtra("startDate").startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
    }

    @Test
    public void aConstructionDateIsPostedToTheOrderForm() throws Exception {
        PostedEvents events = PostedEvents.listen();
        ConstructionTimeSelectActivity screen = Robolectric.buildActivity(ConstructionTimeSelectActivity.class).setup().get();
        settle();
        assertEquals(View.GONE, screen.findViewById(R.id.days_layout).getVisibility());
        ShownViews.click(screen.findViewById(R.id.to_title_right));
        MessageEvent picked = events.last(Const.TimeSelect);
        events.stop();
        assertTrue(screen.isFinishing());
        assertTrue(picked.time.startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
    }

    @Test
    public void aVisitCanNotBeMovedBeforeTheServersEarliestTime() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConstructionTimeSelectActivity.class)
                .putExtra("type", "updatesmsj").putExtra("orderId", "DD20240501004");
        ConstructionTimeSelectActivity screen = Robolectric.buildActivity(ConstructionTimeSelectActivity.class, intent).setup().get();
        JobKit.answered();
        // The current hour of today lies before the earliest time, the next whole hour.
        ((WheelView) screen.findViewById(R.id.id_hour)).setCurrentItem(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        ShownViews.click(screen.findViewById(R.id.to_title_right));
        String earliest = new SimpleDateFormat("yyyy-MM-dd HH:00").format(new Date(System.currentTimeMillis() + 3600000L));
        assertEquals("预约上门时间不能早于 " + earliest, ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
