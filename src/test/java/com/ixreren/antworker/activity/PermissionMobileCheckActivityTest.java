/*
 * Drives PermissionMobileCheckActivity under Robolectric, opened with JobKit.open and no extras.
 * Tapping the code button is expected to bring the sent-code toast and a locked countdown label.
 * Submitting with no code is refused, and typed digits fill the boxes one per box. Calling
 * presenter.cer shows a loading dialog that closes once the main looper has advanced 1.5 seconds.
 * Each test opens its own screen, so no state carries from one test to the next.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The new manager's phone check; nothing in the app opens it, so it is started as is. */
@RunWith(RobolectricTestRunner.class)
public class PermissionMobileCheckActivityTest {

    @Test
    public void aCodeIsSentAndTheButtonCountsDown() throws Exception {
        PermissionMobileCheckActivity screen = JobKit.open(PermissionMobileCheckActivity.class, "2", null);
        JobKit.click(screen, R.id.tv_yan);
        // The toast only comes after the send request answers, so the test polls with
        // Backend.waitUntil instead of reading it right after the click.
        Backend.waitUntil(() -> "验证码已发送到您的手机，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // Right after sending, the label reads 59 and stays unclickable while it counts down.
        assertEquals("重新发送(59)", JobKit.text(screen, R.id.tv_yan));
        assertFalse(screen.findViewById(R.id.tv_yan).isClickable());
    }

    @Test
    public void theCodeIsSpreadOverItsBoxesAndRequired() throws Exception {
        PermissionMobileCheckActivity screen = JobKit.open(PermissionMobileCheckActivity.class, "2", null);
        JobKit.click(screen, R.id.to_title_right);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_yan)).setText("123");
        // The three digits "123" land in order from tv_1 to tv_3, and tv_4 stays empty, so the
        // boxes fill from the left.
        assertEquals("1", JobKit.text(screen, R.id.tv_1));
        assertEquals("3", JobKit.text(screen, R.id.tv_3));
        assertEquals("", JobKit.text(screen, R.id.tv_4));
    }

    @Test
    public void thePresentersCheckWaitsWithTheLoadingDialogShowing() throws Exception {
        PermissionMobileCheckActivity screen = JobKit.open(PermissionMobileCheckActivity.class, "2", null);
        screen.presenter.cer(screen, "1234");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The dialog is only gone after main-thread work up to 1.5 s ahead has run; without
        // idleFor it would still be showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(loading.isShowing());
    }
}
