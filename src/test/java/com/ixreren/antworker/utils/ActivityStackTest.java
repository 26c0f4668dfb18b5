package com.ixreren.antworker.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * BaseActivity pushes each screen when it is created and pops it when it goes; log out
 * (SettingActivity, MasterIndexActivity) closes every open screen with popAllActivitys, and the
 * launcher asks whether the main screen is open.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {

    public static class HomeScreen extends Activity {
    }

    public static class DetailScreen extends Activity {
    }

    @Test
    public void logOutFinishesTheScreensStillOpen() {
        ActivityStack stack = ActivityStack.getScreenManager();
        Activity home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        Activity closed = Robolectric.buildActivity(DetailScreen.class).setup().get();
        Activity detail = Robolectric.buildActivity(DetailScreen.class).setup().get();
        stack.pushActivity(home);
        stack.pushActivity(closed);
        stack.pushActivity(detail);
        stack.popActivity(closed);
        assertTrue(stack.isContainsActivity(HomeScreen.class));

        stack.popAllActivitys();

        assertTrue(home.isFinishing());
        assertTrue(detail.isFinishing());
        assertFalse("a popped screen is not the stack's to finish", closed.isFinishing());
        assertFalse(stack.isContainsActivity(HomeScreen.class));
        assertFalse(stack.isContainsActivity(DetailScreen.class));
    }
}
