/*
 * Turns touches on a container FrameLayout into player gestures: a horizontal drag seeks, and a
 * vertical drag adjusts screen brightness on the left half or volume on the right half. Single and
 * double taps are forwarded to a GestureListener. onTouch feeds a GestureDetector. GestureHandler
 * settles one gesture mode per drag, GestureAdjuster applies it, and a lift or cancel commits or
 * drops the seek and resets everything. setContainer must run once the container holds the overlay
 * views, because it finds them and installs the touch listener; the player and video setters
 * supply the state that gestures read. As a ProgressCallback, the layer shows the progress overlay
 * only while no gesture is active.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.longvideo;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.movie.android.video.model.LongVideoUType;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.base.MVLongVideoView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.live.utils.DensityUtil;

import com.taobao.movie.android.utils.BrightnessUtil;
import unnamed.PlayerControl;
import unnamed.PlayerInfo;
import unnamed.TimeFormatter;
import unnamed.UsageEvent;
import com.taobao.movie.android.app.oscar.ui.smartvideo.model.VideoModel;
import unnamed.VolumeController;

public class MVLongPlayerTouchLayer implements View.OnTouchListener, PlayerControl.ProgressCallback {
    // touch settings

    private static final float TOUCH_SLOP_FACTOR = 0.05f;

    /**
     * Host callbacks; onScrollStart and onScrollEnd are sent only for seek drags.
     */
    public interface GestureListener {
        /**
         * 滑动事件开始。
         */
        void onScrollStart();

        /**
         * 滑动事件结束。
         */
        void onScrollEnd();

        /**
         * 手势拖动进度时回调。
         *
         * @param progress 0~1000
         */
        void onSeekProgress(int progress);

        void onSingleTap();

        void onDoubleTap2();

        /**
         * 记录用户操作
         */
        void onUsageEvent(UsageEvent type);
    }

    /**
     * NONE means idle. INIT means a scroll has started but its direction is not yet decided. SEEK,
     * VOLUME and BRIGHTNESS stay locked until ACTION_UP or ACTION_CANCEL resets to NONE.
     */
    private static final int GESTURE_MODE_NONE = 0;
    private static final int GESTURE_MODE_INIT = 1;
    private static final int GESTURE_MODE_SEEK = 2;
    private static final int GESTURE_MODE_VOLUME = 3;
    private static final int GESTURE_MODE_BRIGHTNESS = 4;


    private MVLongVideoView videoView;
    private PlayerControl playerControl;
    private PlayerInfo playerInfo;
    private Context context;
    /**
     * Never null: the constructor installs a no-op listener and the setter ignores null.
     */
    private GestureListener gestureListenerHolder;
    private GestureHandler gestureListener;
    private GestureDetectorCompat gestureDetector;
    private GestureAdjuster gestureAdjuster;

    private FrameLayout container;

    /**
     * Each call creates a new detector and adjuster and looks up the overlay views again, so the
     * container must already contain them.
     */
    public void setContainer(FrameLayout container) {
        this.container = container;
        setupGestures();
    }

    public void setVideoView(MVLongVideoView videoView) {
        this.videoView = videoView;
    }

    public void setPlayerControl(PlayerControl playerControl) {
        this.playerControl = playerControl;
    }

    public void setVideoInfo(VideoModel videoInfo) {
        this.videoInfo = videoInfo;
    }

    public void setPlayerInfo(PlayerInfo playerInfo) {
        this.playerInfo = playerInfo;
    }

    // 是否全屏
    private boolean fullScreen;

    // 视频信息
    private VideoModel videoInfo;

    // brightness and volume controls
    private View brightnessLayout;
    private SeekBar brightnessSeekBar;
    private TextView brightnessText;
    private View volumeLayout;
    private TextView volumeText;
    private SeekBar volumeSeekBar;
    private View progressLayout;
    private TextView progressTimeText;
    private SeekBar progressSeekBar;

    private int gestureMode = GESTURE_MODE_NONE;
    private TextView pauseStateText;
    private HideTipRunnable hideTipRunnable;

    /**
     * updateLayout resizes views found by setContainer, so this needs setContainer to have run
     * first.
     */
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        updateLayout();
    }

    public MVLongPlayerTouchLayer(Context context) {
        this.context = context;
        // When controls are hidden, touches within 60dp of the top or 45dp of the bottom are
        // ignored by isTouchInValidArea.
        topMargin = DensityUtil.dip2px(context, 60);
        bottomMargin = DensityUtil.dip2px(context, 45);
        gestureListenerHolder = new NoOpGestureListener();
    }

    /**
     * A null listener is ignored, so the previous one stays in place.
     */
    public void setGestureListener(GestureListener gestureListener) {
        if (gestureListener != null) {
            this.gestureListenerHolder = gestureListener;
        }
    }

    private void setupGestures() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // The detector is built before the container starts sending touches; initViews comes last
        // and fills the view fields that gestures and progress updates use.
        gestureListener = new GestureHandler();
        gestureDetector = new GestureDetectorCompat(context, gestureListener);
        container.setOnTouchListener(this);
        gestureAdjuster = new GestureAdjuster();
        initViews();
    }

    private void initViews() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        int BS_PADDING = DensityUtil.dip2px(context, 8);
        // brightness seek
        brightnessLayout = container.findViewById(R.id.brightness_seek_layout);
        brightnessSeekBar = (SeekBar) container.findViewById(R.id.brightness_seekbar);
        brightnessSeekBar.setPadding(BS_PADDING, 0, 0, 0);
        brightnessText = (TextView) container.findViewById(R.id.media_brightness);
        brightnessText.setText(R.string.iconf_long_video_brightness);
        // volume seek
        volumeLayout = container.findViewById(R.id.volume_seek_layout);
        volumeSeekBar = (SeekBar) container.findViewById(R.id.volume_seekbar);
        volumeText = (TextView) container.findViewById(R.id.media_volume);
        volumeText.setText(R.string.iconf_long_video_brightness);
        // Picks the silent icon when the volume bar is at 0.
        updateVolumeText();
        volumeSeekBar.setPadding(BS_PADDING, 0, 0, 0);
        // Keeps the volume icon in step when adjustVolume moves the bar.
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateVolumeText();
            }
        });
        // progress seek
        progressLayout = container.findViewById(R.id.play_progress_layout);
        progressTimeText = (TextView) container.findViewById(R.id.video_show_time_tv);
        progressSeekBar = (SeekBar) container.findViewById(R.id.video_progress_seekbar);
        pauseStateText = (TextView) container.findViewById(R.id.pause_state_tv);
        // A single shared instance, so hidePauseTip can remove a hide that showPauseTip has
        // posted.
        hideTipRunnable = new HideTipRunnable(pauseStateText);
    }

    private void updateVolumeText() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (volumeSeekBar.getProgress() == 0) {
            volumeText.setText(R.string.iconf_long_video_volume_silence);
        } else {
            volumeText.setText(R.string.iconf_long_video_volume);
        }
    }

    private void updateLayout() {
        updateProgressSize();
        updatePauseTipSize();
    }

    /**
     * Full screen uses a 200dp bar and text size 40; otherwise a 120dp bar and text size 30.
     */
    private void updateProgressSize() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        ViewGroup.LayoutParams sp = progressSeekBar.getLayoutParams();
        if (fullScreen) {
            sp.width = DensityUtil.dip2px(context, 200);
            progressTimeText.setTextSize(40);
        } else {
            sp.width = DensityUtil.dip2px(context, 120);
            progressTimeText.setTextSize(30);
        }
        progressSeekBar.setLayoutParams(sp);
    }

    private int topMargin;
    private int bottomMargin;

    /**
     * With no playerInfo, every touch is rejected and no gesture starts. While controls are
     * hidden, only y values from topMargin to height minus bottomMargin count: for a 600px
     * container with margins of 180px and 135px, that is 180 to 465. While controls show, the
     * whole area counts.
     */
    private boolean isTouchInValidArea(MotionEvent e) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (playerInfo == null) {
            return false;
        }

        if (!playerInfo.isShowing()) {
            final int height = container.getHeight();
            final float y = e.getY();
            float topMarginLimit = (float) topMargin;
            float bottomMarginLimit = (float) (height - bottomMargin);
            if (y < topMarginLimit || y > bottomMarginLimit) {
                return false;
            }
        }
        return true;
    }

    private void showPauseTip() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        pauseStateText.setVisibility(View.VISIBLE);
        // The tip hides itself after 2000 ms unless hidePauseTip removes the post first.
        pauseStateText.postDelayed(hideTipRunnable, 2000);
    }

    private void updatePauseTipSize() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        ViewGroup.LayoutParams sp = pauseStateText.getLayoutParams();
        // Full screen uses text size 15 in a 110x40dp box; otherwise text size 13 in a 100x30dp
        // box.
        if (fullScreen) {
            pauseStateText.setTextSize(15);
            sp.height = DensityUtil.dip2px(context, 40);
            sp.width = DensityUtil.dip2px(context, 110);
        } else {
            pauseStateText.setTextSize(13);
            sp.height = DensityUtil.dip2px(context, 30);
            sp.width = DensityUtil.dip2px(context, 100);
        }
        pauseStateText.setLayoutParams(sp);
    }


    public void hidePauseTip() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        pauseStateText.setVisibility(View.GONE);
        pauseStateText.removeCallbacks(hideTipRunnable);
    }

    private void hideControls() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        volumeLayout.setVisibility(View.GONE);
        brightnessLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Only the detector is limited to the valid area; the switch and the reset below see every
        // event, so a lift outside the area still ends a gesture.
        if (isTouchInValidArea(event) && gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // During down and move, the parent is asked not to intercept, so a scrolling
                // ancestor cannot take over the drag; the request is released on up or cancel.
                container.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                container.requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                container.requestDisallowInterceptTouchEvent(true);
                break;
        }
        // The seek is committed only for a seek drag that ends with a lift. Every lift or cancel
        // clears the mode, the captured start values and the overlays.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // onScrollEnd pairs with the onScrollStart that only seek mode sends. A cancel clears
            // the user-seeking flag without moving playback.
            if (gestureMode == GESTURE_MODE_SEEK) {
                gestureListenerHolder.onScrollEnd();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    gestureAdjuster.commitSeek();
                } else {
                    playerControl.setUserSeeking(false);
                }
            }
            gestureMode = GESTURE_MODE_NONE;
            gestureAdjuster.resetState();
            hideControls();
        }

        // Every event is consumed so that the detector sees the full sequence.
        return true;
    }

    @Override
    public void showProgress() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Nothing happens while a gesture is in progress, including the undecided INIT mode, so
        // player updates do not overwrite the gesture's overlay.
        if (gestureMode == GESTURE_MODE_NONE) {
            progressLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateProgress(int duration, int position, boolean secondChange) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (gestureMode == GESTURE_MODE_NONE) {
            progressTimeText.setText(TimeFormatter.format(position));
            // Any progress update received mid-gesture is skipped, not queued.
            progressSeekBar.setProgress(duration);
        }
    }

    @Override
    public void hideProgress() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (gestureMode == GESTURE_MODE_NONE) {
            progressLayout.setVisibility(View.GONE);
        }
    }

    class GestureHandler extends GestureDetector.SimpleOnGestureListener {
        private GestureHandler() {
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            // When the detector has no start event, the scroll is ignored.
            if (e1 == null || e2 == null) {
                return false;
            }
            // Start points left of this line adjust brightness; start points right of it adjust
            // volume.
            final int center = container.getWidth() / 2;
            // The first scroll event only moves NONE to INIT, and no adjustment is made yet.
            if (gestureMode == GESTURE_MODE_NONE) {
                gestureMode = GESTURE_MODE_INIT;
            } else if (gestureMode == GESTURE_MODE_INIT) {
                // Slop is 5% of the width, measured from the down point. For a width of 1080, slop
                // is 54; with dx 60 and dy 20, 3600+400=4000 exceeds 2916, and dx > dy, so the
                // mode becomes SEEK. A vertical drag that starts exactly on the center matches
                // neither side and stays INIT.
                final int touchSlop = (int) (container.getWidth() * TOUCH_SLOP_FACTOR);
                final float dx = Math.abs(e2.getX() - e1.getX());
                final float dy = Math.abs(e2.getY() - e1.getY());
                if (dx * dx + dy * dy > touchSlop * touchSlop) {
                    if (dx > dy) {
                        // user seeking video
                        gestureMode = GESTURE_MODE_SEEK;
                        gestureListenerHolder.onScrollStart();
                        gestureListenerHolder.onUsageEvent(LongVideoUType.SeekByGesture);
                    } else if (e1.getX() < center) {
                        gestureMode = GESTURE_MODE_BRIGHTNESS;
                        gestureListenerHolder.onUsageEvent(LongVideoUType.AdjustLightByGesture);
                    } else if (e1.getX() > center) {
                        gestureMode = GESTURE_MODE_VOLUME;
                        gestureListenerHolder.onUsageEvent(LongVideoUType.AdjustVolumeByGesture);
                    }
                }
            } else {
                // Once the mode is set, it stays locked for the rest of the drag, and each later
                // event goes to the adjuster.
                gestureAdjuster.handleScroll(gestureMode, e1, e2, distanceX, distanceY);
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // The detector sends this only after the double-tap timeout, so a double tap never
            // also counts as a single tap here.
            gestureListenerHolder.onSingleTap();
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            // Ignored during a drag. The event args record "pause" if the video was playing (the
            // tip is shown) or "play" if it was paused (the tip is hidden); otherwise the args are
            // left as they were. The actual toggle is left to onDoubleTap2's listener.
            if (videoView != null && gestureMode == GESTURE_MODE_NONE) {
                LongVideoUType type = LongVideoUType.DoubleClick;
                if (videoView.isPlaying()) {
                    showPauseTip();
                    type.setArgs(new String[]{"pause"});
                } else if (videoView.isPaused()) {
                    hidePauseTip();
                    type.setArgs(new String[]{"play"});
                }
                gestureListenerHolder.onDoubleTap2();
                gestureListenerHolder.onUsageEvent(type);
            }
            return super.onDoubleTap(e);
        }
    }

    /**
     * Default listener, so callers never need a null check.
     */
    static class NoOpGestureListener implements GestureListener {

        private NoOpGestureListener() {
        }

        @Override
        public void onScrollStart() {

        }

        @Override
        public void onScrollEnd() {

        }

        @Override
        public void onSeekProgress(int progress) {

        }

        @Override
        public void onSingleTap() {

        }

        @Override
        public void onDoubleTap2() {

        }

        @Override
        public void onUsageEvent(UsageEvent usageEvent) {

        }
    }

    /**
     * Values captured at the start of a gesture, where -1 means not captured yet; resetState
     * restores -1 after every lift or cancel.
     */
    class GestureAdjuster {

        int startVolume = -1;
        float startPosition = -1;
        float seekTarget = -1;
        VolumeController volumeController = new VolumeController(context);

        /**
         * Seek and volume use the total offset from the down point, so they measure from a fixed
         * start value. Brightness uses the per-event distanceY added to the current brightness.
         * Both vertical values are positive when the finger moves up.
         */
        public void handleScroll(int gestureMode, MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            switch (gestureMode) {
                case GESTURE_MODE_SEEK:
                    seekByGesture(e2.getX() - e1.getX());
                    break;
                case GESTURE_MODE_VOLUME:
                    adjustVolume(e1.getY() - e2.getY());
                    break;
                case GESTURE_MODE_BRIGHTNESS:
                    adjustBrightness(distanceY);
                    break;
            }
        }

        public void resetState() {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            gestureAdjuster.startVolume = -1;
            gestureAdjuster.seekTarget = -1;
            gestureAdjuster.startPosition = -1;
        }

        public void seekByGesture(float deltaX) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            // Does nothing until both videoView and videoInfo are set. playerInfo is not checked
            // here; only touches accepted by isTouchInValidArea, which needs playerInfo, lead to
            // this call.
            if (videoView != null && videoInfo != null) {
                progressLayout.setVisibility(View.VISIBLE);
                if (playerInfo.isShowing()) {
                    playerInfo.setShowing(false);
                }

                // The position is captured once per drag, so each event computes the target from
                // the same start.
                if (startPosition == -1) {
                    startPosition = videoView.getCurrentPosition();
                }
                float videoWidth = container.getWidth();
                float bundleDuration = playerControl.getDuration();
                float deltaTime;
                float xDelta = deltaX / videoWidth;
                // 控制手势滑动的跨度 视频时长
                if (videoInfo.duration > 600) {
                    if (fullScreen) {
                        deltaTime = xDelta * 600 * 1000;
                    } else {
                        deltaTime = xDelta * 300 * 1000;
                    }
                } else {
                    if (fullScreen) {
                        deltaTime = xDelta * bundleDuration;
                    } else {
                        deltaTime = xDelta * bundleDuration / 2;
                    }
                }
                seekTarget = startPosition + deltaTime;
                //该值只用来设置显示的数字和进度条
                int showProgress = (int) Math.ceil(seekTarget / bundleDuration * 1000);
                // 注意边界情况
                if (seekTarget < 0) {
                    seekTarget = 0;
                    showProgress = 0;
                } else if (showProgress > 1000) {
                    seekTarget = bundleDuration;
                    showProgress = 1000;
                }
                int showSecond = (int) Math.ceil(seekTarget);

                progressTimeText.setText(TimeFormatter.format(showSecond));
                progressSeekBar.setProgress(showProgress);

                // 记录用户拖动了
                playerControl.setUserSeeking(true);
                gestureListenerHolder.onSeekProgress(showProgress);
            }
        }

        public void commitSeek() {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            // Targets past this limit are refused through onSeekBeyondLimit, and playback does not
            // move. If no seek scroll ran, seekTarget is still -1, so neither branch runs as long
            // as the limit is not negative.
            int curr = playerControl.getMaxSeekPosition();

            if (seekTarget > curr) {
                playerControl.onSeekBeyondLimit();
                // 重置操作记录
                playerControl.setUserSeeking(false);
            } else if (seekTarget >= 0) {
                videoView.seekTo((int) seekTarget);
                // 重置操作记录
                playerControl.setUserSeeking(false);
            }
        }

        public void adjustBrightness(float deltaY) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            brightnessLayout.setVisibility(View.VISIBLE);
            if (context != null && context instanceof Activity) {
                Activity activity = (Activity) context;
                // The current brightness is read on every event and the small step is added to it,
                // so the change accumulates over the drag.
                int oldBright = BrightnessUtil.getBrightness(activity);
                brightnessSeekBar.setProgress(oldBright);
                int height = container.getHeight() / 2;
                int newBright = 0;
                if (height > 0) {
                    // Half the container height maps to 1500 brightness units. For a height of
                    // 800, half is 400, and deltaY 40 adds 150; the result is clamped to 1..1000.
                    // With zero height, only the old value is shown.
                    newBright = oldBright + (int) (deltaY / height * 1000 * 1.5);
                    newBright = newBright > 1000 ? 1000 : (newBright < 1 ? 1 : newBright);
                    BrightnessUtil.setBrightness(activity, newBright);
                    brightnessSeekBar.setProgress(newBright);
                }
            }
        }

        public void adjustVolume(float deltaY) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            volumeLayout.setVisibility(View.VISIBLE);
            if (startVolume == -1) {
                startVolume = volumeController.getVolume();
            }
            int newVolume = 0;
            int height = container.getHeight() / 2;
            if (height > 0) {
                // Half the container height maps to 150 volume steps from the captured start. With
                // half 400, moving up 200 adds 75 to a start of 30, giving 105, which is clamped
                // to 100. The range is 0..100.
                newVolume = (int) (deltaY / height * 100 * 1.5) + startVolume;
                newVolume = newVolume > 100 ? 100 : (newVolume < 0 ? 0 : newVolume);
                volumeController.setVolume(newVolume);
                volumeSeekBar.setProgress(newVolume);
            }
        }
    }

    /**
     * Hides the given view when run, as posted by showPauseTip; a null view is skipped.
     */
    static class HideTipRunnable implements Runnable {
        View mTipView;

        public HideTipRunnable(View mTipView) {
            this.mTipView = mTipView;
        }

        @Override
        public void run() {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            if (mTipView != null) {
                mTipView.setVisibility(View.GONE);
            }
        }
    }
}
