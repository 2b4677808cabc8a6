/*
 * Turns touches on a video container into player gestures: single and double taps, horizontal
 * drags that seek, and vertical drags that change screen brightness on the left half or volume on
 * the right half. onTouch filters events to an allowed vertical band and feeds a GestureDetector
 * whose listener moves gestureState from none to scroll and then into one slide mode; later scroll
 * events go to SlideGestureHandler, and lifting the finger commits any seek, resets the state and
 * hides the overlays. Player callbacks update the progress overlay only while no gesture runs.
 * setTouchView binds the views, so it must come before setFullScreen and any player callback;
 * without setStateController no event reaches the detector.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.taobao.movie.android.video.model.LongVideoUType;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.base.MVLongVideoView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.live.utils.DensityUtil;

import unnamed.BrightnessHelper;
import unnamed.PlayerControl;
import unnamed.PlayerStateController;
import unnamed.TimeFormatter;
import unnamed.UsageEvent;
import unnamed.VideoInfo;
import unnamed.VolumeController;

/**
 * 中长视频播放手势控制类
 */
public class MVLongPlayerTouchLayerHelper implements View.OnTouchListener, PlayerControl.PlayerEventListener {

    private static final int STATE_NONE = 0;
    private static final int STATE_SCROLL = 1;
    private static final int STATE_HORIZONTAL_SCROLL = 2;
    private static final int STATE_SOUND_SLIDING = 3;
    private static final int STATE_LIGHT_SLIDING = 4;
    /**
     * Current gesture phase; set back to STATE_NONE on every up or cancel event.
     */
    private int gestureState = STATE_NONE;
    /**
     * Pixel heights of the top and bottom bands where touches are ignored while controls are
     * unlocked, taken from 60dp and 45dp.
     */
    private int topThreshold;
    private int bottomThreshold;

    private Context context;
    private View containerView; // 触控对象
    private boolean isFullScreen;
    private VideoInfo videoInfo; // 视频信息
    private PlayerControl playerControl; // 播放器扩展控制
    private PlayerStateController stateController;

    private MVLongVideoView videoView;

    // 快进快退、调整音量、亮度条
    private View brightnessLayout;
    private TextView brightnessText;
    private SeekBar brightnessSeekBar;

    private View volumeLayout;
    private TextView volumeText;
    private SeekBar volumeSeekBar;

    private View progressLayout;
    private TextView timeText; // 进度时间
    private SeekBar progressSeekBar;

    private TextView pauseStateText;

    private GestureDetectorCompat gestureDetector;
    private GestureListener gestureListener;

    private TouchCallback touchListener;//手势监听

    private SlideGestureHandler slideHandler;

    public MVLongPlayerTouchLayerHelper(Context context) {
        this.context = context;
        this.topThreshold = DensityUtil.dip2px(this.context, 60);
        this.bottomThreshold = DensityUtil.dip2px(this.context, 45);
        // Starts with a do-nothing callback so touchListener is never null; setTouchListener keeps
        // that by ignoring null.
        this.touchListener = new NoOpTouchCallback();
    }

    /**
     * Creates the detector and the slide handler and looks up all overlay views inside container,
     * so container must hold those ids.
     */
    public void setTouchView(View container) {
        this.containerView = container;
        setupGestures();
    }

    public void setVideoView(MVLongVideoView videoView) {
        this.videoView = videoView;
    }

