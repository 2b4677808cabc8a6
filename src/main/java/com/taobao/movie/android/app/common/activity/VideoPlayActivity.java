/*
 * Full-screen activity that plays the video named by the "video_url" intent extra in a VideoView
 * with a MediaController. onCreate sets up the window and views, sends a broadcast limited to this
 * package, then hands the URL to playVideo. onPause saves the playback position and pauses,
 * onResume seeks back to that position and restarts, and onDestroy stops playback and hides the
 * controller. When pausedByOther is set, playVideo resumes the current video instead of loading a
 * new path.
 */
package com.taobao.movie.android.app.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;

import unnamed.VideoPlayBackListener;
import unnamed.VideoPlayCompletionListener;
import unnamed.VideoPlayErrorListener;
import unnamed.VideoPlayExternalListener;

public class VideoPlayActivity extends BaseActivity{
    private VideoView videoView;
    private MediaController mediaController;
    private String videoUrl;
    private boolean pausedByOther = false;
    /**
     * The value -1 means no saved position; onResume only seeks when the value is above 0.
     */
    private int savedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature and fullscreen flag are set before setContentView, because
        // requestWindowFeature must be called before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoplay_fragment);
        findViewById(android.R.id.content).setBackgroundColor(getResources().getColor(R.color.black));
        String url = getIntent().getStringExtra("video_url");
        videoView = findViewById(R.id.video_view);
        mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setOnCompletionListener(new VideoPlayCompletionListener(this));
        videoView.requestFocus();
        videoView.setOnErrorListener(new VideoPlayErrorListener(this));
        // setPackage limits delivery of this broadcast to receivers in this package.
        sendStopBroadcast();
        playVideo(url);
    }

    private void sendStopBroadcast() {
        Intent intent = new Intent("com.taobao.movie.android.stop.broadcast");
        intent.setPackage("com.taobao.movie.android");
        sendBroadcast(intent);
    }

    public void showOtherPlayerDialog() {
        // Shows a dialog whose confirm button is handled by a VideoPlayExternalListener bound to
        // this activity.
        alert(null, "使用其他播放器", getString(R.string.common_confirm),new VideoPlayExternalListener(this),null,null);
    }
    /**
     * Returns true only when a non-empty URL is newly loaded and started. The resume branch, an
     * empty URL and a null videoView all return false.
     */
    public boolean playVideo(String url) {
        if (videoView != null) {
            if (pausedByOther) {
                resumePlayback();
            } else if (!TextUtils.isEmpty(url)) {
                videoUrl = url;
                videoView.setVideoPath(url);
                videoView.start();
                return true;
            }
        }
        return false;
    }

    public void resumePlayback() {
        if (videoView != null) {
            pausedByOther = false;
            videoView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            // The position is read before pausing, so onResume can seek back to it.
            savedPosition = videoView.getCurrentPosition();
            if (videoView.canPause())
                videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
            if(savedPosition > 0) {
                videoView.seekTo(savedPosition);
                // Resetting to -1 stops a later onResume from seeking again unless onPause has
                // saved a new position.
                savedPosition = -1;
            }
            videoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopPlayback is called only while the video is playing.
        if (videoView != null && videoView.isPlaying())
            videoView.stopPlayback();
        videoUrl = null;
        if (mediaController != null && mediaController.isShowing()) {
            mediaController.hide();
        }
    }


    @Override
    public void initTitleBar(MTitleBar mTitleBar) {
        if (mTitleBar != null) {
            mTitleBar.setType(3);
            mTitleBar.setLeftButtonText(getString(R.string.iconf_back));
            mTitleBar.setLeftButtonListener(new VideoPlayBackListener(this));
        }
    }

}
