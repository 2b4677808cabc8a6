/*
 * Builds and drives the overlay controls for one immersive smart-video view: it inflates the
 * controller layout into the given MVAuthVideoView, hands its pieces to an MVPlayerController and
 * an MVImmerseUIStateHolder, and registers itself for that holder's callbacks. Each UI state
 * reaching onUIStateChange picks a subset of the registered overlay views to show and hides the
 * rest. In the un-immersed state those views fade out again after a delay through main-thread
 * tasks tracked per view. Playback callbacks are forwarded to an optional SmartVideoEventListener,
 * including play reports built from the bound SmartVideoMo and the shared MVideoManagerImmerseImpl
 * instance.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.taobao.movie.android.animation.listener.AnimatorSimpleListener;
import com.taobao.movie.android.app.oscar.ui.smartvideo.MVideoManagerImmerseImpl;
import com.taobao.movie.android.app.oscar.ui.smartvideo.model.SmartVideoEventListener;
import com.taobao.movie.android.video.model.SmartVideoUType;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.base.MVAuthVideoView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.base.MVControllerHolder;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.base.MVPlayerController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.util.MVAnimationUtil;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.util.MVideoUtil;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.util.NetWorkHelper;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.appinfo.util.DisplayUtil;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.appinfo.util.NetworkUtil;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class MVImmerseHolderHelper implements MVBaseUIStateHolder.OnFullScreenListener,
        MVBaseUIStateHolder.OnUIStateChangeListener,
        MVBaseUIStateHolder.OnUIStateHolderEventListener {

    /**
     * Pending fade-out tasks keyed by view hashCode; each view has at most one entry, since
     * showView cancels the old task before putting a new one.
     */
    SparseArray<Runnable> delayedTasks = new SparseArray<>();
    MVAuthVideoView videoView;
    /**
     * Last state applied by onUIStateChange; onTransparentClick also sets it straight to
     * STATE_IMMERSE, and the delayed fade tasks read it before acting.
     */
    MVBaseUIStateHolder.UIState uiState;

    private MVPlayerController playerController;
    private SmartVideoMo smartVideo;
    private Context context;

    //ui components
    private View playLayout, errorView, playAgainView, mutedSmallView, noWifiView, transparentBg;
    private TextView mutedIconView, mutedTipsView;
    private View titleLayout, backView;
    private TextView titleView, durationView;
    private SimpleDraweeView coverView;
    private TextView noWifiInfoView;
    private ImageView fullScreenBtn;
    private ImageView pauseBtn;
    private View progressLayout;
    private View controllerLayout;
    /**
     * Only views in this list are shown or hidden by state changes; titleView, backView,
     * noWifiInfoView and the mute texts are never touched by updateViewVisibility.
     */
    private List<View> views;
    private MVImmerseUIStateHolder uiStateHolder;
    /**
     * Read by showView, the notify methods and bindVideo, which reapplies it to a newly bound
     * video.
     */
    private boolean fullScreen;
    private Handler handler;
    private SmartVideoEventListener eventListener;
    /**
     * Set only when reportPlay gets reason 1002 or 1003, and stays 0 until then; later reports use
     * it for elapsed wall time.
     */
    private long playStartTime;

    public MVImmerseHolderHelper(Context context, MVAuthVideoView videoView) {
        this.context = context;
        this.videoView = videoView;
        init();
    }

    public static MVImmerseHolderHelper create(Context context, MVAuthVideoView videoView) {
        return new MVImmerseHolderHelper(context, videoView);
    }

    private void init() {
        // With a null view or context nothing is inflated, and every view field and uiStateHolder
        // stays null.
        if (videoView == null || context == null) {
            return;
        }
        views = new LinkedList<>();
        playerController = new MVPlayerController(context, videoView);
        MVControllerHolder holder = new MVControllerHolder();

        // Inflated without a parent and attached below with MATCH_PARENT (-1, -1) for both width
        // and height.
        View rootView = LayoutInflater.from(context).inflate(R.layout.smart_video_controller_layout_immerse, null, false);
        // component
        mutedIconView = (TextView) rootView.findViewById(R.id.tv_muted_tips_icon);
        mutedTipsView = (TextView) rootView.findViewById(R.id.tv_muted_tips);
        transparentBg = rootView.findViewById(R.id.transparent_bg);
        //tag
        transparentBg.setTag("VIEW_TAG_TRANSPARENT_VIEW");
        views.add(transparentBg);
        coverView = (SimpleDraweeView) rootView.findViewById(R.id.iv_preview);
        views.add(coverView);
        progressLayout = rootView.findViewById(R.id.fl_progress);
        views.add(progressLayout);
        durationView = (TextView) rootView.findViewById(R.id.tv_duration);
        views.add(durationView);
        titleLayout = rootView.findViewById(R.id.title_layout);
        views.add(titleLayout);
        backView = rootView.findViewById(R.id.tv_back);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        //tag
        titleView.setTag("VIEW_TAG_TITLE_VIEW");
        playLayout = rootView.findViewById(R.id.fl_play);
        views.add(playLayout);
        errorView = rootView.findViewById(R.id.rl_error);
        views.add(errorView);
        playAgainView = rootView.findViewById(R.id.ll_play_again);
        mutedSmallView = rootView.findViewById(R.id.small_video_muted);
        views.add(mutedSmallView);
        noWifiView = rootView.findViewById(R.id.rl_no_wifi);
        //info
        noWifiInfoView = (TextView) rootView.findViewById(R.id.tv_no_wifi_info);
        views.add(noWifiView);

        //holder
        holder.muteText = (TextView) rootView.findViewById(R.id.muted);
        holder.mutedText = context.getResources().getString(R.string.iconf_muted);
        holder.unmutedText = context.getResources().getString(R.string.iconf_off_muted);
        // The mute toggle is kept hidden in this overlay; the holder still gets the two icon
        // strings.
        holder.muteText.setVisibility(View.GONE);
        pauseBtn = (ImageView) rootView.findViewById(R.id.media_pause);
        holder.seekBar = (SeekBar) rootView.findViewById(R.id.seekbar);
        TextView retryView = (TextView) rootView.findViewById(R.id.tv_retry);
        holder.currentTimeTv = (TextView) rootView.findViewById(R.id.time_current);
        // The cast requires the time label's parent in the layout to be a LinearLayout, otherwise
        // it throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.currentTimeTv.getLayoutParams();
        layoutParams.leftMargin = DisplayUtil.dip2px(15.0F);
        holder.currentTimeTv.setLayoutParams(layoutParams);
        holder.totalTimeTv = (TextView) rootView.findViewById(R.id.time);
        fullScreenBtn = (ImageView) rootView.findViewById(R.id.full_screen_btn);

        controllerLayout = rootView.findViewById(R.id.video_controller_layout);
        holder.controllerLayout = controllerLayout;
        views.add(controllerLayout);
        holder.controllerPlayLayout = rootView.findViewById(R.id.video_controller_play_layout);

        videoView.addView(rootView, new FrameLayout.LayoutParams(-1, -1));

        playerController.setControllerHolder(holder);

        // The state holder receives the interactive pieces (background, seek bar, retry,
        // play-again, full-screen button, play layout, back) and reports back through the three
        // listeners set next.
        uiStateHolder = MVImmerseUIStateHolder.create(videoView, playerController, transparentBg, holder.seekBar, retryView, playAgainView, fullScreenBtn, playLayout, backView);
        uiStateHolder.setOnFullScreenListener((MVBaseUIStateHolder.OnFullScreenListener) this);
        uiStateHolder.setOnUIStateHolderEventListener((MVBaseUIStateHolder.OnUIStateHolderEventListener) this);
        uiStateHolder.setOnUIStateChangeListener((MVBaseUIStateHolder.OnUIStateChangeListener) this);

        // Passing a null previous state skips the first guard in onUIStateChange, which only fires
        // when previous is STATE_NON.
        onUIStateChange(MVBaseUIStateHolder.UIState.STATE_NON, null);
    }

    public void bindVideo(SmartVideoMo smartVideo) {
        if (smartVideo == null) {
            return;
        }
        // Releases any earlier playback before the path changes, because this helper can be
        // rebound to another video.
        videoView.release();

        this.smartVideo = smartVideo;
        titleView.setText(smartVideo.title);
        durationView.setText(MVideoUtil.formatDuration(smartVideo.duration));
        // The stream URL depends on the current network type, so rebinding on another network can
        // choose another URL.
        videoView.setVideoPath(smartVideo.getVideoUrl(NetworkUtil.getNetworkType()));
        videoView.setVideoMo(smartVideo);
        uiStateHolder.setVideoMo(smartVideo);
        transparentBg.setBackgroundColor(Color.parseColor("#20000000"));
        if (!TextUtils.isEmpty(smartVideo.coverUrl)) {
            coverView.setUrl(smartVideo.coverUrl);
        } else {
            coverView.setImageResource(R.drawable.smart_video_default_cover);
        }
        // Reapplies the current full-screen title layout, then resets the mute tips and returns
        // the overlay to the cover state.
        setFullScreen(fullScreen);
        updateMuteTips(true);
        onUIStateChange(MVBaseUIStateHolder.UIState.STATE_NON, null);
    }

    public MVImmerseUIStateHolder getUiStateHolder() {
        return uiStateHolder;
    }

    @Override
    public void onUIStateChange(MVBaseUIStateHolder.UIState newState, MVBaseUIStateHolder.UIState previousState) {

        // When the manager is inactive and the view is leaving STATE_NON, the change is only
        // logged and dropped, with no view or listener update.
        if (!MVideoManagerImmerseImpl.getInstance().isActive() && previousState == MVBaseUIStateHolder.UIState.STATE_NON) {
            LogUtil.log("onUIStateChange", "复用异常");
            return;
        }
        // A view that is not the manager's current one cannot stay in any state but PLAYING: its
        // player is released and the state is forced to STATE_NON, so a recycled view falls back
        // to its cover.
        if (!MVideoManagerImmerseImpl.getInstance().isCurrentVideoView(videoView) && newState != MVBaseUIStateHolder.UIState.STATE_PLAYING) {
            videoView.release();  //销毁视频资源
            newState = MVBaseUIStateHolder.UIState.STATE_NON;
        }

        // Stored before the switch, so the delayed tasks posted below see the new state.
        uiState = newState;
        switch (newState) {
            case STATE_NON:
                showViews(titleLayout, transparentBg, playLayout, durationView, coverView);
                pauseBtn.setImageResource(R.drawable.smart_play);
                transparentBg.setBackgroundColor(Color.parseColor("#20000000"));
                break;
            case STATE_LOADING:
                showViews(coverView, progressLayout, titleLayout, transparentBg);
                transparentBg.setBackgroundColor(Color.parseColor("#66000000"));
                break;
            case STATE_IMMERSE:
                // Shows nothing, so every registered view is hidden and any pending fades are
                // cancelled.
                showViews(new View[0]);
                break;
            case STATE_UN_IMMERSE:
                // Shows the controls with a 2000 ms delay: two seconds later each still-shown view
                // fades out if the state is still immersed or un-immersed.
                updateViewVisibility(Integer.valueOf(2000), titleLayout, transparentBg, controllerLayout, playLayout);
                transparentBg.setBackgroundColor(Color.parseColor("#00000000"));
                break;
            // Only swaps the icon; visibility stays as the previous state left it.
            case STATE_PLAYING:
                pauseBtn.setImageResource(R.drawable.smart_pause);
                break;
            case STATE_BUFFERING_START:
                // Buffering right after loading keeps the cover and title; mid-playback buffering
                // shows only the progress layout.
                if (previousState == MVBaseUIStateHolder.UIState.STATE_LOADING) {
                    showViews(coverView, progressLayout, titleLayout, transparentBg);
                } else {
                    showViews(progressLayout);
                }
                transparentBg.setBackgroundColor(Color.parseColor("#66000000"));
                break;
            case STATE_PAUSED:
                pauseBtn.setImageResource(R.drawable.smart_play);
                showViews(titleLayout, transparentBg, controllerLayout, playLayout);
                transparentBg.setBackgroundColor(Color.parseColor("#20000000"));
                break;
            case STATE_ERROR:
                showViews(titleLayout, transparentBg, errorView);
                break;
            case STATE_NO_WIFI:
                // A position of 0 or less means nothing has played yet, so the cover stays under
                // the no-Wi-Fi notice.
                if (videoView != null && videoView.getCurrentPosition() <= 0) {
                    showViews(titleLayout, transparentBg, noWifiView, coverView);
                } else {
                    showViews(titleLayout, transparentBg, noWifiView);
                }
                if (smartVideo != null && videoView != null) {
                    String size = smartVideo.getPlaySize(videoView.getVideoPath());
                    // When getPlaySize yields text for the current path, it is included in the
                    // message; an empty size falls back to the plain notice.
                    noWifiInfoView.setText(TextUtils.isEmpty(size) ? "即将使用流量播放" : "本视频约" + size + "，即将使用流量播放");
                } else {
                    noWifiInfoView.setText("即将使用流量播放");
                }
                break;
            default:
                break;
        }
        // The listener gets the state after any forcing to STATE_NON above.
        if (eventListener != null) {
            eventListener.onUIStateChanged(newState);
        }
    }

    /**
     * With no delay, showView schedules no fade, so these views stay until the next state change.
     */
    private void showViews(View... views) {
        updateViewVisibility(null, views);
    }

    /**
     * Views in the list are compared by identity, since View does not override equals. Example:
     * with views {transparentBg, coverView}, those two are shown and the other registered views
     * are hidden.
     */
    private void updateViewVisibility(Integer delay, View... views) {
        List<View> showViews = Arrays.asList(views == null || views.length == 0 ? new View[0] : views);
        for (View view : this.views) {
            if (showViews.contains(view)) {
                showView(view, delay);
            } else {
                hideView(view);
            }
        }
    }

    /**
     * The title-tag check only matters for a view carrying that tag.
     */
    private void showView(final View view, Integer delay) {

        //如果不是全屏状态不显示标题
        if (view != null && (fullScreen || view.getTag() != "VIEW_TAG_TITLE_VIEW")) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
            if (delay != null) {
                // The hash code is the SparseArray key and must match the one hideView uses to
                // cancel.
                final int hashCode = view.hashCode();
                cancelDelayedTask(hashCode);
                final Runnable task = new Runnable() {
                    @Override
                    public void run() {

                        // Runs only if this exact runnable is still registered, so a task replaced
                        // or cancelled after being dispatched does nothing.
                        if (delayedTasks.indexOfKey(hashCode) >= 0 && delayedTasks.get(hashCode) == this) {
                            //仅在沉浸或非沉浸状态下处理
                            if (uiState == MVBaseUIStateHolder.UIState.STATE_UN_IMMERSE || uiState == MVBaseUIStateHolder.UIState.STATE_IMMERSE) {
                                onTransparentClick(view);
                            }
                            delayedTasks.remove(hashCode);
                        }
                    }
                };
                delayedTasks.put(hashCode, task);
                getHandler().postDelayed(task, delay);
            }
        }
    }

    /**
     * Fades one view; for the transparent background with a listener set, it also marks the whole
     * overlay immersed and notifies the listener directly, bypassing onUIStateChange.
     */
    private void onTransparentClick(@NonNull final View view) {

        if (view.getTag() == "VIEW_TAG_TRANSPARENT_VIEW" && eventListener != null) {
            uiState = MVBaseUIStateHolder.UIState.STATE_IMMERSE;
            eventListener.onUIStateChanged(uiState);
        }
        MVAnimationUtil.fadeOut(view, new AnimatorSimpleListener() {
            @Override
            public void onAnimationEnd(Animator animation) {

                // The view becomes GONE only if playback is still running; alpha is reset to 1
                // either way, so a paused overlay stays fully visible and a later show starts
                // opaque.
                if (videoView.isPlaying()) {
                    view.setVisibility(View.GONE);
                }
                view.setAlpha(1f);
            }
        }).start();
    }

    /**
     * Only a currently VISIBLE view is hidden and has its pending fade cancelled, so it cannot
     * fade in a later state.
     */
    private void hideView(View view) {
        if (view != null && view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
            cancelDelayedTask(view.hashCode());
        }
    }

    private void cancelDelayedTask(int hashCode) {

        // Removes both the posted callback and the map entry, so neither the handler nor the
        // run-time check can fire it.
        if (delayedTasks.indexOfKey(hashCode) > -1) {
            getHandler().removeCallbacks(delayedTasks.get(hashCode));
            delayedTasks.remove(hashCode);
        }
    }

    private Handler getHandler() {

        // Created on first use on the main looper, so the fade tasks run on the UI thread.
        return handler != null ? handler : (handler = new Handler(Looper.getMainLooper()));
    }

    private void updateMuteTips(boolean isMuted) {
        if (isMuted) {
            mutedIconView.setText(context.getResources().getString(R.string.iconf_muted));
            mutedTipsView.setText("轻触开启声音");
        } else {
            mutedIconView.setText(context.getResources().getString(R.string.iconf_off_muted));
            mutedTipsView.setText("声音已开启");
        }
    }


    public void setEventListener(SmartVideoEventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void setFullScreen(boolean isFullScreen) {
        this.fullScreen = isFullScreen;
        if (fullScreenBtn != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) titleView.getLayoutParams();
            // Full screen: a single centered title line, MATCH_PARENT (-1) width with 45 dp side
            // margins, back button shown. Otherwise the title is hidden, WRAP_CONTENT (-2), two
            // left-aligned lines, 15 dp margins.
            if (fullScreen) {
                titleView.setVisibility(View.VISIBLE);
                titleLayout.setBackgroundResource(R.drawable.smart_video_title_bg);
                backView.setVisibility(View.VISIBLE);
                fullScreenBtn.setImageResource(R.drawable.small_screen);
                layoutParams.width = -1;
                layoutParams.leftMargin = DisplayUtil.dip2px(45.0F);
                layoutParams.rightMargin = DisplayUtil.dip2px(45.0F);
                titleView.setMaxLines(1);
                titleView.setGravity(Gravity.CENTER);
                titleView.setLayoutParams(layoutParams);
            } else {
                titleView.setVisibility(View.GONE);
                titleLayout.setBackgroundColor(Color.TRANSPARENT);
                backView.setVisibility(View.GONE);
                fullScreenBtn.setImageResource(R.drawable.fullscreen);
                layoutParams.width = -2;
                layoutParams.leftMargin = DisplayUtil.dip2px(15.0F);
                layoutParams.rightMargin = DisplayUtil.dip2px(15.0F);
                titleView.setMaxLines(2);
                titleView.setGravity(Gravity.LEFT);
                titleView.setLayoutParams(layoutParams);
            }
        }
    }


    public MVAuthVideoView getVideoView() {
        return videoView;
    }

    @Override
    public boolean requestPlayback() {

        // The shared manager decides whether this view may play, passing this helper along with
        // the view.
        return MVideoManagerImmerseImpl.getInstance().requestPlay(videoView, this);
    }

    @Override
    public void notifyPrepared() {
        // Play start is reported only with a network and outside full screen; notifyCompletion
        // below uses the same conditions.
        if (NetWorkHelper.isNetworkAvailable() && eventListener != null && !fullScreen) {
            eventListener.onPlay();
        }
    }

    public void notifyCompletion() {
        if (NetWorkHelper.isNetworkAvailable() && eventListener != null && !fullScreen) {
            eventListener.onComplete();
        }
    }

    @Override
    public void onProgressChanged(int currentDur, int percent) {
        if (eventListener != null) {
            eventListener.onProgressChanged(currentDur, percent);
        }
    }

    @Override
    public void notifyPlayerStopped() {
        if (eventListener != null) {
            eventListener.onPause();
        }
    }

    @Override
    public void reportPlay(boolean autoPlay, int reportReason) {
        // Reason 1001 is only handled for videos with videoSourceCode 2; other reasons need only a
        // bound video and a listener.
        if (smartVideo != null && eventListener != null && (smartVideo.videoSourceCode == 2 || reportReason != 1001)) {
            // Reasons 1002 and 1003 only start the wall-clock timer and send no report.
            if (reportReason == 1002 || reportReason == 1003) {
                playStartTime = System.currentTimeMillis();
            } else if (reportReason == 1001 && getUiStateHolder() != null && getUiStateHolder().videoView != null && getUiStateHolder().videoView.isPaused()) {
                // paused: nothing to report
            } else {
                ReportPlayMo reportMo = new ReportPlayMo();
                reportMo.duration = smartVideo.duration;
                reportMo.title = smartVideo.title;
                reportMo.isAutoPlay = autoPlay ? 1 : 0;
                // Reason 5 reports the full duration; otherwise watch time is divided by 1000, so
                // 12500 becomes 12.
                reportMo.playTime = (reportReason == 5 ? reportMo.duration : getWatchTime() / 1000);
                reportMo.reportReason = reportReason;
                reportMo.videoId = smartVideo.id;
                reportMo.smartVideoMo = smartVideo;
                if (smartVideo.videoSourceCode == 2) {
                    // Source-code-2 videos also get the wall time since playStartTime and the raw,
                    // undivided watch time.
                    reportMo.initReportData(context, LoginHelper.getLoginInfo().userId, System.currentTimeMillis() - playStartTime, getWatchTime(), 1);
                }
                eventListener.onReportPlay(reportMo);
            }
        }
    }


    @Override
    public void reportUType(SmartVideoUType uType) {
        if (smartVideo != null && eventListener != null) {
            eventListener.onTypeChanged(uType);
        }
    }

    private int getWatchTime() {
        // Played time for the bound video from the shared manager, or 0 when there is no view.
        return videoView == null ? 0 : MVideoManagerImmerseImpl.getInstance().getPlayedTime(smartVideo);
    }

    /**
     * Immersed goes to un-immersed, which shows the controls and fades them after 2000 ms;
     * otherwise it goes to immersed only while playing. Returns false when nothing changed.
     */
    public boolean toggleImmerse(Object sourceView) {
        boolean handled = true;
        if (uiState == MVBaseUIStateHolder.UIState.STATE_IMMERSE) {
            onUIStateChange(MVBaseUIStateHolder.UIState.STATE_UN_IMMERSE, uiState);
        } else {
            if (videoView != null && videoView.isPlaying()) {
                onUIStateChange(MVBaseUIStateHolder.UIState.STATE_IMMERSE, uiState);
            } else {
                handled = false;
            }
        }
        return handled;
    }

}
