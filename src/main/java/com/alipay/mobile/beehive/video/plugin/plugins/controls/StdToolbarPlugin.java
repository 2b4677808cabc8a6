/*
 * A bottom control bar for the video player view, with play/pause, mute and full-screen buttons, a
 * seek bar and played and total time labels. createPlugin builds it from the UI and video configs,
 * stores the initial state in a Bundle and attaches it to the bottom of a container. Once the
 * layout is inflated, viewInflated binds the views and wires their clicks to listeners that
 * initSeekBar installs; those listeners drive mPlayer and report each action through
 * mPlayerListener. Progress comes in through updateProgress and is ignored while the user drags
 * the seek bar. onLayout rescales button margins and padding to the bar's width.
 */
package com.alipay.mobile.beehive.video.plugin.plugins.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.mobile.beehive.utils.TimeUtils;
import com.alipay.mobile.beehive.utils.event.PlayerEvent;
import com.alipay.mobile.beehive.video.base.UIConfig;
import com.alipay.mobile.beehive.video.base.VideoConfig;
import com.alipay.mobile.beehive.video.base.YoukuVideoPlayController;
import com.alipay.mobile.beehive.video.plugin.base.BaseUIPlugin;
import com.alipay.mobile.beehive.video.plugin.base.IPlayerPlugin;
import com.alipay.mobile.beehive.video.plugin.base.LazyLoadView;
import com.alipay.mobile.beehive.video.view.BeeVideoPlayerView;
import com.alipay.mobile.beevideo.R;

public class StdToolbarPlugin extends BaseUIPlugin {
    private static final String TAG = "StdToolbarPlugin";

    protected ImageView ivPlayBtn;
    protected TextView tvTime;
    protected SeekBar sbProgress;
    protected TextView tvDuration;
    ImageView ivMuteBtn;
    ImageView ivFullBtn;
    /**
     * Volatile because updateProgress, which reads it, hands its UI work to runOnUIThread and so
     * can be entered from a thread other than the UI thread.
     */
    protected volatile boolean mIsSeeking = false;
    private View llControlBar;
    private View llRightControlBar;
    /**
     * When false, the seek bar's touch listener consumes every touch, so the user cannot drag it;
     * programmatic progress updates still apply.
     */
    boolean mSeekbarEnabled = false;
    /**
     * Current position and total length in milliseconds, as passed to TimeUtils.formatTime;
     * mDuration is also the divisor for the seek bar progress.
     */
    protected long mTimePos;
    protected long mDuration;
    private boolean mIsFullScreen = false;
    private View rlContainer;
    private Drawable mBackgroundDrawable;
    /**
     * Separates an explicit null background, which makes the container transparent, from no
     * background call at all, which leaves the layout's own background.
     */
    private boolean mBackgroundDrawableSet = false;
    private String mSeekbarForeColor;
    /**
     * Width seen by the last updateUI pass; starts at 0 so the first laid-out width always
     * triggers a re-layout.
     */
    private int mLastWidth = 0;
    public StdToolbarPlugin(Context context) {
        super(context);
    }

