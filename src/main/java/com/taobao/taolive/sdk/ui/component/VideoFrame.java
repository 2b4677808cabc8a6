/*
 * Runs a live or replay video view inside an inflated container. It sets the stream, starts
 * playback once both a URL and a network are present, and shows a waiting hint, an error panel and
 * progress controls. onCreateView must run first with a non-null stub, because it creates the
 * video view, finds the status views and registers the player status listener and the connectivity
 * receiver; bindControls must run before small state is used. The int chosen with setState decides
 * how the callbacks react: fullscreen-visible shows errors, small drives the seek bar and play
 * button, and fullscreen-gone stops and hides the player. Two handlers share the calling thread:
 * one posts status hints, the other polls the position every 500 ms.
 */
package com.taobao.taolive.sdk.ui.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;
import com.taobao.taolive.sdk.R;
import com.taobao.taolive.sdk.core.TBLiveRuntime;
import com.taobao.taolive.sdk.core.TBLiveVideoEngine;
import com.taobao.taolive.ui.view.PassEventRelativeLayout;
import com.taobao.taolive.sdk.ui.view.VideoViewManager;
import com.taobao.taolive.sdk.utils.StringUtil;
import com.taobao.taolive.sdk.utils.TaoLiveConfig;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 视频播放前端功能（播放, 视频加载状态更新等）
 */
public class VideoFrame extends BaseFrame {
    static final String TAG = VideoFrame.class.getSimpleName();

    private static final int STATE_FULLSCREEN_VISIBLE = 0;
    private static final int STATE_FULLSCREEN_GONE    = 1;
    private static final int STATE_SMALL              = 2;

    public interface IExternOperator {
        void hideEnd();
        void showEnd(String url);
    }

    /**
     * Starts at -1, which matches none of the three state constants, so state-dependent branches
     * do nothing until setState is called.
     */
    private int                                     state     = -1;
    /**
     * Carries only the delayed status-hint posts. onDestroy sets it to null, after which
     * showStatusHint does nothing.
     */
    private Handler                                 delayHandler = new Handler();
    private Context                                 context;
    private FrameLayout                             videoContainer;           /* video播放容器 */
    private String                                  url;                      /* 流地址 */
    private BroadcastReceiver                       networkReceiver;          /* 网络状态监听接收器 */
    IOnVideoErrorClickListener                      errorClickListener;       /* 播放错误按钮响应 */
    private VideoViewManager.IOnVideoStatusListener statusListener;           /* 播放相关监听 */
    private IExternOperator                         externOperator;

    View                                            statusBar;                /* 直播加载Hint */
    TextView                                        statusHintText;
    private View                                    errorLayout;              /* 播放错误Hint */
    private TextView                                errorHintText;
    private TextView                                errorButton;
    private TextView                                errorBackButton;

    private String                                  errorHint;
    private String                                  errorBackText;

    TaoLiveVideoView                                videoView;
    private PassEventRelativeLayout                 passEventLayout;          /* 播放错误透传视图 */
    private View                                    coverView;
    SeekBar                                         progressBar;
    ImageView                                       playButton;
    TextView                                        currentTimeText;
    TextView                                        durationText;

    /**
     * True while the user drags the seek bar, so the polling loop does not overwrite the time text
     * or the bar position during the drag.
     */
    boolean                                         seeking       = false;
    boolean                                         networkAvailable = true;
    /**
     * Set by preloadUrl so that onSurfaceCreated does not auto-start a stream that was only
     * prepared. playDirect and setStreamUrl clear it.
     */
    boolean                                         preloaded     = false;
    /**
     * Last polled playback position in ms, or -1 after a normal completion. onPrepared seeks back
     * to it in small state when it is above zero.
     */
    int                                             lastPosition  = -1;
    Handler                                         progressHandler;        // 播放进度更新
    /**
     * Set by reset and cleared by every resume, so it only affects the next resume, which then
     * asks toLarge not to resume playback.
     */
    private boolean                                 suppressResume = false;
    /**
     * Set when the stream ends or completes in small state. onSurfaceCreated and startPlayback
     * bail out while it is true, and onPrepared, onError and onInfo clear it.
     */
    boolean                                         playbackEnded = false;

    VideoViewManager.IOnVideoStatusListener         videoStatusListener;
    IOnVideoContainerShowListener                   containerShowListener;
    /**
     * Set when the error panel's retry button is pressed, so the next showErrorView keeps the hint
     * text already shown and then clears the flag.
     */
    boolean                                         retrying      = false;

