/*
 * Drives the immersive-mode video player UI. It wires a video view, its controller and the overlay
 * views (retry, back, full-screen, play-again, play, transparent background, seek bar) to
 * callbacks, and turns player info events, clicks and network conditions into UIState changes kept
 * by the base class. startPlayback resumes a paused video, or loads the URL chosen for the current
 * network and seeks to the position saved in the shared MVideoManagerImmerseImpl singleton before
 * starting. Before a start, the video view asks canStart, which can hold playback on mobile data
 * until the user opts in. Progress callbacks save the position in that singleton, and completion
 * resets it to zero.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.taobao.movie.android.app.oscar.ui.smartvideo.MVideoManagerImmerseImpl;
import com.taobao.movie.android.video.model.SmartVideoUType;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.base.MVAuthAdapter;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.base.MVAuthVideoView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.base.MVPlayerController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.base.MVTaoLiveVideoView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.base.PlayerController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.util.NetWorkHelper;
import com.taobao.movie.android.home.R;
import com.taobao.movie.appinfo.util.ToastUtil;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 沉浸式
 */

public class MVImmerseUIStateHolder extends MVBaseUIStateHolder implements View.OnClickListener,
        MVTaoLiveVideoView.OnBeforeStartListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnInfoListener {

    private String tag = getClass().getSimpleName();

    /**
     * Used only to receive play-progress callbacks, which are forwarded to saveProgress.
     */
    private MVPlayerController playerController;
    private View retryView, backView, fullScreenView, playAgainView, transparentBgView, playView;
    private SeekBar progressBar;

    /**
     * The only way to build an instance, since the constructor is private; listeners are bound
     * during construction.
     */
    public static MVImmerseUIStateHolder create(MVAuthVideoView videoView, MVPlayerController playerController, View retryView, SeekBar progressBar, View bgTransView, View backView, View fullScreenView, View playAgainView, View playView) {
        return new MVImmerseUIStateHolder(videoView, playerController, retryView, progressBar, bgTransView, backView, fullScreenView, playAgainView, playView);
    }

    private MVImmerseUIStateHolder(MVAuthVideoView videoView, MVPlayerController playerController, View retryView, SeekBar progressBar, View bgTransView, View backView, View fullScreenView, View playAgainView, View playView) {
        this.videoView = videoView;
        this.playerController = playerController;
        this.retryView = retryView;
        this.progressBar = progressBar;
        this.transparentBgView = bgTransView;
        this.backView = backView;
        this.fullScreenView = fullScreenView;
        this.playAgainView = playAgainView;
        this.playView = playView;
        // Binding happens last so every view field is already assigned when listeners are
        // attached.
        bindListeners();
    }

    private void bindListeners() {
        // Every binding sits under this check, so a null videoView leaves all views without
        // listeners. When videoView is non-null, every view argument and playerController must be
        // non-null too, or these calls throw.
        if (videoView != null){
            videoView.registerOnBeforeStartListener(this);
            videoView.registerOnInfoListener(this);
            videoView.registerOnErrorListener(this);
            videoView.registerOnCompletionListener(this);

            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setUIState(UIState.STATE_UN_IMMERSE);
                }
            });

            // onAuthStart returns true only when a playStateListener exists and its onPrepare
            // agrees, and only then is the loading state shown; without a listener it returns
            // false.
            videoView.setAuthProgressListener(new MVAuthVideoView.OnAuthProgressListener() {
                @Override
                public boolean onAuthStart() {
                    boolean duty = false;
                    if (playStateListener != null) {
                        duty = playStateListener.onPrepare();
                        if (duty) {
                            setUIState(UIState.STATE_LOADING);
                        }
                    }
                    return duty;
                }

                @Override
                public boolean isCurrentPlayer() {
                    return MVideoManagerImmerseImpl.getInstance().isCurrentView(videoView);
                }
            });

            videoView.setAuthAdapter(new MVAuthAdapter());

            retryView.setOnClickListener(this);
            transparentBgView.setOnClickListener(this);
            backView.setOnClickListener(this);
            fullScreenView.setOnClickListener(this);
            playAgainView.setOnClickListener(this);
            playView.setOnClickListener(this);

            // Returning false lets the SeekBar still handle the touch itself. ACTION_DOWN cancels
            // auto-hiding of the controls while the user drags.
            progressBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            setUIState(UIState.STATE_CANCEL_HIDE);
                            notifyEvent(1001);
                            break;
                        case MotionEvent.ACTION_UP:
                            notifyEvent(1002);
                            break;
                    }
                    return false;
                }
            });

            // Progress is saved only while a video view exists; see saveProgress for how it is
            // stored and forwarded.
            playerController.setPlayProgressListener(new PlayerController.PlayProgressListener() {
                @Override
                public void onPlayProgress(int position) {
                    String message = "onPlayProgress:" + position;
                    if (videoView != null) {
                        saveProgress(position);
                    }
                }
            });
        }

    }

    @Override
    public void onClick(View view) {
        // handled ends up holding the result of the last non-null listener, and null entries leave
        // it unchanged. For example, listeners returning true then false give false, so the
        // default handling below still runs.
        boolean handled = false;
        if (holderViewClickListeners != null) {
            for (OnHolderViewClickListener listener : holderViewClickListeners) {
                handled = listener != null ? listener.onHolderViewClick(view) : handled;
            }
        }
        if (!handled) {
            int id = view.getId();
            if (id == R.id.tv_retry) {
                retryPlay();

            } else if (id == R.id.media_pause || id == R.id.fl_play) {
                togglePlay();

            }else if (id == R.id.transparent_bg) {
                // A tap on the background restarts a released or idle player. It toggles from
                // un-immersed or playing to immersed, and does nothing in any other state.
                if (videoView.isRelease() || currentState == UIState.STATE_NON){
                    restart(false);

                }else if (currentState == UIState.STATE_UN_IMMERSE || currentState == UIState.STATE_PLAYING){
                    setUIState(UIState.STATE_IMMERSE);
                }

            }else if (id == R.id.tv_back) {
                MVideoManagerImmerseImpl.getInstance().enterPortrait();

            }else if (id == R.id.full_screen_btn) {
                // The tracked flag records the value before the switch: "0" when this tap calls
                // enterPortrait, "1" when it calls enterLandscape.
                boolean isFullScreen = MVideoManagerImmerseImpl.getInstance().isCurrentInContent();
                if (isFullScreen) {
                    MVideoManagerImmerseImpl.getInstance().enterPortrait();
                } else {
                    MVideoManagerImmerseImpl.getInstance().enterLandscape();
                }
                SmartVideoUType type = SmartVideoUType.FullScreenButtonClicked;
                type.setArgs("isFullScreen", isFullScreen ? "0" : "1", "videoId", videoInfo != null ? videoInfo.id : "");
                trackEvent(type);

            }else if (id == R.id.ll_play_again) {
                // Allowing mobile play first makes canStart skip the no-wifi state. Passing
                // isWifiToPlay = true suppresses the data-usage toast for this start.
                MVideoManagerImmerseImpl.getInstance().getConfigCache().setAllowMobilePlay(true);
                setUIState(UIState.STATE_IMMERSE);
                startPlayback(false, true);
                SmartVideoUType type = SmartVideoUType.WWANPlayButtonClicked;
                type.setArgs("videoId", videoInfo != null ? videoInfo.id : "-1");
                trackEvent(type);
            }
        }
    }

    private void togglePlay() {
        if (videoView != null) {
            SmartVideoUType type = SmartVideoUType.PlayButtonClicked;
            // Pausing sends event 1; otherwise the tap goes through restart, which resumes a
            // paused video or starts a fresh one.
            if (videoView.isPlaying()) {
                pausePlayback();
                notifyEvent(1);
                type.setArgs("isPlay", "0", "videoId", videoInfo != null ? videoInfo.id : "-1");
            } else {
                restart(false);
                type.setArgs("isPlay", "1", "videoId", videoInfo != null ? videoInfo.id : "-1");
            }
            trackEvent(type);
        }

    }

    public void release2() {
        if (videoView != null) {
            // Event 4 is sent only when the view's context is an Activity that is not finishing.
            // The release and the STATE_NON change always happen.
            if (videoView.getContext() instanceof Activity && !((Activity) videoView.getContext()).isFinishing()){
                notifyEvent(4);
            }
            videoView.release();
            setUIState(UIState.STATE_NON);
        }
    }

    /**
     * Releasing first means a retry never resumes: startPlayback sees the player as neither
     * playing nor paused and reloads from the saved position.
     */
    private void retryPlay() {
        if (videoView != null) {
            videoView.release();
            restart(false);
        }
    }

    private void startPlayback(final boolean isAutoPlay, final boolean isWifiToPlay) {
        if (videoView != null) {

            // isAutoPlay is recorded before any early return, so it reflects the latest request
            // even when playback is already running.
            this.isAutoPlay = isAutoPlay;

            // The playing state is set up front, even when the player is only resumed or is
            // already playing.
            setUIState(UIState.STATE_PLAYING);

            if (videoView.isPlaying()) {
                return;
            }
            if (videoView.isPaused()) {
                videoView.start();
                notifyEvent(1003);
                return;
            }

            // The URL is chosen by whether wifi is active at this moment. Without videoInfo, start
            // runs on whatever path the view already holds.
            if (videoInfo != null) {
                videoView.release();
                videoView.setVideoPath(videoInfo.getVideoUrl(NetWorkHelper.isWifi()));
            }

            // A saved position of 0 skips the seek. onCompletion stores 0, so a finished video
            // starts again from the beginning.
            final int position = getSavedPosition();
            if (position > 0) {
                videoView.seekTo(position);
            }

            videoView.start(new MVTaoLiveVideoView.OnStartListener() {
                @Override
                public void onStart(boolean isSuccess) {
                    // The toast shows only after a successful start on mobile data that was not
                    // begun from the play-again button. An empty size string falls back to the
                    // generic message.
                    if (!isWifiToPlay && isSuccess && NetWorkHelper.isMobile() && videoInfo != null) {
                        String playSize = videoInfo.getPlaySize(videoView.getVideoPath());
                        ToastUtil.showToast(TextUtils.isEmpty(playSize) ? "正在使用流量播放" : "本视频约" + playSize + "，正在使用流量播放");
                    }
                }
            });
        }
    }

    /**
     * Plain user or retry starts pass isWifiToPlay = false, so the mobile-data toast can appear.
     */
    private void restart(boolean isAutoPlay) {
        startPlayback(isAutoPlay, false);
    }

    public void autoPlayNext() {
        restart(true);
        SmartVideoUType type = SmartVideoUType.AutoPlayNext;
        type.setArgs("videoId", videoInfo != null ? videoInfo.id : "");
        trackEvent(type);
    }

    /**
     * The paused UI state is set even when the player is already paused or videoView is null.
     */
    public void pausePlayback() {
        setUIState(UIState.STATE_PAUSED);
        if (videoView != null && !videoView.isPaused()) {
            videoView.pause();
        }
    }

    @Override
    public boolean canStart() {
        // Called before the video view starts. Returning false holds playback, either because
        // videoView is null or because the no-wifi prompt is shown. The onPrepare result is
        // ignored here, unlike in onAuthStart.
        boolean isStart = false;
        if (videoView != null) {
            if (playStateListener != null) {
                playStateListener.onPrepare();
            }
            if (!videoView.isPlaying() && !videoView.isPaused()) {
                // Example: on mobile data without wifi and with mobile play not yet allowed, the
                // state becomes STATE_NO_WIFI and false is returned; once play-again has allowed
                // it, the state is loading and true is returned.
                if (!NetWorkHelper.isWifi() && NetWorkHelper.isMobile() && !MVideoManagerImmerseImpl.getInstance().getConfigCache().isAllowMobilePlay()) {
                    setUIState(UIState.STATE_NO_WIFI);
                } else {
                    setUIState(UIState.STATE_LOADING);
                    isStart = true;
                }
            } else {
                if (videoView.isPaused()) {
                    setUIState(UIState.STATE_UN_IMMERSE);
                }
                isStart = true;
            }
        }
        return isStart;
    }

    /**
     * Returns 0 without a video view. Otherwise the saved position is looked up by the current
     * videoInfo.
     */
    private int getSavedPosition() {
        return videoView == null ? 0 :
                MVideoManagerImmerseImpl.getInstance().getPosition(videoInfo);
    }

    private void saveProgress(int currentPosition) {
        if (videoView != null) {
            MVideoManagerImmerseImpl.getInstance().savePosition(videoInfo, currentPosition);
            // A zero duration skips the progress callback, so listeners never receive a zero
            // denominator. The position is still saved.
            if (playStateListener != null && videoView.getDuration() != 0) {
                playStateListener.onProgress(currentPosition, videoView.getDuration());
            }
        }

    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // release2 runs first and moves the UI to STATE_NON. The saved position is then reset to
        // 0, even when no playStateListener is set.
        release2();
        if (playStateListener != null) {
            playStateListener.onComplete();
            playStateListener.onFinish();
            notifyEvent(5);
        }
        saveProgress(0);

    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, long what, long extra, long extra1, Object extra2) {
        // 3: video rendering start
        if (what == 3L) {
            // Early in the video, under one second, the controls are shown un-immersed after a 500
            // ms delay on the main thread. For example, rendering that starts at 200 ms shows the
            // controls half a second later, while a resumed video at 30 s goes straight to
            // immersed.
            if (iMediaPlayer != null && iMediaPlayer.getCurrentPosition() < 1000) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setUIState(UIState.STATE_UN_IMMERSE);
                    }
                }, 500);
            } else {
                setUIState(UIState.STATE_IMMERSE);
            }

            notifyEvent(1003);

        // 701: buffering start
        } else if (what == 701L) {
            setUIState(UIState.STATE_BUFFERING_START);

        // 702: buffering end
        } else if (what == 702L) {
            // When buffering ends while paused, the paused UI is restored instead of the
            // un-immersed one.
            if (videoView != null && videoView.isPaused()) {
                setUIState(UIState.STATE_PAUSED);
            }else{
                setUIState(UIState.STATE_UN_IMMERSE);
            }
        }
        // Returning false reports every info event as not consumed.
        return false;
    }
}
