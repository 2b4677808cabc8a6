/*
 * Plays a list of long videos, with a player strip across the top of the screen and a
 * VideoFragment below it that holds the list and its presenter. The fragment reports the current
 * video through onCurPlayVideoUpdate, which leads to playVideo. playVideo binds the controller and
 * calls doPlay. On Wi-Fi, a finished video returns through onCompleteVideo, doPlayControl and
 * playNext, which asks the presenter to select the following item. Lifecycle callbacks are
 * forwarded to OscarVerticalVideoPlayManager. Play reports get page and city fields added before
 * they go to VideoReportPresenter. The shared state is videoMo, the current video, and
 * showVideoMo, the list data received from the fragment.
 */
package com.taobao.movie.android.app.common.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.movie.android.app.common.widget.RelatedVideoListDialog;
import com.taobao.movie.android.app.common.widget.VerticalVideoRelativeLayout;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.SmartVideoNewPlayController;
import com.taobao.movie.android.app.popdialog.YoukuVipPop;
import com.taobao.movie.android.app.presenter.video.VideoReportPresenter;
import com.taobao.movie.android.app.video.VideoFragment;
import com.taobao.movie.android.app.video.view.CompleteMemberMissionFlowViewController;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.youkuvod.YouKuAccountManager;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;
import com.taobao.movie.android.integration.oscar.model.ShowVideoMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.video.model.IVideoUType;
import com.taobao.movie.android.video.report.ReportVideoUtils;
import com.taobao.movie.android.videocache.manager.VideoPreloadManager;
import com.taobao.movie.appinfo.MovieAppInfo;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import unnamed.RegionProvider;
import unnamed.TrackLogger;
import unnamed.OscarVerticalVideoPlayManager;
import unnamed.YoukuLoginCookies;
import unnamed.UiUtils;
import unnamed.DensityUtil4;
import unnamed.YouKuLoginEvent;
import unnamed.CollectionUtils6;
import unnamed.ToastHelper2;
import unnamed.VideoConfigCache;