    public void setContainerShowListener(IOnVideoContainerShowListener containerShowListener) {
        this.containerShowListener = containerShowListener;
    }

    public interface IOnVideoContainerShowListener {
        void onShow();
    }

    public interface IOnVideoErrorClickListener {
        void onClick();
    }

    public void setOnVideoErrorClickListener(IOnVideoErrorClickListener listener) {
        errorClickListener = listener;
    }

    public VideoFrame(Context context) {
        super(context);
        this.context = context;
        networkReceiver = new NetworkBroadcastReceiver();
    }

    @Override
    public void onCreateView(ViewStub stub) {
        // With a null stub nothing is created or registered, and later calls that touch videoView
        // or the status views would then have nothing to work on.
        if (stub != null) {
            stub.setLayoutResource(R.layout.taolive_frame_video);
            videoContainer = (FrameLayout) stub.inflate();
            videoView = VideoViewManager.getInstance().createVideoView(context);
            FrameLayout.LayoutParams vLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Index 0 puts the video view under the layout's own children, so the status bar and
            // error panel are drawn above the video.
            videoContainer.addView(videoView, 0, vLayoutParams);
            statusBar = videoContainer.findViewById(R.id.taolive_video_status_bar);
            statusHintText = videoContainer.findViewById(R.id.taolive_status_hint);
            registerListeners();
        }
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {

    }

    @Override
    public void onDestroy() {
        if (delayHandler != null) {
            // Drops any pending status hint so it cannot run after teardown.
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler = null;
        }

        stopProgressUpdates();

        if (statusListener != null) {
            VideoViewManager.getInstance().unRegisterListener(statusListener);
            statusListener = null;
        }
        // unregisterReceiver throws if the receiver was never registered, which happens when
        // onCreateView got a null stub, so the failure is swallowed.
        try {
            context.unregisterReceiver(networkReceiver);
        } catch (Exception e) {}
    }


    /**
     * Takes the externally owned cover, seek bar, play button and time labels. These must be bound
     * before setState or initWithUrl use small state, because startProgressUpdates and the
     * small-state callbacks touch them without null checks.
     */
    public void bindControls(View pCover, SeekBar progressBar, ImageView playButton, TextView currentTimeText, TextView durationText) {
        coverView = pCover;
        this.progressBar = progressBar;
        this.playButton = playButton;
        this.currentTimeText = currentTimeText;
        this.durationText = durationText;
        this.playButton.setImageResource(R.drawable.taolive_video_pause);
        currentTimeText.setText(StringUtil.formatTime(0L));

        this.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user update the time label. Progress is a percentage of the
                // duration, e.g. progress 50 of 600000 ms gives 300000 ms, formatted as the
                // previewed time.
                if (fromUser) {
                    seeking = true;
                    int all = videoView.getDuration();
                    int sec = (progress * all / 100);
                    VideoFrame.this.currentTimeText.setText(StringUtil.formatTime(sec));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int all = videoView.getDuration();
                int current = videoView.getCurrentPosition();
                int progress = seekBar.getProgress();
                // The drop point is compared with the current position to decide the direction.
                // For example, 25% of 400000 ms is 100000 ms, and from position 60000 that is a
                // forward seek, allowed only if the view reports it can seek forward.
                int sec = (progress * all / 100);
                String s = "all:" + all + "," + current + "," + sec;
                String str = TAG;
                
                if (sec > current) {
                    // forward
                    if (videoView.canSeekForward()) {
                        String seekTarget = "seekTo:" + sec;
                        String str2 = TAG;
                        videoView.seekTo((int) sec);
                    }
                } else {
                    // back
                    if (videoView.canSeekBackward()) {
                        String seekTarget = "seekTo:" + sec;
                        String str2 = TAG;
                        videoView.seekTo(sec);
                    }
                }
                // Cleared even when no seek was allowed, so the polling loop resumes updating the
                // bar.
                seeking = false;
            }
        });

