/*
 * Runs the top video area of a film detail page. It turns a show's data into a cover image, either
 * a play button or a long-video entry, and an embedded player whose view is added to the container
 * on the first bind that has data. bindShowData is the entry point: it skips work when the
 * video-id key is unchanged, keeps only horizontal videos in videoList, picks currentVideo and
 * then either autoplays or shows the cover. The player calls back through the select-video
 * listener methods to step through videoList, while the host drives startPlayback,
 * onHostVisibilityChanged, onNetworkChanged and pauseVideo. displayState, set by
 * updateLayoutForShow, allows inline playback only for short videos (state 1).
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.util.YoukuVodJumpUtil;
import com.taobao.movie.android.app.common.widget.RelatedVideoListDialog;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MVYoukuVideoController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailUTHelper;
import com.taobao.movie.android.app.ui.filmdetail.behavior.FilmDetailScrollViewBehavior;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.OutsideVideo;
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.video.model.IVideoUType;
import com.taobao.movie.android.video.report.ReportVideoUtils;
import com.taobao.movie.android.video.utils.MVAudioManager;
import com.taobao.movie.appinfo.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 顶部视频区显示块
 * <p>
 * 提供:
 * 1. 封面图
 * 2. 播放按钮
 * 3. 『关联视频』列表
 */
