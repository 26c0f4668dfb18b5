package com.ixreren.antworker.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open screens, oldest first. BaseActivity pushes each screen when it is created and
 * pops it when it goes; popAllActivitys closes them all (log out, leave the app).
 */
public class ActivityStack {

    private static ActivityStack instance;
    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static synchronized ActivityStack getScreenManager() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /** Takes the screen off the stack; finishing it is the caller's business. */
    public void popActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
        }
    }

    /** Finishes every screen on the stack and empties it. */
    public void popAllActivitys() {
        List<Activity> open = new ArrayList<>(activities);
        activities.clear();
        for (int i = open.size() - 1; i >= 0; i--) {
            Activity activity = open.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Whether a screen of this class is open. */
    public boolean isContainsActivity(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }
}
