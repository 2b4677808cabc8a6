/*
 * Runs the launch splash screen. Once the privacy agreement has been accepted, it asks the server
 * for a splash advertisement for the user's city and then plays a locally cached video, shows a
 * downloaded picture, or goes straight to the home page. Timing runs through the main-thread
 * handler. setupBanner queues a fallback MSG_GOTO_HOME after DOWNLOAD_TIME; a query or download
 * that arrives in time clears the queue and schedules MSG_DISPLAY_AD or MSG_DISPLAY_VIDEO,
 * followed by a new MSG_GOTO_HOME. Most exits (countdown timeout, video completion, banner tap,
 * shake, empty or failed query) go through launchHomeWithAdPage and then handleUrl, which opens
 * the home page plus any ad or outer target URL and finishes. Most methods first hand the call to
 * the $surgeonFlag dispatcher and skip their own body when it reports support for their key.
 */
package com.taobao.movie.android.app.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.alibaba.motu.tbrest.SendService;
import com.alibaba.pictures.videobase.player.VideoAspectRatio;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.home.MovieApplication;
import com.taobao.movie.android.app.home.MovieBaseApplication;
import com.taobao.movie.android.app.home.launch.TppH5DelegateX;
import com.taobao.movie.android.app.home.model.LastExposeSplashBannerInfo;
import com.taobao.movie.android.app.model.PrivacyAgreementModel;
import com.taobao.movie.android.app.oscar.biz.mtop.QuerySplashAdvertiseRequest;
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.INewYoukuPlayer;
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.YoukuVideoPlayerView;
import com.taobao.movie.android.app.oscar.ui.util.PreloadAdervertiseUtil;
import com.taobao.movie.android.app.presenter.homepage.UserPrivacyAgreementRequest;
import com.taobao.movie.android.arch.BaseViewModel;
import com.taobao.movie.android.arch.ViewModelUtil;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.orangemodel.SplashShowOrangeModel;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.widget.SplashCountDownTimer;
import com.taobao.movie.android.common.widget.SplashVideoMutedView;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.model.GrayInfoOrangeModel;
import com.taobao.movie.android.commonui.utils.GrayThemeHelper;
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.monitor.MovieMtopMonitor;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.orange.PageConfig;
import com.taobao.movie.android.integration.oscar.model.SplashAdvertiseMo;
import com.taobao.movie.android.integration.oscar.model.enums.MVSrcType;
import com.taobao.movie.android.sdk.infrastructure.monitor.MovieImageMonitorManager;
import com.taobao.movie.android.utils.DisplayCutoutSupport;
import com.taobao.movie.android.utils.ImageHelper;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.android.utils.ShakeSensorManager;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.time.TimeSyncer;

import java.util.Date;

import unnamed.PrivacyPrefs;
import unnamed.BannerTracker;
import unnamed.FailureMonitor;
import unnamed.ServiceLocator;
import unnamed.HomeRecommendPreloader;
import unnamed.ImmersionStatusBar;
import unnamed.UtClickHelper;
import unnamed.SplashTiming;
import unnamed.TabRedPointHelper;
import unnamed.UiUtils;
import unnamed.ShareTokenManager;
import unnamed.ApiResult2;
import unnamed.PageViewPreInflater;
import unnamed.DensityUtil4;
import unnamed.ResourceUtils;
import unnamed.UtTracker;
import unnamed.Logger4;
import unnamed.UtTracker2;
import unnamed.DoloresRequestBuilder;
import unnamed.VideoCache;
import unnamed.ActivityOrientationUtil;
import unnamed.ElapsedTime;

/**
 * Activity whose fields are shared by the handler messages, the download and query callbacks and
 * the exit path. Its views stay null until initView inflates the splash layout from a ViewStub, so
 * any code that touches them must run after an ad has been chosen.
 */
@Deprecated
public class SplashActivityOld extends BaseActivity {
    private static final String TAG;
    /**
     * Time window in milliseconds, measured from startTime, in which a queried ad may still be
     * shown. It is static and afterAuthority can overwrite it from remote config, so a changed
     * value carries over to later instances in the same process.
     */
    private static int DOWNLOAD_TIME = 2000;
    private static final int MSG_DISPLAY_AD = 1;
    private static final int MSG_GOTO_HOME = 2;
    private static final int MSG_GOTO_INTRODUCE = 3;
    private static final int MSG_DISPLAY_VIDEO = 4;
    private static final String SPLASH_SPECIAL_MODE_ACTION = "tbmovie://taobao.com/home";
    private static final String SPLASH_SPECIAL_MODE_KEY = "specialMode";
    private static final String SPLASH_SPECIAL_MODE_BG_KEY = "bgColor";
    /**
     * Share of the visible window height given to the ad picture or video; the remaining share
     * (about 18%) becomes the bottom margin, and handleAdTagAndAction uses that same share to
     * place the click area and shake guide.
     */
    private static final float maxHeightRadio = 82f / 100;
    private String actionUrl;
    private SimpleDraweeView splashBg;
    private FrameLayout videoContainer;
    private YoukuVideoPlayerView videoView;
    private ViewStub videoViewStub;
    /**
     * Set once a downloaded picture has been handled, whether shown or too late; after that, later
     * download callbacks only log a stop event and no longer schedule any display.
     */
    private boolean onlyDownloadNew;
    /**
     * True when onCreate already started the home preload, so that refreshSplash does not start it
     * a second time.
     */
    private boolean homePreLoad;
    /**
     * Request object for this instance; realQueryBanner fills its city code, share token and, when
     * available, the banner ids exposed earlier the same day before sending it.
     */
    QuerySplashAdvertiseRequest querySplashAdvertiseRequest = new QuerySplashAdvertiseRequest();
    BaseViewModel viewModel;
    RegionExtService regionExtService;
    private SafeLottieAnimationView mShakeGuideLottie;
    private TextView mAdViewClickActionTitle;
    private View mAdViewClickDelegate;
    private static final int DEF_AD_TIME = 3000;
    private SplashVideoMutedView splashVideoMutedView;
    private SplashCountDownTimer splashCountDownTimer;