public class LongVideoListActivity extends BaseActivity implements View.OnClickListener,
        IYoukuViewController.IPlayReportListener, IYoukuViewController.IPlaySelectVideoListener, VideoFragment.IVideoDataChangeListener,
        VideoFragment.ShowPopWinListener {

    private static final String TAG = "LongVideoListdebug";
    private VideoFragment videoListFragment;
    private SmartVideoNewPlayController mYoukuVideoController;
    /**
     * Bundle key for the current video: written in onSaveInstanceState and read back in
     * onRestoreInstanceState and onRestart.
     */
    private String SAVE_VIDEO_DATA = "save_video_data";
    private ShowVideoMo showVideoMo;
    private SmartVideoMo videoMo;

    /**
     * Set from the "isScroll" extra in onCreate. It reaches play only on the non-login path of
     * doPlay and is cleared there, so only the first such play sees it.
     */
    private boolean isFromFilmDetailClickMore = false;
    /**
     * onCreate overwrites this with the "from_waker_act" extra, which may be null, so the "false"
     * default lasts only until then.
     */
    private String isFromActionView = "false";

    private String playFrom;

    private LoginExtServiceImpl loginExtService;

    /**
     * The last Bundle passed to onSaveInstanceState, kept only when a video was current; onRestart
     * reads it.
     */
    private Bundle outState;

    private VerticalVideoRelativeLayout rootLayout;

    private YouKuAccountManager mYKAccountManager;

    /**
     * Set by onNewIntent. While it is non-empty, onResume selects a video instead of resuming the
     * player, then clears it.
     */
    private String shouldPlayFirstVideo;

    private VideoReportPresenter videoReportPresenter;

    private OscarVerticalVideoPlayManager mVideoPlayManager;

    private int videoListVisibility;
    /**
     * After a successful play report, waits one second and then asks the mission controller to
     * query its result, but only for a logged-in user.
     */
    private VideoReportPresenter.OnReportPlayListener mOnReportPlayListener = new VideoReportPresenter.OnReportPlayListener() {
        @Override
        public void reportPlaySuccess() {
            if (!UiUtils.isActivityAlive(LongVideoListActivity.this)) {
                return;
            }
            if (mRootLayout != null) {
                // Posting on mRootLayout runs the query on the UI thread. The liveness check above
                // means a dead activity posts nothing.
                mRootLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mMemberMissionFlowViewController != null && LoginHelper.isLoggedIn()) {
                            mMemberMissionFlowViewController.queryMissionResult();
                        }
                    }
                }, 1000L);
            }
        }
    };

    private boolean isClickPlayNext = false;

    /**
     * Returns true when the fragment is not attached or the configuration can't be read, so
     * auto-advance is the default. Landscape always auto-advances; in portrait the fragment
     * decides.
     */
    private boolean doAutoPlayCheck() {
        if (UiUtils.isFragmentAttached(videoListFragment)
                && getResources() != null && getResources().getConfiguration() != null)
            return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE || videoListFragment.doAutoPlayCheck();
        else
            return true;
    }

    /**
     * Two paths. For a vod video with a stored login session, the account manager logs in first,
     * and play runs on success and on failure alike, with the third argument true. Otherwise play
     * runs at once with isFromFilmDetailClickMore, which is then reset. The second argument is
     * always the inverse of isSuggest.
     */
    private void doPlay(final boolean isSuggest) {
        if (videoMo != null && videoMo.youkuVod && YoukuLoginCookies.hasLoginSession()) {
            mYKAccountManager.startLogin(new YouKuAccountManager.DefaultWebLoadingListener() {
                @Override
                public void onSuccess() {
                    if (!UiUtils.isActivityAlive(LongVideoListActivity.this)) {
                        return;
                    }
                    if (!checkShouldBlockFirstPlay()) {
                        mVideoPlayManager.play(mYoukuVideoController, !isSuggest, true);

                    }
                    // Cleared inside the callback, so isFirstPlay stays true until the login
                    // attempt finishes.
                    isFirstPlay = false;
                }

                @Override
                public void onFailed() {
                    if (!UiUtils.isActivityAlive(LongVideoListActivity.this)) {
                        return;
                    }
                    if (!checkShouldBlockFirstPlay()) {
                        mVideoPlayManager.play(mYoukuVideoController, !isSuggest, true);
                    }
                    isFirstPlay = false;
                }
            }, videoMo.bindYouku);
        } else {
            if (!checkShouldBlockFirstPlay()) {
                mVideoPlayManager.play(mYoukuVideoController, !isSuggest, isFromFilmDetailClickMore);
            }
            isFromFilmDetailClickMore = false;
            isFirstPlay = false;
        }
    }

    /**
     * Reached from onCompleteVideo. If auto-play is allowed it moves to the next video; otherwise
     * it logs ShowPlayControl with type "1" when a next video exists and "2" when none does.
     */
    private void doPlayControl() {
        if (videoListFragment == null) {
            return;
        }
        boolean hasNextVideo = videoListFragment.getPresenter().hasNextVideo();
        if (doAutoPlayCheck()) {
            playNext();
        } else {
            doUT(VideoListUTType.ShowPlayControl, "type", hasNextVideo ? "1" : "2");
        }
    }

    /**
     * Every branch ends in onUTButtonClick with the enum name. Only AutoPlayNext drops the extra
     * args, and VideoPlayError falls through to ClickPlayControl.
     */
    private void doUT(@NonNull VideoListUTType UTType, @Nullable String... args) {
        switch (UTType) {
            case AutoPlayNext:
                onUTButtonClick(UTType.name());
                break;
            case ShowPlayControl:
                onUTButtonClick(UTType.name(), args);
                break;
            case VideoPlayError: //播放失败

            case ClickPlayControl:
                onUTButtonClick(UTType.name(), args);
                break;
            default:
                onUTButtonClick(UTType.name(), args);
                break;
        }
    }

    /**
     * Needs mVideoPlayManager and videoListFragment to exist already, since both are used here.
     * Because the player view is added at index 0, it sits first in rootLayout.
     */
    private void initVideoView() {
        mYoukuVideoController = new SmartVideoNewPlayController(this, 5, mVideoPlayManager);
        mYoukuVideoController.setPlaySelectVideoListener(this);
        mYoukuVideoController.setPlayReportListener(this);

        // The player height is screenWidth * 9 / 16 with integer division; for example, 1080 gives
        // 607.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil4.getScreenWidth() * 9 / 16);
        int id = View.generateViewId();
        mYoukuVideoController.getVideoView().setId(id);
        rootLayout.addView(mYoukuVideoController.getVideoView(), 0, params);
        RelativeLayout.LayoutParams fragmentParams = (RelativeLayout.LayoutParams) findViewById(R.id.content).getLayoutParams();
        // The generated id lets the fragment container be placed below the player through
        // RelativeLayout.BELOW.
        fragmentParams.addRule(RelativeLayout.BELOW, id);

        mVideoPlayManager.setVerticalLayout(rootLayout);
        mVideoPlayManager.setRecyclerView(videoListFragment.getRecycleView());
        mVideoPlayManager.setAccountManager(mYKAccountManager);
    }

    /**
     * Entry point for the fragment's current-video callback. It plays only when the fragment
     * exists and keeps the related-videos dialog scrolled to the new video. videoMo is updated
     * last, even if the inner playVideo returned early.
     */
    private void playVideo(boolean isSuggest, SmartVideoMo preVideoMo, SmartVideoMo currentVideoMo) {
        if (videoListFragment != null) {
            playVideo(isSuggest, currentVideoMo, true);
            videoListFragment.cleanReplyCommentInfo();
        }
        if (relatedVideoListDialog != null) {
            relatedVideoListDialog.scrollToVideo(currentVideoMo.id);
        }

        videoMo = currentVideoMo;
    }

    private RelatedVideoListDialog relatedVideoListDialog;

    /**
     * Creates the dialog lazily and reuses it afterwards. It is shown only when showVideos returns
     * true, with the current id passed, or null when no video is current.
     */
    @Override
    public void clickMoreList() {
        if (showVideoMo != null && !CollectionUtils6.isEmpty(showVideoMo.allVideoList)) {
            if (relatedVideoListDialog == null) {
                relatedVideoListDialog = new RelatedVideoListDialog(this, callback);
            }
            if (relatedVideoListDialog.showVideos(showVideoMo.allVideoList, videoMo == null ? null : videoMo.id)) {
                relatedVideoListDialog.show();
            }
        }

    }

    /**
     * Stops the player right after finishing; onStop later calls onActivityStop again.
     */
    @Override
    public void finish() {
        super.finish();
        mVideoPlayManager.onActivityStop();
    }

    /**
     * Result type of getPayVideoState.
     */
    public enum PayVideoState {
        tpp_url_pay_video,
        unknow,
        Purchased,
        VipWithoutRight,
        NotYoukuVip,
        NotBoundYouku,
        NotLoggedIn
    }

    /**
     * Contract for a pay overlay: show, update or hide it for a video, cancel payment, and report
     * whether it is visible.
     */
    public interface IPayVideoLayer {

        void showPayView(SmartVideoMo videoMo);


        void hidePayView();


        void updatePayView(SmartVideoMo videoMo);

        void cancelPay();

        boolean isPayViewShow();
    }

    /**
     * Requires a non-null videoMo. Non-vod videos return tpp_url_pay_video before login is
     * checked. Otherwise the first matching rule wins: hasRight gives Purchased, no session gives
     * NotLoggedIn, no binding gives NotBoundYouku, no VIP gives NotYoukuVip. Example: logged in,
     * bound, not VIP, no right gives NotYoukuVip.
     */
    public PayVideoState getPayVideoState(SmartVideoMo videoMo) {
        PayVideoState payVideoState = PayVideoState.unknow;

        if (!videoMo.youkuVod) {
            return PayVideoState.tpp_url_pay_video;
        }

        boolean isLogin = loginExtService.checkSessionValid();
        boolean bindYouku = videoMo.bindYouku;
        boolean youkuVip = videoMo.youkuVip;
        boolean hasRight = videoMo.hasRight;

        if (hasRight) {
            payVideoState = PayVideoState.Purchased;
        } else if (!isLogin) {
            payVideoState = PayVideoState.NotLoggedIn;

        } else if (isLogin && !bindYouku) {
            payVideoState = PayVideoState.NotBoundYouku;

        } else if (isLogin && bindYouku && !youkuVip) {
            payVideoState = PayVideoState.NotYoukuVip;

        } else if (isLogin && bindYouku && youkuVip && !hasRight) {
            // Logged in, bound and VIP but without the right, for example a VIP-only title the
            // user has not bought, gives VipWithoutRight.
            payVideoState = PayVideoState.VipWithoutRight;

        } else {
            payVideoState = PayVideoState.unknow;
        }

        return payVideoState;
    }

    /**
     * Returns a single "show_id" property taken from the "showid" extra, or null when that extra
     * is absent.
     */
    @Override
    public Properties getProperties() {
        Bundle arguments = getIntent().getExtras();
        if (arguments != null && arguments.containsKey("showid")) {
            Properties properties = new Properties();
            properties.put("show_id", arguments.getString("showid", ""));
            return properties;
        }
        return null;
    }

    @Override
    public boolean hasNext() {
        if (videoListFragment != null && videoListFragment.getPresenter() != null)
            return videoListFragment.getPresenter().hasNextVideo();
        else
            return false;
    }

    /**
     * The play manager sees back presses first; when it returns true the press is consumed and the
     * activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (!mVideoPlayManager.onActivityBackPress()) {
            super.onBackPressed();
        }
    }

    /**
     * Together with hasLast, this means a previous video is never offered.
     */
    @Override
    public boolean playLast() {
        return false;
    }

    /**
     * Only shows a toast when the presenter has no next video; it never starts playback.
     */
    @Override
    public void onClick(View v) {
        if (videoListFragment != null && !videoListFragment.getPresenter().hasNextVideo()) {
            ToastHelper2.showToast(0, "已经是最后一部视频啦", false);
        }
    }

    /**
     * Auto-advance is considered only on Wi-Fi; on other networks a finished video just stops.
     */
    @Override
    public void onCompleteVideo() {
        if (NetWorkHelper.isWifi()) {
            doPlayControl();
        }
    }

    /**
     * Resizes the player for the new configuration. Full screen fills the parent. A vertical video
     * gets a square of screen width. Anything else gets 16:9, for example 720 wide gives 405 high.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewGroup.LayoutParams videoViewLayoutParams = mYoukuVideoController.getVideoView().getLayoutParams();
        if (mVideoPlayManager.isFullScreen()) {
            videoViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            videoViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            if (videoMo != null && videoMo.verticalVideo) {
                videoViewLayoutParams.width = videoViewLayoutParams.height = DensityUtil4.getScreenWidth();
            } else {
                videoViewLayoutParams.width = DensityUtil4.getScreenWidth();
                videoViewLayoutParams.height = DensityUtil4.getScreenWidth() * 9 / 16;
            }
        }
        mYoukuVideoController.getVideoView().setLayoutParams(videoViewLayoutParams);
        if (mMemberMissionFlowViewController != null) {
            mMemberMissionFlowViewController.requestLayout();
        }
    }

    /**
     * Set to false by doPlay after each play attempt.
     */
    private boolean isFirstPlay = true;
    private CompleteMemberMissionFlowViewController mMemberMissionFlowViewController;
    private FrameLayout mRootLayout;

    /**
     * Order matters here: the play manager and rootLayout must exist before initVideoView, and the
     * fragment must be found or added before it too.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVideoPlayManager = new OscarVerticalVideoPlayManager();
        setContentView(R.layout.activity_long_video_play);
        setUTPageName("Page_MVVideoList");

        // Registers so that onEvent receives YouKuLoginEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);

        mRootLayout = findViewById(R.id.longvideo_root_layout);

        loginExtService = new LoginExtServiceImpl();

        mYKAccountManager = new YouKuAccountManager(this, mRootLayout);
        startExpoTrack(this);
        videoReportPresenter = new VideoReportPresenter();
        // Attached with no view; results arrive through mOnReportPlayListener.
        videoReportPresenter.attachView(null);
        videoReportPresenter.setReportPlayListener(mOnReportPlayListener);

        rootLayout = findViewById(R.id.container);


        isFromFilmDetailClickMore = getIntent().getBooleanExtra("isScroll", false);
        playFrom = getIntent().getStringExtra("playFrom");
        // On recreation the FragmentManager has already restored the fragment into R.id.content,
        // so it is reused instead of adding a second one.
        if (savedInstanceState != null) {
            videoListFragment = (VideoFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        }
        if (videoListFragment == null) {
            videoListFragment = new VideoFragment();
            // The fragment receives the full launch extras.
            videoListFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.content, videoListFragment).commit();
        }
        videoListFragment.setVideoDataChangeListener(this);
        videoListFragment.setShowPopWinListener(this);
        isFromActionView = getIntent().getStringExtra("from_waker_act");

        initVideoView();

        // Created here, and showPopwin also creates one if the field is null.
        youkuPopwindow = new YoukuVipPop(this);

        mMemberMissionFlowViewController = new CompleteMemberMissionFlowViewController(this, playFrom);
    }

    @Override
    public boolean hasActivityTitleBar() {
        return false;
    }

    @Override
    public boolean needStatusBarManager() {
        return false;
    }

    @Override
    public void onCurPlayVideoUpdate(boolean isSuggest, SmartVideoMo preVideoMo, SmartVideoMo currentVideoMo) {
        playVideo(isSuggest, preVideoMo, currentVideoMo);
    }

    @Override
    public boolean hasLast() {
        return false;
    }

    /**
     * Releases the presenter, event subscription, account manager, popup web view and play
     * manager.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoReportPresenter.detachView(false);
        EventBus.getDefault().unregister(this);
        if (mYKAccountManager != null) {
            mYKAccountManager.release();
        }
        if (youkuPopwindow != null) {
            youkuPopwindow.releaseWebView();
        }
        mVideoPlayManager.onActivityDestroy();
    }

    /**
     * Passes the dialog's choice to the presenter with the suggest flag set, instead of starting
     * playback directly.
     */
    RelatedVideoListDialog.VideoSelectCallback callback = new RelatedVideoListDialog.VideoSelectCallback() {
        @Override
        public void onVideoSelect(SmartVideoMo videoMo) {
            if(videoListFragment!=null&&videoListFragment.getPresenter()!=null)
                videoListFragment.getPresenter().selectVideo(true, videoMo);
        }
    };

    /**
     * EventBus calls methods named onEvent for posted events. After a login event the binding is
     * checked, and the presenter refreshes only when the account is bound.
     */
    public void onEvent(YouKuLoginEvent event) {
        mYKAccountManager.checkBindYouku(new YouKuAccountManager.OnCheckisBindYoukuResult() {
            @Override
            public void bindYouku(boolean isBind) {
                if (isBind) {
                    videoListFragment.getPresenter().refreshAfterLogin();
                }
            }
        });
    }

    /**
     * Only records the extra for onResume. setIntent is not called, so getIntent elsewhere still
     * returns the launching intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        shouldPlayFirstVideo = intent.getStringExtra("should_play_first_video");
    }

    /**
     * The player is paused before the framework's onPause runs.
     */
    @Override
    protected void onPause() {
        mVideoPlayManager.onActivityPause();
        super.onPause();
    }

    /**
     * Skipped when no video is current. The page comes from a non-zero "long_video_page" extra and
     * defaults to 5: an extra of 3 gives page 3, while a missing or zero extra gives 5. The video
     * index is always 0.
     */
    @Override
    public void onReportPlay(ReportPlayMo reportPlayMo, SmartVideoMo curVideoMo) {
        if (videoMo == null) {
            return;
        }
        reportPlayMo.videoIndex = 0;
        if (getIntent().getExtras() != null && getIntent().getExtras().getInt("long_video_page", 0) != 0) {
            reportPlayMo.page = getIntent().getExtras().getInt("long_video_page");
        } else {
            reportPlayMo.page = 5;
        }
        reportPlayMo.playFrom = playFrom;
        reportPlayMo.cityCode = RegionProvider.getCurrentRegion().cityCode;
        videoReportPresenter.reportPlay(reportPlayMo);
    }

    /**
     * Same page rule as onReportPlay, but written as a string. The spm fields come from the saved
     * page properties.
     */
    @Override
    public void onReportVideo(ReportVideoUtils.VideoReportData videoReportData, SmartVideoMo curVideoMo) {
        if (videoMo == null || videoReportData == null) {
            return;
        }
        if (getIntent().getExtras() != null && getIntent().getExtras().getInt("long_video_page", 0) != 0) {
            videoReportData.pageName = "" + getIntent().getExtras().getInt("long_video_page");
        } else {
            videoReportData.pageName = "5";
        }
        videoReportData.spmUrl = querySavedPageProperty("spm");
        videoReportData.spmCnt = querySavedPageProperty("spm-cnt");
        ReportVideoUtils.reportVideoPlay(videoReportData, getUTPageName());
    }

    /**
     * If a video was saved before the stop, the presenter is told to make the current video
     * current again, without the suggest flag.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (outState != null) {
            Serializable element = outState.getSerializable(SAVE_VIDEO_DATA);
            if (element instanceof SmartVideoMo) {
                if (videoListFragment != null) {
                    videoListFragment.getPresenter().changeCurVideo(false, videoMo);
                }
            }
        }
    }

    /**
     * Restores the saved video into the presenter when the fragment is present.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Serializable element = savedInstanceState.getSerializable(SAVE_VIDEO_DATA);
        if (element instanceof SmartVideoMo && videoListFragment != null) {
            SmartVideoMo videoMo = (SmartVideoMo) element;
            videoListFragment.getPresenter().changeCurVideo(false, videoMo);
        }

    }

    /**
     * A pending first-video request is handled only when list data, the controller and a non-empty
     * longVideos list all exist. In that case the player's onActivityResume is skipped through the
     * early return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(shouldPlayFirstVideo) && showVideoMo != null && mYoukuVideoController != null && !CollectionUtils6.isEmpty(showVideoMo.longVideos)) {
            if (videoListFragment != null) {
                // The current video is re-selected by matching id; otherwise the first long video
                // is played.
                if (videoMo != null && showVideoMo.longVideos.contains(videoMo)) {
                    for (SmartVideoMo smartVideoMo : showVideoMo.longVideos) {
                        if (smartVideoMo.id.equals(videoMo.id)) {
                            shouldPlayFirstVideo = null;
                            mVideoPlayManager.resetPausedFlag();
                            videoListFragment.getPresenter().selectVideo(true, smartVideoMo);
                        }
                    }
                } else {
                    shouldPlayFirstVideo = null;
                    mVideoPlayManager.resetPausedFlag();
                    videoListFragment.getPresenter().selectVideo(true, showVideoMo.longVideos.get(0));
                }
                return;
            }
        }
        mVideoPlayManager.onActivityResume();

    }

    /**
     * The Bundle is kept only when a video is current, and onRestart reads it.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (videoMo != null) {
            outState.putSerializable(SAVE_VIDEO_DATA, videoMo);
            this.outState = outState;
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * chooseVideoMo is ignored. The stored list data feeds clickMoreList and onResume.
     */
    @Override
    public void onShowDataReceive(ShowVideoMo showVideoMo, SmartVideoMo chooseVideoMo) {
        this.showVideoMo = showVideoMo;
    }

    /**
     * Preloads up to the two videos after the current one. With 5 videos: index 2 preloads 3 and
     * 4, index 3 preloads only 4, and the last video or one not in the list preloads nothing.
     * Empty URLs are dropped before preDownload.
     */
    @Override
    public void onStartPreloadVideo(SmartVideoMo currVideoMo) {
        if (currVideoMo != null && videoListFragment != null && videoListFragment.getPresenter() != null
                && videoListFragment.getPresenter().getShowVideo() != null && !CollectionUtils6.isEmpty(videoListFragment.getPresenter().getShowVideo().allVideoList)) {
            List<SmartVideoMo> videoMos = videoListFragment.getPresenter().getShowVideo().allVideoList;
            int index = videoMos.indexOf(currVideoMo);
            int videoCount = videoMos.size();
            if (index >= 0 && index < videoCount - 1) {
                ArrayList<String> urls = new ArrayList<>();
                if (index < videoCount - 1) {
                    SmartVideoMo videoMo = videoMos.get(index + 1);
                    String url = VideoConfigCache.getInstance().getPreloadUrl(videoMo);
                    if (!TextUtils.isEmpty(url)) {
                        urls.add(url);
                    }
                }
                if (index < videoCount - 2) {
                    SmartVideoMo videoMo = videoMos.get(index + 2);
                    String url = VideoConfigCache.getInstance().getPreloadUrl(videoMo);
                    if (!TextUtils.isEmpty(url)) {
                        urls.add(url);
                    }
                }
                VideoPreloadManager.getInstance().preDownload(urls);
            }
        }
    }

    /**
     * The player is stopped before the framework's onStop runs.
     */
    @Override
    protected void onStop() {
        mVideoPlayManager.onActivityStop();
        super.onStop();
    }

    /**
     * Forwards a null-checked tracking event with its name and args.
     */
    @Override
    public void onUT(IVideoUType ut) {
        if (ut == null) {
            return;
        }
        onUTButtonClick(ut.getName(), ut.getArgs());
    }

    /**
     * Returns the presenter's hasNextVideo. When true, it selects the item after videoMo in
     * allVideoList. Example: if videoMo is at index 1 of 4, index 2 is selected. If videoMo is not
     * in the list, nothing is selected but true is still returned.
     */
    @Override
    public boolean playNext() {
        boolean can = videoListFragment.getPresenter().hasNextVideo();
        if (!can) {
            ToastHelper2.showToast(0, "没有更多啦", false);
        } else if (videoListFragment.getPresenter().getShowVideo() != null
                && !CollectionUtils6.isEmpty(videoListFragment.getPresenter().getShowVideo().allVideoList)) {
            List<SmartVideoMo> videoMos = videoListFragment.getPresenter().getShowVideo().allVideoList;
            int index = videoMos.indexOf(videoMo);
            if (index >= 0 && index < videoMos.size() - 1) {
                videoListFragment.getPresenter().selectVideo(true, videoMos.get(index + 1));
            }
        }
        return can;
    }

    /**
     * Returns false, so every play call in doPlay runs.
     */
    private boolean checkShouldBlockFirstPlay() {
        return false;
    }

    private YoukuVipPop youkuPopwindow;

    /**
     * The height fills the space below the player: for example, 1920 - 607 - 72 for the status bar
     * gives 1241. Anchored at the bottom of the decor view.
     */
    @Override
    public void showPopwin(final String url) {
        if (youkuPopwindow == null)
            youkuPopwindow = new YoukuVipPop(this);
        youkuPopwindow.setSize(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil4.getScreenHeight() - DensityUtil4.getScreenWidth() * 9 / 16 - DensityUtil4.getStatusBarHeight());
        youkuPopwindow.loadWebView(url);
        youkuPopwindow.getWindow().showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Event types used by doUT.
     */
    private enum VideoListUTType {
        AutoPlayNext, ClickPlayControl, ShowPlayControl, VideoPlayError
    }

    /**
     * && binds tighter than ||. The method returns when first is set and the app is in the
     * background, or whenever this is not the started activity. Otherwise it stops the old video,
     * resets the UI state, binds and plays the new one, then reattaches the list and layout. When
     * not full screen, it restores the layout and scrolls to the top for vertical videos.
     */
    private void playVideo(boolean isSuggest, SmartVideoMo videoMo, boolean first) {
        if (first && !MovieAppInfo.getInstance().isAppForeground() || MovieAppInfo.getInstance().getStartedActivity() != this) {
            return;
        }
        if (videoMo == null) {
            return;
        }

        this.videoMo = videoMo;

        mYoukuVideoController.doStop(true);
        mYoukuVideoController.fireUIStateChange(NewUIState.STATE_NON, null);

        mYoukuVideoController.setPlayReportListener(this);
        mYoukuVideoController.bindData(videoMo);
        doPlay(isSuggest);

        if (videoListFragment != null && videoListFragment.getPresenter() != null)
            TrackLogger.trackVideoPlay(videoListFragment.getPresenter().getShowId(), videoMo.id);

        mVideoPlayManager.setRecyclerView(videoListFragment.getRecycleView());
        rootLayout.init(videoListFragment.getRecycleView(), mYoukuVideoController.getVideoView(), mYoukuVideoController.getVideoView(),
                videoMo.verticalVideo);

        if (!mVideoPlayManager.isFullScreen()) {
            rootLayout.restore();
            if (videoMo.verticalVideo)
                videoListFragment.getRecycleView().scrollToPosition(0);
        }
    }
}