        this.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles playback. Pausing stops the polling loop and its handler, and resuming
                // calls prepareLoading, which builds a new loop because stopProgressUpdates nulled
                // the handler.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    VideoFrame.this.playButton.setImageResource(R.drawable.taolive_video_play);
                    stopProgressUpdates();
                } else {
                    videoView.start();
                    VideoFrame.this.playButton.setImageResource(R.drawable.taolive_video_pause);
                    prepareLoading();
                }
                // onCompletion disables the bar in small state, so any tap on play re-enables
                // seeking.
                if (!VideoFrame.this.progressBar.isEnabled()) {
                    VideoFrame.this.progressBar.setEnabled(true);
                }
            }
        });
    }

    public boolean isState(int state) {
        return this.state == state;
    }

    /**
     * Builds the status callbacks and registers them with the shared VideoViewManager, then
     * listens for connectivity broadcasts. onDestroy undoes both.
     */
    private void registerListeners() {

        statusListener = new VideoViewManager.IOnVideoStatusListener() {
            @Override
            public void onEnd() {
                String str = TAG;
                playbackEnded = true;
            }

            @Override
            public void onAnchorLeave() {
                String str = TAG;
                showErrorView(true);
            }

            @Override
            public void onAnchorBack() {
                String str = TAG;
            }

            @Override
            public void onNetworkChange(boolean availabe, boolean isMobileNetwork) {

            }

            @Override
            public void onSurfaceCreated() {
                String str = TAG;
                // Auto-start runs only when the player is not in small mode, no error is shown,
                // the stream has not ended and the URL was not merely preloaded. tryStart then
                // needs a URL and a network; if it fails, the waiting hint is shown in visible
                // states.
                if (VideoViewManager.getInstance().inSmallMode()) {
                    return;
                }
                if (isErrorShowing()) {
                    return;
                }
                if (playbackEnded) {
                    return;
                }
                if (preloaded) {
                    return;
                }
                if (tryStart()) {
                    return;
                }
                if (isState(STATE_FULLSCREEN_VISIBLE) || isState(STATE_SMALL)) {
                    showStatusHint(R.string.taolive_live_status_waiting, 0);
                }
            }

            @Override
            public void onPrepared() {
                String str = TAG;
                playbackEnded = false;
                // In small state a fresh prepare re-enables the controls and, if a position was
                // saved (for example 45000 ms stored by onCompletion while offline), seeks back to
                // it before restarting the polling loop.
                if (isState(STATE_SMALL)) {
                    progressBar.setEnabled(true);
                    playButton.setEnabled(true);
                    if (lastPosition > 0) {
                        videoView.seekTo(lastPosition);
                        String s2 = "recovry seekTo:" + lastPosition;
                        String str2 = TAG;
                    }
                    prepareLoading();
                }
            }

            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                String s = "onError what = " + i + " extra = " + i1;
                String str = TAG;
                // The optional outer listener gets the error first. If it returns true, the status
                // bar, the end notification and the error panel are all left alone.
                if (videoStatusListener != null && videoStatusListener.onError(iMediaPlayer, i, i1)) {
                    return true;
                }
                hideStatusBar();
                notifyHideEnd();
                playbackEnded = false;
                // The error panel only appears in fullscreen-visible state. In the other states
                // the error just hides the hint.
                if (isState(STATE_FULLSCREEN_VISIBLE)) {
                    showError();
                }
                return false;
            }

            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra, Object obj) {
                // Any info event means the stream is alive, so the end overlay is dismissed and
                // the ended flag cleared. Codes 3, 301 and 702 hide both the hint and the error
                // panel, 300 shows the waiting hint after 1000 ms, and the rest change nothing.
                notifyHideEnd();
                playbackEnded = false;
                switch (what) {
                    case 3: {
                        String str = TAG;
                        hideStatusBar();
                        hideErrorView();
                        break;
                    }
                    case 300: {
                        String str = TAG;
                        showStatusHint(R.string.taolive_live_status_waiting, 1000);
                        break;
                    }
                    case 301: {
                        String str = TAG;
                        hideStatusBar();
                        hideErrorView();
                        break;
                    }
                    case 700: {
                        String str = TAG;
                        break;
                    }
                    case 701: {
                        String str = TAG;
                        break;
                    }
                    case 702: {
                        String str = TAG;
                        hideStatusBar();
                        hideErrorView();
                        break;
                    }
                    case 703: {
                        String str = TAG;
                        String s = "MEDIA_INFO_NETWORK_BANDWIDTH: " + extra;
                        break;
                    }
                    case 800: {
                        String str = TAG;
                        break;
                    }
                    case 801: {
                        String str = TAG;
                        break;
                    }
                    case 802: {
                        String str = TAG;
                        break;
                    }
                    case 901: {
                        String str = TAG;
                        break;
                    }
                    case 902: {
                        String str = TAG;
                        break;
                    }
                    case 10001: {
                        String str = TAG;
                        String s = "MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + extra;
                        break;
                    }
                    case 10002: {
                        String str = TAG;
                        break;
                    }
                    default:
                        break;
                }
                // Always reports the info as handled, whatever the code.
                return true;
            }

            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                String str = TAG;
                hideErrorView();
                // In small state with a network, completion is treated as the real end: the saved
                // position is dropped, polling stops, the bar is reset and disabled, and the time
                // label shows the full duration. Without a network only the position is kept, so a
                // later onPrepared can seek back to it.
                if (isState(STATE_SMALL) && networkAvailable) {
                    lastPosition = -1;
                    stopProgressUpdates();
                    progressBar.setProgress(0);
                    progressBar.setEnabled(false);
                    playButton.setImageResource(R.drawable.taolive_video_play);
                    currentTimeText.setText(StringUtil.formatTime(videoView.getDuration()));
                    hideStatusBar();
                } else if (isState(STATE_SMALL)) {
                    lastPosition = videoView.getCurrentPosition();
                }

                // Small state then ends playback in every case: the outer operator gets the URL,
                // the ended flag blocks auto-start, and the player is stopped and released.
                if (isState(STATE_SMALL)) {
                    notifyShowEnd();
                    playbackEnded = true;
                    videoView.stopPlayback();
                    videoView.release(true);
                }
            }
        };
        VideoViewManager.getInstance().registerListener(statusListener);
        context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Starts only with a URL and an active network, and shows the waiting hint at once. It returns
     * false otherwise so callers can show their own hint.
     */
    final boolean tryStart() {
        if (url != null && networkAvailable) {
            videoView.start();
            showStatusHint(R.string.taolive_live_status_waiting, 0);
            return true;
        }
        return false;
    }

    public void notifyShowEnd() {
        if (externOperator != null) {
            externOperator.showEnd(url);
        }
    }

    public void notifyHideEnd() {
        if (externOperator != null) {
            externOperator.hideEnd();
        }
    }

    public void setExternOperator(IExternOperator operator) {
        externOperator = operator;
    }

    public void showError() {
        showErrorView(false);
    }

    /**
     * The error views are looked up and wired only on the first call. anchorLeft forces the
     * default hint and hides the back button, so a custom hint or back label is used only for
     * ordinary errors.
     */
    public void showErrorView(boolean anchorLeft) {
        if (errorLayout == null) {
            errorLayout = videoContainer.findViewById(R.id.taolive_video_error);
            errorHintText = errorLayout.findViewById(R.id.taolive_video_error_hint);
            errorButton = errorLayout.findViewById(R.id.taolive_video_error_btn);
            errorBackButton = errorLayout.findViewById(R.id.taolive_video_back_btn);
            errorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry releases and restarts the same player, swaps the panel for the waiting
                    // hint, and sets retrying so a repeated failure keeps the current hint text.
                    if (videoView != null) {
                        videoView.release(true);
                        videoView.start();
                        showStatusHint(R.string.taolive_live_status_waiting, 0);
                        hideErrorView();
                        retrying = true;
                    }
                }
            });
            errorBackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copied to a local before the call so the field cannot change under the call.
                    if (errorClickListener != null) {
                        IOnVideoErrorClickListener listener = errorClickListener;
                        listener.onClick();
                    }
                }
            });
        }

        // Texts and the pass-through back view are set only when the panel turns visible, so
        // repeated calls while it is shown change nothing.
        if (errorLayout.getVisibility() != View.VISIBLE) {
            if (passEventLayout != null) {
                passEventLayout.setBackView(errorLayout);
            }
            errorLayout.setVisibility(View.VISIBLE);
            if (retrying) {
                retrying = false;
            } else if (!TextUtils.isEmpty(errorHint) && !anchorLeft) {
                errorHintText.setText(errorHint);
            } else {
                errorHintText.setText(context.getString(R.string.taolive_video_error_hint));
            }
            
            if (!TextUtils.isEmpty(errorBackText) && !anchorLeft) {
                errorBackButton.setVisibility(View.VISIBLE);
                errorBackButton.setText(errorBackText);
            } else {
                errorBackButton.setVisibility(View.GONE);
            }
        }
    }

    public void setPassEventLayout(PassEventRelativeLayout layout) {
        passEventLayout = layout;
    }

    public void hideErrorView() {
        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }
    }

    public void resume() {
        String s = "resume," + lastPosition;
        // Returning from the floating window only applies when the player is in small mode and the
        // floating window is enabled. Playback resumes unless reset ran since the last resume.
        if (VideoViewManager.getInstance().inSmallMode() && TaoLiveConfig.isFloatingWindowEnabled()) {
            VideoViewManager.getInstance().toLarge(context, !suppressResume);
        }
        suppressResume = false;
    }

    public void pause() {
        String s = "pause," + lastPosition;
    }

    /**
     * Hands the player to the floating window when leaving the page. It acts only in the visible
     * or small states while not already in small mode, and gives up if the stream ended, an error
     * is shown or the app is in the background. notForceLarge is true only in small state. isPMS
     * is not read.
     */
    public void startPlayback(String userId, boolean isPMS) {
        boolean isErrorShowing = (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE);

        if ((isState(STATE_FULLSCREEN_VISIBLE) || isState(STATE_SMALL))
                && !VideoViewManager.getInstance().inSmallMode()) {
            if (playbackEnded) {
                return;
            }
            if (isErrorShowing) {
                return;
            }
            if (VideoViewManager.getInstance().isAppInBackground()) {
                return;
            }
            if (TaoLiveConfig.isFloatingWindowEnabled()) {
                boolean notForceLarge = !isState(STATE_FULLSCREEN_VISIBLE);
                VideoViewManager.getInstance().toSmall(TBLiveRuntime.getInstance().getApplication(), userId, 0,
                         notForceLarge);
            }
        }
    }

    public boolean isErrorShowing() {
        return errorLayout != null && errorLayout.getVisibility() == View.VISIBLE;
    }

    public void initWithUrl(String liveUrl) {
        String s = "init url = " + liveUrl;
        // Empty URLs are ignored, and so is the same URL while already fullscreen-visible, which
        // avoids restarting a stream that is playing. In small state the controls are reset and
        // polling starts before the stream is set.
        if (!TextUtils.isEmpty(liveUrl) && !(liveUrl.equals(url) && isState(STATE_FULLSCREEN_VISIBLE))) {
            if (isState(STATE_SMALL)) {
                startProgressUpdates();
            }
            setStreamUrl(liveUrl);
        }
    }

    public void changeUrl(String liveUrl) {
        // Switches streams only in fullscreen-visible state and only for a new non-empty URL,
        // stopping and releasing the old stream first.
        if (isState(STATE_FULLSCREEN_VISIBLE) && !TextUtils.isEmpty(liveUrl) && !liveUrl.equals(url)) {
            videoView.stopPlayback();
            videoView.release(true);
            setStreamUrl(liveUrl);
        }
    }

    /**
     * 手动启动直播
     * @param liveUrl
     */
    public void playDirect(String liveUrl) {
        String s = "direct Play url = " + liveUrl;
        // Unlike setStreamUrl, this starts without checking the network and shows no waiting hint.
        if (liveUrl != null) {
            url = liveUrl;
            videoView.setVideoPath(url);
            preloaded = false;
            videoView.start();
        }
    }

    // 预加载
    public void preloadUrl(String liveUrl) {
        // Sets the path without starting. The preloaded flag then makes onSurfaceCreated skip
        // auto-start.
        if (liveUrl != null) {
            url = liveUrl;
            videoView.setVideoPath(liveUrl);
            preloaded = true;
        }
    }

    // 播放直播
    public void setStreamUrl(String liveUrl) {
        if (liveUrl != null) {
            String s = "setStreamUrl url = " + liveUrl;
            url = liveUrl;
            videoView.setVideoPath(url);
            preloaded = false;
            // Starts only if the network is up. Otherwise the connectivity receiver restarts the
            // stream when a connection returns, because url is now set.
            tryStart();
        }
    }


    @Override
    public void reset() {
        // Clearing url stops tryStart and the connectivity receiver from restarting this stream.
        // suppressResume makes the next resume return without resuming.
        suppressResume = true;
        videoView.stopPlayback();
        videoView.release(true);
        url = null;
    }

    public void setState(int targetState) {
        this.state = targetState;
        // Gone state fully stops and releases the player and hides it with both overlays. Small
        // state resets the controls and starts polling. Visible state only hides the cover, which
        // needs bindControls to have set coverView.
        if (isState(STATE_FULLSCREEN_GONE)) {
            videoView.stopPlayback();
            videoView.release(true);
            videoView.setVisibility(View.GONE);
            hideStatusBar();
            hideErrorView();
        } else if (isState(STATE_SMALL)) {
            startProgressUpdates();
            videoView.setVisibility(View.VISIBLE);
        } else if (isState(STATE_FULLSCREEN_VISIBLE)) {
            coverView.setVisibility(View.GONE);
        }
    }

    // 重置播放控件并开始刷新进度
    private void startProgressUpdates() {
        // Puts the controls into a loading look, with everything zeroed and disabled until
        // onPrepared enables them, then makes sure the polling loop runs.
        coverView.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.VISIBLE);
        videoView.setType(2);
        progressBar.setEnabled(false);
        currentTimeText.setText("00:00:00");
        durationText.setText("00:00:00");
        playButton.setEnabled(false);
        playButton.setImageResource(R.drawable.taolive_video_pause);
        prepareLoading();
    }

    // 准备动态刷新
    final void prepareLoading() {
        // Only one loop exists at a time: while the handler is non-null, further calls do nothing.
        // The handler binds to the calling thread's Looper, so this must run on a thread that has
        // one.
        if (progressHandler == null) {
            progressHandler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1000000:
                            int all = videoView.getDuration();
                            int current = videoView.getCurrentPosition();
                            String s = "handleMessage --- all = " + all + " current = " + current;
                            String str = TAG;
                            // The position is saved on every tick, even during a drag or before
                            // the duration is known.
                            lastPosition = current;

                            if (all > 0 && current > 0 && !seeking) {
                                if (current <= all) {
                                    durationText.setText(StringUtil.formatTime(all));
                                    // Percentage of duration played. For example, 30000 ms of
                                    // 120000 ms gives 25. Ticks where either value is not above
                                    // zero or the position exceeds the duration are skipped.
                                    int precent = (int) ((current * 100) / all);
                                    progressBar.setProgress(precent);
                                    currentTimeText.setText(StringUtil.formatTime(current));
                                    TBLiveVideoEngine.getInstance().updateReplayMessages(lastPosition);
                                }
                            }
                            // Re-posts itself every 500 ms until stopProgressUpdates clears the
                            // queue.
                            progressHandler.sendEmptyMessageDelayed(1000000, 500);
                            break;
                    }
                    return true;
                }
            });
            progressHandler.sendEmptyMessage(1000000);
        }
    }

    final void stopProgressUpdates() {
        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
            // Nulling the handler lets the next prepareLoading create a new loop.
            progressHandler = null;

        }
    }

    private void showStatusHint(final int pStatus, int delay) {
        if (delayHandler != null) {
            // Cancelling earlier posts means only the most recent hint is shown. A delay of 0
            // shows it on the next loop pass rather than at once.
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    statusHintText.setText(pStatus);
                    statusBar.setVisibility(View.VISIBLE);
                    if (containerShowListener != null) {
                        containerShowListener.onShow();
                    }
                }
            }, delay);
        }
    }

    public void hideStatusBar() {
        if (delayHandler != null) {
            // Pending hint posts are cancelled as well, so a delayed hint cannot reappear after
            // the bar was hidden.
            delayHandler.removeCallbacksAndMessages(null);
        }
        statusBar.setVisibility(View.GONE);
    }

    public class NetworkBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String str = TAG;
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            boolean availabe = (info != null && info.isConnected());
            boolean mobileNetwork = false;

            // On any connection, the stream is restarted with the waiting hint only if the network
            // was down before and a URL is set. Non-wifi connections also show a mobile-network
            // toast on each broadcast.
            if (availabe) {
                String network = "other";
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    network = "wifi";
                    if (!networkAvailable && url != null) {
                        String s = TAG;
                        videoView.release(true);
                        videoView.start();
                        showStatusHint(R.string.taolive_live_status_waiting, 0);
                    }
                } else {
                    if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        mobileNetwork = true;
                        network = "3g";
                    }
                    Toast.makeText(VideoFrame.this.context, VideoFrame.this.context.getString(R.string.taolive_mobile_network_hint), Toast.LENGTH_LONG).show();    
                    if (!networkAvailable && url != null) {
                        String s = TAG;
                        videoView.release(true);
                        videoView.start();
                        showStatusHint(R.string.taolive_live_status_waiting, 0);
                    }
                }
                String s = "connect-" + network;
                String str2 = TAG;
            } else {
                String s = TAG;
                Toast.makeText(VideoFrame.this.context, VideoFrame.this.context.getString(R.string.taolive_status_error_hang), Toast.LENGTH_SHORT).show();
            }
            // Stored after the checks above, so they compare against the previous state. The
            // manager then passes the change on to its listeners.
            networkAvailable = availabe;
            VideoViewManager.getInstance().notifyNetworkChange(availabe, mobileNetwork);
        }
    }

}