    public void setPlayerControl(PlayerControl playerControl) {
        this.playerControl = playerControl;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    /**
     * Resizes the progress bar and pause tip at once, which needs the views bound by setTouchView.
     */
    public void setFullScreen(boolean flag) {
        isFullScreen = flag;
        refreshLayout();
    }

    public void setStateController(PlayerStateController stateController) {
        this.stateController = stateController;
    }


    /**
     * Every event is consumed. Events outside the allowed band never reach the detector, but an up
     * or cancel anywhere still ends the gesture. commitSeek runs before resetSlideState because
     * the reset sets targetPosition back to -1.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 根据手势面板滑动
        if (isGestureInBounds(event)) {
            if (gestureDetector != null) {
                gestureDetector.onTouchEvent(event);
            }
        }

        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (gestureState == STATE_HORIZONTAL_SCROLL) {
                // 在可拖动状态松手了,提交拖动进度
                touchListener.onGestureEnd();
                slideHandler.commitSeek();
            }

            //恢复手势状态
            gestureState = STATE_NONE;

            // 重置滑动状态参数
            slideHandler.resetSlideState();
            hideControls();
        }

        return true;
    }

    /**
     * The player's own progress display is suppressed while a gesture runs, so it does not
     * overwrite what a drag is showing.
     */
    @Override
    public void onProgressShow() {
        if (gestureState == STATE_NONE) {
            progressLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onProgressUpdate(int percent, int currentPosition, boolean secondProgress) {
        if (gestureState == STATE_NONE) {
            timeText.setText(TimeFormatter.format(currentPosition));
            progressSeekBar.setProgress(percent);
        }
    }

    @Override
    public void onProgressHide() {
        if (gestureState == STATE_NONE) {
            progressLayout.setVisibility(View.GONE);
        }
    }

    //自动显示播放状态tip 用于用户双击播放暂停之后 变换播放暂停状态 回掉调用该方法
    private void showPauseTip(){
        // The tip hides itself after 2000 ms through hideTipRunnable, which bindViews creates.
        pauseStateText.setVisibility(View.VISIBLE);
        pauseStateText.postDelayed(hideTipRunnable, 2000);
    }

    private HideTipRunnable hideTipRunnable;

    /**
     * Static and holding only the view, so the delayed post keeps no reference to the helper.
     */
    static class HideTipRunnable implements Runnable    {
        View mTipView;
        public HideTipRunnable(View mTipView) {
            this.mTipView = mTipView;
        }

        @Override
        public void run() {
            if(mTipView != null){
                mTipView.setVisibility(View.GONE);
            }
        }
    }

    private void hidePauseTip(){
        pauseStateText.setVisibility(View.GONE);
        // Removing the pending runnable stops an earlier delayed hide from acting later.
        pauseStateText.removeCallbacks(hideTipRunnable);
    }

    public void setTouchListener(TouchCallback touchListener){
        if(touchListener != null){
            this.touchListener = touchListener;
        }
    }

    class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * GestureDetector confirms a single tap only after the double-tap timeout passes without a
         * second tap, so a double tap does not also fire onSingleTap.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            touchListener.onSingleTap();
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (videoView != null) {
                // Double taps are ignored while a scroll or slide gesture is in progress.
                if (gestureState != STATE_NONE) {
                    return super.onDoubleTap(e);
                }
                // setArgs changes the shared enum constant; when the video is neither playing nor
                // paused, the args from the previous double tap are still attached when it is
                // reported.
                LongVideoUType doubleClickUsage = LongVideoUType.DoubleClick;
                // The helper only shows or hides the tip; it reports onDoubleTap2 and does not
                // itself pause or play.
                if (videoView.isPlaying()) {
                    showPauseTip();
                    doubleClickUsage.setArgs("pause");
                } else if (videoView.isPaused()) {
                    hidePauseTip();
                    doubleClickUsage.setArgs("play");
                }
                touchListener.onDoubleTap2();
                touchListener.onUsageEvent(doubleClickUsage);
            }
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Despite the name this is half the container width, the line that splits the
            // brightness side from the volume side.
            int screenWidth = containerView.getWidth() / 2;
            int movedPixels = 0;

            if (gestureState == STATE_NONE) {

                // The first scroll event only arms the gesture; the direction is decided from
                // later events.
                gestureState = STATE_SCROLL;

            } else if (gestureState == STATE_SCROLL) {

                // The finger must travel more than 5% of the container width from the down point
                // before a mode is chosen; squared distances avoid a square root. Example: a 1080
                // px wide container gives 54 px, so a move of 30 px across and 40 px down
                // (distance 50) still waits.
                movedPixels = (int) (containerView.getWidth() * 0.05f);

                float xScroll = Math.abs(e2.getX() - e1.getX());
                float yScroll = Math.abs(e2.getY() - e1.getY());

                if ((xScroll * xScroll + yScroll * yScroll) > (movedPixels * movedPixels)) {
                    // Mostly horizontal movement seeks. Otherwise the down point's side picks
                    // brightness on the left or volume on the right; a down point exactly on the
                    // middle picks neither, and the check repeats on the next event.
                    if (xScroll > yScroll) {//水平快进或者快退

                        gestureState = STATE_HORIZONTAL_SCROLL;
                        touchListener.onSeekStart();
                        touchListener.onUsageEvent(LongVideoUType.SeekByGesture);

                    } else if (e1.getX() < screenWidth) {//调整亮度

                        gestureState = STATE_LIGHT_SLIDING;
                        touchListener.onUsageEvent(LongVideoUType.AdjustLightByGesture);

                    } else if (e1.getX() > screenWidth) {//调整音量

                        gestureState = STATE_SOUND_SLIDING;
                        touchListener.onUsageEvent(LongVideoUType.AdjustVolumeByGesture);

                    }
                }

            } else {
                // In a slide mode each later event is passed on with both the total movement from
                // the down point (e1 to e2) and this event's step (distanceX, distanceY).
                slideHandler.dispatchGesture(gestureState, e1, e2, distanceX, distanceY);
            }
            return true;
        }
    }

    /**
     * Values captured at the start of one drag; -1 means not captured yet, and resetSlideState
     * restores that after each gesture.
     */
    class SlideGestureHandler {
        int startVolume = -1;
        float startPosition = -1;
        float targetPosition = -1;

        VolumeController volumeController;

        public SlideGestureHandler() {
            volumeController = new VolumeController(context);
        }

        public void dispatchGesture(int type, MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            switch (type){
                case STATE_HORIZONTAL_SCROLL:
                    seekByDrag(e2.getX() - e1.getX());
                    break;

                case STATE_SOUND_SLIDING://调整音量
                    adjustVolume(e1.getY() - e2.getY());
                    break;

                case STATE_LIGHT_SLIDING://调整亮度
                    adjustBrightness(distanceY);
                    break;
            }
        }

        /**
         * 重置为初始操作
         *
         */
        public void resetSlideState() {
            slideHandler.startVolume = -1;
            slideHandler.targetPosition = -1;
            slideHandler.startPosition = -1;
        }

        /**
         * 拖动播放器水平设置进度
         *
         * @param gap 位置
         */
        public void seekByDrag(float gap) {
            // gap is the total horizontal travel since the finger went down, applied to the
            // position captured on the first call, so the target does not drift across events.
            // When videoInfo.duration exceeds 600, a full-width drag spans 600000 position units
            // in full screen or 300000 otherwise; shorter videos span the total duration, or half
            // of it. Example: full screen, width 1000, gap 250, start 60000, total 3600000 gives
            // duration 150000, target 210000, progress ceil(58.3) = 59 on the 0 to 1000 scale.
            if (videoView == null || videoInfo == null) {
                return;
            }

            progressLayout.setVisibility(View.VISIBLE);//展示进度条

            if (stateController.isControlLocked()) {//解锁
                stateController.setControlLocked(false);
            }

            if (startPosition == -1) {
                startPosition = videoView.getCurrentPosition();
            }

            int screenSize = containerView.getWidth();
            float totalDuration = playerControl.getTotalDuration();
            float percent = gap/ screenSize;
            float duration;
            if(videoInfo.duration > 600){
                duration = isFullScreen ? (percent * 600 * 1000) :
                    (percent * 300 * 1000);
            }else{
                // 滑动屏幕控制进度
                duration = isFullScreen ? percent * totalDuration : percent * totalDuration / 2;
            }
            targetPosition = startPosition + duration;
            int progress = (int)Math.ceil(targetPosition / totalDuration * 1000);
            // Out-of-range targets are clamped: below zero to 0, and past the end (progress above
            // 1000) to the total duration.
            if (targetPosition < 0) {
                progress = 0;
                targetPosition = 0;
            } else if (progress > 1000) {
                progress = 1000;
                targetPosition = totalDuration;
            }

            int ceil = (int) Math.ceil(targetPosition);
            timeText.setText(TimeFormatter.format(ceil));
            progressSeekBar.setProgress(progress);
            // Marks the player as seeking during the drag; commitSeek clears it.
            playerControl.setSeeking(true);
            touchListener.onSeekProgress(progress);
        }

        public void commitSeek(){
            // A target beyond the buffered position goes to onSeekOutOfBuffer instead of seekTo.
            // If no drag set a target, targetPosition is still -1 and, with a non-negative
            // buffered position, neither branch runs.
            int bufferedPosition = playerControl.getBufferedPosition();
            if (targetPosition > bufferedPosition){//滑动到缓冲进度后
                playerControl.onSeekOutOfBuffer();
                playerControl.setSeeking(false);
            }else if(targetPosition >= 0) {
                videoView.seekTo((int)targetPosition);
                playerControl.setSeeking(false);
            }
        }

        /**
         * 调整设备亮度 上滑增加，下滑减小
         *
         * @param gap y轴移动大小
         */
        public void adjustBrightness(float gap) {
            // gap is one event's distanceY, positive when the finger moves up, and it is added to
            // the brightness read back each time, so changes build up step by step. Half the
            // container height maps to 1500 units of the 0 to 1000 scale. Example: height 800
            // gives deltaMax 400, and a 20 px step up adds 75. Results are clamped to 1..1000. The
            // overlay shows even when the context is not an Activity and nothing changes.
            brightnessLayout.setVisibility(View.VISIBLE);
            if (context == null || !(context instanceof Activity)) {
                return;
            }
            Activity activity = (Activity) context;
            int brightness = BrightnessHelper.getBrightness(activity);
            brightnessSeekBar.setProgress(brightness);
            int deltaMax = containerView.getHeight() / 2;
            if (deltaMax > 0) {
                brightness += (int) ((gap / deltaMax) * 1000 * 1.5); // 默认亮度就是分1000份
                if (brightness > 1000) {
                    brightness = 1000;
                } else if (brightness < 1) {
                    brightness = 1;
                }
                BrightnessHelper.setBrightness(activity, brightness);
                brightnessSeekBar.setProgress(brightness);
            }
        }

        /**
         * 调整音量 上滑增加，下滑减小
         *
         * @param gap y轴移动大小
         */
        public void adjustVolume(float gap) {
            // Unlike brightness, volume adds the total upward travel since the down point to the
            // volume captured on the first call, on a 0 to 100 scale. Example: start 40, height
            // 800 (deltaMax 400), moved up 100 px gives 40 + 37 = 77. Setting the seek bar fires
            // its listener, which switches the icon text at 0.
            volumeLayout.setVisibility(View.VISIBLE);
            if (startVolume == -1) {
                startVolume = volumeController.getVolume();
            }
            int deltaMax = containerView.getHeight() / 2;
            // A container with zero height leaves volume unchanged.
            if (deltaMax > 0) {
                int volume = startVolume + (int) ((gap / deltaMax) * 100 * 1.5);
                if (volume > 100) {
                    volume = 100;
                } else if (volume < 0) {
                    volume = 0;
                }

                volumeController.setVolume(volume);
                volumeSeekBar.setProgress(volume);
            }
        }
    }

    /**
     * Default callback whose methods do nothing.
     */
    static class NoOpTouchCallback implements TouchCallback{

        @Override
        public void onSingleTap() {

        }

        @Override
        public void onDoubleTap2() {

        }

        @Override
        public void onGestureEnd() {

        }

        @Override
        public void onSeekStart() {

        }

        @Override
        public void onSeekProgress(int progress) {

        }

        @Override
        public void onUsageEvent(UsageEvent event) {

        }
    }

    /**
     * Callbacks the host receives; onUsageEvent carries the LongVideoUType reported when a gesture
     * mode or double tap is detected.
     */
    public interface TouchCallback{
        void onSingleTap();

        void onDoubleTap2();

        /**
         * 手势操作结束
         */
        void onGestureEnd();

        void onSeekStart();

        void onSeekProgress(int progress);

        void onUsageEvent(UsageEvent event);
    }

    /**
     * Returns false whenever no state controller is set. While controls are locked the whole
     * height counts; otherwise the top and bottom bands are excluded. Example: height 800 px with
     * bands of 120 and 90 px accepts y from 120 to 710.
     */
    private boolean isGestureInBounds(MotionEvent event) {
        boolean withinBounds = false;
        if (stateController != null) {
            // 手势范围防误触
            if (!stateController.isControlLocked()) {
                int height = containerView.getHeight();
                float y = event.getY();
                if (y < topThreshold || y > height - bottomThreshold) {
                    return false;
                }
            }
            withinBounds = true;
        }
        return withinBounds;
    }

    private void setupGestures() {
        gestureListener = new GestureListener();
        gestureDetector = new GestureDetectorCompat(context, gestureListener);
        containerView.setOnTouchListener(this);

        //创建handler
        slideHandler = new SlideGestureHandler();

        //绑定控件
        bindViews();
    }

    private void bindViews(){
        // 8dp left padding for both slide bars.
        int padding = DensityUtil.dip2px(context, 8);
        brightnessLayout = containerView.findViewById(R.id.brightness_seek_layout);
        brightnessSeekBar = (SeekBar) containerView.findViewById(R.id.brightness_seekbar);
        brightnessSeekBar.setPadding(padding, 0, 0, 0);
        brightnessText = (TextView) containerView.findViewById(R.id.media_brightness);
        brightnessText.setText(R.string.iconf_long_video_brightness);

        volumeLayout = containerView.findViewById(R.id.volume_seek_layout);
        volumeSeekBar = (SeekBar) containerView.findViewById(R.id.volume_seekbar);

        volumeText = (TextView) containerView.findViewById(R.id.media_volume);
        // updateVolumeText right after replaces this text with the volume or silence icon based on
        // the seek bar's progress.
        volumeText.setText(R.string.iconf_long_video_brightness);
        updateVolumeText();

        volumeSeekBar.setPadding(padding, 0, 0, 0);
        // Keeps the icon in step with every progress change, including those set by adjustVolume.
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateVolumeText();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        progressLayout = containerView.findViewById(R.id.play_progress_layout);
        timeText = (TextView) containerView.findViewById(R.id.video_show_time_tv);
        progressSeekBar = (SeekBar) containerView.findViewById(R.id.video_progress_seekbar);

        //播放暂停状态图标
        pauseStateText = (TextView) containerView.findViewById(R.id.pause_state_tv);
        hideTipRunnable = new HideTipRunnable(pauseStateText);
    }

    /**
     * Runs after every up or cancel so all three slide overlays disappear together.
     */
    private void hideControls() {
        volumeLayout.setVisibility(View.GONE);
        brightnessLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
    }

    private void updateVolumeText() {
        if (volumeSeekBar.getProgress() == 0) {
            volumeText.setText(R.string.iconf_long_video_volume_silence);
        }
        else {
            volumeText.setText(R.string.iconf_long_video_volume);
        }
    }

    private void refreshLayout() {
        updateProgressSize();
        updatePauseTipSize();
    }

    private void updateProgressSize() {
        ViewGroup.LayoutParams progressLp = progressSeekBar.getLayoutParams();
        if (isFullScreen) {
            progressLp.width = DensityUtil.dip2px(context, 200);
            // setTextSize(float) takes sp units.
            timeText.setTextSize(40);
        } else {
            progressLp.width = DensityUtil.dip2px(context, 120);
            timeText.setTextSize(30);
        }

        // Setting the params again makes the new width take effect.
        progressSeekBar.setLayoutParams(progressLp);

    }

    private void updatePauseTipSize() {
        ViewGroup.LayoutParams progressLp = pauseStateText.getLayoutParams();
        if (isFullScreen) {
            pauseStateText.setTextSize(15);
            progressLp.height = DensityUtil.dip2px(context, 40);
            progressLp.width = DensityUtil.dip2px(context, 110);
        } else {
            pauseStateText.setTextSize(13);
            progressLp.height = DensityUtil.dip2px(context, 30);
            progressLp.width = DensityUtil.dip2px(context, 100);
        }
        pauseStateText.setLayoutParams(progressLp);
    }
}
