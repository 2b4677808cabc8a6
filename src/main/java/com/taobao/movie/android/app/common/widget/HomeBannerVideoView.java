/*
 * Shows a muted, screen-wide 16:9 video under the home banner, with a film name, an optional buy
 * label and a close area. The constructor builds the player controller, adds its view to the
 * container and registers this view as the controller's report listener. bindData then feeds it a
 * SmartVideoMo built from the banner and item data, wires the three click handlers and starts
 * playback through the shared VideoHomeBannerPlayManager singleton. Play and report callbacks from
 * the controller go to the presenter, to ReportVideoUtils or to the bound fragment.
 * hideVideoViewAnimation fades and collapses the view, then stops and destroys the shared manager.
 */
package com.taobao.movie.android.app.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MuteYoukuViewController;
import com.taobao.movie.android.app.presenter.video.VideoReportPresenter;
import com.taobao.movie.android.app.video.videoplaymanager.base.IVideoPlay;
import com.taobao.movie.android.app.video.videoplaymanager.VideoHomeBannerPlayManager;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.wrapper.SpmWrapper;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.HomeBannerVideoModel;
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.utils.DensityUtils;
import com.taobao.movie.android.video.model.IVideoUType;
import com.taobao.movie.android.video.report.ReportVideoUtils;

import java.util.HashMap;

import unnamed.UtUtil;

/**
 * Banner下的视频View
 */

public class HomeBannerVideoView extends FrameLayout implements MvpView, IYoukuViewController.IPlayReportListener {

    /**
     * Set only in bindData, so it is null until the first bind, and fragment-based reporting in
     * onReportVideo and onUT is skipped until then.
     */
    private BaseFragment fragment;
    private Context context;
    private FrameLayout videoContainer;

    private LinearLayout buyLayout;
    private LinearLayout closeLayout;
    private TextView filmNameText;
    private TextView buyText;

    private OnBannerVideoClick bannerVideoClickListener;
    private VideoReportPresenter reportPresenter;

    public MuteYoukuViewController mMuteYoukuViewController;

    public HomeBannerVideoView(@NonNull Context context) {
        this(context, null);
    }

    public HomeBannerVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBannerVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        View view = inflate(context, R.layout.home_banner_video_view, this);
        videoContainer = view.findViewById(R.id.video_container);
        buyLayout = view.findViewById(R.id.buy_layout);
        closeLayout = view.findViewById(R.id.close_layout);
        filmNameText = view.findViewById(R.id.film_name_txt);
        buyText = view.findViewById(R.id.buy_txt);

        // The context is cast to Activity, so building this view from any other Context throws
        // ClassCastException. The 13 matches the sourceType string that onReportVideo writes.
        mMuteYoukuViewController = new MuteYoukuViewController((Activity) context, 13);

        // 视频渲染部分
        int width = DensityUtils.getScreenWidth();
        // Integer 16:9 height from the screen width, e.g. 1080 px wide gives 1080 * 9 / 16 = 607
        // px.
        int height = width * 9 / 16;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.gravity = Gravity.CENTER;
        params.height = params.width * 9 / 16;
        mMuteYoukuViewController.getPlayerView().setBackgroundResource(R.drawable.round_corner_video);
        videoContainer.addView(mMuteYoukuViewController.getPlayerView(), params);
        // Makes this view receive onReportPlay, onReportVideo, onUT and onStartPreloadVideo from
        // the controller.
        mMuteYoukuViewController.setPlayReportListener(this);


