/*
 * Plays one video from the "video_path" extra. onCreate wires a VideoView to a MediaController and
 * starts playback at once, and the loading spinner hides when the player is either prepared or
 * reports an error. onPause saves the playback position and onResume restores it, so a screen sent
 * to the background continues where it stopped. An empty extra ends the screen with a toast before
 * any player is set up.
 */
package com.ixreren.antworker.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import com.ixreren.antworker.R;

/**
 * Plays the video whose address (a URL or a local path) comes in the "video_path" extra.
 */
public class VideoPlayerActivity extends FragmentActivity {

    private VideoView videoView;
    private ProgressBar pb_video_loading;
    /**
     * Position to resume from after the screen comes back from the background.
     */
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; the platform throws if content
        // has already been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_video_player);
        videoView = (VideoView) findViewById(R.id.video_view);
        pb_video_loading = (ProgressBar) findViewById(R.id.pb_video_loading);
        findViewById(R.id.iv_video_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String videoPath = getIntent().getStringExtra("video_path");
        // Both null and "" count as missing, so a launch without the extra never reaches the
        // player.
        if (TextUtils.isEmpty(videoPath)) {
            Toast.makeText(this, "视频地址为空", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        MediaController controller = new MediaController(this);
        // Anchoring to the video view places the controller bar over the video whenever it is
        // shown.
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                pb_video_loading.setVisibility(View.GONE);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                pb_video_loading.setVisibility(View.GONE);
                Toast.makeText(VideoPlayerActivity.this, "视频无法播放", Toast.LENGTH_SHORT).show();
                // Handled here, so the system's own error dialog is not shown.
                return true;
            }
        });
        // Playback starts right away, and the spinner stays visible until onPrepared or onError
        // fires.
        videoView.setVideoPath(videoPath);
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            // The position is in milliseconds and is read before pause(), so it records the point
            // the user actually reached.
            position = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A position of 0 means nothing has been saved yet, as on the first onResume right after
        // onCreate, where start() has already run. Seeking and restarting therefore happen only
        // after a pause that recorded some progress.
        if (videoView != null && position > 0) {
            videoView.seekTo(position);
            videoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            // stopPlayback releases the underlying media player before the activity goes away.
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
