package com.ixreren.antworker;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixreren.antworker.utils.RequesterUtil;

import java.io.IOException;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Starts the backend stand-in once, points the app at it, and lets the main looper run until a condition holds. */
public final class Backend {

    private static StubServer server;

    private Backend() {
    }

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = StubServer.start();
        }
        RequesterUtil.httpUrl = server.url();
    }

    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