        //UT上报
        reportPresenter = new VideoReportPresenter();
        // The presenter takes this view as its MvpView, which is why the class implements MvpView.
        reportPresenter.attachView(this);
    }

    /**
     * 绑定banner视频数据并开始播放
     */
    public void bindData(BannerMo bannerMo, HomeBannerVideoModel itemData, BaseFragment fragment) {
        // An exposure event is sent on every bind, and both arguments are read here, so neither
        // may be null.
        com.taobao.movie.android.ut.UtTracker.getInstance().exposure(this).setEventName("TopvideoShown").setSpm("topvideo.ditem").addArg("video_id", itemData.tinyVideoId).addArg("bannerId", bannerMo.id).send();
        this.fragment = fragment;

        SmartVideoMo videoMo = new SmartVideoMo();
        // Only the "sd" quality key is filled, with the banner's video URL.
        videoMo.playUrl = new HashMap<>();
        videoMo.playUrl.put("sd", bannerMo.videoUrl);
        videoMo.coverUrl = bannerMo.smallPicUrl2;
        videoMo.showId = itemData.showId;
        videoMo.id = itemData.tinyVideoId;

        // 点击事件
        filmNameText.setText(itemData.showName);
        // Each bind replaces the listeners, so clicks always use the itemData and bannerMo from
        // the latest bind.
        videoContainer.setOnClickListener((view) -> onVideoClicked(itemData, bannerMo, view));
        closeLayout.setOnClickListener((view) -> onCloseClicked(view));
        buyLayout.setOnClickListener((view) -> onBuyClicked(itemData, bannerMo, view));

        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) filmNameText.getLayoutParams();
        // TextUtils.equals treats null as not equal, so a missing isShowing takes the else branch.
        // With the buy label shown, the name gets only a 12dp left margin. Without it, a 12dp
        // right margin is added so the name does not reach the edge.
        if (TextUtils.equals(itemData.isShowing, "1")) {
            buyText.setVisibility(VISIBLE);
            param.setMargins(DensityUtils.dp2px(12f), 0, 0, 0);
        } else {
            buyText.setVisibility(GONE);
            param.setMargins(DensityUtils.dp2px(12f), 0, DensityUtils.dp2px(12f), 0);
        }

        // The controller is given its video data before the manager is asked to start it.
        mMuteYoukuViewController.bindData(videoMo);

        // start play video
        VideoHomeBannerPlayManager.getInstance().startPlay(mMuteYoukuViewController);
    }

    // ---------------------操作回调start---------------------------------
    private void onVideoClicked(HomeBannerVideoModel itemData, BannerMo bannerMo, View view) {

        Bundle bundles = new Bundle();
        bundles.putString("showid", itemData.showId);
        bundles.putString("videoid", itemData.tinyVideoId);
        bundles.putBoolean("isScroll", true);
        // Opens the "filmvideo" page for this show and video, with isScroll set to true.
        MovieNavigator.navigate(context, "filmvideo", bundles);

        // topvideo.ditem  topvideo.dbtn
        com.taobao.movie.android.ut.UtTracker.getInstance().click()
                .setControlName("TopvideotoPlaypageClick")
                .setUseSpm(true)
                .setSpm("topvideo.ditem")
                .addArg("video_id", itemData.tinyVideoId)
                .addArg("bannerId", bannerMo.id)
                .send();
    }

    private void onCloseClicked(View view) {
        // Close only notifies the listener. This view does not hide itself here, and nothing
        // happens if no listener is set.
        if (bannerVideoClickListener != null) {
            bannerVideoClickListener.onCloseClick();
        }
    }

    private void onBuyClicked(HomeBannerVideoModel itemData, BannerMo bannerMo, View view) {

        Bundle bundles = new Bundle();
        bundles.putString("showid", itemData.showId);
        // The buy action passes only the show id to the "nowplayingdetail" page.
        MovieNavigator.navigate(context, "nowplayingdetail", bundles);

        com.taobao.movie.android.ut.UtTracker.getInstance().click()
                .setControlName("TopvideotoTicketsClick")
                .setUseSpm(true)
                .setSpm("topvideo.dbtn")
                .addArg("video_id", itemData.tinyVideoId)
                .addArg("bannerId", bannerMo.id)
                .send();
    }

    public interface OnBannerVideoClick {
        void onCloseClick();
    }

    public void setOnBannerVideoClick(OnBannerVideoClick bannerVideoClick) {
        this.bannerVideoClickListener = bannerVideoClick;
    }

    // ---------------------操作回调end---------------------------------

    // ---------------------UT埋点上报start---------------------------------
    @Override
    public void onReportPlay(ReportPlayMo reportPlayMo, SmartVideoMo smartVideoMo) {
        // Fills the user's city code into the play report before it is sent. Nothing is sent if
        // the report or the presenter is null.
        if (reportPlayMo != null && reportPresenter != null) {
            reportPlayMo.cityCode = new RegionExtServiceImpl().getUserRegion().cityCode;
            reportPresenter.reportPlay(reportPlayMo);
        }
    }

    @Override
    public void onReportVideo(ReportVideoUtils.ReportVideoData reportVideoData, SmartVideoMo smartVideoMo) {
        if (reportVideoData == null) {
            return;
        }

        // Without a bound fragment the detailed report is skipped, but the TopvideoPlay event
        // below can still be sent.
        if (fragment != null) {
            // 来源、页面、视频数据
            reportVideoData.sourceType = "13";
            SpmWrapper.VideoSpmWrapper videoSpmWrapper = fragment.getVideoSpmWrapper();
            // spm and scm are overwritten only when the fragment supplies a wrapper. Otherwise
            // they keep whatever the controller set.
            if (videoSpmWrapper != null) {
                reportVideoData.spm = videoSpmWrapper.spm;
                reportVideoData.scm = videoSpmWrapper.scm;
            }
            ReportVideoUtils.report(reportVideoData, fragment.getUTPageName());
        }

        // Only reports with playType 0 send the TopvideoPlay event.
        if (reportVideoData.playType == 0) {
            UtUtil.sendEvent("TopvideoPlay", "video_id", reportVideoData.videoId);
        }
    }

    @Override
    public void onUT(IVideoUType videoUType) {
        // Passes the controller's UT name and arguments to the fragment's click tracking. Nothing
        // is sent before bindData has set a fragment.
        if (videoUType != null && fragment != null) {
            fragment.onUTButtonClick(videoUType.getName(), videoUType.getArgs());
        }
    }

