package com.ixreren.antworker.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.ShownViews;
import com.ixreren.antworker.view.CustomProgress;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Starts a screen the way its caller does (session of a role, key exchange, extras) and reads what it shows. */
final class JobKit {

    private JobKit() {
    }

    /** Logs in as the stand-in's account of the role ("0" for nobody), runs the key exchange and starts the screen. */
    static <T extends Activity> T open(Class<T> screen, String roleType, Intent extras) throws Exception {
        Backend.start();
        if (roleType != null) {
            Backend.loggedIn(RuntimeEnvironment.getApplication(), roleType);
        }
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent extras(String... keysAndValues) {
        Intent extras = new Intent();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            extras.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        return extras;
    }

    /** ButterKnife's click listener takes one click per frame, so the looper runs after each. */
    static void click(View view) {
        ShownViews.click(view);
    }

    static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** The visible texts of the screen, joined by " | ". */
    static String texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    static String texts(View root) {
        return String.join(" | ", ShownViews.texts(root));
    }

    /** Waits until the screen shows the text. */
    static void waitForText(final Activity screen, final String text) throws Exception {
        Backend.waitUntil(() -> texts(screen).contains(text));
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The newest dialog, once it shows and no request started after it is still loading (request loading
     * indicators are not the dialogs a screen opens).
     */
    static Dialog dialog() throws Exception {
        final Dialog[] found = new Dialog[1];
        Backend.waitUntil(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                Dialog d = shown.get(i);
                boolean loading = d instanceof ProgressDialog || d instanceof CustomProgress;
                if (loading && d.isShowing()) {
                    return false;
                }
                if (!loading) {
                    found[0] = d;
                    return d.isShowing();
                }
            }
            return false;
        });
        return found[0];
    }

    /** Waits until no request shows its loading indicator (the screen's requests have been answered). */
    static void answered() throws Exception {
        Backend.waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof ProgressDialog && d.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Every shown view with that id, in screen order (the rows of a list). */
    static List<View> all(Activity screen, int id) {
        List<View> out = new ArrayList<>();
        find(screen.getWindow().getDecorView(), id, out);
        return out;
    }

    private static void find(View v, int id, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** The first view of that type inside root (for example the list inside a pull-to-refresh frame). */
    static <V extends View> V inside(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = inside(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The content of the popup window on top, once one holding that view shows. */
    static View popup(final int id) throws Exception {
        Backend.waitUntil(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && popup.getContentView().findViewById(id) != null;
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The gallery's answer to that pick: one small picture file of that name. */
    static void answerWithPicture(Activity screen, Intent pick, String name) throws IOException {
        File picture = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    static Class<?> screenOf(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName());
    }
}
