/*
 * Drives the on-screen state of one inline video player. It registers itself with the video view
 * for start, info, error and completion callbacks, and listens to taps on the view and six control
 * views, seek-bar touches and progress ticks, turning each into a UIState via setUiState or a
 * numbered sendEvent. Playback goes through startPlayback, which either resumes a paused view or
 * releases it, loads the URL chosen by network type, seeks to the position MVideoManagerImpl saved
 * and starts it. onBeforeStart gates each start on the network and the mobile-play setting in the
 * manager's config cache. onPlayProgress saves the position on every tick and raises tips near the
 * midpoint.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.taobao.movie.android.app.oscar.ui.smartvideo.MVideoManagerImpl;
import com.taobao.movie.android.video.model.SmartVideoUType;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.base.MVAuthVideoView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.base.MVPlayerController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.base.MVTaoLiveVideoView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.base.PlayerController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.util.NetWorkHelper;
import com.taobao.movie.android.home.R;
import com.taobao.movie.appinfo.util.ToastUtil;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class MVideoUIStateHolder extends MVBaseUIStateHolder implements View.OnClickListener, MVTaoLiveVideoView.OnBeforeStartListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnInfoListener {
    private View firstClickView;
    private SeekBar progressBar;
    private View secondClickView;
    private View thirdClickView;
    private View fourthClickView;
    private View fifthClickView;
    private View sixthClickView;
    private MVPlayerController playerController;
    private String logTag = getClass().getSimpleName();

    private MVideoUIStateHolder(MVAuthVideoView videoView, MVPlayerController playerController, View firstClickView, SeekBar progressBar, View secondClickView, View thirdClickView, View fourthClickView, View fifthClickView, View sixthClickView) {
        this.videoView = videoView;
        this.playerController = playerController;
        this.firstClickView = firstClickView;
        this.progressBar = progressBar;
        this.secondClickView = secondClickView;
        this.thirdClickView = thirdClickView;
        this.fourthClickView = fourthClickView;
        this.fifthClickView = fifthClickView;
        this.sixthClickView = sixthClickView;
        // Listeners are bound from the constructor, so every field above must be assigned first.
        // If videoView is null nothing is bound at all; otherwise the six click views, progressBar
        // and playerController must all be non-null or binding throws.
        bindListeners();
    }

    public static MVideoUIStateHolder create(MVAuthVideoView videoView, MVPlayerController playerController, View firstClickView, SeekBar progressBar, View secondClickView, View thirdClickView, View fourthClickView, View fifthClickView, View sixthClickView) {
        return new MVideoUIStateHolder(videoView, playerController, firstClickView, progressBar, secondClickView, thirdClickView, fourthClickView, fifthClickView, sixthClickView);
    }

    private void bindListeners() {
        if (this.videoView != null) {
            this.videoView.registerOnBeforeStartListener(this);
            this.videoView.registerOnInfoListener(this);
            this.videoView.registerOnErrorListener(this);
            this.videoView.registerOnCompletionListener(this);
            // A tap on the video itself moves from the tips state to immersive mode, and from any
            // other state to the un-immersed state.
            this.videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MVideoUIStateHolder.this.uiState == MVBaseUIStateHolder.UIState.STATE_SHOW_TIPS) {
                        MVideoUIStateHolder.this.setUiState(MVBaseUIStateHolder.UIState.STATE_IMMERSE);
                    } else {
                        MVideoUIStateHolder.this.setUiState(MVBaseUIStateHolder.UIState.STATE_UN_IMMERSE);
                    }
                }
            });
            this.videoView.setAuthProgressListener(new MVAuthVideoView.OnAuthProgressListener() {
                @Override
                public boolean onAuthStart() {
                    boolean handle = false;
                    if (MVideoUIStateHolder.this.loadingListener != null) {
                        handle = MVideoUIStateHolder.this.loadingListener.onPlayPrepare();
                        if (handle) {
                            MVideoUIStateHolder.this.setUiState(MVBaseUIStateHolder.UIState.STATE_LOADING);
                        }
                    }
                    return handle;
                }

                @Override
                public boolean isCurrentVideo() {
                    return MVideoManagerImpl.getInstance().isCurrentVideo(MVideoUIStateHolder.this.videoView);
                }
            });
            this.firstClickView.setOnClickListener(this);
            this.secondClickView.setOnClickListener(this);
            this.thirdClickView.setOnClickListener(this);
            this.fourthClickView.setOnClickListener(this);
            this.fifthClickView.setOnClickListener(this);
            this.sixthClickView.setOnClickListener(this);
            // Actions 0 and 1 are MotionEvent ACTION_DOWN and ACTION_UP. Pressing the bar cancels
            // any pending hide and sends 1001, and releasing it sends 1002. Every branch returns
            // false so the SeekBar still receives the touch and can be dragged.
            this.progressBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case 0:
                            MVideoUIStateHolder.this.setUiState(MVBaseUIStateHolder.UIState.STATE_CANCEL_HIDE);
                            MVideoUIStateHolder.this.sendEvent(1001);
                            return false;
                        case 1:
                            MVideoUIStateHolder.this.sendEvent(1002);
                            return false;
                        default:
                            return false;
                    }
                }
            });
            // Each progress tick is forwarded to onPlayProgress, which saves the position and
            // checks for the midpoint.
            this.playerController.setPlayProgressListener(new PlayerController.PlayProgressListener() {
                @Override
                public void onProgress(int progress) {
                    if (MVideoUIStateHolder.this.videoView != null) {
                        MVideoUIStateHolder.this.onPlayProgress(progress);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Every registered listener is called even after one reports the click handled. handled
        // ends up as the result of the last non-null listener, and the id switch below runs only
        // when it is false.
        boolean handled = false;
        if (this.holderClickListeners != null) {
            for (MVBaseUIStateHolder.OnHolderViewClickListener listener : this.holderClickListeners) {
                handled = listener != null ? listener.onHolderViewClick(v) : handled;
            }
        }
        if (!handled) {
            SmartVideoUType smartVideoUType = null;
            int vId = v.getId();
            if (vId == R.id.tv_retry) {
                retryPlay();
            } else if (vId == R.id.media_pause || vId == R.id.fl_play) {
                togglePlayPause();
            } else if (vId == R.id.transparent_bg) {
                // A released view or STATE_NON means nothing is loaded, so the tap starts
                // playback. In the listed visible states it switches to immersive mode, and in any
                // other state, such as paused or loading, the tap does nothing.
                if (this.videoView.isRelease() || this.uiState == MVBaseUIStateHolder.UIState.STATE_NON) {
                    playVideo(false);
                } else if (this.uiState == MVBaseUIStateHolder.UIState.STATE_UN_IMMERSE || this.uiState == MVBaseUIStateHolder.UIState.STATE_UPCOMING || this.uiState == MVBaseUIStateHolder.UIState.STATE_BUFFERING_END || this.uiState == MVBaseUIStateHolder.UIState.STATE_PLAYING || this.uiState == MVBaseUIStateHolder.UIState.STATE_SHOW_TIPS) {
                    setUiState(MVBaseUIStateHolder.UIState.STATE_IMMERSE);
                }
            } else if (vId == R.id.full_screen_btn) {
                MVideoManagerImpl.getInstance().enterFullScreen();
                smartVideoUType = SmartVideoUType.FullScreenButtonClicked;
                smartVideoUType.setArgs("isFullScreen", "0", "videoId", this.videoMo != null ? this.videoMo.id : "");
                trackEvent(smartVideoUType);
            } else if (vId == R.id.ll_play_again) {
                // Storing the permission in the config cache lets onBeforeStart pass on mobile
                // data from now on. The true second argument to startPlayback stops the
                // mobile-data toast from showing right after the user confirmed.
                MVideoManagerImpl.getInstance().getConfigCache().setMobilePlayAllowed(true);
                setUiState(MVBaseUIStateHolder.UIState.STATE_IMMERSE);
                startPlayback(false, true);
                smartVideoUType = SmartVideoUType.WWANPlayButtonClicked;
                smartVideoUType.setArgs("videoId", this.videoMo != null ? this.videoMo.id : "-1");
                trackEvent(smartVideoUType);
            }
        }
    }

    private void togglePlayPause() {
        if (this.videoView != null) {
            SmartVideoUType smartVideoUType = SmartVideoUType.PlayButtonClicked;
            // The tracked isPlay argument records the action taken: 0 for a pause, 1 for a play.
            // Only the pause branch sends event 1; playVideo sends its own event when it resumes a
            // paused view.
            if (this.videoView.isPlaying()) {
                pauseVideo();
                sendEvent(1);
                smartVideoUType.setArgs("isPlay", "0", "videoId", this.videoMo != null ? this.videoMo.id : "-1");
            } else {
                playVideo(false);
                smartVideoUType.setArgs("isPlay", "1", "videoId", this.videoMo != null ? this.videoMo.id : "-1");
            }
            trackEvent(smartVideoUType);
        }
    }

    public void releaseVideo() {
        if (this.videoView != null) {
            this.videoView.release();
            setUiState(MVBaseUIStateHolder.UIState.STATE_NON);
            // Event 4 is sent only when the view's context is an Activity that is not finishing,
            // so a release during Activity teardown sends nothing.
            if ((this.videoView.getContext() instanceof Activity) && !((Activity) this.videoView.getContext()).isFinishing()) {
                sendEvent(4);
            }
        }
    }

    private void retryPlay() {
        if (this.videoView != null) {
            // Releasing first leaves the view neither playing nor paused, so startPlayback takes
            // its full reload path instead of just resuming.
            this.videoView.release();
            playVideo(false);
        }
    }

    /**
     * fromUser is stored as autoPlayFlag, and flag true suppresses the mobile-data toast. The UI
     * is set to STATE_PLAYING before anything else, so a view that is already playing only changes
     * state. A paused view is resumed with event 1003. Otherwise the view is reloaded with the
     * Wi-Fi or non-Wi-Fi URL, moved to the saved position and started.
     */
    private void startPlayback(boolean fromUser, final boolean flag) {
        if (this.videoView != null) {
            this.autoPlayFlag = fromUser;
            setUiState(MVBaseUIStateHolder.UIState.STATE_PLAYING);
            if (!this.videoView.isPlaying()) {
                if (this.videoView.isPaused()) {
                    this.videoView.start();
                    sendEvent(1003);
                } else {
                    if (this.videoMo != null) {
                        this.videoView.release();
                        this.videoView.setVideoPath(this.videoMo.getVideoUrl(NetWorkHelper.isWifiConnected()));
                    }
                    int seekPosition = getSeekPosition();
                    // A saved position of 0, which onCompletion writes, skips the seek so the
                    // video starts from the beginning.
                    if (seekPosition > 0) {
                        this.videoView.seekTo(seekPosition);
                    }
                    this.videoView.start(new MVTaoLiveVideoView.OnStartListener() {
                        @Override
                        public void onStart(boolean success) {
                            String planStr;
                            // Warn that mobile data is being used, unless the user already confirmed it
                            if (!flag && success && NetWorkHelper.isMobileConnected() && MVideoUIStateHolder.this.videoMo != null) {
                                // The size shown depends on which URL was loaded; when the size is
                                // empty, the shorter message without it is shown.
                                String videoSize = MVideoUIStateHolder.this.videoMo.getPlaySize(MVideoUIStateHolder.this.videoView.getVideoPath());
                                if (TextUtils.isEmpty(videoSize)) {
                                    planStr = "正在使用流量播放";
                                } else {
                                    planStr = "本视频约" + videoSize + "，正在使用流量播放";
                                }
                                ToastUtil.show(planStr);
                            }
                        }
                    });
                }
            }
        }
    }

    private void playVideo(boolean fromUser) {
        startPlayback(fromUser, false);
    }

    public void restart() {
        playVideo(true);
    }

    public void pauseVideo() {
        // A view that is still loading or has started buffering is paused as well as a playing
        // one, so a start already in flight does not carry on. pause() is called only if the view
        // is not already paused.
        if (this.videoView != null && (this.videoView.isPlaying() || this.uiState == MVBaseUIStateHolder.UIState.STATE_LOADING || this.uiState == MVBaseUIStateHolder.UIState.STATE_BUFFERING_START)) {
            setUiState(MVBaseUIStateHolder.UIState.STATE_PAUSED);
            if (!this.videoView.isPaused()) {
                this.videoView.pause();
            }
        }
    }

    private int getSeekPosition() {
        if (this.videoView == null) {
            return 0;
        }
        return MVideoManagerImpl.getInstance().getPosition(this.videoMo);
    }

    private void onPlayProgress(int position) {
        if (this.videoView != null) {
            // The position is saved on every tick, before the duration check, so it is kept even
            // while the duration is still 0.
            MVideoManagerImpl.getInstance().savePosition(this.videoMo, position);
            if (this.videoView.getDuration() != 0) {
                float rate = 0.0f;
                if (position != 0) {
                    // rate is the duration divided by the position, so it sits near 2 at the
                    // midpoint. With a duration of 100000 and a position of 50000, rate is 2.0,
                    // and the 1.95 to 2.05 window covers positions from about 48780 to 51282. A
                    // position of 0 leaves rate at 0, so no tips are shown.
                    rate = (float) this.videoView.getDuration() / position;
                }
                // Show tips once playback is around the halfway point
                if (rate >= 1.95d && rate <= 2.05d && !MVideoManagerImpl.getInstance().isAutoPlay(this.videoMo)) {
                    setUiState(MVBaseUIStateHolder.UIState.STATE_SHOW_TIPS);
                }
            }
        }
    }

    @Override
    public boolean onBeforeStart() {
        // Returns whether the view may start. A view that is already playing or paused always may,
        // and a paused one also shows the controls. A fresh start proceeds into STATE_LOADING on
        // Wi-Fi, when no mobile connection is reported, or when mobile play was allowed. Otherwise
        // it shows STATE_NO_WIFI and returns false. The onPlayPrepare result is not used here.
        boolean start = false;
        if (this.videoView != null) {
            if (this.loadingListener != null) {
                this.loadingListener.onPlayPrepare();
            }
            if (this.videoView.isPlaying() || this.videoView.isPaused()) {
                start = true;
                if (this.videoView.isPaused()) {
                    setUiState(MVBaseUIStateHolder.UIState.STATE_UN_IMMERSE);
                }
            } else if (NetWorkHelper.isWifiConnected() || !NetWorkHelper.isMobileConnected() || MVideoManagerImpl.getInstance().getConfigCache().isMobilePlayAllowed()) {
                start = true;
                setUiState(MVBaseUIStateHolder.UIState.STATE_LOADING);
            } else {
                setUiState(MVBaseUIStateHolder.UIState.STATE_NO_WIFI);
            }
        }
        return start;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // Releasing first puts the UI in STATE_NON. The completion callbacks and event 5 run only
        // when a loading listener is set. The final onPlayProgress(0) overwrites the saved
        // position so the next play starts from the beginning.
        releaseVideo();
        if (this.loadingListener != null) {
            this.loadingListener.onPlayComplete();
            this.loadingListener.onPlayFinish();
            sendEvent(5);
        }
        onPlayProgress(0);
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, long what, long extra, long obj, Object obj2) {
        // In IMediaPlayer, what 3 is rendering start, and 701 and 702 are buffering start and end.
        // When rendering begins within the first second of the video, the state moves to
        // STATE_UPCOMING after 500 ms on the main looper. A later start, such as after a seek to a
        // saved position, goes straight to immersive mode.
        if (what == 3) {
            if (mp != null && mp.getCurrentPosition() < 1000) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MVideoUIStateHolder.this.setUiState(MVBaseUIStateHolder.UIState.STATE_UPCOMING);
                    }
                }, 500L);
            } else {
                setUiState(MVBaseUIStateHolder.UIState.STATE_IMMERSE);
            }
            sendEvent(1003);
        } else if (what == 701) {
            setUiState(MVBaseUIStateHolder.UIState.STATE_BUFFERING_START);
        } else if (what == 702) {
            // When buffering ends on a paused view, STATE_PAUSED is restored so the pause is not
            // shown as resumed playback.
            if (this.videoView != null && this.videoView.isPaused()) {
                setUiState(MVBaseUIStateHolder.UIState.STATE_PAUSED);
            } else {
                setUiState(MVBaseUIStateHolder.UIState.STATE_BUFFERING_END);
            }
        }
        return false;
    }
}