public class FilmDetailTopVideoHolder implements
        IYoukuViewController.IPlaySelectVideoListener,
        MVAudioManager.OnAudioFocusChangeListener {

    /**
     * Held weakly so the holder does not keep the fragment alive. It stays null until
     * setHostFragment is called, and until then hostVisible returns false and tryAutoPlay does
     * nothing.
     */
    private WeakReference<Fragment> hostFragmentRef;

    private View rootView;
    private View topVideoLayout;
    private FrameLayout videoContainer;
    private SimpleDraweeView previewImage;
    private View playButton;
    private View playLongVideoLayout;
    private TextView longVideoDesc;
    private ImageView youkuIcon;
    private MIconfontTextView normalIcon;

    /**
     * Read once in the constructor; both the top area height and the video container height in
     * bindShowData are fractions of it.
     */
    private int screenWidth;

    private RecyclerExtDataItem.OnItemEventListener itemEventListener;
    private FilmDetailScrollViewBehavior scrollBehavior;
    private OnFilmDetailTopVideoEventListener eventListener;

    /**
     * Created on the first bind that has data, and its view is added to videoContainer only then.
     * It is null before that, which is why most public methods check it first.
     */
    private MVYoukuVideoController videoController;
    /**
     * Set by onHostVisibilityChanged when a released player has reached the complete state. The
     * next startPlayback then advances to the following related video instead of resuming, and
     * clears the flag.
     */
    private boolean pendingReplay;//再次回到视线时播放下一个视频

    /**
     * 1 短视频, 2 长视频, 3 优酷长视频
     */
    private int displayState = 1;

    /**
     * Last bound data. It is stored even when it has no top video, so hasShowData reflects the
     * latest bind.
     */
    private ShowMo showMo;

    /**
     * 横屏视频列表
     */
    private List<SmartVideoMo> videoList = new ArrayList<>();
    /**
     * Video currently bound to the player. When every list entry is vertical it is the first list
     * entry, which is not in videoList. indexOf then returns -1, so getNextVideo returns null and
     * playNextRelated restarts at index 0.
     */
    private SmartVideoMo currentVideo;

    /**
     * Built on first use in clickMoreList and reused afterwards. It is dismissed by
     * onPlayStateChange and kept in step by scrollToSelectedVideo.
     */
    RelatedVideoListDialog relatedListDialog;

    /**
     * Starts as null, so the first bind always runs, even for null data whose key is the empty
     * string.
     */
    private String lastShowKey;

    /**
     * Handed to the controller only inside bindShowData, so it must be set before the bind for
     * reports to reach it.
     */
    private IYoukuViewController.IPlayReportListener playReportListener;

    /**
     * Callbacks to the host. Of these, this holder itself calls only onMoreVideoButtonClick, from
     * the controller's more-video listener.
     */
    public interface OnFilmDetailTopVideoEventListener {
        boolean isChangingResulotionTips();

        void onMoreVideoButtonClick(ShowMo showMo, SmartVideoMo mo);

        void onReportPlay(ReportPlayMo playMo);

        void onReportVideo(ReportVideoUtils.ReportVideoNewData data);

        void onReportView(ReportPlayMo playMo);

        void onSwitchResolutionEnd(boolean success);

        void onSwitchResolutionStart(String resultion);

        void onUIChanged(boolean changingResulotionMode, boolean needReverseFullScreen);

        void onUT(IVideoUType ut);
    }

    /**
     * Looks up the views and installs a cover click that starts playback at once. bindShowData
     * later replaces that click with an empty one.
     */
    public FilmDetailTopVideoHolder(View itemView, RecyclerExtDataItem.OnItemEventListener listener) {
        rootView = itemView;
        itemEventListener = listener;

        screenWidth = DisplayUtil.getDeviceWidth();
        DisplayUtil.getScreenHeight();

        topVideoLayout = itemView.findViewById(R.id.top_video_layout);
        videoContainer = (FrameLayout) itemView.findViewById(R.id.video_container);
        playButton = itemView.findViewById(R.id.play_btn);
        playLongVideoLayout = itemView.findViewById(R.id.play_long_video_layout);

        youkuIcon = itemView.findViewById(R.id.play_long_video_layout_youku_icon);
        normalIcon = itemView.findViewById(R.id.play_long_video_layout_normal_icon);
        longVideoDesc = itemView.findViewById(R.id.play_long_video_layout_des);
        previewImage = (SimpleDraweeView) itemView.findViewById(R.id.preview_img);
        previewImage.setOnClickListener(view -> {
            if (videoController != null) {
                videoController.doPlay(true, true);
            }
        });
    }

    /**
     * 绑定布局数据
     *
     * @param showMo 绑定数据
     */
    public void bindShowData(ShowMo showMo) {
        // needRebind both compares and stores the key, so binding the same top and list ids again
        // returns here without touching the player.
        if (!needRebind(showMo)) {
            return;
        }
        this.showMo = showMo;

        // With no top video the area is hidden, and the early return leaves any existing
        // controller and listeners as they were.
        if (!hasShowData()) {
            topVideoLayout.setVisibility(View.GONE);
            return;
        }

        topVideoLayout.setVisibility(View.VISIBLE);
        if (videoController == null) {
            // The cast requires the root view's context to be a BaseActivity; any other context
            // throws ClassCastException here.
            videoController = new MVYoukuVideoController((BaseActivity) rootView.getContext(), 9, null);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            videoContainer.addView(videoController.getVideoView(), params);
        }

        RelativeLayout.LayoutParams videoContainerLayoutParams = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
        ViewGroup.MarginLayoutParams topVideoLayoutParams = (ViewGroup.MarginLayoutParams) topVideoLayout.getLayoutParams();

        MVAudioManager audioManager = new MVAudioManager(rootView.getContext());
        audioManager.addAudioFocusListener(this);

        videoController.setSelectVideoListener(this);
        videoController.setReportListener(playReportListener);

        previewImage.setUrl(showMo.topVideoVO.coverUrl);

        int topVideoHeight;
        // For example, a 1080 px wide screen gives 1080 * 0.73 = 788.4, truncated to 788. With a
        // 63 px status bar that leaves 725, and the video container gets 1080 * 0.56 = 604.8,
        // truncated to 604.
        topVideoHeight = (int) (screenWidth * 0.73);
        topVideoHeight -= DisplayUtil.getStatusBarHeight();

        topVideoLayoutParams.height = topVideoHeight;
        topVideoLayout.setLayoutParams(topVideoLayoutParams);

        videoContainerLayoutParams.height = (int) (screenWidth * 0.56);
        videoContainer.setLayoutParams(videoContainerLayoutParams);

        // Must run before the exposure report and the autoplay check below, because both read the
        // displayState it sets.
        updateLayoutForShow(showMo);

        // Without a list, the top video itself is the one played.
        if (DataUtil.isListEmpty(showMo.videoList)) {
            // 没有视频列表时只播放头条视频
            currentVideo = showMo.topVideoVO;
            currentVideo.isWaterMarkFilmDetailStyle = true;
            videoController.bindData(currentVideo);
        } else {

            // Every list entry is flagged for the detail-page watermark, but vertical ones are
            // kept out of videoList. Next-video logic and the related-list dialog therefore see
            // only horizontal videos.
            videoList.clear();
            for (SmartVideoMo mo : showMo.videoList) {
                mo.isWaterMarkFilmDetailStyle = true;
                if (mo.verticalVideo) {
                    continue;
                } else {
                    videoList.add(mo);
                }
            }

            SmartVideoMo smartVideoMo = null;
            if (!DataUtil.isListEmpty(videoList)) {
                smartVideoMo = videoList.get(0);
            } else {
                // Fallback when every entry is vertical. The chosen video plays, but it is not in
                // videoList.
                smartVideoMo = showMo.videoList.get(0);
            }

            currentVideo = smartVideoMo;
            videoController.bindData(currentVideo);
        }

        // Tapping the area only pauses a playing video; it never starts playback.
        topVideoLayout.setOnClickListener(view -> {
            if (videoController.isPlaying()) {
                videoController.doPause();
            }
        });
        // 替换构造时设置的封面点击事件
        previewImage.setOnClickListener((View view) -> {
        });

        // Exposure ids: the show id comes from the bound video. The video id is the top video's id
        // for a long video and the bound video's id otherwise, with empty strings when the
        // controller has no data.
        String showId = videoController.getData() != null ? videoController.getData().showId : "";
        String videoId = "";
        if (showMo.topVideoVO.isLongVideo()) {
            videoId = showMo.topVideoVO.id;
        } else {
            if (videoController.getData() != null) {
                videoId = videoController.getData().id;
            }
        }
        FilmDetailUTHelper.exposeTopVideo(topVideoLayout, showId, videoId, displayState);

        // State 1 leaves fullscreen if needed and closes the related-list dialog.
        onPlayStateChange(1);

        playButton.setOnClickListener(view -> onPlayButtonClick(showMo));
        playLongVideoLayout.setOnClickListener(view -> playLongVideo(rootView.getContext()));

        videoController.setClickMoreVideoListener(() -> {
            if (eventListener != null) {
                eventListener.onMoreVideoButtonClick(this.showMo, currentVideo);
            }
        });
        // Autoplays muted only on a mobile network and only for a short video. In every other case
        // refreshTopVideo shows the cover and rebinds currentVideo without playing.
        if (NetWorkHelper.isMobileNetwork() && displayState == 1) {
            tryAutoPlay(true);
        } else {
            refreshTopVideo();
        }
    }

    /**
     * 播放按钮点击: 尝试播放并上报点击
     */
    private void onPlayButtonClick(ShowMo showMo) {
        // Plays unmuted, but still only when the host is visible and displayState is 1. The click
        // report below is sent either way.
        tryAutoPlay(false);

        String showId = videoController.getData() != null ? videoController.getData().showId : "";
        String videoId = "";
        if (showMo.topVideoVO.isLongVideo()) {
            videoId = showMo.topVideoVO.id;
        } else if (videoController.getData() != null) {
            videoId = videoController.getData().id;
        }
        FilmDetailUTHelper.clickTopVideo(showId, videoId, displayState);
    }

    /**
     * 长视频入口点击: 有正片信息时跳转优酷，否则进入影片视频页
     */
    private void playLongVideo(Context context) {
        // Does nothing for short videos. It uses the external jump when fullVideoInfo is present,
        // and otherwise navigates to the film video page with the top video's show and video ids.
        if (!showMo.topVideoVO.isLongVideo()) {
            return;
        }
        SmartVideoMo topVideo = showMo.topVideoVO;
        OutsideVideo fullVideoInfo = topVideo.fullVideoInfo;
        if (fullVideoInfo != null) {
            YoukuVodJumpUtil.jumpToYoukuVod(context, topVideo.showId, topVideo.id, topVideo.longVideoType,
                    topVideo.videoSourceId, fullVideoInfo);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("showid", showMo.topVideoVO == null ? "" : showMo.topVideoVO.showId);
            bundle.putString("videoid", showMo.topVideoVO != null ? showMo.topVideoVO.id : "");
            MovieNavigator.navigate(context, "filmvideo", bundle);
        }
    }

    @Override
    public void onCompleteVideo() {
        // Advances to the next horizontal video without wrapping, binding it to the core layer.
        // After the last one it only leaves fullscreen.
        if (videoController == null) {
            return;
        }
        //播放完成后 切换到下一个相关视频
        SmartVideoMo nextVideoMo = getNextVideo();
        if (nextVideoMo != null) {
            currentVideo = nextVideoMo;
            videoController.bindCoreLayerData(nextVideoMo);
        } else {
            if (videoController.getVideoPlayManager().isFullScreen()) {
                videoController.reverseFullScreen();
            }
        }
    }

    /**
     * 是否需要进行重新绑定
     *
     * @param showMo 绑定数据
     */
    private boolean needRebind(ShowMo showMo) {
        // Keys are compared with TextUtils.equals, so null and the empty string count as different
        // keys.
        String showKey = getShowKey(showMo);
        if (!TextUtils.equals(showKey, lastShowKey)) {
            lastShowKey = showKey;
            return true;
        }
        return false;
    }

    /**
     * 生成新的展映key
     * <p>
     * 包括 头条视频id, 视频列表中的视频id
     *
     * @param showMo 绑定数据
     */
    private String getShowKey(ShowMo showMo) {
        if (showMo == null || showMo.topVideoVO == null) {
            return "";
        }

        // Ids are joined with no separator, and null or empty ids are skipped. For example, top id
        // "a" with list ids "b" and "c" gives "abc", the same key as top "ab" with list "c".
        StringBuilder builder = new StringBuilder("");
        builder.append(TextUtils.isEmpty(showMo.topVideoVO.id) ? "" : showMo.topVideoVO.id);

        List<SmartVideoMo> temp = showMo.getVideoList();
        if (temp != null && temp.size() > 0) {
            for (SmartVideoMo mo : temp) {
                if (mo != null && !TextUtils.isEmpty(mo.id)) {
                    builder.append(mo.id);
                }
            }
        }

        return builder.toString();
    }

    @Override
    public void clickMoreList() {
        // Needs both a current video and at least one horizontal video. The dialog opens only when
        // setVideoList accepts the list with the current id.
        if (currentVideo == null || DataUtil.isListEmpty(videoList)) {
            return;
        }

        if (relatedListDialog == null) {
            relatedListDialog = new RelatedVideoListDialog(rootView.getContext(), videoSelectCallback);
        }
        if (relatedListDialog.setVideoList(videoList, currentVideo.id)) {
            relatedListDialog.show();
        }
    }

    /**
     * 弹层选择视频回调
     */
    RelatedVideoListDialog.VideoSelectCallback videoSelectCallback = new RelatedVideoListDialog.VideoSelectCallback() {
        // Runs when a video is picked in the dialog: it updates currentVideo and scrolls the
        // dialog, then stops any playback before binding and playing the choice.
        @Override
        public void onVideoSelect(SmartVideoMo smartVideoMo) {
            currentVideo = smartVideoMo;

            RelatedVideoListDialog base = relatedListDialog;
            if (base != null) {
                base.scrollToSelectedVideo(smartVideoMo.id);
            }

            if (videoController != null) {
                if (videoController.isPlaying()) {
                    videoController.doStop(true);
                }

                videoController.bindData(smartVideoMo);
                videoController.doPlay(false, false);
            }
        }
    };

    @Override
    public boolean hasNext() {
        // True only when currentVideo is in videoList and is not its last entry.
        return getNextVideo() != null;
    }

    @Override
    public boolean hasLast() {
        return false;
    }

    @Override
    public boolean playNext() {
        // Advances only when the area is on screen and its visible top is more than 10 px short of
        // the scroll range. For example, with a range of 600, a top of 595 fails (595 < 590 is
        // false) and this returns false without playing.
        Rect localVisibleRect = new Rect();
        boolean visible = topVideoLayout.getLocalVisibleRect(localVisibleRect);
        boolean scrolleable = false;

        FilmDetailScrollViewBehavior behavior = scrollBehavior;
        if (behavior != null) {
            scrolleable = localVisibleRect.top < behavior.getTopVideoScrollRange() - 10;
        }

        if (visible && scrolleable) {
            // Unlike onCompleteVideo, this path wraps back to the first video after the last.
            playNextRelated();
            return true;
        }

        return false;
    }

    @Override
    public boolean playLast() {
        return false;
    }

    public SmartVideoMo getNextVideo() {
        if (currentVideo == null || DataUtil.isListEmpty(videoList)) {
            return null;
        }

        // indexOf matches by equals. With 4 videos, index 1 gives index 2 and index 3 (the last)
        // gives null.
        int startIndex = videoList.indexOf(currentVideo);
        int size = videoList.size();

        if (startIndex < 0) {
            return null;
        }

        if (startIndex < size - 1) {
            return videoList.get(startIndex + 1);
        }
        return null;
    }

    /**
     * Returns the video three places ahead, or null if it would pass the end. With 5 videos, index
     * 1 gives index 4 (1 < 2), while index 2 gives null.
     */
    public SmartVideoMo getVideoAfterThree() {
        if (currentVideo == null || DataUtil.isListEmpty(videoList)) {
            return null;
        }

        int startIndex = videoList.indexOf(currentVideo);
        int size = videoList.size();

        if (startIndex < 0) {
            return null;
        }

        if (startIndex < size - 3) {
            return videoList.get(startIndex + 3);
        }
        return null;
    }

    /**
     * Returns the video two places ahead. With 5 videos, index 2 gives index 4 (2 < 3), while
     * index 3 gives null.
     */
    public SmartVideoMo getVideoAfterTwo() {
        if (currentVideo == null || DataUtil.isListEmpty(videoList)) {
            return null;
        }

        int startIndex = videoList.indexOf(currentVideo);
        int size = videoList.size();

        if (startIndex < 0) {
            return null;
        }

        if (startIndex < size - 2) {
            return videoList.get(startIndex + 2);
        }
        return null;
    }

    /**
     * Only state 1 brings the player back from fullscreen, but every state closes an open
     * related-list dialog.
     */
    public void onPlayStateChange(int state) {
        if (state == 1) {
            if (videoController != null) {
                if (videoController.getVideoPlayManager() != null) {
                    if (videoController.getVideoPlayManager().isFullScreen()) {
                        videoController.getVideoPlayManager().backFromFullVideo();
                    }
                }
            }
        }
        if (relatedListDialog != null && relatedListDialog.isShowing()) {
            relatedListDialog.dismiss();
        }
    }

    @Override
    public void onVodBuyClick(SmartVideoMo currentVODMo) {

    }

    @Override
    public void onAudioFocusChange(boolean hasFocus) {

    }

    /**
     * 是否可在当前位置播放短视频
     */
    public boolean canPlayInline() {
        // Requires data with a top video, and the short-video state.
        return hasShowData() && getDisplayState() == 1;
    }

    /**
     * 是否有有效数据供播放
     */
    public boolean hasShowData() {
        return showMo != null && showMo.topVideoVO != null;
    }

    /**
     * Acts only in the short-video state: it updates the core layer mode, then shows the cover and
     * rebinds currentVideo.
     */
    public void resetPlayer(final boolean immersiveSwitched) {
        if (videoController != null) {
            if(getDisplayState() == 1) {
                videoController.updateCoreLayerMode();
                refreshTopVideo();
            }
        }
    }

    /**
     * Recomputes displayState and the play controls, shows the cover again and rebinds
     * currentVideo if there is one. It does not start playback.
     */
    private void refreshTopVideo() {
        updateLayoutForShow(showMo);
        previewImage.setVisibility(View.VISIBLE);
        if (currentVideo != null) {
            if (videoController != null) {
                videoController.bindData(currentVideo);
            }
        }
    }

    private void updateLayoutForShow(ShowMo showMo) {
        if (showMo == null || showMo.topVideoVO == null) {
            return;
        }

        // The long-video entry replaces the play button. State 3 needs both a matching full video
        // and top-video H5 support; otherwise the state is 2.
        if (showMo.topVideoVO.isLongVideo()) {
            // 长视频布局
            playButton.setVisibility(View.GONE);
            playLongVideoLayout.setVisibility(View.VISIBLE);

            OutsideVideo youkuOutideVideo = getYoukuFullVideo(showMo);

            // 有优酷正片且支持优酷H5播放时 才显示优酷图标
            if (youkuOutideVideo != null && showMo.topVideoVO.isYoukuH5PlayLongVideo()) {
                youkuIcon.setVisibility(View.VISIBLE);
                normalIcon.setVisibility(View.GONE);
                longVideoDesc.setText("去优酷看正片");
                displayState = 3;
            } else {
                youkuIcon.setVisibility(View.GONE);
                normalIcon.setVisibility(View.VISIBLE);
                longVideoDesc.setText("播放正片");
                displayState = 2;
            }

        } else {
            // 短视频布局
            playButton.setVisibility(View.VISIBLE);
            playLongVideoLayout.setVisibility(View.GONE);
            // While a controller exists and has not been released, the short-video play button
            // stays hidden.
            if (videoController != null && !videoController.isRelease()) {
                playButton.setVisibility(View.GONE);
            }
            displayState = 1;
        }
    }


    /**
     * Returns the first full video whose source equals "youku" ignoring case, or null when the
     * list is empty or has no match.
     */
    private OutsideVideo getYoukuFullVideo(ShowMo showMo) {
        OutsideVideo youkuOutideVideo = null;
        if (!DataUtil.isListEmpty(showMo.fullVideos)) {
            for (int i = 0; i < showMo.fullVideos.size(); i++) {
                if ("youku".equalsIgnoreCase(showMo.fullVideos.get(i).source)) {
                    youkuOutideVideo = showMo.fullVideos.get(i);
                    break;
                }
            }
        }
        return youkuOutideVideo;
    }

    /**
     * Wraps to index 0 after the last video. For example, with 3 videos index 2 gives 0, and a
     * current video outside the list (index -1) also gives 0. An empty list replays the current
     * video.
     */
    private void playNextRelated() {
        if (currentVideo == null || videoController == null) {
            return;
        }

        if (DataUtil.isListEmpty(videoList)) {
            videoController.bindData(currentVideo);
            videoController.doPlay(true, false);
        } else {
            int nextIndex;
            if (videoList.indexOf(currentVideo) >= videoList.size() - 1) {
                nextIndex = 0;
            } else {
                nextIndex = videoList.indexOf(currentVideo) + 1;
            }

            currentVideo = videoList.get(nextIndex);
            videoController.bindData(currentVideo);
            videoController.doPlay(true, false);
        }

        if (relatedListDialog != null) {
            relatedListDialog.scrollToSelectedVideo(currentVideo.id);
        }
    }

    public void setHostFragment(Fragment fragment) {
        hostFragmentRef = new WeakReference<>(fragment);
    }

    /**
     * 设置滚动效果控制器
     * <p>
     * 用于更新滚动状态
     */
    public void setScrollBehavior(FilmDetailScrollViewBehavior behavior) {
        // Also registers this holder on the behavior, so passing null throws NullPointerException.
        this.scrollBehavior = behavior;
        this.scrollBehavior.setTopVideoHolder(this);
    }

    /**
     * Only short videos play inline. Binds currentVideo when the controller has no data, then
     * unmutes or mutes, leaves immersive mode, prepares and plays. Finally it hides the cover and
     * both play controls.
     */
    public void startPlayback(boolean mute) {
        if (videoController != null && displayState == 1) {
            if (pendingReplay) {
                // 上次已播放完成，播放下一个视频
                playNextRelated();
            } else {
                if (videoController.getData() == null) {
                    videoController.bindData(currentVideo);
                }
                videoController.getVideoPlayManager().setMute(mute);
                videoController.setImmerse(false, false);
                videoController.prepareToPlay();
                videoController.doPlay(true, false);
            }
            pendingReplay = false;

            previewImage.setVisibility(View.GONE);
            playButton.setVisibility(View.GONE);
            playLongVideoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same as startPlayback but gated on the host fragment being resumed and user-visible.
     */
    public void tryAutoPlay(boolean mute) {
        if (!hostVisible()) {
            return;
        }
        startPlayback(mute);
    }

    /**
     * 获取当前可播放视频
     */
    public SmartVideoMo getCurrentVideo() {
        return currentVideo;
    }

    public int getDisplayState() {
        return displayState;
    }

    public void setEventListener(OnFilmDetailTopVideoEventListener listener) {
        this.eventListener = listener;
    }

    public void setPlayReportListener(IYoukuViewController.IPlayReportListener listener) {
        playReportListener = listener;
    }

    /**
     * Pauses a playing video. A released player that has finished is reset to the cover and marked
     * so the next startPlayback moves on to the following video.
     */
    public void onHostVisibilityChanged() {
        if (videoController == null) {
            return;
        }

        if (videoController.isRelease() || !videoController.isPlaying()) {
            if (videoController.isRelease() && videoController.getUiState().equals(NewUIState.STATE_PLAY_COMPLETE)) {
                resetPlayer(false);
                pendingReplay = true;
            }
        } else {
            pauseVideo();
        }
    }

    /**
     * Requires a live fragment that is both resumed and marked user-visible.
     */
    private boolean hostVisible() {
        return hostFragmentRef != null
                && hostFragmentRef.get() != null
                && hostFragmentRef.get().isResumed()
                && hostFragmentRef.get().getUserVisibleHint();
    }

    /**
     * 是否处在未静音播放状态
     */
    public boolean isAudibleVideoPlaying() {
        // False when there is no controller, when nothing is playing, or when the player is muted.
        return videoController != null && videoController.isPlaying() && !videoController.getVideoPlayManager().getMute();
    }

    /**
     * Treats a hidden cover with an unpaused player as playing. It then calls doPlay(true, true)
     * again and shows a toast naming the current network type.
     */
    public void onNetworkChanged(boolean wifiConnected) {
        if (videoController != null) {
            if (previewImage.getVisibility() == View.GONE
                    && !videoController.isPaused()) {
                // 播放中网络发生变化
                videoController.doPlay(true, true);
                String action = wifiConnected ? "正在使用WIFI播放" : "正在使用流量播放";
                ToastUtil.showToast(0, action, false);
            }
        }
    }

    /**
     * Pauses only a controller that exists, is not released and is playing; in every other case it
     * does nothing.
     */
    public void pauseVideo() {
        if (videoController != null && !videoController.isRelease() && videoController.isPlaying()) {
            videoController.doPause();
        }
    }
}
