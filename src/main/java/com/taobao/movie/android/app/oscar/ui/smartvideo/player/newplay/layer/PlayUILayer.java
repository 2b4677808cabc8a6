/*
 * Shows a cover image, play/pause button, loading spinner, play count and duration over a video,
 * and hides or shows them as the player's UI state changes. getCurrentView inflates the layout
 * once and wires clicks, which decide whether taps go to a listener or to the controller's
 * togglePlay. bindData stores the video and posts updateCover to the main thread, and onFullScreen
 * posts it again, because the cover's size depends on the measured size of the root view. When the
 * controller's view is a YoukuVideoPlayerView, start and pause callbacks also switch the button
 * icon; onDestroy removes them.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.TppVideoView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.YoukuVideoPlayerView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MVPortraitVideoController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.utils.OSSCDNHelper;
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer;

import unnamed.CountFormatter;
import unnamed.VideoRecyclerManager;
import unnamed.OssImageUrlBuilder;
import unnamed.ActivityOrientationUtil;

public class PlayUILayer extends BaseLayer implements View.OnClickListener, INewMVMediaPlayer.OnPauseListener, INewMVMediaPlayer.OnStartListener {
    /**
     * Static, so the delay that one instance sets in onUIStateChange is seen by every PlayUILayer.
     * It is 220 ms when VideoRecyclerManager.playerType is 2, otherwise 30 ms.
     */
    private static int fadeDelayMs = 30;

    public PlayUILayer(Context context, BaseYoukuViewController videoController) {
        super(context, videoController);
    }

    private SimpleDraweeView coverView;
    /**
     * Second cover drawn behind the main one; for vertical videos in the non-full-screen layout it
     * gets a blurred copy of the OSS cover.
     */
    private SimpleDraweeView ossCoverView;// 竖切封面预览
    private ImageView playPauseButton;
    private FrameLayout progressLayout;
    private TextView playCountView;
    private TextView durationView;
    /**
     * Set by bindData even while the layer is inactive, so a later updateCover or state change
     * uses the latest video.
     */
    private SmartVideoMo video;

    public interface OnMiddlePlayPauseButtonClickListener {
        void onPlayPauseClick();
    }

    /**
     * When set, a tap on the play button goes here instead of to mVideoController.togglePlay.
     */
    private OnMiddlePlayPauseButtonClickListener middlePlayPauseClickListener;

    /**
     * Main-looper handler; it queues updateCoverRunnable so the cover layout runs as a later
     * main-thread message, not inline in the caller.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private Runnable updateCoverRunnable = new Runnable() {
        @Override
        public void run() {
            updateCover();
        }
    };

    /**
     * Sizes and loads the cover. The OSS URL is preferred, and only when it is empty is the plain
     * coverUrl used. When both are empty nothing changes. It reads mCurrentView's measured size,
     * so it needs getCurrentView to have run and the view to have been measured.
     */
    private void updateCover() {
        if (video == null) {
            return;
        }
        if (null == mCurrentView) {
            return;
        }
        // A TAG_ENABLE of false, set for MVPortraitVideoController in getCurrentView, turns the
        // cover update off completely for that controller.
        if (coverView.getTag(BaseLayer.TAG_ENABLE) != null && !(Boolean)coverView.getTag(BaseLayer.TAG_ENABLE)) {
            return;
        }
        String imageUrl = video.coverUrl;
        String ossImageUrl = video.ossCoverUrl;
        if (!TextUtils.isEmpty(ossImageUrl)) {
            if (video.verticalVideo) { // 竖切
                coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Not full screen: the cover keeps the container's height and gets a 9:16 width.
                // For a measured height of 1920 the width is 9*1920/16 = 1080.
                if (!isFullScreen) {
                    coverView.getLayoutParams().height = mCurrentView.getMeasuredHeight();
                    coverView.getLayoutParams().width = 9 * mCurrentView.getMeasuredHeight() / 16;
                    coverView.setUrl(OSSCDNHelper.resolveViewImageUrl(coverView, ossImageUrl));
                    // The blurred OSS backdrop fills the space beside the narrow vertical cover.
                    // The URL is resolved for ossCoverView's own size before the blur step is
                    // added.
                    ossCoverView.setUrl(OssImageUrlBuilder.addBlurProcessing(OSSCDNHelper.resolveViewImageUrl(ossCoverView, ossImageUrl)));
                } else {
                    // Full screen: a vertical cover fills the whole container and the blurred
                    // backdrop is hidden.
                    coverView.getLayoutParams().height = LayoutParams.MATCH_PARENT;
                    coverView.getLayoutParams().width = LayoutParams.MATCH_PARENT;
                    coverView.setUrl(OSSCDNHelper.resolveViewImageUrl(coverView, ossImageUrl));
                    ossCoverView.setVisibility(View.GONE);
                }
            } else {// 横切
                if (!isFullScreen) { // 竖屏布局
                    coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    coverView.getLayoutParams().width = LayoutParams.MATCH_PARENT;
                    coverView.getLayoutParams().height = LayoutParams.MATCH_PARENT;
                    coverView.setUrl(OSSCDNHelper.resolveViewImageUrl(coverView, ossImageUrl));
                    ossCoverView.setVisibility(View.GONE);
                } else {
                    // Horizontal video full screen: the height is set to 16:9 of the measured
                    // width. For a width of 1080, 9*1080/16 = 9720/16 = 607 after integer
                    // division.
                    coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    coverView.getLayoutParams().width = mCurrentView.getMeasuredWidth();
                    coverView.getLayoutParams().height = 9 * mCurrentView.getMeasuredWidth() / 16;
                    coverView.setUrl(OSSCDNHelper.resolveViewImageUrl(coverView, ossImageUrl));
                    ossCoverView.setVisibility(View.GONE);
                }
            }
        } else if (!TextUtils.isEmpty(imageUrl)) {
            // The vertical full-screen case here does not set the scale type, so the cover keeps
            // whatever scale type it had before.
            if (video.verticalVideo) {
                if (!isFullScreen) {
                    coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    coverView.getLayoutParams().height = mCurrentView.getMeasuredHeight();
                    coverView.getLayoutParams().width = 9 * mCurrentView.getMeasuredHeight() / 16;
                } else {
                    coverView.getLayoutParams().height = LayoutParams.MATCH_PARENT;
                    coverView.getLayoutParams().width = LayoutParams.MATCH_PARENT;
                }
            } else {// 横切
                if (!isFullScreen) { // 竖屏布局
                    coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    coverView.getLayoutParams().width = LayoutParams.MATCH_PARENT;
                    coverView.getLayoutParams().height = LayoutParams.MATCH_PARENT;
                } else {
                    coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    coverView.getLayoutParams().width = mCurrentView.getMeasuredWidth();
                    coverView.getLayoutParams().height = 9 * mCurrentView.getMeasuredWidth() / 16;
                }
            }
            coverView.setUrl(imageUrl);
            ossCoverView.setVisibility(View.GONE);
        }
    }

    /**
     * 根据播放状态类型更新播放按钮图标
     *
     * @param isPause 是否显示播放图标
     */
    private void updatePlayPauseImage(boolean isPause) {
        if (isPause) {
            playPauseButton.setImageResource(R.drawable.tpp_ic_video_play);
        } else {
            playPauseButton.setImageResource(R.drawable.tpp_ic_video_pause);
        }
    }

    //更新播放次数的显隐
    private void updatePlayCountVisibility() {

        // Page-from value 17 hides the play count. Any other value, or a null controller, shows
        // it.
        if (mVideoController != null && mVideoController.getPageFrom() == 17) {
            setViewVisibilityWithTag(playCountView, View.GONE);
        } else {
            setViewVisibilityWithTag(playCountView, View.VISIBLE);
        }
    }

    //更新时长显隐
    private void updateDurationVisibility() {

        if (mVideoController != null && mVideoController.getPageFrom() == 17) {
            setViewVisibilityWithTag(durationView, View.GONE);
        } else {
            setViewVisibilityWithTag(durationView, View.VISIBLE);
        }
    }

    @Override
    public void bindData(SmartVideoMo vo) {
        // video is assigned before the active check so an inactive layer still has the data when
        // updateCover or onUIStateChange runs later.
        this.video = vo;
        if (!checkIsActive()){
            return;
        }
        // A null video loads the same fixed placeholder into both covers and hides the blurred
        // one.
        if (null == vo) {
            CommonImageProloadUtil.loadImageSrc(coverView, "http://img.cdn.example/tfs/TB1iwG4eHus3KVjSZKbXXXqkFXa-1334-750.png");
            CommonImageProloadUtil.loadImageSrc(ossCoverView, "http://img.cdn.example/tfs/TB1iwG4eHus3KVjSZKbXXXqkFXa-1334-750.png");
            ossCoverView.setVisibility(View.GONE);
        } else {
            // Only vertical videos show the blurred backdrop here. Horizontal ones leave its
            // visibility as it was until updateCover hides it.
            if (video.verticalVideo){
                ossCoverView.setVisibility(View.VISIBLE);
            }
            // 先清除未执行的runnable，再重新投递
            handler.removeCallbacks(updateCoverRunnable);
            // Removing any queued runnable first means repeated calls, for example bindData
            // followed by onFullScreen, end in one pending cover update.
            handler.post(updateCoverRunnable);
            // A duration of 0 or less shows empty text rather than a formatted zero.
            durationView.setText(vo.duration > 0 ? ActivityOrientationUtil.formatDuration(vo.duration) : "");
            // Zero counts as valid and shows the formatted 0 followed by the 次播放 suffix. Only
            // negative counts clear the text.
            if (vo.playCount >= 0) {
                StringBuilder sb = new StringBuilder(CountFormatter.formatCompactAlt(vo.playCount));
                sb.append("次播放");
                playCountView.setText(sb.toString());
            } else {
                playCountView.setText("");
            }

        }
    }

    public void setMiddlePlayPauseClickListener(OnMiddlePlayPauseButtonClickListener listener) {
        this.middlePlayPauseClickListener = listener;
    }

    @Override
    public View getCurrentView() {
        if (null != mCurrentView) {
            return mCurrentView;
        }
        // Inflated once and cached; later calls return the same view. Every view field is null
        // until this runs, so bindData and onUIStateChange use them only after it.
        mCurrentView = LayoutInflater.from(mContext).inflate(R.layout.video_play_ui_layer_layout, null);
        coverView = mCurrentView.findViewById(R.id.video_play_preview);
        ossCoverView = mCurrentView.findViewById(R.id.video_play_preview_oss);
        playPauseButton = mCurrentView.findViewById(R.id.media_pause_and_play);
        progressLayout = mCurrentView.findViewById(R.id.video_play_progress_layout);
        playCountView = mCurrentView.findViewById(R.id.video_play_count);
        durationView = mCurrentView.findViewById(R.id.video_play_tv_duration);
        // The portrait controller listens on the play button and sets TAG_ENABLE false on the
        // cover, count and duration views. The page-from branches below still run afterwards and
        // can make the covers clickable again.
        if (mVideoController instanceof MVPortraitVideoController) {
            playPauseButton.setClickable(true);
            playPauseButton.setOnClickListener(this);
            coverView.setClickable(false);
            ossCoverView.setClickable(false);
            playCountView.setTag(BaseLayer.TAG_ENABLE, false);
            durationView.setTag(BaseLayer.TAG_ENABLE, false);
            coverView.setTag(BaseLayer.TAG_ENABLE, false);
            ossCoverView.setTag(BaseLayer.TAG_ENABLE, false);
        }
        /**
         * 这些页面需要禁用点击
         */
        if (mVideoController != null && (mVideoController.getPageFrom() == 8 || mVideoController.getPageFrom() == 12)) {
            playPauseButton.setClickable(false);
            coverView.setClickable(false);
            ossCoverView.setClickable(false);
        } else if (mVideoController != null && mVideoController.getPageFrom() == 13){
            // 只需要监听playPauseButton的点击事件
            playPauseButton.setClickable(true);
            playPauseButton.setOnClickListener(this);
            coverView.setClickable(false);
            ossCoverView.setClickable(false);
        } else if (mVideoController != null && mVideoController.getPageFrom() == 23){
            playPauseButton.setClickable(true);
            playPauseButton.setOnClickListener(this);
            coverView.setClickable(false);
            ossCoverView.setClickable(false);
        } else {
            playPauseButton.setClickable(true);
            playPauseButton.setOnClickListener(this);
            coverView.setClickable(true);
            ossCoverView.setClickable(true);
        }

        // Starts with the play icon, since nothing is playing yet.
        updatePlayPauseImage(true);
        // Registers this layer's start and pause callbacks. This must come after the button
        // exists, because those callbacks change its image.
        inspectVideoController();
        return mCurrentView;
    }

    @Override
    public void onClick(View v) {
        if (!checkIsActive()){
            return;
        }
        // With no listener set, the tap falls back to the controller's togglePlay.
        if (v == playPauseButton) {
            if (null != middlePlayPauseClickListener) {
                middlePlayPauseClickListener.onPlayPauseClick();
            } else {
                mVideoController.togglePlay();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Listeners are removed before the base class is torn down, while mVideoController is
        // still available.
        uninspectVideoController();
        super.onDestroy();
    }

    @Override
    public void onFullScreen(boolean isFull) {
        super.onFullScreen(isFull);
        // Full screen changes the target cover sizes, so updateCover is reposted to run with the
        // new isFullScreen value.
        handler.removeCallbacks(updateCoverRunnable);
        handler.post(updateCoverRunnable);
    }

    @Override
    public void onHide() {
        // Unlike onShow, hiding skips the active check, so it works even on an inactive layer.
        if (mCurrentView != null) {
            mCurrentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause(INewMVMediaPlayer player) {
        updatePlayPauseImage(true);
    }

    @Override
    public void onShow() {
        if (!checkIsActive()){
            return;
        }
        if (mCurrentView != null) {
            mCurrentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart(INewMVMediaPlayer player) {
        updatePlayPauseImage(false);
    }

    @Override
    public void onUIStateChange(NewUIState newState, NewUIState oldState) {
        if (!checkIsActive()){
            return;
        }
        // The idle, first-loading and completed states bring the covers and labels back. The
        // playing and loading-end states hide them after fadeDelayMs. The buffering and error
        // states only toggle the spinner.
        switch (newState) {
            case STATE_NON:
                onShow();
                setViewVisibilityWithTag(coverView, View.VISIBLE);
                updatePlayCountVisibility();
                updateDurationVisibility();
                if (video != null && video.verticalVideo){
                    setViewVisibilityWithTag(ossCoverView, View.VISIBLE);
                }
                playPauseButton.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                updatePlayPauseImage(true);
                break;
            case STATE_PLAYING:
                onShow();
                updatePlayPauseImage(false);
                // The delay is recomputed on each entry into this state from the current
                // playerType, then used to hide both covers.
                if (VideoRecyclerManager.playerType == 2) {
                    fadeDelayMs = 220;
                }else {
                    fadeDelayMs = 30;
                }
                setViewVisibilityWithDelay(coverView, View.GONE, true, fadeDelayMs);
                setViewVisibilityWithDelay(ossCoverView, View.GONE, true, fadeDelayMs);
                setViewVisibilityWithTag(playCountView, View.GONE);
                setViewVisibilityWithTag(durationView, View.GONE);
                progressLayout.setVisibility(View.GONE);
                break;
            case STATE_PAUSED:
                onShow();
                updatePlayPauseImage(true);
                break;
            case STATE_FIRST_LOADING_START:
                onShow();
                setViewVisibilityWithTag(coverView, View.VISIBLE);
                updatePlayCountVisibility();
                updateDurationVisibility();
                if (video != null && video.verticalVideo){
                    setViewVisibilityWithTag(ossCoverView, View.VISIBLE);
                }
                progressLayout.setVisibility(View.VISIBLE);
                break;
            case STATE_FIRST_LOADING_END:
                onShow();
                if (VideoRecyclerManager.playerType == 2) {
                    fadeDelayMs = 220;
                }else {
                    fadeDelayMs = 30;
                }
                setViewVisibilityWithDelay(coverView, View.GONE, true, fadeDelayMs);
                setViewVisibilityWithDelay(ossCoverView, View.GONE, true, fadeDelayMs);
                setViewVisibilityWithTag(playCountView, View.GONE);
                setViewVisibilityWithTag(durationView, View.GONE);
                progressLayout.setVisibility(View.GONE);
                break;
            case STATE_BUFFERING_START:
                progressLayout.setVisibility(View.VISIBLE);
                break;
            case STATE_BUFFERING_END:
                progressLayout.setVisibility(View.GONE);
                break;
            // Play-complete does not call onShow, so if the layer was hidden the restored cover
            // stays hidden until another state shows it.
            case STATE_PLAY_COMPLETE:
                setViewVisibilityWithTag(coverView, View.VISIBLE);
                updatePlayCountVisibility();
                updateDurationVisibility();
                if (video != null && video.verticalVideo){
                    setViewVisibilityWithTag(ossCoverView, View.VISIBLE);
                }
                updatePlayPauseImage(true);
                break;
            case STATE_ERROR:
                progressLayout.setVisibility(View.GONE);
                break;
            // The no-wifi state shows the layer with the play icon and leaves the covers and
            // spinner as they were.
            case STATE_NO_WIFI:
                onShow();
                updatePlayPauseImage(true);
                break;
        }
    }

    @Override
    public void setImmerse(boolean immerse) {
        // The base class is always told about immersion; the button's visibility changes only when
        // the layer is active.
        super.setImmerse(immerse);
        if (!checkIsActive()){
            return;
        }
        if (immerse) {
            playPauseButton.setVisibility(View.GONE);
        } else {
            playPauseButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 如果当前使用的是优酷播放器，则注册监听事件，来更新播放按钮状态
     */
    private void inspectVideoController() {
        if (mVideoController == null) {
            return;
        }

        // Listeners are added only when the controller's view is a YoukuVideoPlayerView. For other
        // views, the icon follows only onUIStateChange.
        if (mVideoController.getVideoView() instanceof YoukuVideoPlayerView) {
            TppVideoView videoView = mVideoController.getVideoView();
            videoView.registerOnStartListener(this);
            videoView.registerOnPauseListener(this);
        }
    }

    private void uninspectVideoController() {
        if (mVideoController == null) {
            return;
        }

        // Mirrors inspectVideoController with the same type check, so listeners are removed only
        // when they could have been added.
        if (mVideoController.getVideoView() instanceof YoukuVideoPlayerView) {
            TppVideoView videoView = mVideoController.getVideoView();
            videoView.unregisterOnStartListener(this);
            videoView.unregisterOnPauseListener(this);
        }
    }
}
