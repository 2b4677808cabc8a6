/*
 * Hosts a VideoView that plays a video URL, which can come from the fragment arguments and start
 * at once when the view is set up. setVideoUrl, play and pause share the isPause flag: after
 * pause(), setVideoUrl resumes the current video rather than loading the URL it is given.
 * Lifecycle callbacks pause playback when the fragment pauses and stop it when its view is
 * destroyed.
 */
package com.taobao.movie.android.app.common.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.component.StateManagerFragment;

import unnamed.VideoCompletionListener;
import unnamed.VideoErrorListener;
import unnamed.VideoOpenExternalListener;
import unnamed.VideoPreparedListener;

public class VideoPlayFragment extends StateManagerFragment {
    private VideoView videoView;
    public String videoUrl;
    private boolean isImmediate = false;
    /**
     * Set only by pause() and cleared by play(); onPause() pauses the view without setting it.
     */
    private boolean isPause = false;
    public PlayStateListener stateListener;


    @Override
    public int getLayoutId() {
        return R.layout.videoplay_fragment;
    }

    @Override
    public void initViewContent(View rootContentView, Bundle bundle) {
        Bundle bundle2 = getArguments();
        // Arguments are optional; with none, videoUrl stays unset and nothing plays until
        // setVideoUrl is called.
        if (bundle2 != null) {
            videoUrl = bundle2.getString("video_url");
            isImmediate = bundle2.getBoolean("play_state",false);
        }

        videoView = rootContentView.findViewById(R.id.video_view);
        MediaController controller = new MediaController(getActivity());
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.requestFocus();
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        videoView.setOnErrorListener(new VideoErrorListener(this));
        if(isImmediate){
            setVideoUrl(videoUrl);
        }
    }

    public final void exitVideoPlayer() {
        getBaseActivity().alert(null, "使用其他播放器", getString(R.string.common_confirm), new VideoOpenExternalListener(this), null, null);
    }

    public interface PlayStateListener{

    }

    @Override
    public void onPause() {
        super.onPause();
        if(videoView != null&& videoView.isPlaying()){
            videoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if(videoView != null && videoView.isPlaying()){
            videoView.stopPlayback();
        }
        // Cleared so a rebuilt view holds no old URL until the arguments or setVideoUrl supply
        // one.
        videoUrl = null;
        super.onDestroyView();
    }

    public boolean setVideoUrl(String videoUrl){
        if(videoView != null){
            // While paused through pause(), the argument is ignored, even if empty, and playback
            // resumes; the method then returns false.
            if(isPause){
                play();
            }else {
                // A null or empty URL leaves the player untouched and returns false.
                if(TextUtils.isEmpty(videoUrl)){
                    return false;
                }
                this.videoUrl = videoUrl;
                videoView.setVideoPath(videoUrl);
                videoView.start();
                return true;
            }
        }
        return false;
    }

    public void play(){
        if(videoView != null){
            isPause = false;
            videoView.start();
        }
    }

    public void pause(){
        // If the view cannot pause, isPause stays false, so a later setVideoUrl still loads its
        // URL.
        if(videoView != null && videoView.canPause()){
            isPause = true;
            videoView.pause();
        }
    }

    public void setOnPlayStateListener(PlayStateListener listener){
        stateListener = listener;
    }

    public VideoView getVideoView(){
        return videoView;
    }
}
