/*
 * Runs the bottom control bar of a video player layer: elapsed and total time, a seek bar, a thin
 * immersive progress bar and buttons for full screen, next video, resolution, play list, "一起拍" and
 * like. getCurrentView inflates the layout once, picks which buttons are enabled from the
 * controller's page-from value, then registers for the video view's start, pause and before-stop
 * events. Those events start and stop a Handler loop that polls the controller every 700 ms and
 * pushes position, duration and buffer onto both bars. Seek-bar drags write a millisecond target
 * into newPosition, which onStopTrackingTouch seeks to or treats as completion.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.IBaseVideoView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.TppVideoView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.utils.VideoMoUtil;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.android.video.model.LongVideoUType;
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer;

import unnamed.SmartVideoPlayManager2;
import unnamed.ResourceUtils;
import unnamed.CollectionUtils6;

/**
 * 底部动态控制面板
 */
public class BottomLayer extends BaseLayer implements Handler.Callback,
        View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, IBaseVideoView.OnBeforeDoStopListener,
        INewMVMediaPlayer.OnPauseListener, INewMVMediaPlayer.OnStartListener {

    private TextView time_current;//当前时间
    private TextView time_total;//播放的长度时间
    private SeekBar seekbar;//进度条

    private ProgressBar immersive_progress;
    private ViewGroup video_controller_bottom_bar_layout;

    private IconFontTextView full_screen_btn;//全屏和退出全屏

    private IconFontTextView btnLike;//点赞按钮
    private View favorLayout;//点赞布局
    private TextView tvFavorCount;//点赞次数
    private TextView tv_video_resolution;//清晰度
    private TextView tv_more_list;//列表
    private TextView more_video;//一起拍
    private MIconfontTextView media_next;//下一个视频
    /**
     * Callback for passing a definition tag string to the bottom bar.
     */
    public interface IBottomDefinitionTagChangeListener{
        void setBottomDefinitionTag(String tag);
    }


    private SmartVideoMo mSmartVideoMo;
    /**
     * Non-null only while the progress loop is running; stopTimer sets it back to null so the next
     * watchTimer builds a fresh Handler and restarts polling.
     */
    private Handler mHandler;
    public static final int MSG_UPDATE_SEEKBAR_PROGRESS = 1;
    /**
     * Delay in milliseconds between two progress refreshes.
     */
    public static final int UPDATE_PROGRESS_TIME = 700;
    /**
     * True from the first user-driven progress change until the finger is lifted, so the polling
     * loop does not pull the thumb back to the playing position mid-drag.
     */
    private boolean mIsSeekBarOnChange = false;
    /**
     * Shared by the loop and the drag callbacks: while playing it holds the last position drawn,
     * so identical polls are skipped; while dragging it holds the seek target in milliseconds.
     */
    private int newPosition;

    public BottomLayer(Context context,BaseYoukuViewController controller) {
        super(context,controller);
    }


    /**
     * Inflates and wires the layout on the first call only; later calls return the cached view
     * without re-registering listeners or re-applying page rules.
     */
    @Override
    public View getCurrentView() {
        if (mCurrentView != null) {
            return mCurrentView;
        }
        mCurrentView = LayoutInflater.from(mContext).inflate(R.layout.video_player_bottom_layer, null);
        media_next = mCurrentView.findViewById(R.id.media_next);
        time_current = mCurrentView.findViewById(R.id.time_current);
        time_total = mCurrentView.findViewById(R.id.time_total);
        seekbar = mCurrentView.findViewById(R.id.seekbar);
        // Both bars use a 0 to 1000 scale, so progress is per mille of the duration and the buffer
        // percentage is multiplied by 10 to fit.
        seekbar.setMax(1000);//默认设置为1000
        seekbar.setOnSeekBarChangeListener(this);
        full_screen_btn = mCurrentView.findViewById(R.id.full_screen_btn);

        btnLike = mCurrentView.findViewById(R.id.btn_like);
        favorLayout = mCurrentView.findViewById(R.id.layout_favor);
        tvFavorCount = mCurrentView.findViewById(R.id.tv_favor_count);
        // The like layout starts disabled; only page-from values 19 and 20 enable it and attach
        // its click listener below.
        favorLayout.setTag(TAG_ENABLE,false);
        tv_video_resolution = mCurrentView.findViewById(R.id.tv_video_resolution);
        tv_more_list = mCurrentView.findViewById(R.id.tv_more_list);
        more_video =mCurrentView.findViewById(R.id.more_video);
        full_screen_btn.setText(R.string.icon_font_zoom);

        media_next.setOnClickListener(this);
        full_screen_btn.setOnClickListener(this);
        tv_video_resolution.setText("清晰度");
        tv_more_list.setText("列表");
        tv_video_resolution.setOnClickListener(this);
        tv_more_list.setOnClickListener(this);
        more_video.setOnClickListener(this);
        //沉浸模式或收官模式
        immersive_progress = mCurrentView.findViewById(R.id.immersive_progress);
        immersive_progress.setMax(1000);

        video_controller_bottom_bar_layout = mCurrentView.findViewById(R.id.video_controller_bottom_bar_layout);
        // 一开始就设置所有view的TAG
        if (mVideoController.getPageFrom() == 20 ||
            mVideoController.getPageFrom() == 19) {
            tv_more_list.setTag(TAG_ENABLE,false);
            media_next.setTag(TAG_ENABLE,false);
            tv_video_resolution.setTag(TAG_ENABLE,false);
            favorLayout.setTag(TAG_ENABLE, true);
            favorLayout.setOnClickListener(this);

            setViewVisibilityWithTag(tv_more_list,View.GONE);
            setViewVisibilityWithTag(favorLayout,View.VISIBLE);
            setViewVisibilityWithTag(media_next,View.GONE);
            setViewVisibilityWithTag(tv_video_resolution,View.GONE);
        } else if (mVideoController.getPageFrom() == 0
                || mVideoController.getPageFrom() == 1
                || mVideoController.getPageFrom() == 2
                || mVideoController.getPageFrom() == 3
                || mVideoController.getPageFrom() == 11
                || mVideoController.getPageFrom() == 10) {
            tv_more_list.setTag(TAG_ENABLE,false);
            media_next.setTag(TAG_ENABLE,false);
            setViewVisibilityWithTag(tv_more_list,View.GONE);
            setViewVisibilityWithTag(media_next,View.GONE);

        } else if (mVideoController.getPageFrom() == 4) {
            tv_more_list.setTag(TAG_ENABLE,true);
            media_next.setTag(TAG_ENABLE,true);
            setViewVisibilityWithTag(tv_more_list,View.VISIBLE);
            setViewVisibilityWithTag(media_next,View.VISIBLE);
        }
        //设置一起拍的按钮
        if(isShowMoreVideo()){
            more_video.setTag(TAG_ENABLE,true);
        }else{
            more_video.setTag(TAG_ENABLE,false);
        }
        //设置收官和沉浸模式的进度条样式
        if( mVideoController.getPageFrom()== 1
                || mVideoController.getPageFrom()== 2
                ||mVideoController.getPageFrom()== 3){
            // Page-from values 1, 2 and 3 get the dark immersive progress drawable; every other
            // value gets the default one.
            immersive_progress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.smart_video_immersive_progress_dark));
        }else{
            immersive_progress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.smart_video_immersive_progress));
        }
        // Ends hidden and zeroed with the timer stopped; it becomes visible through
        // onUIStateChange or onShow, and polling begins only when the player reports a start.
        onHide();
        resetViewState();
        registerListeners();
        return mCurrentView;
    }

    /**
     * 判断是否显示一起拍视频的按钮
     */
    private boolean isShowMoreVideo(){

        // True only for page-from value 9 with a SmartVideoPlayManager2 whose dialogStyle is
        // false; any other manager type, including null, gives false.
        if(mVideoController.getPageFrom()!=9){
            return false;
        }
        if(!(mVideoController.getVideoPlayManager() instanceof SmartVideoPlayManager2)){
            return false;
        }
        return !((SmartVideoPlayManager2)mVideoController.getVideoPlayManager()).dialogStyle;
    }

    /**
     * Removes every pending refresh message and drops the Handler, so a later watchTimer is needed
     * to resume updates.
     */
    protected void stopTimer() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Does nothing while a Handler exists, so repeated start events never queue a second parallel
     * loop; the first refresh fires after 700 ms.
     */
    protected void watchTimer() {
        if (mHandler == null) {
            mHandler = new Handler(this);
            mHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEKBAR_PROGRESS, UPDATE_PROGRESS_TIME);
        }
    }

    /**
     * Returns early without a controller; otherwise hooks this layer into the video view so
     * playback start and pause drive the refresh loop.
     */
    private void registerListeners() {
        if (mVideoController == null) {
            return;
        }
        TppVideoView videoView = mVideoController.getVideoView();
        videoView.registerOnStartListener(this);
        videoView.registerOnPauseListener(this);
        videoView.registerOnBeforeStoptListener(this);
    }

    private void unregisterListeners() {
        if (mVideoController == null) {
            return;
        }
        TppVideoView videoView = mVideoController.getVideoView();
        videoView.unregisterOnStartListener(this);
        videoView.unregisterOnPauseListener(this);
        videoView.unregisterOnBeforeStoptListener(this);
    }

    /**
     * One tick of the refresh loop: it reads the position, updates the UI only when the position
     * changed and no drag is active, and reposts itself in every branch that gets past the active
     * check.
     */
    private void updateSeekBarProgress() {
        if (!checkIsActive()) {
            return;
        }
        int currentPosition = (int) mVideoController.getCurrentPosition();
        if (mIsSeekBarOnChange || currentPosition == newPosition) {
            mHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEKBAR_PROGRESS, UPDATE_PROGRESS_TIME);
            return;
        }
        newPosition = currentPosition;
        int secondary = 0;
        int progress = 0;
        int duration = (int) mVideoController.getDuration();
        // A zero or negative duration leaves progress and buffer at 0 to avoid dividing by it.
        // Example: position 30000 ms of 120000 ms gives ceil(0.25 * 1000) = 250.
        if (duration > 0) {
            progress = (int) Math.ceil(1.0f * currentPosition / duration * 1000);
            secondary = mVideoController.getBufferPercentage();
        }
        time_current.setText(DateUtils.formatMillisDuration(currentPosition));
        time_total.setText(DateUtils.formatMillisDuration(duration));
        seekbar.setProgress(progress);
        // Buffer percentage 0 to 100 is scaled by 10 onto the 0 to 1000 bar, so 40 percent becomes
        // 400.
        seekbar.setSecondaryProgress(secondary * 10);
        immersive_progress.setProgress(progress);
        // The play manager and panel holder get the same millisecond position on each changed
        // tick, when they exist.
        if(mVideoController.getVideoPlayManager()!=null){
            mVideoController.getVideoPlayManager().updateProgress(currentPosition);
        }
        if(mVideoController.getPanelHolder()!=null) {
            mVideoController.getPanelHolder().updateProgress(currentPosition);
        }
        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEKBAR_PROGRESS, UPDATE_PROGRESS_TIME);
    }

    /**
     * 初始化UI等数据，建议只执行一次
     *
     * @param smartVideoMo
     */
    @Override
    public void bindData(SmartVideoMo smartVideoMo) {
        // Ignores null data and inactive layers, so mSmartVideoMo keeps its previous value in
        // those cases.
        if (smartVideoMo == null) {
            return;
        }
        if (!checkIsActive()) {
            return;
        }
        this.mSmartVideoMo = smartVideoMo;
        // The model's duration is multiplied by 1000 before formatting as milliseconds, so it is
        // read as seconds; the refresh loop later overwrites this text with the player's own
        // duration.
        time_total.setText(DateUtils.formatMillisDuration(mSmartVideoMo.duration * 1000));
        // The next button is drawn white only when the select-video listener reports a next item;
        // otherwise it uses the dimmed colour but stays clickable.
        if (mVideoController.getPlaySelectVideoListener() != null
                && mVideoController.getPlaySelectVideoListener().hasNext()) {
            media_next.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            media_next.setTextColor(mContext.getResources().getColor(R.color.color_tpp_primary_50_white));
        }

        // Like colour and count are applied only when the controller implements ILikeListener;
        // favored paints the icon red.
        if (mVideoController instanceof IYoukuViewController.ILikeListener) {
            btnLike.setTextColor(ResourceUtils.getColor(mSmartVideoMo.favored ? R.color.cb_red_app : R.color.white));
            tvFavorCount.setText(favorCount(mSmartVideoMo.favorCount));
        }
    }

    /**
     * A zero count shows the favor_notice string instead of a number; any other count goes through
     * CollectionUtils6.formatCount.
     */
    private String favorCount(int count) {
        return count == 0 ? ResourceUtils.getString(R.string.favor_notice) : CollectionUtils6.formatCount(count);
    }

    @Override
    public void onUIStateChange(NewUIState oldState, NewUIState newState) {
        if (oldState == NewUIState.STATE_NON || oldState == NewUIState.STATE_ERROR || oldState == NewUIState.STATE_PLAY_COMPLETE) {
            resetViewState();
            onHide();
        } else {
            onShow();
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        setViewVisibilityWithTag(video_controller_bottom_bar_layout,View.VISIBLE);
    }

    @Override
    public void onHide() {
        super.onHide();
        setViewVisibilityWithTag(video_controller_bottom_bar_layout,View.GONE);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_UPDATE_SEEKBAR_PROGRESS) {
            updateSeekBarProgress();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (!checkIsActive()) {
            return;
        }
        if (v == full_screen_btn) {
            // The landscape-button event is reported only when switching into full screen, and it
            // is sent before reverseFullScreen flips the state.
            if (mVideoController.getPlayReportListener() != null && !isFullScreen) {

                LongVideoUType.LandscapeButtonClick.setArgs(
                        "orientation", getLayerOrientationValue());
                LongVideoUType.LandscapeButtonClick.setArgs(
                        "action_type", "click");
                mVideoController.getPlayReportListener().onUT(LongVideoUType.LandscapeButtonClick);

            }
            mVideoController.reverseFullScreen();
        } else if (v == media_next) {
            if (mVideoController.getPlayReportListener() != null) {
                LongVideoUType.NextButtonClick.setArgs(
                        "orientation", getLayerOrientationValue());
                mVideoController.getPlayReportListener().onUT(LongVideoUType.NextButtonClick);
            }
            if (mVideoController.getPlaySelectVideoListener() != null
                    && mVideoController.getPlaySelectVideoListener().hasNext()) {
                mVideoController.getPlaySelectVideoListener().playNext();
            }
        } else if (v == tv_video_resolution) {
            if (mVideoController.getPlayReportListener() != null) {
                LongVideoUType.ResolutionButtonClick.setArgs(
                        "orientation", getLayerOrientationValue());
                mVideoController.getPlayReportListener().onUT(LongVideoUType.ResolutionButtonClick);
            }
            mVideoController.doResulotionIconClick();
        } else if (v == tv_more_list) {
            if (mVideoController.getPlayReportListener() != null) {
                LongVideoUType.VideoPlayListControlClicked.setArgs("orientation",
                        getLayerOrientationValue());
                mVideoController.getPlayReportListener().onUT(LongVideoUType.VideoPlayListControlClicked);
            }
            mVideoController.doMoreListClick();
        }else if (v == more_video){
            mVideoController.doOnMoreVideoClick();
        } else if (v == favorLayout) {
            //点赞点击
            if (mVideoController instanceof IYoukuViewController.ILikeListener) {
                ((IYoukuViewController.ILikeListener) mVideoController).like();
            }
        }
    }

    @Override
    public void setImmerse(boolean immerse) {
        super.setImmerse(immerse);
        if (!checkIsActive()) {
            return;
        }
        bindImmerseProgress();
        // Immersion swaps the full bottom bar for the thin progress bar, which bindImmerseProgress
        // shows only when not in full screen.
        if (immerse) {
            setViewVisibilityWithTag(video_controller_bottom_bar_layout,View.GONE);
        } else {
            setViewVisibilityWithTag(video_controller_bottom_bar_layout,View.VISIBLE);
        }
    }

    @Override
    public void onFullScreen(boolean isFullScreen) {
        super.onFullScreen(isFullScreen);
        if (!checkIsActive()) {
            return;
        }
        bindImmerseProgress();
        bindFullScreenIcon(isFullScreen);
        bindPlayNextIcon(isFullScreen);
        // In full screen with data loaded, a vertical video keeps the full-screen button and hides
        // the list, while a horizontal one hides the button and shows the list; resolution is
        // shown either way.
        if (isFullScreen && mSmartVideoMo != null) {
            if(mSmartVideoMo.verticalVideo){
                setViewVisibilityWithTag(full_screen_btn,View.VISIBLE);
                setViewVisibilityWithTag(tv_more_list,View.GONE);
            }else{
                setViewVisibilityWithTag(full_screen_btn,View.GONE);
                setViewVisibilityWithTag(tv_more_list,View.VISIBLE);
            }
            setViewVisibilityWithTag(tv_video_resolution,View.VISIBLE);
        } else {
            setViewVisibilityWithTag(tv_video_resolution,View.GONE);
            setViewVisibilityWithTag(tv_more_list,View.GONE);
            setViewVisibilityWithTag(full_screen_btn,View.VISIBLE);
        }
        if(isFullScreen){
            setViewVisibilityWithTag(more_video,View.GONE);
        }else{
            setViewVisibilityWithTag(more_video,View.VISIBLE);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (!checkIsActive()) {
            return;
        }
        int duration = (int) mVideoController.getDuration();
        if (duration > 0 && newPosition >= duration) {
            mVideoController.doStop(true);
            mVideoController.doCompletion();
        } else {
            mVideoController.doSeek(newPosition);
        }
        mIsSeekBarOnChange = false;
        // For a long video that should be paid for when the user has no right, a target beyond
        // getRealVideoDuration also triggers completion after the seek.
        if (null != mSmartVideoMo && mSmartVideoMo.isShouldPayLongVideo()
                && !mSmartVideoMo.hasRight && newPosition > mVideoController.getRealVideoDuration()) {
            mVideoController.doCompletion();
        }
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (!checkIsActive()) {
            return;
        }
        // Reports the drag start only when both the SeekBar event and a report listener exist.
        if (null != LongVideoUType.SeekByGesture && mVideoController.getPlayReportListener() != null) {
            LongVideoUType.SeekByGesture.setArgs("orientation", getLayerOrientationValue());
            mVideoController.getPlayReportListener().onUT(LongVideoUType.SeekByGesture);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!checkIsActive()) {
            return;
        }
        // Only user drags count; programmatic setProgress calls from the refresh loop also arrive
        // here and must not change newPosition. Example: progress 500 with a 90000 ms duration
        // gives 45000 ms.
        if (fromUser) {
            mIsSeekBarOnChange = true;
            newPosition = (int) ((progress / 1000f) * mVideoController.getDuration());
            time_current.setText(DateUtils.formatMillisDuration(newPosition));
            // While dragging, setImmerse is called with immerse false, so the bottom bar stays out
            // of immersive mode.
            mVideoController.setImmerse(false, false);
        }
    }

    @Override
    public void onPause(INewMVMediaPlayer mp) {
        stopTimer();
    }

    @Override
    public void onStart(INewMVMediaPlayer mp) {
        watchTimer();
    }

    /**
     * Stops polling before the player stops, so no tick reads the position of a stopped player.
     */
    @Override
    public void onBeforeDoStop() {
        stopTimer();
    }

    @Override
    public void onDestroy() {
        stopTimer();
        unregisterListeners();
        super.onDestroy();
    }

    /**
     * Zeroes both times and both bars and halts polling; it relies on getCurrentView having
     * already found the views.
     */
    public void resetViewState() {
        stopTimer();
        time_current.setText(DateUtils.formatMillisDuration(0));
        time_total.setText(DateUtils.formatMillisDuration(0));
        seekbar.setProgress(0);
        immersive_progress.setProgress(0);
    }

    public void setDefinitionTag(String definitionTag) {
        if (tv_video_resolution != null) {
            // The raw tag is mapped to display text by VideoMoUtil; before the view is inflated
            // the call is ignored.
            tv_video_resolution.setText(VideoMoUtil.getResolutionByTag(definitionTag));
        }
    }

    private void bindImmerseProgress() {
        if (!checkIsActive()) {
            return;
        }
        // The thin bar shows only when immersed and not full screen; full screen hides it even
        // while immersed.
        if (!isFullScreen && isImmerse) {
            immersive_progress.setVisibility(View.VISIBLE);
        } else {
            immersive_progress.setVisibility(View.GONE);
        }
    }

    private void bindFullScreenIcon(boolean isFullScreen) {
        if (isFullScreen) {
            full_screen_btn.setText(R.string.icon_font_zoom_out);
        } else {
            full_screen_btn.setText(R.string.icon_font_zoom);
        }
    }

    private void bindPlayNextIcon(boolean isFullScreen) {
        if (isFullScreen) {
            setViewVisibilityWithTag(media_next,View.VISIBLE);
        } else {
            setViewVisibilityWithTag(media_next,View.GONE);
        }
    }

    @Override
    public void setPipMode(boolean pipMode) {
        super.setPipMode(pipMode);
        if (pipMode) {
            stopTimer();
        } else {
            watchTimer();
        }
    }
}
