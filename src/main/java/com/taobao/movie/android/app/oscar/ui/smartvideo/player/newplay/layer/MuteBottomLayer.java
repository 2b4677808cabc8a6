/*
 * Shows a thin progress bar beneath a muted video and keeps it in step with playback. The view is
 * inflated lazily on its first request. Inflating it also registers the layer for start, pause and
 * before-stop callbacks when the video view is a YoukuVideoPlayerView. A start begins a 700 ms
 * handler loop that reads the controller's position, scales it to the bar's 0–1000 range and
 * passes it on to the play manager and the duration helper. Pause, before-stop, reset and destroy
 * end the loop, and the bar is visible only in immersive, non-full-screen mode.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.IBaseVideoView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.YoukuVideoPlayerView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MVYoukuVideoController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer;

public class MuteBottomLayer extends BaseLayer implements Handler.Callback,
        View.OnClickListener, IBaseVideoView.OnBeforeDoStopListener, INewMVMediaPlayer.OnPauseListener,
        INewMVMediaPlayer.OnStartListener {


    /**
     * Last position pushed to the bar. Ticks that read the same position skip every update, so a
     * stalled player causes no repeated calls; since it starts at 0, a position of 0 is never
     * pushed.
     */
    private int lastPosition;

    private ProgressBar progressBar;

    /**
     * Non-null only while the polling loop runs. startTimer relies on this to avoid a second loop,
     * and stopTimer sets it back to null.
     */
    private Handler timerHandler;

    public MuteBottomLayer(Context context, BaseYoukuViewController baseVideoController) {
        super(context, baseVideoController);
    }

    @Override
    public View getCurrentView() {
        if (mCurrentView != null) {
            return mCurrentView;
        }

        // Cached in mCurrentView, so later calls return early and the listeners below are
        // registered only once per view.
        mCurrentView = LayoutInflater.from(mContext).inflate(R.layout.mute_video_player_bottom_layer, null);
        progressBar = mCurrentView.findViewById(R.id.immersive_progress);
        // A max of 1000 gives per-mille resolution, which handleMessage scales positions into.
        progressBar.setMax(1000);

        // page sources 1, 2 and 3 use the dark progress style
        if (mVideoController.getPageFrom() == 1
                || mVideoController.getPageFrom() == 2
                || mVideoController.getPageFrom() == 3) {
            progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.smart_video_immersive_progress_dark));
        } else {
            progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.smart_video_immersive_progress));
        }

        // Clears any running loop and zeroes the bar before callbacks can arrive.
        resetViewState();

        registerListener();
        return mCurrentView;
    }


    private void registerListener() {
        if (mVideoController == null) {
            return;
        }

        // Other video view types get no callbacks, so for them the loop is never started by
        // playback.
        if (mVideoController.getVideoView() instanceof YoukuVideoPlayerView) {
            YoukuVideoPlayerView videoPlayerView = mVideoController.getVideoView();
            videoPlayerView.registerOnStartListener(this);
            videoPlayerView.registerOnPauseListener(this);
            videoPlayerView.registerOnBeforeStoptListener(this);

        }
    }

    private void unRegisterListener() {
        if (mVideoController == null) {
            return;
        }
        if (mVideoController.getVideoView() instanceof YoukuVideoPlayerView) {
            YoukuVideoPlayerView videoPlayerView = mVideoController.getVideoView();
            videoPlayerView.unregisterOnStartListener(this);
            videoPlayerView.unregisterOnPauseListener(this);

            videoPlayerView.unregisterOnBeforeStoptListener(this);

        }
    }

    @Override
    public void onDestroy() {
        // Removing queued ticks before unregistering means no pending message runs against a
        // destroyed layer.
        stopTimer();
        unRegisterListener();

        super.onDestroy();
    }

    @Override
    public void bindData(SmartVideoMo data) {
        if (data == null) {
            return;
        }

        if (!checkIsActive()) {
            return;
        }
    }

    @Override
    public void onUIStateChange(NewUIState uiStateTo, NewUIState uiStateFrom) {
        // Only these end states reset the bar and loop; any other state leaves them as they are.
        switch (uiStateTo) {
            case STATE_NON:
            case STATE_ERROR:
            case STATE_PLAY_COMPLETE:
                resetViewState();
                break;
        }
    }

    public void resetViewState() {
        stopTimer();
        if (progressBar != null) {
            progressBar.setProgress(0);
        }
    }

    @Override
    public void onClick(View v) {
        if (!checkIsActive()) {
            return;
        }
    }


    @Override
    public void onFullScreen(boolean isFullScreen) {
        super.onFullScreen(isFullScreen);
        if (!checkIsActive()) {
            return;
        }
        bindImmerseProgress();
    }

    @Override
    public void setImmerse(boolean isImmerSe) {
        super.setImmerse(isImmerSe);
        if (!checkIsActive()) {
            return;
        }
        bindImmerseProgress();
    }

    private void bindImmerseProgress() {
        if (!checkIsActive()) {
            return;
        }

        // For example, immersive and not full screen shows the bar, while full screen hides it
        // whatever the immersive flag is.
        if (!isFullScreen && isImmerse) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause(INewMVMediaPlayer iMediaPlayer) {
        stopTimer();
    }


    @Override
    public void onStart(INewMVMediaPlayer iMediaPlayer) {
        startTimer();
    }


    private void startTimer() {
        // The guard keeps repeated onStart calls from starting parallel loops; the first tick
        // fires 700 ms after the start.
        if (timerHandler == null) {
            timerHandler = new Handler(this);
            timerHandler.sendEmptyMessageDelayed(1, 700);
        }
    }

    protected void stopTimer() {
        if (timerHandler != null) {
            // A null token removes every pending message of this handler, so a tick that is
            // already queued never runs.
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler = null;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 1) {
            return false;
        }
        //check active
        if (!checkIsActive()) {
            // While the layer is inactive the loop keeps polling without touching the view, so
            // updates resume once it is active again.
            timerHandler.sendEmptyMessageDelayed(1, 700);
            return false;
        }

        if (mVideoController.getVideoPlayManager() == null) {
            timerHandler.sendEmptyMessageDelayed(1, 700);
            return false;
        }

        int currentPosition = (int) mVideoController.getCurrentPosition();
        if (currentPosition != lastPosition) {
            lastPosition = currentPosition;
            int progress = 0;
            int duration = (int) mVideoController.getDuration();
            if (duration > 0) {
                // For example, 15000 ms of 60000 ms gives 0.25 × 1000 = 250. The ceiling rounds
                // partial steps up, so 1 ms into that video already shows 1. A zero or unknown
                // duration leaves the progress at 0.
                progress = (int) Math.ceil(currentPosition * 1f / duration * 1000);
            }
            progressBar.setProgress(progress);
            mVideoController.getVideoPlayManager().updateProgress(currentPosition);

            if (mVideoController instanceof MVYoukuVideoController) {
                MVYoukuVideoController youkuVideoController = (MVYoukuVideoController) mVideoController;
                if (youkuVideoController.getPlayDurationHelper() != null) {
                    youkuVideoController.getPlayDurationHelper().updateDuration(currentPosition);
                }
            }
        }

        // Rescheduling at the end keeps the loop running until stopTimer clears the handler.
        timerHandler.sendEmptyMessageDelayed(1, 700);
        return false;
    }

    @Override
    public void onBeforeDoStop() {
        // Ends the polling loop on the before-stop callback, the same way a pause does.
        stopTimer();
    }
}
