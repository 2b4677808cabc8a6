/*
 * Plays a video from a URL in a VideoView with standard media controls, pausing and stopping it
 * along with the fragment lifecycle. Arguments supply the URL and a play_state flag. When the flag
 * is true, initViewContent starts playback at once; otherwise setVideoUrl must be called later.
 * pause() and play() share the isPause flag, so setVideoUrl resumes a paused video instead of
 * loading a new one. Prepared, completion and error events go to listener objects that receive
 * this fragment, and exitVideoPlayer shows a confirm dialog whose OK action is handled by
 * VideoOpenClickListener.
 */
package com.taobao.movie.android.app.oscar.ui.common.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.stateview.StateManagerFragment;

import unnamed.VideoPreparedListener;
import unnamed.VideoCompletionListener;
import unnamed.VideoErrorListener;
import unnamed.VideoOpenClickListener;

public class VideoPlayFragment extends StateManagerFragment {

    private VideoView videoView;
    public String videoUrl;
    private boolean isImmediate = false;
    /**
     * Set only by pause() and cleared only by play(); onPause does not set it.
     */
    private boolean isPause = false;
    public PlayStateListener stateListener;

    public interface PlayStateListener {
        void onPlayStarted();

        void onPlayPaused();

        void onPlayCompleted();
    }

    @Override
    public int getLayoutId() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return R.layout.videoplay_fragment;
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Bundle bundle = getArguments();
        if (bundle != null) {
            videoUrl = bundle.getString("video_url");
            // Without arguments, the URL and the autoplay flag stay at their defaults, null and
            // false.
            isImmediate = bundle.getBoolean("play_state", false);
        }
        videoView = (VideoView) view.findViewById(R.id.video_view);
        MediaController mc = new MediaController(getActivity());
        mc.setAnchorView(videoView);
        videoView.setMediaController(mc);
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.requestFocus();
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        videoView.setOnErrorListener(new VideoErrorListener(this));
        if (isImmediate) {
            setVideoUrl(videoUrl);
        }
    }

    public final void exitVideoPlayer() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        getBaseActivity().alert(null, "使用其他播放器", getString(R.string.commonui_ok), new VideoOpenClickListener(this), null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onResume();
    }


    @Override
    public void onPause() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onPause();
        if (videoView != null) {
            // Only a playing video is paused, and isPause is left unchanged, so a later
            // setVideoUrl with a new URL loads that URL rather than resuming.
            if (videoView.isPlaying()) {
                videoView.pause();
            }
        }
    }

    @Override
    public void onDestroy() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onDestroy();
    }

    @Override
    public Bundle onSave(Bundle outState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return null;
    }

    @Override
    public void onDestroyView() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (videoView != null) {
            if (videoView.isPlaying()) {
                videoView.stopPlayback();
            }
        }
        videoUrl = null;
        super.onDestroyView();
    }


    /**
     * Returns true only when a new non-empty URL is loaded and started. It returns false when
     * there is no view, when the URL is empty or null, and after pause(). In the paused case it
     * resumes the current video via play() and ignores the given URL: for example, pause()
     * followed by setVideoUrl("b") keeps playing the old source.
     */
    public boolean setVideoUrl(String url) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (videoView != null) {
            if (isPause) {
                play();
            } else if (!TextUtils.isEmpty(url)) {
                videoUrl = url;
                videoView.setVideoPath(url);
                videoView.start();
                return true;
            }
        }
        return false;
    }

    public void play() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (videoView != null) {
            isPause = false;
            videoView.start();
        }
    }

    public void pause() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // canPause() can be false for some streams; then nothing changes and isPause stays false.
        if (videoView != null && videoView.canPause()) {
            isPause = true;
            videoView.pause();
        }
    }

    public void setOnPlayStateListener(PlayStateListener stateListener) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        this.stateListener = stateListener;
    }

    public VideoView getVideoView() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return videoView;
    }
}
