// Stand-in for the push service's entry point (cn.jpush.android.api JPushInterface): no push service here.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Set;

public final class JPushInterface {
    private static final String TAG = "JPushInterface";
    /** Result code for "the push service is not present"; 0 would mean success. */
    private static final int NO_PUSH_SERVICE = -1;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    /** There is no push service to start. */
    public static void init(Context context) {
        Log.i(TAG, "no push service in this build");
    }

    /** Nothing is registered: the callback is told the push service isn't there. */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags,
                                       TagAliasCallback callback) {
        if (callback != null) {
            callback.gotResult(NO_PUSH_SERVICE, alias, tags);
        }
    }

    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        if (callback != null) {
            callback.gotResult(NO_PUSH_SERVICE, null, tags);
        }
    }

    /** Whether this device asked to stop receiving pushes; kept across starts. */
    public static boolean isPushStopped(Context context) {
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getBoolean("stopped", false);
    }

    public static void stopPush(Context context) {
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().putBoolean("stopped", false).apply();
    }
}
