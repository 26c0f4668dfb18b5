/*
 * Drives the web PDF viewer directly through Robolectric's ActivityController, with external
 * storage marked as legacy and DeviceDownloadRequest installed as a shadow. The first test checks
 * the single download request and its destination. It then plays the download service's part: it
 * marks the request successful and sends the completion broadcast, after which the viewer page
 * must load the file, and the page's back call finishes the screen. The second test checks that an
 * empty address enqueues nothing and that back still leaves.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.DeviceDownloadRequest;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/**
 * A PDF shown in the web viewer (the master's rules, the agreements, insurance notes): the system's download service
 * fetches it into the "worker" folder of external storage, which a device gives this app (it targets SDK 28) as
 * legacy storage; once the download completes the viewer opens the file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceDownloadRequest.class)
public class PdfWebViewActivityTest {

    @Test
    public void theFileIsDownloadedIntoTheWorkerFolderAndOpensInTheViewer() throws Exception {
        // The flag is set before the activity is built, so any storage check the screen makes at
        // start already sees legacy storage.
        ShadowEnvironment.setIsExternalStorageLegacy(true);
        Backend.start();
        Intent intent = JobKit.extras("pdfTitle", "师傅奖罚条例", "pdfUrl", "http://127.0.0.1:9/rules.pdf")
                .setClass(RuntimeEnvironment.getApplication(), PdfWebViewActivity.class);
        // The screen is built with a controller rather than JobKit.open, so the test can run the
        // later lifecycle steps itself at the end.
        ActivityController<PdfWebViewActivity> controller = Robolectric.buildActivity(PdfWebViewActivity.class, intent).setup();
        PdfWebViewActivity screen = controller.get();
        assertEquals("师傅奖罚条例", JobKit.text(screen, R.id.tv_common_title));

        ShadowDownloadManager downloads = shadowOf((DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one request means the screen enqueued the file once, at start-up.
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        File file = new File(Environment.getExternalStorageDirectory() + "/worker", "rules.pdf");
        // The destination must be rules.pdf, the last part of the URL, inside the worker folder of
        // external storage.
        assertEquals(Uri.fromFile(file), shadowOf(request).getDestination());

        // The download service's part: the file arrived, and it says so.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The id 0 is the one under which getRequest(0) found the request, so the screen's
        // receiver can match the broadcast to its own download.
        screen.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        // The broadcast is delivered through the main looper, so the looper is idled before the
        // viewer is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        WebView viewer = (WebView) screen.findViewById(R.id.webview);
        // The viewer is the bundled pdf.js page given the local path, encoded with its slashes
        // left as they are.
        assertEquals("file:///android_asset/pdfjs/web/viewer.html?file=" + Uri.encode(file.getAbsolutePath(), "/"),
                shadowOf(viewer).getLastLoadedUrl());

        ((PdfWebViewActivity.AndroidtoJs) shadowOf(viewer).getJavascriptInterface("android")).back();
        // back() is the method the page's script calls on the object registered as android; called
        // directly, it must finish the screen.
        assertTrue(screen.isFinishing());
        // The lifecycle is run through to destroy so the screen is torn down inside the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void aDocumentWithoutAnAddressCanBeLeft() throws Exception {
        ShadowEnvironment.setIsExternalStorageLegacy(true);
        Backend.start();
        Intent intent = JobKit.extras("pdfTitle", "师傅奖罚条例", "pdfUrl", "")
                .setClass(RuntimeEnvironment.getApplication(), PdfWebViewActivity.class);
        ActivityController<PdfWebViewActivity> controller = Robolectric.buildActivity(PdfWebViewActivity.class, intent).setup();
        // An empty address must not reach the download service at all.
        assertEquals(0, shadowOf((DownloadManager) controller.get().getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());

        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // isFinishing is read after destroy; the flag that back set stays on the same instance,
        // which controller.get() still returns.
        assertTrue(controller.get().isFinishing());
    }
}