    /**
     * 0=未开始下载，1=下载中，2=下载完毕了
     */
    private int downLoadState = 0;
    /**
     * Wall-clock time at which setupBanner started the banner flow; the download and query
     * callbacks compare against it to decide whether an ad is still in time.
     */
    private long startTime;
    /**
     * Ad chosen for display. It is set only once the ad will really be shown (picture downloaded
     * in time, or cached video queried in time), and it is read by the handler, showVideo and the
     * timer callback.
     */
    private SplashAdvertiseMo splashData;
    /**
     * Main-thread message loop that drives the splash. Display messages and the delayed
     * MSG_GOTO_HOME are always cleared together before a new plan is scheduled, so at most one
     * pending plan is active.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // When $surgeonFlag reports support for key "1", the message is handed to its dispatch
            // and the normal switch below is skipped; the other methods follow the same pattern
            // with their own keys.
            final ISurgeon surgeon = $surgeonFlag;
            boolean flag = InstrumentAPI.support(surgeon, "1");
            if (flag) {
                surgeon.surgeon$dispatch("1", new Object[]{this, msg});
                return;
            }

            switch (msg.what) {
                case MSG_DISPLAY_AD:// 显示
                {
                    Logger4.debug(TAG, "MSG_DISPLAY_AD");
                    // A picture is only shown when the views exist, an ad has been chosen and it
                    // has a picture URL; otherwise the message does nothing and the pending
                    // MSG_GOTO_HOME still ends the splash.
                    if (splashBg != null && splashData != null && !TextUtils.isEmpty(splashData.getSmallPicUrl2())) {
                        final String smallPicUrl2 = splashData.getSmallPicUrl2();
                        final String soucString = splashData.getFromSource();
                        final String id = splashData.getId();
                        //是否是GIF
                        final boolean isGif = smallPicUrl2.startsWith("http") && smallPicUrl2.endsWith(".gif");
                        // For example, a URL that starts with http and ends in ".gif" is tracked
                        // as "gif", while one ending in ".GIF" or ".jpg" is tracked as "image",
                        // because the check is case-sensitive.
                        String formatType = isGif ? "gif" : "image";
                        onUTButtonClick("SplashScreenBanner", "formatType", formatType, "bannerId", id, soucString);
                        BannerTracker.trackSplashShow(splashData);
                        // Records this banner's exposure with the server time, so that the next
                        // query the same day can send these ids back.
                        markLastShowBannerInfo(splashData);
                        splashBg.setLoadOriginImage(true);
                        splashBg.setBackground(null);
                        splashBg.setUrl(smallPicUrl2);
                        // Stores the show time and type 1 (picture) for launch timing; showVideo
                        // stores type 2 instead.
                        SplashTiming.adShowTime = SystemClock.uptimeMillis();
                        SplashTiming.adType = 1;
                        fixPicViewHeight();
                        handleAdTagAndAction(splashData, MSG_DISPLAY_AD);
                        // The countdown and the MSG_GOTO_HOME queued by the download callback both
                        // run for DEF_AD_TIME (3000 ms). Whichever fires first calls
                        // launchHomeWithAdPage, and handleUrl then stops the timer so the other
                        // cannot start a second launch.
                        showTimer(DEF_AD_TIME);
                    }

                }
                break;
                case MSG_GOTO_HOME: {
                    Logger4.debug(TAG, "MSG_GOTO_HOME");
                    // Sets the visible countdown to zero when the timed exit fires, so it does not
                    // freeze on a stale value.
                    if (splashCountDownTimer != null && splashCountDownTimer.getVisibility() == View.VISIBLE) {
                        splashCountDownTimer.setTimerText("0 跳过");
                    }
                    launchHomeWithAdPage(null);
                }
                break;
                case MSG_GOTO_INTRODUCE: {
                    MovieNavigator.gotoActionAuto(SplashActivityOld.this, "walkthrough", null);
                    SplashActivityOld.this.finish();

                }
                break;
                case MSG_DISPLAY_VIDEO: {
                    // When a video cannot be played (no data, no view, no cached file, or missing
                    // size or duration), the splash ends at once instead of waiting for the
                    // fallback.
                    if (!showVideo()) {
                        launchHomeWithAdPage(null);
                    }
                }
                break;
                default:
                    break;
            }
        }

    };
    private View llPlayerControl;
    private View rlAdSource;
    private TextView videoBannerTag;
    private String mOuterLaunchTargetUri;
    /**
     * Runs checkPrivacyPolicy once, the first time the main looper goes idle after
     * homeAdapterPreInit registers it; finish removes it if that has not happened yet.
     */
    private MessageQueue.IdleHandler idleHandler = this::onIdlePrivacyCheck;
    private boolean mNeedUseShake = true;
    private ShakeSensorManager mShakeSensorManager;
    private INewMVMediaPlayer.OnCompletionListener mOnCompletionListener;

    static {
        TAG = SplashActivityOld.class.getSimpleName();
    }

    /**
     * Returning false tells the message queue to drop this idle handler after a single run.
     */
    private boolean onIdlePrivacyCheck() {
        checkPrivacyPolicy();
        return false;
    }

    private static transient ISurgeon $surgeonFlag;

    private void checkPrivacyPolicy() {
        ISurgeon surgeon = $surgeonFlag;
        boolean flag = InstrumentAPI.support(surgeon, "10");
        if (flag) {
            surgeon.surgeon$dispatch("10", new Object[]{this});
            return;
        }

        // Fetches the current privacy agreement in the background, and only on success passes it
        // to onPrivacyAgreementChecked; failures are not handled here.
        DoloresRequestBuilder.ofBaseRequest(new UserPrivacyAgreementRequest())
                .withContext(this)
                .executeAsync()
                .doOnSuccess(this::onPrivacyAgreementChecked);
    }

    private void onPrivacyAgreementChecked(PrivacyAgreementModel agreementModel) {
        String version = agreementModel.getVersion();
        String agreementContent = agreementModel.getAgreementContent();

        // An agreement without a version or without content is ignored, so the stored agreement
        // stays unchanged.
        if (TextUtils.isEmpty(version) || TextUtils.isEmpty(agreementContent)) {
            return;
        }
        try {
            final PrivacyPrefs privacyPrefs = PrivacyPrefs.getInstance();
            PrivacyAgreementModel agreement = privacyPrefs.getObject("user_privacy_agreement", PrivacyAgreementModel.class);
            // A fixed default timestamp serves as the baseline when nothing has been stored yet,
            // so any server version after it counts as new.
            String oldVersion = "2022-01-01 00:00:00";
            if (agreement != null && agreement.getVersion() != null) {
                oldVersion = agreement.getVersion();
            }
            Date oldDate = DateUtils.parseDateTime(oldVersion);
            Date newDate = DateUtils.parseDateTime(version);

            // Only a strictly later server version replaces the stored agreement and resets the
            // dialog's opened state; an equal version takes the else branch and is only logged.
            if (newDate.after(oldDate)) {
                privacyPrefs.putObject("user_privacy_agreement", agreementModel);

                PrivacyDialogFragment.resetOpenedState(getApplicationContext());
            } else {
                // 逻辑异常, 隐私协议的日期比用户点击的还要早!
                Logger4.debug(TAG, "隐私协议有变更，但是版本落后于用户首次点击时间！");
            }
        } catch (Exception e) {
            // Version strings that fail to parse land here and are only logged, leaving the stored
            // agreement as it was.
            Logger4.error(TAG, e.getMessage());
        }
    }