    public StdToolbarPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StdToolbarPlugin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Builds a disabled toolbar, seeds its state, adds it to container as a 60dp-high bar at the
     * bottom, then shows or hides it. A duration of 0 makes it fall back to the configured video
     * length. The state goes in through setInitParams before the view is attached, so updateAllUI
     * can apply it once the layout is inflated.
     */
    public static StdToolbarPlugin createPlugin(Context context, BeeVideoPlayerView playerView, UIConfig uiConfig, VideoConfig videoConfig, FrameLayout container, long duration) {
        final StdToolbarPlugin plugin = new StdToolbarPlugin(context);
        plugin.setMute(videoConfig.isMuteWhenPlaying);
        plugin.setEnabled(false); // disabled by default.
        plugin.setPlayer(playerView);
        // The config length is in seconds and the plugin works in milliseconds; for example,
        // duration 0 with videoDuration 15 gives 15000.
        long videoDuration = duration == 0 ? videoConfig.videoDuration * 1000L : duration;
        LogUtils.log(TAG, "parseUIConfig, duration=" + videoDuration);
        Bundle bundle = new Bundle();
        bundle.putLong("timePos", 0);
        bundle.putLong("duration", videoDuration);
        bundle.putBoolean("isMute", videoConfig.isMuteWhenPlaying);
        // The control bar shows only when both config flags are true; updateAllUI reads this key
        // with a default of true.
        bundle.putBoolean("showControlBar", uiConfig.showControlBar && uiConfig.needBottomToolbar);
        bundle.putBoolean("showMute", uiConfig.showMuteBtn);
        bundle.putBoolean("showFullScreen", uiConfig.showFullScreenBtn);
        bundle.putBoolean("showPlayBtn", uiConfig.showPlayBtn);
        plugin.setInitParams(bundle);

        // Only here is the user background flag honoured; a null bottomBackground still counts as
        // set and yields a transparent container.
        if (uiConfig.useUserBackground) {
            plugin.setToolbarBackground(uiConfig.bottomBackground);
        }

        plugin.setSeekBarForeColor(uiConfig.seekbarForeColor);

        plugin.setAutoHide(!uiConfig.alwaysShowBottomBar);
        {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 60.0f));
            layoutParams.gravity = Gravity.BOTTOM;
            container.addView(plugin, layoutParams);
        }

        // If the bar is always shown, it is shown without auto-hide; otherwise it is shown with
        // auto-hide enabled.
        if (uiConfig.showBottomBarWhenStarted) {
            plugin.showControl(!uiConfig.alwaysShowBottomBar, false);
        } else {
            plugin.hideControl(false);
        }
        return plugin;
    }

    @Override
    protected void viewInflated(Context context, View contentView) {
        LogUtils.e(TAG, "viewInflated");
        ivPlayBtn = (ImageView) contentView.findViewById(R.id.iv_bottom_play_btn);
        tvTime = (TextView) contentView.findViewById(R.id.tv_video_played_time);
        sbProgress = (SeekBar) contentView.findViewById(R.id.sb_progress_control);
        tvDuration = (TextView) contentView.findViewById(R.id.tv_video_duration);
        ivMuteBtn = (ImageView) contentView.findViewById(R.id.iv_bottom_mute_btn);
        ivFullBtn = (ImageView) contentView.findViewById(R.id.iv_full_screen_btn);
        llControlBar = contentView.findViewById(R.id.ll_control_bar);
        llRightControlBar = contentView.findViewById(R.id.ll_right_controller);
        rlContainer = contentView.findViewById(R.id.rl_container);

        ivPlayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play and pause taps are ignored while a drag is in progress, so a tap mid-seek
                // cannot start or stop playback.
                if (!mIsSeeking) {
                    if (mOperListener != null) {
                        if (isPlaying()) {
                            mOperListener.onPause();
                        } else {
                            mOperListener.onPlay();
                        }
                    }
                }
            }
        });
        ivMuteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local mute state is flipped first, so the listener receives the new value.
                setMute(!isMute());
                if (mOperListener != null) {
                    mOperListener.onMute(isMute());
                }
            }
        });

        ivFullBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOperListener != null) {
                    mOperListener.onFullScreen();
                }

            }
        });

        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drag-driven changes update the time label; changes made by updateProgress
                // arrive while mIsSeeking is false and are skipped here.
                if (mIsSeeking) {
                    if (mSeekListener != null) {
                        mSeekListener.onOperFling(progress, seekBar.getMax());
                    }
                    // Substitutes 100 ms for a duration that is unknown or zero, so the label
                    // stays finite. For example, progress 30 of max 100 with mDuration 60000 gives
                    // mTimePos 18000, shown as 18 seconds.
                    mDuration = mDuration > 0 ? mDuration : 100;
                    mTimePos = (long) ((float) progress / seekBar.getMax() * mDuration);
                    tvTime.setText(TimeUtils.formatTime(mTimePos));
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                LogUtils.log(TAG, "onStartTrackingTouch");
                // Setting this flag freezes updateProgress, so player callbacks cannot move the
                // thumb under the user's finger.
                setIsSeeking(true);
                if (mSeekListener != null) {
                    mSeekListener.onOperStart();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtils.log(TAG, "onStopTrackingTouch");
                if (mSeekListener != null) {
                    mSeekListener.onOperFinished(seekBar.getProgress(), seekBar.getMax());
                }
            }
        });
        sbProgress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event before the SeekBar sees it, which blocks
                // dragging while mSeekbarEnabled is false.
                return !mSeekbarEnabled;
            }
        });
        // Listeners are installed before the first UI pass so that any visibility change that pass
        // triggers already reaches onShow.
        initSeekBar(this);
        updateAllUI(mBundle);
    }

    /**
     * Installs three listeners on the plugin. The seek listener turns a finished drag into a seek
     * and resumes play. The operation listener maps button taps to player calls. The visibility
     * listener broadcasts show and hide changes. Each one does nothing while plugin.mPlayer is
     * null.
     */
    private void initSeekBar(final StdToolbarPlugin plugin) {
        plugin.setSeekListener(new IPlayerPlugin.ISeekOperListener() {

            @Override
            public void onOperStart() {
                LogUtils.log("StdToolbarPlugin", "SeekBar Operation, onOperStart");
                if (plugin.mPlayer != null) {
                    // Shows the controls without auto-hide, so they stay up for the whole drag.
                    plugin.mPlayer.showOrHideAll("SeekBar-OperStart", true, false, false);
                }
            }

            @Override
            public void onOperFinished(int progress, int max) {
                LogUtils.log("StdToolbarPlugin", "SeekBar Operation, onOperFinished");
                if (plugin.mPlayer != null) {
                    // Scales the player's duration by the drag fraction. The multiplication comes
                    // before the division so integer math keeps precision; for example, 120000 *
                    // 25 / 100 gives 30000 ms.
                    long duration = plugin.mPlayer.getDuration();
                    duration = duration * progress / max;

                    LogUtils.log("StdToolbarPlugin", "Call seek to position = " + duration);
                    if (plugin.mPlayerListener != null) {
                        // The listener is told the new position before the seek, so observers see
                        // the target position right away.
                        plugin.mPlayerListener.onProgressUpdate(duration, plugin.mPlayer.getPlayDuration(), plugin.mPlayer.getDuration());
                    }
                    plugin.mPlayer.mVideoController.seekTo(duration);

                    // Play resumes after the seek, except with that particular controller type
                    // when the target lies within 800 ms of the end.
                    if (!(plugin.mPlayer.mVideoController instanceof YoukuVideoPlayController && plugin.mPlayer.getDuration() - duration < 800)) {
                        plugin.mPlayer.play();
                    }

                    // Controls stay visible and auto-hide again only if the plugin is set to
                    // auto-hide.
                    plugin.mPlayer.showOrHideAll("SeekBar-OperFinished", true, plugin.mAutoHide, false);
                }
            }

            @Override
            public void onOperFling(int progress, int max) {
            }

        });
        plugin.setOperListener(new IPlayerPlugin.BaseOperListener() {
            @Override
            public void onPlay() {
                LogUtils.log(TAG, "SeekBar Operation, onPlay");
                if (plugin.mPlayer != null) {
                    // The player call and the toolbar action report run on the UI thread, while
                    // showOrHideAll just below is called right away on the current thread.
                    runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            plugin.mPlayer.play();
                            if (plugin.mPlayerListener != null) {
                                plugin.mPlayerListener.playerToolbarAction("action_toolbar_play", Boolean.valueOf(true), true);
                            }
                        }
                    });
                    plugin.mPlayer.showOrHideAll("ToolBar-onPlay", true, plugin.mAutoHide, true);
                }
            }

            @Override
            public void onPause() {
                LogUtils.log(TAG, "SeekBar Operation, onPause");
                if (plugin.mPlayer != null) {
                    runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            plugin.mPlayer.pause(BeeVideoPlayerView.PauseAction.ACTION_USER);
                            if (plugin.mPlayerListener != null) {
                                plugin.mPlayerListener.playerToolbarAction("action_toolbar_play", Boolean.valueOf(false), true);
                            }
                        }
                    });
                    // After a pause, auto-hide is passed as false, so the controls stay on screen.
                    plugin.mPlayer.showOrHideAll("ToolBar-onPause", true, false, true);
                }
            }

            @Override
            public void onMute(final boolean isMute) {
                LogUtils.log(TAG, "SeekBar Operation, onMute, mute=" + isMute);
                if (plugin.mPlayer != null) {
                    runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            plugin.mPlayer.mVideoController.setMute(isMute);
                            if (plugin.mPlayerListener != null) {
                                plugin.mPlayerListener.playerToolbarAction("action_toolbar_mute", isMute, true);
                            }
                        }
                    });
                    // Auto-hide is re-armed only if the video is still playing and the plugin
                    // auto-hides.
                    plugin.mPlayer.showOrHideAll("ToolBar-onMute", true, plugin.mPlayer.isPlaying() && plugin.mAutoHide, true);
                }
            }

            @Override
            public void onFullScreen() {
                LogUtils.log(TAG, "SeekBar Operation, onFullScreen");
                if (plugin.mPlayer != null) {
                    boolean fullScreen = plugin.mPlayer.isFullScreen();
                    // Toggles from the player's own full-screen state rather than from
                    // mIsFullScreen.
                    plugin.mPlayer.switchFullScreen(!fullScreen, true);
                    plugin.mPlayer.showOrHideAll("ToolBar-onFullScreen", true, plugin.mPlayer.isPlaying() && plugin.mAutoHide, true);
                }
            }

            @Override
            public void onSwitchDefinition() {
                LogUtils.log(TAG, "SeekBar Operation, onSwitchDefinition");
                if (plugin.mPlayer != null) {
                    plugin.mPlayer.showOrHideSwitchDefinitionPlugin();
                    plugin.mPlayer.showOrHideAll("ToolBar-onSwitchDefinition", true, plugin.mPlayer.isPlaying() && plugin.mAutoHide, true);
                }
            }
        });
        plugin.setVisibleListener(new LazyLoadView.IVisibleListener() {
            @Override
            public void onShow(boolean show) {
                // Nothing is reported when no player is attached; when one is, the change goes to
                // the listener, to the player, and as a controls_vis_changed event on the player's
                // event bus, always tagged std_tool_bar.
                if (plugin.mPlayer != null) {
                    if (plugin.mPlayerListener != null) {
                        plugin.mPlayerListener.onControlsShow("std_tool_bar", show, null);
                    }
                    plugin.mPlayer.setControlsVisChanged(show, plugin, "std_tool_bar");
                    if (plugin.mPlayer != null) {
                        PlayerEvent playerEvent = new PlayerEvent("beebus://ui/controls_vis_changed", "std_tool_bar", show);
                        plugin.mPlayer.getEventBus().postEvent(playerEvent);
                    }
                }
            }
        });
    }

    /**
     * The flag is stored even before inflation, and updateAllUI later applies it to the button
     * image. The image swap happens on the UI thread and only once the button exists.
     */
    public void setFullScreen(final boolean isFullScreen) {
        mIsFullScreen = isFullScreen;
        if (ivFullBtn != null) {
            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                if (isFullScreen) {
                    ivFullBtn.setImageResource(R.drawable.ic_video_gotonormal);
                } else {
                    ivFullBtn.setImageResource(R.drawable.ic_video_gotofull);
                }
            }
        });
        }
    }

    /**
     * Only stores the drawable; updateAllUI applies it, so a call made after inflation takes
     * effect only on a later updateAllUI pass.
     */
    public void setToolbarBackground(Drawable bottomBackground) {
        mBackgroundDrawable = bottomBackground;
        mBackgroundDrawableSet = true;
    }

    /**
     * Stores the colour string; updateAllUI parses it with Color.parseColor and tints the progress
     * layer.
     */
    public void setSeekBarForeColor(String color) {
        mSeekbarForeColor = color;
    }

    public void setFullScreenBtnVisibility(int visibility) {
        if (ivFullBtn != null) {
            ivFullBtn.setVisibility(visibility);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_player_toolbar;
    }

    @Override
    public void setInitParams(Bundle bundle) {
        super.setInitParams(bundle);
        mTimePos = bundle.getLong("timePos", 0);
        mDuration = bundle.getLong("duration", 100);
        setMute(bundle.getBoolean("isMute", false));
        setFullScreen(bundle.getBoolean("isFullScreen", false));
    }

    @Override
    public void setMute(boolean isMute) {
        super.setMute(isMute);
        updateMuteImg();
    }

    @Override
    public void setPlaying(boolean isPlaying) {
        super.setPlaying(isPlaying);
        updatePlayImg();
    }

    @Override
    public void updateProgress(long posInMs, long bufferPercent, long duration, int percentageY) {
        if (!mIsSeeking) {
            mTimePos = posInMs > 0 ? posInMs : 0;
            mDuration = duration > 0 ? duration : mDuration;
            if (sbProgress != null && tvTime != null) {
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        tvDuration.setText(TimeUtils.formatTime(mDuration));
                        sbProgress.setProgress((int) ((float) mTimePos / mDuration * 100));
                        tvTime.setText(TimeUtils.formatTime(mTimePos));
                    }
                });
            }
        }
    }

    @Override
    public void updateProgress(long posInMs, long duration, int percentageY) {
        updateProgress(posInMs, posInMs, duration, percentageY);
    }

    @Override
    public void setIsSeeking(boolean isSeeking) {
        mIsSeeking = isSeeking;
    }

    public void setSeekbarEnabled(boolean enabled) {
        mSeekbarEnabled = enabled;
    }

    /**
     * Applies the background, the seek bar tint, button visibility, the icons and the initial
     * progress. Everything except the background is skipped when no Bundle has been set.
     */
    private void updateAllUI(Bundle bundle) {
        LogUtils.log(TAG, "updateAllUI, bundle=" + bundle);
        if (mBackgroundDrawableSet) {
            if (mBackgroundDrawable == null) {
                rlContainer.setBackgroundColor(Color.argb(0, 0, 0, 0));
            } else {
                rlContainer.setBackgroundDrawable(mBackgroundDrawable);
            }
        }

        if (bundle != null) {
            if (!TextUtils.isEmpty(mSeekbarForeColor)) {
                // A bad colour string or an unexpected progress drawable structure throws; the
                // throw is logged and the default tint kept.
                try {
                    int color = Color.parseColor(mSeekbarForeColor);
                    ((ClipDrawable)((LayerDrawable)sbProgress.getProgressDrawable()).findDrawableByLayerId(android.R.id.progress)).setColorFilter(color, PorterDuff.Mode.SRC_IN);
                } catch (Throwable throwable) {
                    LogUtils.logException(TAG, throwable);
                }
            }

            // Without the control bar, the right-hand controls also lose their shadow background.
            if (bundle.getBoolean("showControlBar", true)) {
                llControlBar.setVisibility(View.VISIBLE);
                llRightControlBar.setBackgroundResource(R.drawable.ic_stream_video_shadow);
            } else {
                llControlBar.setVisibility(View.GONE);
                llRightControlBar.setBackgroundColor(Color.argb(0, 0, 0, 0));
            }

            if (bundle.getBoolean("showMute", true)) {
                ivMuteBtn.setVisibility(View.VISIBLE);
            } else {
                ivMuteBtn.setVisibility(View.GONE);
            }

            // Unlike the other buttons, full screen defaults to hidden when the key is missing.
            if (bundle.getBoolean("showFullScreen", false)) {
                ivFullBtn.setVisibility(View.VISIBLE);
            } else {
                ivFullBtn.setVisibility(View.GONE);
            }

            // Reapplies the full-screen image, which setInitParams could not set before the button
            // was bound.
            setFullScreen(mIsFullScreen);

            if (bundle.getBoolean("showPlayBtn", true)) {
                ivPlayBtn.setVisibility(View.VISIBLE);
            } else {
                ivPlayBtn.setVisibility(View.GONE);
            }

            updatePlayImg();
            updateMuteImg();

            // While mIsSeeking is false this posts the same text and progress that the next three
            // lines set directly on the current thread.
            updateProgress(mTimePos, mDuration, -1);
            tvDuration.setText(TimeUtils.formatTime(mDuration));
            sbProgress.setProgress((int) ((float) mTimePos / mDuration * 100));
            tvTime.setText(TimeUtils.formatTime(mTimePos));
        }
    }

    private void updatePlayImg() {
        if (ivPlayBtn != null) {
            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                if (isPlaying()) {
                    ivPlayBtn.setImageResource(R.drawable.ic_video_pause);
                } else {
                    ivPlayBtn.setImageResource(R.drawable.ic_video_play);
                }
            }
        });
        }
    }

    private void updateMuteImg() {
        if (ivMuteBtn != null) {
            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                if (isMute()) {
                    ivMuteBtn.setImageResource(R.drawable.ic_video_mute);
                } else {
                    ivMuteBtn.setImageResource(R.drawable.ic_video_unmute);
                }
            }
        });
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        LogUtils.log(TAG, "onLayout, changed=" + changed);
        super.onLayout(changed, left, top, right, bottom);

        int width = getWidth();
        int height = getHeight();
        updateUI(width, height);
    }

    /**
     * Clamps the width to between 220dp and 360dp and interpolates the button margins from 2 to
     * 8dp and the padding from 1 to 5dp across that range. It then gives each button a fixed width
     * and moves edge padding onto the bar when an edge button is hidden.
     */
    private void updateUI(int width, int height) {
        LogUtils.log(TAG, "updateUI, width=" + width + ", height=" + height);
        if (!mInflated) {
            LogUtils.d(TAG, "updateUI, not inflated");
            return;
        }

        // Skipping an unchanged width avoids re-setting layout params, which would request another
        // layout pass.
        if (mLastWidth == width) {
            LogUtils.d(TAG, "updateUI, width not changed");
            return;
        }

        mLastWidth = width;

        int maxWidth = DensityUtil.dip2px(mContext, 360.0f);
        int minWidth = DensityUtil.dip2px(mContext, 220.0f);
        LogUtils.log(TAG, "updateUI, maxWidth=" + maxWidth + ", minWidth=" + minWidth);
        int MAX_MARGIN_DP = (int) DensityUtil.dip2px(mContext, 8.0f);
        int MIN_MARGIN_DP = (int) DensityUtil.dip2px(mContext, 2.0f);
        int MAX_PADDING_DP = (int) DensityUtil.dip2px(mContext, 5.0f);
        int MIN_PADDING_DP = (int) DensityUtil.dip2px(mContext, 1.0f);

        if (width > maxWidth) {
            width = maxWidth;
        } else if (width < minWidth) {
            width = minWidth;
        }

        // scale margins and paddings linearly between the min and max width
        float fraction = (width - minWidth) / (float)(maxWidth - minWidth);
        // At density 1, a width of 290 gives fraction 0.5, margin (8-2)*0.5+2 = 5 px and padding
        // (5-1)*0.5+1 = 3 px.
        int margin_value = (int) ((MAX_MARGIN_DP - MIN_MARGIN_DP) * fraction + MIN_MARGIN_DP);
        int padding_value = (int) ((MAX_PADDING_DP - MIN_PADDING_DP) * fraction + MIN_PADDING_DP);
        LogUtils.log(TAG, "updateUI, margin_value=" + margin_value + ", padding_value=" + padding_value);

        LinearLayout.LayoutParams MuteParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 30.0f),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        MuteParams.setMargins(margin_value, 0, 0, 0);
        ivMuteBtn.setLayoutParams(MuteParams);

        LinearLayout.LayoutParams FullScreenParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 28.0f),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        FullScreenParams.setMargins(0, 0, margin_value, 0);
        ivFullBtn.setLayoutParams(FullScreenParams);

        LinearLayout.LayoutParams PlayParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 26.0f),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        PlayParams.setMargins(margin_value, 0, margin_value, 0);
        ivPlayBtn.setLayoutParams(PlayParams);

        ivMuteBtn.setPadding(padding_value, padding_value, padding_value, padding_value);
        ivFullBtn.setPadding(padding_value, padding_value, padding_value, padding_value);
        ivPlayBtn.setPadding(padding_value, padding_value, padding_value, padding_value);


        // With the play button gone, the control bar gets left padding so its content does not
        // touch the edge; the same goes on the right when both mute and full screen are gone.
        int left_padding = (ivPlayBtn.getVisibility() == View.GONE) ? padding_value : 0;
        int right_padding = (ivMuteBtn.getVisibility() == View.GONE
                && ivFullBtn.getVisibility() == View.GONE) ? padding_value : 0;

        llControlBar.setPadding(left_padding, 0, 0, 0);
        // Right padding goes on the plugin itself and left padding on the inner control bar.
        setPadding(0, 0, right_padding, 0);
    }
}
