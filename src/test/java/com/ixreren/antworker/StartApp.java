/*
 * Resolves the manifest's launcher activity, opens it, and then follows the app screen by screen
 * for at most six steps. For each screen, waitForNext runs the main looper until the screen starts
 * an explicit activity or goes quiet. Next, show prints the screen's texts and writes its picture.
 * When nothing was started, actAsNewUser confirms an open dialog or taps the guide's last page,
 * and the loop continues with whatever that starts. The walk stops when nothing is started.
 */
package com.ixreren.antworker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app the way its host would: the backend stand-in, then the manifest's launcher activity, following every
 * activity it starts. Each screen's class and visible texts are printed and its picture written to target/screens/.
 * On a first run the app waits for the user twice; this example answers as a new user does: it accepts the
 * agreement dialog and taps the guide's last page. As a device does, it gives the app (it targets SDK 28) legacy
 * external storage. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DeviceDownloadRequest.class)
public class StartApp {

    /**
     * Numbers the pictures in the order they are taken. For example, the third picture of a screen
     * named a.b.Home becomes 03_Home.png.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        Backend.start();
        // Set before the launcher opens, so any download started during the walk takes the
        // legacy-storage path of DeviceDownloadRequest.
        ShadowEnvironment.setIsExternalStorageLegacy(true);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Asks the package manager for the launcher activity within this package. Because of this,
        // the walk starts where a device's home screen would start the app.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        Activity screen = open(launch.setClassName(info.activityInfo.packageName, info.activityInfo.name));
        // The six-step limit ends the walk even when screens keep starting each other.
        for (int step = 0; step < 6 && screen != null; step++) {
            // Waits before showing the screen, so its picture includes its answers and countdown
            // rather than an empty layout.
            Intent next = waitForNext(screen);
            show(screen);
            if (next == null) {
                next = actAsNewUser(screen);
            }
            screen = next == null ? null : open(next);
        }
    }

    private Activity open(Intent intent) throws Exception {
        // buildActivity needs a class, so the class is loaded by the name in the intent's
        // component.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the app run (its requests, its countdown) until it starts another activity or settles. */
    private Intent waitForNext(Activity screen) throws Exception {
        // 300 rounds of 50 ms of looper time let up to 15 s of app time pass, for example a splash
        // countdown. The 10 ms sleeps give background requests real time to answer.
        for (int i = 0; i < 300; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(screen).getNextStartedActivity();
            // An intent without a component is an implicit request to the system, such as a
            // permission dialog. It is printed and passed over, and the wait goes on.
            if (next != null && next.getComponent() == null) {
                System.out.println("   (asks the system: " + next + ")");
            } else if (next != null) {
                return next;
            }
        }
        return null;
    }

    private Intent actAsNewUser(Activity screen) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            show(dialog.getWindow().getDecorView(), "dialog over " + screen.getClass().getSimpleName());
            // Only a dialog with this confirm button is answered. Otherwise the method goes on to
            // look for the guide pager.
            View sure = dialog.findViewById(R.id.tv_tuichuqueding);
            if (sure != null) {
                sure.performClick();
                return waitForNext(screen);
            }
        }
        View pager = screen.findViewById(R.id.viewPager);
        if (pager instanceof ViewPager) {
            ViewPager guide = (ViewPager) pager;
            // Jumps straight to the last page, and the looper run after it creates that page's
            // view.
            guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
            shadowOf(Looper.getMainLooper()).idle();
            // The pager's children are not kept in page order, so each page built so far is
            // searched for an image that has a click listener.
            for (int i = 0; i < guide.getChildCount(); i++) {
                View page = guide.getChildAt(i).findViewById(R.id.iv_image);
                if (page != null && page.hasOnClickListeners()) {
                    // Takes the guide's picture before the tap, because the tap starts the next
                    // screen.
                    show(screen);
                    page.performClick();
                    return waitForNext(screen);
                }
            }
        }
        return null;
    }

    private void show(Activity screen) throws Exception {
        show(screen.getWindow().getDecorView(), screen.getClass().getName());
    }

    private void show(View root, String name) throws Exception {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + name + "\n   " + String.join(" | ", texts));
        // Measures and lays out at a fixed 480 by 800, so every picture has the same size as the
        // bitmap it is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Keeps only the text after the last dot and turns spaces into underscores. For example,
        // "dialog over Main" as the second picture becomes 02_dialog_over_Main.png.
        String file = String.format("%02d_%s.png", ++shot, name.substring(name.lastIndexOf('.') + 1).replace(' ', '_'));
        try (FileOutputStream out = new FileOutputStream(new File(dir, file))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped, and line breaks become spaces, so each screen prints on one
        // line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
