/*
 * Turns touches on a full-size overlay into player actions: single and double taps, horizontal
 * drags that seek, and vertical drags that change brightness on the left half or volume on the
 * right half. onTouch keeps only the events in the band between the top and bottom margins and
 * feeds them to a GestureDetectorCompat, whose GestureHandler drives the shared gestureState
 * machine. GestureAdjuster then turns each further scroll into a new brightness, volume or seek
 * target and shows the matching overlay. Results and usage events go through
 * OnPlayerTouchListener, by default PlayerTouchCallback, which drives the video controller. A lift
 * or cancel commits any pending seek, resets gestureState and the adjuster, and hides the
 * overlays. Most methods first ask InstrumentAPI.support with a per-class key; when it returns
 * true the call is handed to surgeon$dispatch and the rest of the body is skipped.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer;

import android.app.Activity;
import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.video.model.IVideoUType;
import com.taobao.movie.android.video.model.LongVideoUType;

import java.util.Locale;

import unnamed.BrightnessHelper;
import unnamed.DisplayUtil2;
import unnamed.VolumeController;

public class TouchOperationLayer extends BaseLayer implements View.OnTouchListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * gestureState moves from DEFAULT to PRE_ADJUST on the first scroll. Once the drag passes the
     * jitter threshold it moves to one of the three ADJUST states, and it returns to DEFAULT only
     * in onTouch on lift or cancel.
     */
    private static final int GESTURE_DEFAULT = 0;
    private static final int GESTURE_PRE_ADJUST = 1;
    private static final int GESTURE_ADJUST_PROGRESS = 2;
    private static final int GESTURE_ADJUST_VOLUME = 3;
    private static final int GESTURE_ADJUST_BRIGHTNESS = 4;

    /**
     * Shared by GestureHandler, GestureAdjuster and onTouch; it always holds one of the GESTURE_*
     * values.
     */
    private int gestureState = 0;

    // 触屏手势是否可用
    private boolean touchEnabled = true;

    /**
     * Pixel heights of the top and bottom bands whose touches never reach the gesture detector
     * (see isInTouchArea), computed once from 60dp and 45dp.
     */
    private int topMargin;
    private int bottomMargin;

    private FrameLayout rootView;
    private GestureDetectorCompat gestureDetector;

    private SmartVideoMo smartVideo;
    private View volumeLayout;
    private View brightnessLayout;
    private View progressLayout;

    private SeekBar volumeSeekBar;
    private SeekBar progressSeekBar;
    private SeekBar brightnessSeekBar;

    private TextView volumeTextView;
    private TextView progressTextView;

    private GestureAdjuster gestureAdjuster;

    /**
     * Every gesture result in this layer is routed through this field.
     */
    private OnPlayerTouchListener playerTouchListener = new PlayerTouchCallback();

    public TouchOperationLayer(Context context, BaseYoukuViewController videoController) {
        super(context, videoController);

        // The margins are set before the dispatch check, so they exist even when the rest of
        // construction is skipped.
        topMargin = DisplayUtil2.dpToPx(mContext, 60f);
        bottomMargin = DisplayUtil2.dpToPx(mContext, 45f);

        // getCurrentView inflates the layout on first use, so the root exists for the findViewById
        // calls in initLayoutTouchArea.
        rootView = (FrameLayout) getCurrentView();
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // The detector only receives the events that onTouch passes on, so touches in the top or
        // bottom bands never reach GestureHandler.
        GestureHandler gestureHandler = new GestureHandler();
        gestureDetector = new GestureDetectorCompat(mContext, gestureHandler);
        rootView.setOnTouchListener(this);

        // The adjuster and the overlay views looked up next must both exist before the first
        // touch, because onTouch resets the adjuster and hides the overlays on every lift.
        gestureAdjuster = new GestureAdjuster();

        // 更新 layer ui
        initLayoutTouchArea();

    }


    @Override
    public View getCurrentView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (View) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Inflates once and caches the result in mCurrentView. The null root means the layout
        // params are supplied later by attachToParent.
        if (this.mCurrentView != null) {
            return mCurrentView;
        } else {
            this.mCurrentView = LayoutInflater.from(mContext)
                    .inflate(R.layout.long_video_touch_layer_layout, null);
            return mCurrentView;
        }
    }

    @Override
    public void onFullScreen(boolean useSmall) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(useSmall)});
            return;
        }
        // The resize below runs after the base handling and reads isFullScreen.
        super.onFullScreen(useSmall);
        updateLayoutForScreenMode();
    }

    private void updateLayoutForScreenMode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        adJustTextViewSize();
    }

    private void adJustTextViewSize() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        // In full screen the progress bar is 200dp wide and the time text is size 40; otherwise
        // they are 120dp and size 30. setLayoutParams is called again so that the changed width
        // takes effect.
        ViewGroup.LayoutParams params = progressSeekBar.getLayoutParams();
        if (isFullScreen) {
            params.width = DisplayUtil2.dpToPx(mContext, 200f);
            progressTextView.setTextSize(40);
        } else {
            params.width = DisplayUtil2.dpToPx(mContext, 120f);
            progressTextView.setTextSize(30);
        }
        progressSeekBar.setLayoutParams(params);
    }

    @Override
    public void attachToParent(FrameLayout parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, parent});
            return;
        }
        // Without a parent or a controller, the layer marks itself disabled and attaches nothing.
        if (parent == null || mVideoController == null) {
            isEnable = false;
            return;
        }

        this.mParentView = parent;
        if (this.mCurrentView == null) {
            this.mCurrentView = getCurrentView();
        }
        if (mCurrentView != null) {
            // Removing the view first keeps it from being added twice when this same parent is
            // attached again.
            this.mParentView.removeView(mCurrentView);
            // The view matches the parent in both directions, so it covers the whole player area.
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);
            // 放在父布局的最底层
            this.mParentView.addView(mCurrentView, 0, params);
        }
        isEnable = true;
    }

    //手势检测的回调
    public class GestureHandler extends GestureDetector.SimpleOnGestureListener {
        private static transient ISurgeon $surgeonFlag;

        GestureHandler() {
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, e1, e2, Float.valueOf(distanceX), Float.valueOf(distanceY)})).booleanValue();
            } else if (!checkIsActive()) {
                return false;
            } else {
                // Scrolls are ignored when either event is missing or touch is disabled.
                if (e1 == null || e2 == null || !touchEnabled) {
                    return false;
                }

                int halfScreen = rootView.getWidth() / 2;

                // The first scroll only arms the state machine. The direction is decided on a
                // later event, so the test uses a real displacement from the down point.
                if (gestureState == GESTURE_DEFAULT) {
                    gestureState = GESTURE_PRE_ADJUST;
                } else if (gestureState == GESTURE_PRE_ADJUST) {

                    // The threshold is 5% of the layer width, compared squared against the
                    // straight-line distance from the down point. Example: a width of 1000 gives
                    // 50 px. A move of (40, 30) is exactly 50 and stays in PRE_ADJUST, while (60,
                    // 20) passes and, being mostly horizontal, starts a seek.
                    int adjustHorizontalOffset = (int) (rootView.getWidth() * 0.05f); //防抖阈值
                    float offsetX = Math.abs(e2.getX() - e1.getX()); //X轴坐标之差
                    float offsetY = Math.abs(e2.getY() - e1.getY());    // Y轴坐标之差

                    if (offsetY * offsetY + offsetX * offsetX
                            > adjustHorizontalOffset * adjustHorizontalOffset) {
                        // Mostly horizontal moves seek; otherwise the side of the start point
                        // picks brightness (left) or volume (right). A start exactly on the centre
                        // line picks neither, and the state stays PRE_ADJUST for the next scroll.
                        if (offsetX > offsetY) {
                            //进度
                            gestureState = GESTURE_ADJUST_PROGRESS;
                            playerTouchListener.onDragToSeekStart();
                            playerTouchListener.onTouchLayerUTOccured(LongVideoUType.SeekByGesture);
                        }
                        // volume&&brightness
                        else if (e1.getX() < halfScreen) {
                            //亮度
                            gestureState = GESTURE_ADJUST_BRIGHTNESS;
                            playerTouchListener
                                    .onTouchLayerUTOccured(LongVideoUType.AdjustLightByGesture);
                        } else if (e1.getX() > halfScreen) {
                            //声音
                            gestureState = GESTURE_ADJUST_VOLUME;
                            playerTouchListener
                                    .onTouchLayerUTOccured(LongVideoUType.AdjustVolumeByGesture);
                        }
                    }

                } else {
                    // Once a mode is chosen, every later scroll goes to the adjuster, and the mode
                    // cannot change until onTouch resets it. The scroll that chose the mode makes
                    // no adjustment itself.
                    gestureAdjuster
                            .adjustByGesture(gestureState, e1, e2, distanceX, distanceY); //详细滑动的调节
                }

                return true;
            }
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                return ((Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, e})).booleanValue();
            }
            //未处于滑动调节时才响应双击
            if (gestureState == GESTURE_DEFAULT) {
                // The play/pause toggle happens in the listener's onDoubleTap, and the DoubleClick
                // usage event is sent after it.
                LongVideoUType ut = LongVideoUType.DoubleClick;
                playerTouchListener.onDoubleTap();
                playerTouchListener.onTouchLayerUTOccured(ut);
            }
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, e})).booleanValue();
            }
            // This fires only after the detector has ruled out a double tap. Returning false
            // leaves the event unhandled here, but onTouch still returns true while touch is
            // enabled.
            playerTouchListener.onSingleTap();
            return false;
        }
    }

    //根据手势状态计算并应用调节
    public class GestureAdjuster {
        private static transient ISurgeon $surgeonFlag;
        /**
         * -1 means not captured yet. startVolume and startPosition are read once per drag and
         * cleared by resetState; targetPosition stays -1 until a seek drag computes it.
         */
        int startVolume = -1;
        float startPosition = -1;
        float targetPosition = -1;
        VolumeController volumeController;

        GestureAdjuster() {
            volumeController = new VolumeController(mContext);
        }

        /**
         * e1 is the down event of the drag and e2 the current one. Seek and volume use the total
         * offset from e1 against a captured start value, while brightness uses only this event's
         * distanceY.
         */
        public void adjustByGesture(int gestureState, MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(gestureState), e1, e2, Float.valueOf(distanceX), Float.valueOf(distanceY)});
                return;
            }
            switch (gestureState) {
                case GESTURE_ADJUST_PROGRESS:
                    float offsetX = e2.getX() - e1.getX();
                    adjustProgressByHorizontalOffset(offsetX);
                    break;
                case GESTURE_ADJUST_VOLUME:
                    // The subtraction is reversed so that moving the finger up gives a positive
                    // offset and raises the volume.
                    float offsetY = e1.getY() - e2.getY();
                    adjustVolumeByVerticalOffset(offsetY);
                    break;
                case GESTURE_ADJUST_BRIGHTNESS:
                    // The detector's distanceY is the previous Y minus the current Y, so it is
                    // positive while the finger moves up.
                    adjustBrightnessByVerticalOffset(distanceY);
                    break;
            }
        }

        public void applySeek() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this});
                return;
            }
            if (mVideoController == null) {
                return;
            }
            // The target is compared with getRealVideoDuration, not with the getDuration used
            // while dragging. A target past it completes playback, a target of 0 or more seeks,
            // and the -1 left when no seek drag ran does nothing.
            int duration = (int) mVideoController.getRealVideoDuration();
            if (targetPosition > duration) {
                mVideoController.doCompletion();

            } else if (targetPosition >= 0) {
                //seek
                mVideoController.doSeek((int) targetPosition);
            }

        }

        public void resetState() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this});
                return;
            }
            // Clears the captured start values so that the next drag reads fresh volume and
            // position.
            gestureAdjuster.startVolume = -1;
            gestureAdjuster.targetPosition = -1;
            gestureAdjuster.startPosition = -1;
        }

        // 调节亮度
        private void adjustBrightnessByVerticalOffset(float distanceY) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                surgeon.surgeon$dispatch("5", new Object[]{this, Float.valueOf(distanceY)});
                return;
            } else if (!checkIsActive()) {
                return;
            }

            // The overlay stays visible until layoutReset runs on lift or cancel.
            brightnessLayout.setVisibility(View.VISIBLE);
            if (!isImmerse) {
                mVideoController.setImmerse(true, false);
            }

            // BrightnessHelper takes an Activity. With any other context the overlay is shown but
            // the brightness is left alone.
            if (mContext == null || !(mContext instanceof Activity)) {
                return;
            }
            Activity activity = (Activity) mContext;
            //亮度逻辑
            int screenOpenBrightness = BrightnessHelper.getScreenBrightness(activity);
            brightnessSeekBar.setProgress(screenOpenBrightness);

            int halfScreen = rootView.getHeight() / 2;
            if (halfScreen <= 0) {
                return;
            }
            // The scale runs to 1000, and half the layer height spans 1.5 times that range.
            // Example: a height of 800 gives 400, and distanceY 8 adds 8 / 400 * 1000 * 1.5 = 30,
            // so 500 becomes 530. The lower clamp is 1, not 0.
            int gestureProgress = screenOpenBrightness + (int)(distanceY / halfScreen * 1000 * 1.5);

            if (gestureProgress > 1000) {
                gestureProgress = 1000;
            } else if (gestureProgress < 1) {
                gestureProgress = 1;
            }

            BrightnessHelper.setScreenBrightness(activity, gestureProgress);
            brightnessSeekBar.setProgress(gestureProgress);
        }

        //音量滑动
        private void adjustVolumeByVerticalOffset(float offsetY) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon.surgeon$dispatch("6", new Object[]{this, Float.valueOf(offsetY)});
                return;
            } else if (!checkIsActive()) {
                return;
            }
            volumeLayout.setVisibility(View.VISIBLE);
            if (!isImmerse) {
                mVideoController.setImmerse(true, false);
            }
            // Captured on the first volume scroll of the drag, so every later event adds to the
            // same start value.
            if (startVolume == -1) {
                startVolume = volumeController.getVolumePercent();
            }

            int halfScreen = rootView.getHeight() / 2;
            if (halfScreen <= 0) {
                return;
            }
            // The scale is 0..100, and half the layer height covers 1.5 times the range. Example:
            // with a height of 800, a start of 40 and the finger 100 px above the down point, 100
            // / 400 * 100 * 1.5 = 37.5 truncates to 37, giving 77. Results are clamped to 0..100.
            int gestureProgress = startVolume + (int) (offsetY / halfScreen * 100 * 1.5);

            if (gestureProgress > 100) {
                gestureProgress = 100;
            } else if (gestureProgress < 0) {
                gestureProgress = 0;
            }

            // setProgress also fires the seek bar's change listener, which refreshes the volume
            // icon.
            volumeController.setVolumePercent(gestureProgress);
            volumeSeekBar.setProgress(gestureProgress);
        }

        //slide
        private void adjustProgressByHorizontalOffset(float offsetX) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, Float.valueOf(offsetX)});
                return;
            }

            // Without bound video data there is no seek preview, because the scaling below reads
            // its duration.
            if (smartVideo == null) {
                return;
            }

            progressLayout.setVisibility(View.VISIBLE);
            if (!isImmerse) {
                mVideoController.setImmerse(true, false);
            }
            // 刚进入滑动seek，记录初始时的位置
            if (startPosition == -1) {
                startPosition = mVideoController.getCurrentPosition();

            }

            int viewWidth = rootView.getWidth();

            // By default a full-width swipe spans the whole duration. When the bound video's
            // duration is over 600 (10 * 60), a full swipe spans a fixed 600000 in full screen or
            // 300000 otherwise; shorter videos outside full screen get half the default span.
            float duration = mVideoController.getDuration();
            float seekOffset = (offsetX / viewWidth) * duration;
            if (smartVideo.duration > 10 * 60) {
                seekOffset = (offsetX / viewWidth) * (isFullScreen ? 600f : 300f) * 1000f;
            } else if (!isFullScreen) {
                seekOffset /= 2;
            }

            // Example: a short video with getDuration 120000, not full screen, width 1000, dragged
            // 250 px right from 60000. The offset is 250 / 1000 * 120000 = 30000, halved to 15000,
            // so the target is 75000, the progress is ceil(625.0) = 625 and the text reads 01:15.
            targetPosition = startPosition + seekOffset;
            int finalProgress = (int) Math.ceil(targetPosition / duration * 1000);


            // Progress uses a 0..1000 scale. Outside that range, the progress and the target are
            // both pinned to the start or to the end.
            if (finalProgress < 0) {
                finalProgress = 0;
                targetPosition = 0;
            } else if (finalProgress > 1000) {
                finalProgress = 1000;
                targetPosition = duration;
            }


            int showPositon = (int) Math.ceil(targetPosition);
            progressTextView.setText(formatTime(showPositon));

            progressSeekBar.setProgress(finalProgress);

            // The listener only keeps immersive mode on. The seek itself waits for applySeek when
            // the finger lifts.
            playerTouchListener.onDragToSeekProgressChanged(finalProgress);
        }
    }

    // 将毫秒数格式化为 mm:ss 或 hh:mm:ss 文本
    public static String formatTime(int seconds) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            return (String) surgeon.surgeon$dispatch("16", new Object[]{Integer.valueOf(seconds)});
        }
        // The value is truncated to whole seconds first. Example: 3725000 gives 3725 s, which is 1
        // h 2 min 5 s and "01:02:05", while 75000 gives "01:15". Hours appear only when they are
        // non-zero.
        int thousandMillisSeconds = seconds / 1000;
        int second = thousandMillisSeconds % 60;
        int minute = (thousandMillisSeconds / 60) % 60;
        int hour = thousandMillisSeconds / 3600;

        if (hour > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d", minute, second);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ISurgeon surgeon = $surgeonFlag;
        boolean result = false;
        if (InstrumentAPI.support(surgeon, "5")) {
            return ((Boolean) surgeon.surgeon$dispatch("5", new Object[]{this, v, event})).booleanValue();
        }
        // Only events in the band between the margins reach the detector, so a drag that leaves
        // the band stops adjusting until it returns.
        boolean inArea = isInTouchArea(event);

        if (inArea && gestureDetector != null) {
            result = gestureDetector.onTouchEvent(event);
        }

        // Lift and cancel are handled even outside the band, so a drag always ends. A pending seek
        // is reported as ended before it is applied.
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                && touchEnabled) {
            if (gestureState == GESTURE_ADJUST_PROGRESS) {
                playerTouchListener.onDragToSeekEnd();
                gestureAdjuster.applySeek();
            }
            // This is the only place gestureState returns to DEFAULT, which also lets double taps
            // through again.
            gestureState = GESTURE_DEFAULT;
            gestureAdjuster.resetState();
            layoutReset();
        }

        // While touch is enabled, every event is consumed so that the rest of the stream keeps
        // coming to this view. When touch is disabled, the detector's own answer is returned.
        if (touchEnabled) {
            return true;
        }
        return result;
    }

    private void initLayoutTouchArea() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        // All overlay views are looked up here. The adjuster methods and layoutReset use these
        // fields, so this must run before the first touch.
        int seekbarPaddingLeft = DisplayUtil2.dpToPx(mContext, 8f);
        brightnessLayout = rootView.findViewById(R.id.brightness_seek_layout);
        brightnessSeekBar = rootView.findViewById(R.id.brightness_seekbar);
        brightnessSeekBar.setPadding(seekbarPaddingLeft, 0, 0, 0);
        ((TextView) rootView.findViewById(R.id.media_brightness))
                .setText(R.string.iconf_long_video_brightness);

        volumeLayout = rootView.findViewById(R.id.volume_seek_layout);
        volumeSeekBar = rootView.findViewById(R.id.volume_seekbar);
        volumeTextView = rootView.findViewById(R.id.media_volume);
        volumeTextView.setText(R.string.iconf_long_video_brightness);
        // Replaces the text just set with the icon that matches the seek bar's current value.
        updateVolumeText();
        volumeSeekBar.setPadding(seekbarPaddingLeft, 0, 0, 0);

        // 音量变化时刷新音量图标
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, seekBar, Integer.valueOf(progress), Boolean.valueOf(fromUser)});
                    return;
                }
                updateVolumeText();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, seekBar});
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, seekBar});
                }
            }
        });

        progressLayout = rootView.findViewById(R.id.play_progress_layout);
        progressTextView = rootView.findViewById(R.id.video_show_time_tv);
        progressSeekBar = rootView.findViewById(R.id.video_progress_seekbar);
        mCurrentView.setLongClickable(true);
        mCurrentView.setClickable(true);
    }

    private void updateVolumeText() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
        } else if (volumeSeekBar.getProgress() == 0) {
            volumeTextView.setText(R.string.iconf_long_video_volume_silence);
        } else {
            volumeTextView.setText(R.string.iconf_long_video_volume);
        }
    }


    // 隐藏所有调节浮层
    private void layoutReset() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this});
            return;
        }
        volumeLayout.setVisibility(View.GONE);
        brightnessLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
    }

    // 触点是否位于顶部和底部留白之间
    private boolean isInTouchArea(MotionEvent event) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return ((Boolean) surgeon.surgeon$dispatch("11", new Object[]{this, event})).booleanValue();
        }
        // Both bounds are inclusive. Example: at a density of 3 the margins are 180 and 135 px, so
        // a 600 px layer accepts 180 <= y <= 465.
        float height = rootView.getHeight() * 1.0f;
        float y = event.getY();
        float statusBarHeight = topMargin;
        float infoHeight = height - bottomMargin;
        return !(y < statusBarHeight) && !(y > infoHeight);
    }

    @Override
    public void onUIStateChange(NewUIState oldState, NewUIState newState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, oldState, newState});
            return;
        }
        // The choice depends on the state being left. Leaving none, error or play-complete hides
        // the layer, and leaving any other state shows it.
        if (oldState == NewUIState.STATE_NON || oldState == NewUIState.STATE_ERROR || oldState == NewUIState.STATE_PLAY_COMPLETE) {
            onHide();
        } else {
            onShow();
        }

    }

    @Override
    public void bindData(SmartVideoMo videoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, videoMo});
            return;
        }
        // The value is only stored. The seek scaling reads its duration during a drag, and a null
        // value turns seek previews off.
        this.smartVideo = videoMo;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, Boolean.valueOf(touchEnabled)});
            return;
        }
        // Read by onScroll and onTouch. While it is false, scrolls are ignored, lifts do not reset
        // the state, and onTouch returns the detector's result.
        this.touchEnabled = touchEnabled;
    }

    public class PlayerTouchCallback implements OnPlayerTouchListener {
        private static transient ISurgeon $surgeonFlag;

        PlayerTouchCallback() {
        }

        @Override
        public void onDoubleTap() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this});
            } else if (!checkIsActive()) {
            } else {
                // Toggles playback. In a state that is neither playing nor paused, a double tap
                // does nothing.
                if (mVideoController.isPlaying()) {
                    mVideoController.doPause();
                } else if (mVideoController.isPaused()) {
                    mVideoController.doPlay(false, false);
                }
            }
        }

        @Override
        public void onDragToSeekEnd() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                surgeon.surgeon$dispatch("5", new Object[]{this});
            } else if (checkIsActive()) {
                // When the drag ends, immersive mode is turned off and the seek end is reported,
                // pairing with the report sent in onDragToSeekStart.
                if (isImmerse) {
                    mVideoController.setImmerse(false, false);
                }

                if (mVideoController.getVideoReportHelper() != null) {
                    mVideoController.getVideoReportHelper()
                            .onReportPlay(ReportPlayMo.ReportReason.ReportSeekEnd);
                }
            }
        }

        @Override
        public void onDragToSeekProgressChanged(int progress) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(progress)});
            } else if (!checkIsActive()) {
            } else {
                if (!isImmerse) {
                    mVideoController.setImmerse(true, false);
                }

            }
        }

        @Override
        public void onDragToSeekStart() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this});
            } else if (!checkIsActive()) {
            } else {
                if (mVideoController.getVideoReportHelper() != null) {
                    mVideoController.getVideoReportHelper()
                            .onReportPlay(ReportPlayMo.ReportReason.ReportSeekStart);
                }

                if (!isImmerse) {
                    mVideoController.setImmerse(true, false);
                }

            }
        }

        @Override
        public void onSingleTap() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
            } else if (checkIsActive()) {
                // Immersive mode follows playback: it is off while playback is started and on
                // otherwise.
                mVideoController.setImmerse(!mVideoController.isStarted(), false);
            }
        }

        @Override
        public void onTouchLayerUTOccured(IVideoUType ut) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon.surgeon$dispatch("6", new Object[]{this, ut});
            } else if (checkIsActive()) {
                // Each event is tagged with the layer orientation before it goes to the play
                // report listener; without a listener nothing is sent.
                if (ut != null && mVideoController.getPlayReportListener() != null) {
                    String[] extra = new String[]{"orientation", getLayerOrientationValue()};
                    ut.setArgs(extra);
                    mVideoController.getPlayReportListener().onUT(ut);
                }
            }
        }
    }

    /**
     * Receives the layer's gesture results. Seek calls arrive as start, then progress changes,
     * then end, and GestureAdjuster applies the actual seek after the end call.
     */
    public interface OnPlayerTouchListener {
        void onDoubleTap();

        void onDragToSeekEnd();

        /**
         * Receives the clamped progress on the 0..1000 scale.
         */
        void onDragToSeekProgressChanged(int progressPersent);

        void onDragToSeekStart();

        void onSingleTap();

        void onTouchLayerUTOccured(IVideoUType ut);
    }

    public static class HideTipRunnable implements Runnable {
        private static transient ISurgeon $surgeonFlag;
        View mTipView;

        public HideTipRunnable(View view) {
            mTipView = view;
        }

        @Override
        public void run() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
            } else if (mTipView != null) {
                mTipView.setVisibility(View.GONE);
            }
        }
    }
}