    private void onDisplayCutoutChanged(int code, Rect cutoutRect) {
        // Moves the player controls below the status bar only when the reported code is neither
        // 1002 nor 1005 and the device has no notch; in every other case the layout margins stay
        // as inflated.
        if (code != 1002 && code != 1005 && !ImmersionStatusBar.hasNotch(this)) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llPlayerControl.getLayoutParams();
            FrameLayout.LayoutParams adSourceLayoutParam = (FrameLayout.LayoutParams) rlAdSource.getLayoutParams();
            layoutParams.topMargin = DensityUtil4.getStatusBarHeight();
            llPlayerControl.setLayoutParams(layoutParams);
            // The ad-source row sits 4 dp below the controls. For example, a 72 px status bar at
            // density 3 gives top margins of 72 px and 84 px.
            adSourceLayoutParam.topMargin = layoutParams.topMargin + DensityUtil4.dip2px(4f);
            rlAdSource.setLayoutParams(adSourceLayoutParam);
        }
    }

    private void download(final SplashAdvertiseMo data) {
        final ISurgeon surgeon = $surgeonFlag;
        boolean flag = InstrumentAPI.support(surgeon, "22");
        if (flag) {
            surgeon.surgeon$dispatch("22", new Object[]{this, data});
            return;
        }

        // The start event is tracked only when the download begins inside the time window.
        if (System.currentTimeMillis() - startTime < DOWNLOAD_TIME) {
            onUTButtonClick("startQueryBanner");
        }

        final String soucString = data.getFromSource();
        final String url = data.getSmallPicUrl2();
        // Marks the download as in progress so that finish can track a cancellation if the
        // activity closes before a callback arrives.
        downLoadState = 1;
        ImageHelper.loadBitmap(this, url, new ImageHelper.DownloadImgListener() {
            @Override
            public void onDownloaded(String downloadedUrl, Object result) {
                Bitmap bitmap = (Bitmap) result;
                ISurgeon surgeon = $surgeonFlag;
                boolean flag = InstrumentAPI.support(surgeon, "1");
                if (flag) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, downloadedUrl, bitmap});
                } else {
                    downLoadState = 2;
                    // A picture is used only if no earlier picture has been handled and the
                    // activity is not finishing; otherwise a stop event is tracked with the
                    // reason.
                    if (!onlyDownloadNew && !isFinishing()) {
                        // For example, with a 2000 ms window, a picture that arrives 1500 ms after
                        // startTime is shown; one that arrives at 2500 ms is only logged, and by
                        // then the fallback MSG_GOTO_HOME has already fired.
                        if (System.currentTimeMillis() - startTime < DOWNLOAD_TIME) {
                            onUTButtonClick("getBannerInTime", "source", soucString);
                            splashData = data;
                            handler.removeMessages(MSG_DISPLAY_AD);
                            handler.removeMessages(MSG_GOTO_HOME);
                            handler.removeMessages(MSG_DISPLAY_VIDEO);
                            handler.sendEmptyMessage(MSG_DISPLAY_AD);
                            // Clears the fallback and any other plan, shows the picture now and
                            // leaves the splash DEF_AD_TIME later, so a picture that arrives 1500
                            // ms in keeps the splash until about 4500 ms.
                            handler.sendEmptyMessageDelayed(MSG_GOTO_HOME, DEF_AD_TIME);
                        } else {// 超时了
                            onUTButtonClick("DownloadImageTimeout", "source", soucString, "time", (System.currentTimeMillis() - startTime) + "", "url", url, "reason", "downloadOutofTime");
                        }
                        // Set in both the shown and the timed-out case, so only the first
                        // successful download can ever be acted on.
                        onlyDownloadNew = true;
                    } else {// 取消了
                        onUTButtonClick("downLoadStop", "source", soucString, "reason", onlyDownloadNew == true ? "onlyDownloadNew" : "isFinish");
                    }
                }
            }

            @Override
            public void onFail(int failCode, String error) {
                ISurgeon surgeon = $surgeonFlag;
                boolean flag = InstrumentAPI.support(surgeon, "2");
                if (flag) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, failCode, error});
                } else {
                    // A failed download only ends the in-progress state and tracks the failure;
                    // the pending fallback MSG_GOTO_HOME still takes the user home.
                    downLoadState = 2;
                    onUTButtonClick("DownloadFail", "source", soucString, "time", (System.currentTimeMillis() - startTime) + "", "url", url);
                }
            }
        });
    }


    /**
     * 修改bannerImg的高度
     */
    private void fixPicViewHeight() {
        final ISurgeon surgeon = $surgeonFlag;
        boolean flag = InstrumentAPI.support(surgeon, "12");
        if (flag) {
            surgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }

        int width = DensityUtil4.getScreenWidth();
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int sceenHeight = frame.bottom - frame.top;
        // Height comes from the visible window frame, not the full screen. For example, a 2000 px
        // visible frame gives a 1640 px height and a 360 px bottom margin.
        int height = (int) (sceenHeight * maxHeightRadio);


        ViewGroup.LayoutParams layoutParams = splashBg.getLayoutParams();

        // With margin layout params only the bottom margin is set, reserving the lower part of the
        // window; otherwise the view gets screen width and 82% height directly.
        if (layoutParams != null && layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, (int) (sceenHeight * (1 - maxHeightRadio)));
        } else if (layoutParams != null) {
            layoutParams.height = height;
            layoutParams.width = width;
            splashBg.setLayoutParams(layoutParams);
        }

    }


    /**
     * 修改video的高度
     */

    private void fixVideoHeight(FrameLayout videoContainer, float videoWidth, float videoHeight) {
        final ISurgeon surgeon = $surgeonFlag;
        boolean flag = InstrumentAPI.support(surgeon, "13");
        if (flag) {
            surgeon.surgeon$dispatch("13", new Object[]{this, videoContainer, videoWidth, videoHeight});
            return;
        }

        int width = DensityUtil4.getScreenWidth();
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int sceenHeight = frame.bottom - frame.top;
        // Same sizing as fixPicViewHeight, applied to the video container; the passed video width
        // and height are not used in the calculation.
        int height = (int) (sceenHeight * maxHeightRadio);

        ViewGroup.LayoutParams layoutParams = videoContainer.getLayoutParams();

        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, (int) (sceenHeight * (1 - maxHeightRadio)));
            videoContainer.setLayoutParams(marginLayoutParams);
        } else if (layoutParams != null) {
            layoutParams.height = height;
            layoutParams.width = width;
            videoContainer.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void setupActionBar() {
        final ISurgeon surgeon = $surgeonFlag;
        boolean flag = InstrumentAPI.support(surgeon, "5");
        if (flag) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
        }
    }

    /**
     * A successful query that returned no data goes straight home; the launch also clears the
     * pending fallback message.
     */
    private void onQueryBannerEmpty(ApiResult2 result) {
        launchHomeWithAdPage(null);
        onUTButtonClick("queryInterfaceSuccessByEmpty");
    }

    /**
     * When the failure result is null, "unkown" is tracked as the reason.
     */
    private void onQueryBannerFail(ApiResult2 result) {
        launchHomeWithAdPage(null);
        onUTButtonClick("queryInterfaceFail", "reason", result != null ? result.getErrorMessage() : "unkown");
    }

    private void onSplashDataQueried(SplashAdvertiseMo splashData) {
        // A result is only used while the activity is alive. A cached video has priority over a
        // picture, and an ad with neither goes straight home.
        if (UiUtils.isActivityAlive(this) && splashData != null) {// 查询到了广告：1本地有缓存视频的前提下2下载图
            onUTButtonClick("queryInterfaceSuccess");
            // Video playback needs a URL, video info and a local cached file; a video that is not
            // yet cached falls back to the picture branch when a picture URL exists.
            if (!TextUtils.isEmpty(splashData.getVideoUrl()) && splashData.getVideoInfo() != null &&
                    !TextUtils.isEmpty(PreloadAdervertiseUtil.getCachedVideoPath(splashData.getVideoUrl()))) {
                initView();
                // A cached video is shown only if the query returned inside the window; a later
                // result does nothing, and the fallback message ends the splash.
                if (System.currentTimeMillis() - startTime < DOWNLOAD_TIME) {
                    // 成功之后展示
                    this.splashData = splashData;
                    handler.removeMessages(MSG_DISPLAY_AD);
                    handler.removeMessages(MSG_GOTO_HOME);
                    handler.removeMessages(MSG_DISPLAY_VIDEO);
                    handler.sendEmptyMessage(MSG_DISPLAY_VIDEO);
                }

            } else if (!TextUtils.isEmpty(splashData.getSmallPicUrl2())) {
                // Views are inflated before the download starts, so that MSG_DISPLAY_AD can use
                // them when the picture arrives.
                initView();
                onUTButtonClick("beginDownLoadImage", "source", splashData.getFromSource());
                download(splashData);
            } else {
                launchHomeWithAdPage(null);
            }
            return;
        }
        // Reached when the activity is no longer alive or the data is null; all pending display
        // and home messages are dropped.
        handler.removeMessages(MSG_DISPLAY_AD);
        handler.removeMessages(MSG_GOTO_HOME);
        handler.removeMessages(MSG_DISPLAY_VIDEO);
    }

    private void markLastShowBannerInfo(SplashAdvertiseMo data) {
        ISurgeon surgeon = $surgeonFlag;
        boolean flag = InstrumentAPI.support(surgeon, "30");
        if (flag) {
            surgeon.surgeon$dispatch("30", new Object[]{this, data});
            return;
        }
        LastExposeSplashBannerInfo lastExposeSplashBannerInfo = new LastExposeSplashBannerInfo();
        // Stores the ids the server supplied for this ad with the synced server time;
        // getLastValidExposeBannerId reads them back only on the same server day.
        lastExposeSplashBannerInfo.setBannerIds(data.getLastBannerIds());
        lastExposeSplashBannerInfo.setExposeTime(TimeSyncer.currentServerTime());

        MovieCacheSet movieCacheSet = MovieCacheSet.getDefault();
        movieCacheSet.putConfigObject("splashLastBannerIds", lastExposeSplashBannerInfo);
    }

    private void launchHomeWithAdPage(final String url) {
        final ISurgeon surgeon = $surgeonFlag;
        boolean flag = InstrumentAPI.support(surgeon, "16");
        if (flag) {
            surgeon.surgeon$dispatch("16", new Object[]{this, url});
            return;
        }

        // Cancels every queued display and home message first, so a launch triggered by a tap,
        // shake or timer is not followed by a second one from the queue.
        handler.removeMessages(MSG_DISPLAY_AD);
        handler.removeMessages(MSG_GOTO_HOME);
        handler.removeMessages(MSG_DISPLAY_VIDEO);

        // Stored before the city-selection check so that a later handleUrl call, such as from
        // onActivityResult, still opens the ad target.
        actionUrl = url;
        // When the city-selection prompt is shown, the home page is not opened here and the
        // activity stays open; otherwise the home launch is marked for timing and handleUrl runs.
        boolean isTipShow = TabRedPointHelper.openCitySelect(this, 0);
        if (!isTipShow) {
            SplashTiming.homeLaunched = true;
            handleUrl();
        }
    }

    /**
     * 异常触发的, UT没有初始化好
     */
    private void safelyHandleUrl() {
        final ISurgeon surgeon = $surgeonFlag;
        boolean flag = InstrumentAPI.support(surgeon, "23");
        if (flag) {
            surgeon.surgeon$dispatch("23", new Object[]{this});
            return;
        }

        // Used when the splash layout fails to load. If the privacy agreement has not been
        // accepted yet, deferred app initialisation is forced and a failure reported before
        // navigating, since tracking may not be ready.
        if (!PrivacyDialogFragment.hasOpened(this)) {
            // 不应发生的
            ((MovieApplication) MovieBaseApplication.getInstance()).initLater();
            FailureMonitor.commitFailureWithMessage("1200025", "handlerUrl跳转执行时,UT没有初始化");
        }
        handleUrl();
    }

    private void handleUrl() {
        final ISurgeon surgeon = $surgeonFlag;
        boolean flag = InstrumentAPI.support(surgeon, "24");
        if (flag) {
            surgeon.surgeon$dispatch("24", new Object[]{this});
            return;
        }

        // Stops the countdown and drops its listener, so a timeout firing after this point cannot
        // call launchHomeWithAdPage again.
        if (null != splashCountDownTimer) {
            splashCountDownTimer.stopTimer();
            splashCountDownTimer.setOnTimeoutListener(null);
        }
        // The completion listener is unregistered and cleared so the video ending after navigation
        // does not start another launch.
        if (this.mOnCompletionListener != null) {
            if (null != videoView) {
                videoView.unregisterOnCompletionListener(mOnCompletionListener);
            }
            this.mOnCompletionListener = null;
        }

        Logger4.debug(TAG, "handleUrl:" + this.actionUrl);
        Bundle apptoapp = new Bundle();
        // Initialises the H5 delegate only if it is still uninitialised and the application
        // instance exists.
        if (TppH5DelegateX.Companion.isUninitialized()
                && MovieBaseApplication.getInstance() != null) {
            new TppH5DelegateX((MovieApplication) MovieBaseApplication.getInstance()).initH5();
        }

        Logger4.debug(TAG, "gotoHomeAction");
        // Home is always opened first; then the ad action URL, or failing that the outer launch
        // target, is opened on top of it. At most one of the two is opened.
        MovieNavigator.gotoHome(this, apptoapp);
        if (!TextUtils.isEmpty(actionUrl)) {
            MovieNavigator.canOpenUrl(this, actionUrl);
        } else if (!TextUtils.isEmpty(mOuterLaunchTargetUri)) {
            MovieNavigator.canOpenUrl(this, mOuterLaunchTargetUri);
        }

        // Tracking is guarded because it may throw when tracking is not initialised; a failure
        // here must not stop finish from running.
        try {
            onUTButtonClick("Page_enter_splash");
        } catch (Exception e) {
            Logger4.logException(e);
        }
        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        final ISurgeon surgeon = $surgeonFlag;
        boolean flag = InstrumentAPI.support(surgeon, "25");
        if (flag) {
            surgeon.surgeon$dispatch("25", new Object[]{this, requestCode, resultCode, data});
            return;
        }

        // Continues the launch through handleUrl when the returning activity reports RESULT_OK and
        // closes the splash otherwise; super is called afterwards.
        if (resultCode == RESULT_OK) {
            handleUrl();
        } else {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts the banner flow by queuing the fallback exit DOWNLOAD_TIME from now, then recording
     * startTime and querying. Every later callback is timed against this window.
     */
    private void setupBanner() {
        final ISurgeon surgeon = $surgeonFlag;
        boolean flag = InstrumentAPI.support(surgeon, "18");
        if (flag) {
            surgeon.surgeon$dispatch("18", new Object[]{this});
            return;
        }
        // 超时了
        handler.sendEmptyMessageDelayed(MSG_GOTO_HOME, DOWNLOAD_TIME);
        startTime = System.currentTimeMillis();
        refreshSplash();
    }

    private void invokePreloadHomePageData() {
        // Pre-inflates the home fragment layout and saves the current city code for the
        // recommendation preloader; it runs as a posted task so it does not block the current
        // frame.
        PageViewPreInflater.instance.preInflateView(this, R.layout.home_page_fragment);
        HomeRecommendPreloader.saveCityCode(regionExtService.getUserRegion().cityCode);
    }

    private void preLoadHomePageData() {
        ISurgeon surgeon = $surgeonFlag;
        boolean flag = InstrumentAPI.support(surgeon, "20");
        if (flag) {
            surgeon.surgeon$dispatch("20", new Object[]{this});
            return;
        }

        // Recommendation data is preloaded only after the privacy agreement has been accepted and
        // when the config enables preloading for the home page.
        if (PrivacyDialogFragment.hasOpened(this)) {
            PageConfig pageConfig = PageConfig.getInstance();
            if (pageConfig.isEnablePreload(PageConfig.HOME_PAGE)) {
                HomeRecommendPreloader.startPreload(this, regionExtService.getUserRegion().cityCode);
            }
        }
        LoginHelper.login(false, null);
        // Posted to the handler so that the inflation runs after the current message finishes.
        handler.post(this::invokePreloadHomePageData);
    }

    private void refreshSplash() {
        final ISurgeon surgeon = $surgeonFlag;
        boolean flag = InstrumentAPI.support(surgeon, "19");
        if (flag) {
            surgeon.surgeon$dispatch("19", new Object[]{this});
            return;
        }

        LoginHelper.login(false, null);
        // Without the region service no query is made; the fallback MSG_GOTO_HOME still ends the
        // splash after DOWNLOAD_TIME.
        if (regionExtService == null) {
            return;
        }
        // A city code of "-1" skips the ad query and only prepares app info; the splash then
        // leaves through the fallback message.
        if ("-1".equals(regionExtService.getUserRegion().cityCode)) {
            TabRedPointHelper.prepareAppInfo(this);
            return;
        }

        if (!homePreLoad) {
            preLoadHomePageData();
        }
        realQueryBanner(ShareTokenManager.getInstance().getShareToken());
        try {
            // Any exception from reading the cached video category is swallowed so that it cannot
            // break the splash.
            VideoCache.getCachedCategory();
        } catch (Exception e) {
            //do nothing
        }
    }

    @SuppressLint("LogUsage")
    private void realQueryBanner(String shareToken) {
        ISurgeon surgeon = $surgeonFlag;
        boolean flag = InstrumentAPI.support(surgeon, "21");
        if (flag) {
            surgeon.surgeon$dispatch("21", new Object[]{this, shareToken});
            return;
        }
        // The city code comes from the region service, so callers must have checked
        // regionExtService for null, as refreshSplash does.
        querySplashAdvertiseRequest.cityCode = regionExtService.getUserRegion().cityCode;
        querySplashAdvertiseRequest.shareToken = shareToken;

        String lastValidExposeBannerId = getLastValidExposeBannerId();
        if (!TextUtils.isEmpty(lastValidExposeBannerId)) {
            querySplashAdvertiseRequest.lastBannerIds = lastValidExposeBannerId;
        }

        // The three outcomes are routed to separate handlers: data, a successful empty result, and
        // failure. The second two send the user home immediately.
        DoloresRequestBuilder.ofBaseRequest(querySplashAdvertiseRequest)
                .withViewModel(viewModel)
                .executeAsync(false)
                .doOnSuccess(this::onSplashDataQueried)
                .doOnSuccessNull(this::onQueryBannerEmpty)
                .doOnFail(this::onQueryBannerFail);
    }

    private String getLastValidExposeBannerId() {
        ISurgeon surgeon = $surgeonFlag;
        boolean flag = InstrumentAPI.support(surgeon, "31");
        if (flag) {
            return (String) surgeon.surgeon$dispatch("31", new Object[]{this});
        }


        MovieCacheSet movieCache = MovieCacheSet.getDefault();
        LastExposeSplashBannerInfo cacheInfo = movieCache.getConfigObject("splashLastBannerIds", LastExposeSplashBannerInfo.class);

        // Ids are reused only when an exposure time and ids were stored and the exposure happened
        // on the same server day; for example, an exposure from the previous day returns null and
        // no ids are sent.
        if (cacheInfo != null && cacheInfo.getExposeTime() != 0 && !TextUtils.isEmpty(cacheInfo.getBannerIds())
                && DateUtils.isSameDay(TimeSyncer.currentServerTime(), cacheInfo.getExposeTime())) {
            return cacheInfo.getBannerIds();
        }
        return null;
    }

    private boolean showVideo() {
        final ISurgeon surgeon = $surgeonFlag;
        boolean flag = InstrumentAPI.support(surgeon, "14");
        if (flag) {
            return (Boolean) surgeon.surgeon$dispatch("14", new Object[]{this});
        }

        // Returns false on any missing input; the caller then goes home at once.
        if (splashData == null) {
            return false;
        }
        // The video stub is inflated only on the first call; later calls reuse the stored stub and
        // view.
        if (videoViewStub == null) {
            videoViewStub = findViewById(R.id.advertise_video_viewstub);
            videoViewStub.inflate();
            videoView = (YoukuVideoPlayerView) findViewById(R.id.advertise_video);
        }

        if (videoView == null) {
            return false;
        }
        // Exposure is recorded before the cached file and video size are checked, so a later false
        // return still counts as a shown banner.
        BannerTracker.trackSplashShow(splashData);
        markLastShowBannerInfo(splashData);

        String filePath = PreloadAdervertiseUtil.getCachedVideoPath(splashData.getVideoUrl());
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        float originWidth = 0;
        float originHeight = 0;
        long durationInMilliseconds = 0;

        boolean needVoice = false;
        if (splashData.getVideoInfo() != null) {
            originWidth = splashData.getVideoInfo().width != null ? splashData.getVideoInfo().width.intValue() : 0f;
            originHeight = splashData.getVideoInfo().height != null ? splashData.getVideoInfo().height.intValue() : 0f;
            // Duration arrives in seconds and is turned into milliseconds; for example, 5 becomes
            // 5000 ms for both the countdown and the delayed home message.
            durationInMilliseconds = splashData.getVideoInfo().duration != null ? splashData.getVideoInfo().duration.intValue() * 1000L : 0L;
            needVoice = splashData.getVideoInfo().keepVoice;
        }

        if (durationInMilliseconds <= 0) {
            // When the ad gives no usable duration, it is read from the cached file instead.
            ElapsedTime duration = ActivityOrientationUtil.getVideoDuration(filePath);
            if (duration != null) {
                durationInMilliseconds = duration.elapsedMillis;
            }
        }

        // Playback needs a non-zero width and height and a positive duration; without any one of
        // them no video is shown.
        if (originWidth == 0 || originHeight == 0 || durationInMilliseconds <= 0) {
            return false;
        }
        // The countdown and the queued home message both run for the video length, and completion
        // of the video can also trigger the exit, whichever comes first.
        showTimer(durationInMilliseconds);
        handler.sendEmptyMessageDelayed(MSG_GOTO_HOME, durationInMilliseconds);

        fixVideoHeight(videoContainer, originWidth, originHeight);
        videoContainer.setVisibility(View.VISIBLE);
        videoView.setVideoAspectRatio(VideoAspectRatio.CENTER_CROP);

        videoView.setVideoSource(filePath, MVSrcType.TPP_URL);

        // The completion listener is created and registered only once per activity; handleUrl
        // unregisters it and clears the field.
        if (mOnCompletionListener == null) {
            mOnCompletionListener = new INewMVMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(INewMVMediaPlayer mp) {
                    final ISurgeon surgeon = $surgeonFlag;
                    boolean flag = InstrumentAPI.support(surgeon, "1");
                    if (flag) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, mp});
                        return;
                    }

                    launchHomeWithAdPage(null);
                }
            };
            videoView.registerOnCompletionListener(mOnCompletionListener);
        }

        videoView.registerOnYoukuPlayerInitListener(new INewYoukuPlayer.OnYoukuPlayerInitListener() {
            @Override
            public void onYoukuPlayerInit() {
                final ISurgeon surgeon = $surgeonFlag;
                boolean flag = InstrumentAPI.support(surgeon, "1");
                if (flag) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }

                if (videoView != null) {
                    videoView.processIntercept();
                }
            }
        });

        // The view stays transparent until 60 ms after the first frame, then becomes visible and
        // the ad tag and click action are set up, so no blank player is shown first.
        videoView.registerOnFirstFrameAvailableListener(new INewMVMediaPlayer.OnFirstFrameAvailableListener() {
            @Override
            public void onFirstFrameAvailable(INewMVMediaPlayer mp) {
                final ISurgeon surgeon = $surgeonFlag;
                boolean flag = InstrumentAPI.support(surgeon, "1");
                if (flag) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, mp});
                    return;
                }

                if (videoView != null) {
                    videoView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final ISurgeon surgeon = $surgeonFlag;
                            boolean flag = InstrumentAPI.support(surgeon, "1");
                            if (flag) {
                                surgeon.surgeon$dispatch("1", new Object[]{this});
                                return;
                            }

                            if (videoView != null) {
                                videoView.setAlpha(1);
                            }
                            handleAdTagAndAction(splashData, MSG_DISPLAY_VIDEO);
                        }
                    }, 60);
                }
            }
        });
        // Playback always starts muted and hidden; the show time and type 2 are recorded as it
        // starts.
        videoView.setAlpha(0);
        videoView.setMuted(true);
        videoView.start();
        SplashTiming.adShowTime = SystemClock.uptimeMillis();
        SplashTiming.adType = 2;
        // The mute toggle is offered only when the ad asks to keep its sound; it starts in the
        // muted state to match the player.
        if (needVoice) {
            splashVideoMutedView.setVisibility(View.VISIBLE);
            splashVideoMutedView.setIsMuted(true);
            splashVideoMutedView.addMutedEvent(new SplashVideoMutedView.OnMutedClick() {
                @Override
                public void onClicked(boolean isMuted) {
                    ISurgeon surgeon = $surgeonFlag;
                    boolean flag = InstrumentAPI.support(surgeon, "1");
                    if (flag) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, isMuted});
                        return;
                    }
                    // Mute changes are applied only while the activity is running and the player
                    // is neither paused nor released.
                    if (!isFinishing() && !videoView.isPaused() && !videoView.isRelease()) {
                        onUTButtonClick("MutedViewClick", "isMuted", isMuted ? "1" : "0");
                        videoView.setMuted(isMuted);
                    }
                }
            });
            onUTButtonClick("ShowMutedView");
        } else {
            splashVideoMutedView.setVisibility(View.GONE);
        }
        onUTButtonClick("SplashScreenBanner", "formatType", "video", "hasVoice", needVoice ? "1" : "0", "bannerId", splashData.getId(), "source", splashData != null ? splashData.getFromSource() : "");
        return true;
    }


    private void handleAdTagAndAction(SplashAdvertiseMo data, int msg) {
        final ISurgeon surgeon = $surgeonFlag;
        boolean flag = InstrumentAPI.support(surgeon, "15");
        if (flag) {
            surgeon.surgeon$dispatch("15", new Object[]{this, data, msg});
            return;
        }

        // Sets up the ad tag and the tap or shake action for a shown picture or video; msg only
        // records which of the two it was, for the click log.
        if (data == null) {
            return;
        }
        if (data.getHasBannerTag()) {
            rlAdSource.setVisibility(View.VISIBLE);
            videoBannerTag.setVisibility(View.VISIBLE);
        } else {
            rlAdSource.setVisibility(View.GONE);
        }

        // An ad without an action URL gets no click area and no shake guide, so it can only end by
        // timeout.
        if (TextUtils.isEmpty(data.getActionUrl())) {
            mShakeGuideLottie.setVisibility(View.GONE);
            mAdViewClickDelegate.setVisibility(View.GONE);
            return;
        }
        // An action URL on the home scheme with specialMode=true removes all interaction views
        // and, when bgColor is given, colours the picture's parent; no click handler is set, so
        // the ad cannot be tapped.
        if (data.getActionUrl().startsWith(SPLASH_SPECIAL_MODE_ACTION)) {
            final Uri uri = Uri.parse(data.getActionUrl());
            String splashSpecialMode = uri.getQueryParameter(SPLASH_SPECIAL_MODE_KEY);
            String splashSpecialBgColor = uri.getQueryParameter(SPLASH_SPECIAL_MODE_BG_KEY);
            if (TextUtils.equals(splashSpecialMode, "true")) {
                //移除摇一摇互动样式、
                mShakeGuideLottie.setVisibility(View.GONE);
                mAdViewClickDelegate.setVisibility(View.GONE);
                ViewParent viewGroup = splashBg.getParent();
                if (splashSpecialBgColor != null) {
                    ((View) viewGroup).setBackgroundColor(ResourceUtils.parseColor(splashSpecialBgColor.trim()));
                }
                return;
            }
        }

        // The click area sits above the reserved bottom strip plus 20 dp. For example, a 2000 px
        // screen at density 3 gives 360 + 60 = 420 px, and the shake guide sits 52 dp (156 px)
        // higher, at 576 px.
        int verticalPadding = (int) (DensityUtil4.getScreenHeight() * (1 - maxHeightRadio) + DensityUtil4.dip2pxFloat(20));
        ViewGroup.LayoutParams layoutParamsAdDelegate = mAdViewClickDelegate.getLayoutParams();
        if (layoutParamsAdDelegate instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParamsAdDelegate;
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, verticalPadding);
            mAdViewClickDelegate.setLayoutParams(marginLayoutParams);
        }
        // Identity comparison with Boolean.TRUE, so a null flag counts as off.
        mNeedUseShake = (data.getEnableShake() == Boolean.TRUE);
        if (mNeedUseShake) {
            ViewGroup.LayoutParams shakeGuideLottieLayoutParams = mShakeGuideLottie.getLayoutParams();
            if (shakeGuideLottieLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) shakeGuideLottieLayoutParams;
                marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, verticalPadding + DensityUtil4.dip2px(52f));
                mShakeGuideLottie.setLayoutParams(marginLayoutParams);
            }
            mShakeSensorManager = ShakeSensorManager.Companion.getInstance(SplashActivityOld.this);
            // A detected shake tracks the click, launches home with the ad's action URL, and then
            // stops listening, so only the first shake is acted on.
            mShakeSensorManager.startMonitor(() -> {
                BannerTracker.trackSplashClick(data);
                UtClickHelper.buildClickCat(UtTracker.defaultPage, "SplashShake", "shake.1")
                        .addArg("bannerId", data.getId())
                        .addArg("title", data.getTitle())
                        .send();

                launchHomeWithAdPage(data.getActionUrl());
                mShakeSensorManager.clearShakeListener();
                mShakeSensorManager.stopMonitor();
            });
            mShakeGuideLottie.setVisibility(View.VISIBLE);
            // A repeat count of -1 loops the guide animation until the activity goes away.
            mShakeGuideLottie.setRepeatCount(-1);
            mShakeGuideLottie.playAnimation();
        } else {
            mShakeGuideLottie.setVisibility(View.GONE);
        }

        // The action title is only replaced when the ad supplies one; otherwise the layout's
        // default text stays.
        mAdViewClickDelegate.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(data.getActionTitle())) {
            mAdViewClickActionTitle.setText(data.getActionTitle());
        }
        mAdViewClickDelegate.setOnClickListener(view -> onBannerClick(data, msg, view));
    }

    /**
     * A tap opens home with the ad's action URL; the logged URL is the field value from before
     * launchHomeWithAdPage sets it.
     */
    private void onBannerClick(SplashAdvertiseMo splashAdvertiseMo, int msg, View view) {
        BannerTracker.trackSplashClick(splashAdvertiseMo);
        Logger4.debug(TAG, "MSG_DISPLAY_AD CLICK,type=" + msg + ",url=" + actionUrl);
        launchHomeWithAdPage(splashAdvertiseMo.getActionUrl());
    }

    /**
     * Sets the tracking page name and continues straight into afterAuthority.
     */
    protected void doAuthority() {
        final ISurgeon surgeon = $surgeonFlag;
        boolean flag = InstrumentAPI.support(surgeon, "8");
        if (flag) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }

        setUTPageName("Page_Splash");
        afterAuthority();
    }

    protected void afterAuthority() {
        final ISurgeon surgeon = $surgeonFlag;
        boolean flag = InstrumentAPI.support(surgeon, "9");
        if (flag) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }

        // Until the privacy dialog has been opened, only the dialog is shown and no banner flow
        // starts.
        if (!PrivacyDialogFragment.hasOpened(this)) {
            new PrivacyDialogFragment().show(getSupportFragmentManager(), "Privacy");
            return;
        }

        SplashShowOrangeModel splashShowOrangeModel = ConfigUtil.getConfigCenterObj(SplashShowOrangeModel.class, "splashScreen", MovieCacheSet.getDefault().getString("splashScreen"));
        //服务端没有配置的话就用本地的值
        if (splashShowOrangeModel != null && splashShowOrangeModel.isValid()) {
            // Replaces the static window only when the remote splash config is present and valid;
            // otherwise the current value stays.
            DOWNLOAD_TIME = splashShowOrangeModel.bannerLoadingExpireTime;
        }

        // Target URI passed in by the launching intent; handleUrl opens it after home when no ad
        // action URL has been set.
        mOuterLaunchTargetUri = getIntent().getStringExtra("outerTargetUri");

        // The banner flow starts before the idle privacy check is registered, so the check runs
        // only after these start-up steps have settled.
        setupBanner();
        homeAdapterPreInit();
    }

    private void homeAdapterPreInit() {
        final ISurgeon surgeon = $surgeonFlag;
        boolean flag = InstrumentAPI.support(surgeon, "11");
        if (flag) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        // Registered on the main looper, so checkPrivacyPolicy waits until the queue is idle.
        Looper.myQueue().addIdleHandler(idleHandler);
    }

    private void initGrayMode() {
        final ISurgeon surgeon = $surgeonFlag;
        boolean flag = InstrumentAPI.support(surgeon, "3");
        if (flag) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }

        GrayThemeHelper instance = GrayThemeHelper.INSTANCE;
        instance.setupGrayTheme(getApplication(), ConfigUtil.getConfigCenterObj(GrayInfoOrangeModel.class, "grayModeInfo"));
        // Names the activities the gray theme helper treats as fallback pages before this activity
        // is greyed.
        instance.setFallbackPages(new String[]{"MainActivity", "CampaignDialogActivity", "PopDialogActivity", "MinusDialogActivity", "TinyRedPacketActivity", "TicketRemindActivity", "FilmReviewActivity", "NewWelcomeActivity"});
        instance.makeActivityGray(this);
    }

    /**
     * Inflates the splash content and looks up every ad view; this must run before any display
     * path uses those views.
     */
    private void initView() {
        final ISurgeon surgeon = $surgeonFlag;
        boolean flag = InstrumentAPI.support(surgeon, "4");
        if (flag) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }

        ViewStub vsContain = findViewById(R.id.vs_splash_contain);
        // After inflation the stub is replaced in the hierarchy, so a second call finds no stub
        // and returns without looking up the views again.
        if (vsContain == null) {
            return;
        }
        vsContain.inflate();

        splashCountDownTimer = (SplashCountDownTimer) findViewById(R.id.splash_timer);
        videoContainer = (FrameLayout) findViewById(R.id.advertise_video_container);
        splashBg = (SimpleDraweeView) findViewById(R.id.iv_splash_bg);
        rlAdSource = findViewById(R.id.rl_ad_source);
        videoBannerTag = (TextView) findViewById(R.id.video_banner_tag);
        llPlayerControl = (LinearLayout) findViewById(R.id.ll_player_control);
        splashVideoMutedView = (SplashVideoMutedView) findViewById(R.id.video_muted_control);
        mShakeGuideLottie = findViewById(R.id.splash_shake_guide_lottie);
        mAdViewClickDelegate = findViewById(R.id.advertise_click_delegate);
        mAdViewClickActionTitle = findViewById(R.id.advertise_click_delegate_action_title);
        // Listens for display-cutout changes so the player controls and ad source can be moved
        // below the status bar.
        DisplayCutoutSupport.setCutoutListener(getWindow(), this::onDisplayCutoutChanged);
    }

    private void showTimer(long time) {
        final ISurgeon surgeon = $surgeonFlag;
        boolean flag = InstrumentAPI.support(surgeon, "17");
        if (flag) {
            surgeon.surgeon$dispatch("17", new Object[]{this, time});
            return;
        }

        // Shows the countdown for the given milliseconds; on timeout it goes home and tracks a
        // skip event with the ad source, or an empty string when no ad is set.
        splashCountDownTimer.setVisibility(View.VISIBLE);
        splashCountDownTimer.setOnTimeoutListener(new SplashCountDownTimer.OnTimeoutListener() {
            @Override
            public void onTimeout() {
                final ISurgeon surgeon = $surgeonFlag;
                boolean flag = InstrumentAPI.support(surgeon, "1");
                if (flag) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }

                Logger4.debug(TAG, "MSG_GOTO_HOME");
                launchHomeWithAdPage(null);
                onUTButtonClick("SkipViewClick", "source", splashData != null ? splashData.getFromSource() : "");
            }
        });
        splashCountDownTimer.doStartTimer(time);
    }

    /**
     * 隐私协议dialog
     */
    private void showLicenceDialog() {
        final ISurgeon surgeon = $surgeonFlag;
        boolean flag = InstrumentAPI.support(surgeon, "7");
        if (flag) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }

        // Shows the privacy dialog under the fragment tag "Privacy", the same tag afterAuthority
        // uses.
        PrivacyDialogFragment dialogFragment = new PrivacyDialogFragment();
        dialogFragment.show(getSupportFragmentManager(), "Privacy");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final ISurgeon surgeon = $surgeonFlag;
        boolean flag = InstrumentAPI.support(surgeon, "1");
        if (flag) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }

        // The network monitor is initialised before anything else can send a request.
        if (!MovieMtopMonitor.getInstance().isInit) {
            MovieMtopMonitor.getInstance().init();
        }

        initGrayMode();

        regionExtService = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());

        // Home data is preloaded here only when the privacy agreement is accepted and a city is
        // known; homePreLoad then stops refreshSplash from doing it again.
        if (PrivacyDialogFragment.hasOpened(this) && !TextUtils.equals("-1", regionExtService.getUserRegion().cityCode)) {
            preLoadHomePageData();
            homePreLoad = true;
        }
        SplashTiming.createTime = SystemClock.uptimeMillis();
        // The translucent status bar is set before super.onCreate, so it is in place before the
        // base activity builds its window.
        ImmersionStatusBar.setTranslucentStatusBar(getWindow(), this);
        super.onCreate(savedInstanceState);
        AliHaAdapter.getInstance().updateChannel(MovieAppInfo.getInstance().getChannel2());
        if (PrivacyDialogFragment.hasOpened(this)) {
            setUTPageName("Page_Splash");
        } else {
            // Without an accepted privacy agreement the page name is not set; the send service is
            // initialised with null parameters instead.
            SendService.getInstance().init(this, null, null, null, null, null);
        }
        // A splash that is not the task root closes immediately, before any layout or banner work.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        viewModel = ViewModelUtil.getBaseViewModel(this);
        MovieAppInfo.getInstance().setDebugConfigEnabled(true);
        initMoImageMonitor();
        try {
            // If the layout cannot be set, the user is sent home at once and the failure reported;
            // the privacy branch below still runs afterwards.
            setContentView(R.layout.portal_activity_splash);
        } catch (Exception e) {
            safelyHandleUrl();
            FailureMonitor.commitFailureWithMessage("1200023", "splash异常" + e.getMessage());
        }

        if (!PrivacyDialogFragment.hasOpened(this)) {
            showLicenceDialog();
        } else {
            doAuthority();
        }
    }

    protected void initMoImageMonitor() {
        final ISurgeon surgeon = $surgeonFlag;
        boolean flag = InstrumentAPI.support(surgeon, "6");
        if (flag) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }

        MovieImageMonitorManager.MoImageOrangeConfig moImageOrangeConfig =
                ConfigUtil.getConfigCenterObj(MovieImageMonitorManager.MoImageOrangeConfig.class,
                        "mo_image_entry");
        // A missing image monitor config leaves the manager's current settings unchanged.
        if (moImageOrangeConfig != null) {
            MovieImageMonitorManager.getInstance().applyConfig(moImageOrangeConfig);
        }
    }

    @Override
    protected void onDestroy() {
        final ISurgeon surgeon = $surgeonFlag;
        boolean flag = InstrumentAPI.support(surgeon, "29");
        if (flag) {
            surgeon.surgeon$dispatch("29", new Object[]{this});
            return;
        }

        // Cancels region requests tagged with this activity's hash code, stops the shake sensor,
        // and stops the video while ignoring any player exception.
        if (regionExtService != null) {
            regionExtService.cancel(hashCode());
        }

        if (mShakeSensorManager != null) {
            mShakeSensorManager.stopMonitor();
        }

        try {
            if (videoView != null) {
                videoView.stop(true);
            }
        } catch (Exception e) {
            // ignore
        }

        super.onDestroy();

    }

    @Override
    protected void onPause() {
        ISurgeon surgeon = $surgeonFlag;
        boolean flag = InstrumentAPI.support(surgeon, "27");
        if (flag) {
            surgeon.surgeon$dispatch("27", new Object[]{this});
            return;
        }
        // Sets up the gray theme here if no gray info was loaded yet.
        if (GrayThemeHelper.INSTANCE.getGrayInfo() == null) {
            GrayThemeHelper instance = GrayThemeHelper.INSTANCE;
            instance.setupGrayTheme(getApplication(), ConfigUtil.getConfigCenterObj(GrayInfoOrangeModel.class, "grayModeInfo"));
        }
        super.onPause();
    }

    @Override
    protected void onResume() {

        final ISurgeon surgeon = $surgeonFlag;
        boolean flag = InstrumentAPI.support(surgeon, "2");
        if (flag) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }

        super.onResume();
    }

    @Override
    public void finish() {
        final ISurgeon surgeon = $surgeonFlag;
        boolean flag = InstrumentAPI.support(surgeon, "26");
        if (flag) {
            surgeon.surgeon$dispatch("26", new Object[]{this});
            return;
        }

        // Queued messages are dropped before finishing so that no display or home message is
        // handled after the activity closes.
        handler.removeMessages(MSG_DISPLAY_AD);
        handler.removeMessages(MSG_GOTO_HOME);
        handler.removeMessages(MSG_DISPLAY_VIDEO);
        super.finish();
        // A picture still downloading when the activity finishes is tracked as a cancelled
        // download.
        if (downLoadState == 1)// 下载中
        {
            // 取消下载
            UtTracker2.trackControl("DownloadImageTimeout", "reason", "cancle");
        }
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        SplashTiming.finishTime = SystemClock.uptimeMillis();
        // Removes the idle privacy check so it does not run after the activity has finished.
        Looper.myQueue().removeIdleHandler(idleHandler);
    }

    @Override
    protected void onStop() {
        final ISurgeon surgeon = $surgeonFlag;
        boolean flag = InstrumentAPI.support(surgeon, "28");
        if (flag) {
            surgeon.surgeon$dispatch("28", new Object[]{this});
            return;
        }
        super.onStop();
        // The video is stopped when the activity leaves the screen, so it does not keep playing
        // behind the home page.
        if (videoView != null && videoView.isPlaying()) {
            videoView.stop(true);
        }
    }
}