//---------------------UT埋点上报end---------------------------------

    /**
     * 收起操作
     */
    public void hideVideoViewAnimation() {
        // The 800 ms alpha fade runs alongside the 800 ms height collapse started below. When the
        // fade ends, the view is set to GONE and the shared manager is stopped and then destroyed.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f);
        animatorSet.playTogether(alphaAnimator);
        animatorSet.setDuration(800);
        animatorSet.start();
        collapseHeightAnimated(HomeBannerVideoView.this);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                HomeBannerVideoView.this.setVisibility(GONE);
                VideoHomeBannerPlayManager.getInstance().onActivityStop();
                VideoHomeBannerPlayManager.getInstance().onActivityDestroy();
            }
        });
    }

    private void collapseHeightAnimated(final View v) {
        // The measured height is captured once, when the collapse starts. A view not yet measured
        // has 0 here and collapses from nothing.
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the view is set to GONE instead of being set to height 0.
                if (interpolatedTime == 1) {
                    v.setVisibility(GONE);
                } else {
                    // Height shrinks linearly, e.g. 607 px at interpolatedTime 0.5 gives 607 -
                    // (int) 303.5 = 304 px.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                // Reports that the animation changes bounds, since it resizes the view through its
                // layout params on each frame.
                return true;
            }
        };

        a.setDuration(800);
        v.startAnimation(a);
    }

    public boolean inPLayState() {
        // Asks the shared manager for this controller's state. Only STATE_PLAYING counts, so
        // paused or buffering returns false.
        return VideoHomeBannerPlayManager.getInstance().getPlayState(mMuteYoukuViewController) == IVideoPlay.PlayState.STATE_PLAYING;
    }

    /**
     * 如果Banner 不可见 需要check
     */
    public void checkNeedToHide() {
        // When the view is no longer visible on screen, the close listener is notified the same
        // way the close button does.
        if (!com.taobao.movie.android.commonutil.kotlin.ViewExtKt.isVisibleOnScreen(this)) {
            if (bannerVideoClickListener != null) {
                bannerVideoClickListener.onCloseClick();
            }
        }
    }

    public boolean isWannaPlay() {
        // Checks only this view's own visibility flag, not whether it is actually on screen.
        return getVisibility() == VISIBLE;
    }

    @Override
    public void onStartPreloadVideo(SmartVideoMo smartVideoMo) {

    }
}
