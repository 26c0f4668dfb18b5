package com.ixreren.antworker;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixreren.antworker.utils.RequesterUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixreren.antworker.utils.AESkeyUtils;
import com.ixreren.antworker.utils.PreferencesUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.StubServer;

/** Starts the backend stand-in once (each test begins with its data files' answers), points the app at it, and lets the main looper run until a condition holds. */
public final class Backend {

    private static StubServer server;

    private Backend() {
    }

    public static synchronized void start() throws Exception {
        if (server == null) {
            server = StubServer.start();
        }
        server.forgetWrites();
        RequesterUtil.httpUrl = server.url();
        // ButterKnife's click listener takes one click per frame and opens again through a posted message, which
        // Robolectric drops when a test ends; each test starts with it open, as the app does.
        Field gate = DebouncingOnClickListener.class.getDeclaredField("enabled");
        gate.setAccessible(true);
        gate.setBoolean(null, true);
    }

    /** The session a log in stores (as LoginActivity.saveLogin does) for the stand-in's account of that role. */
    public static void loggedIn(Context context, String roleType) {
        PreferencesUtils.putString(context, "firstLoad", "1");
        PreferencesUtils.putString(context, "tel", "1".equals(roleType) ? "13800000000" : "13800000002");
        PreferencesUtils.putString(context, "workerId", "1".equals(roleType) ? "10001" : "10002");
        PreferencesUtils.putString(context, "roleType", roleType);
    }

    /** Runs the app's key exchange, as the launcher does, so that later requests go encrypted. */
    public static void exchangeKey(Context context) throws Exception {
        final boolean[] accepted = new boolean[1];
        new AESkeyUtils(context, new AESkeyUtils.GetKeyListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                accepted[0] = true;
            }

            @Override
            public void onError(String error) {
            }
        }).getPublicKey(false);
        waitUntil(() -> accepted[0]);
    }

    /** The next activity the screen starts (system requests, such as the permission dialog, are passed over). */
    public static Intent waitForNextScreen(Activity screen) throws Exception {
        final Intent[] next = new Intent[1];
        waitUntil(() -> {
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                next[0] = started;
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** Lets the main looper and its clock run (answers, animations) until the condition holds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
