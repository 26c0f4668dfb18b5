/*
 * Opens the video screen with and without a "video_path" extra. With a path, the view holds it in
 * the started state, and the back button finishes the screen. Without one, a toast appears and the
 * screen finishes at once.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.VideoView;

import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** Plays an order's site video ("video_path" from the order image pages); the player is Robolectric's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    @Test
    public void theGivenVideoIsPlayed() throws Exception {
        VideoPlayerActivity screen = JobKit.open(VideoPlayerActivity.class, "1",
                JobKit.extras("video_path", "http://files.example/video/site.mp4"));
        VideoView video = (VideoView) screen.findViewById(R.id.video_view);
        assertEquals("http://files.example/video/site.mp4", shadowOf(video).getVideoPath());
        // START shows that playback was requested as soon as the path was set, with no user
        // action.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        JobKit.click(screen, R.id.iv_video_back);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutAnAddressTheScreenCloses() throws Exception {
        VideoPlayerActivity screen = JobKit.open(VideoPlayerActivity.class, "1", null);
        // The missing-path check runs while the screen opens, so the toast exists before any
        // interaction.
        assertEquals("视频地址为空", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
