/*
 * Controls a transparent overlay video tied to a home banner, acting as one task in an overlay
 * queue. Whenever it declines to show, it calls OverlayTaskManager.runNext with the delegate's
 * classify value so the next overlay can run. setData checks the banner's time window and
 * schedules showRunnable after the banner's delay. The runnable then re-checks tab selection,
 * lifecycle state, other dialogs, per-banner frequency and the cached video file before showing.
 * Closing, completion and destroy record show state through AlphaVideoCacheUtil. setViewGroup and
 * setDelegate must come before setData, which does nothing without a delegate.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.alphavideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExposureDog;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.oscar.ui.smartvideo.event.DownloadVideoEvent;
import com.taobao.movie.android.app.oscar.ui.util.PreloadAdervertiseUtil;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.sharetoken.ShareTokenService;
import com.taobao.movie.android.common.tppalimama.BizBuriedUtil;
import com.taobao.movie.android.common.util.MainDialogUtil;
import com.taobao.movie.android.commonui.wrapper.MovieFragmentResponsible;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.overlay.OverlayManager;
import com.taobao.movie.android.overlay.OverlayTaskDelegate;
import com.taobao.movie.android.overlay.OverlayTaskManager;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DateUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.video.alphavideo.AlphaMovieVideoView;
import com.taobao.movie.android.video.alphavideo.AlphaVideoCacheData;
import com.taobao.movie.android.video.alphavideo.AlphaVideoCacheUtil;
import com.taobao.movie.android.video.alphavideo.IAlphaMovieController;
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer;
import com.taobao.movie.shawshank.time.TimeSyncer;

import de.greenrobot.event.EventBus;

public class AlphaMovieController implements ITVideo, AlphaMovieVideoView.ItemClickListener, IAlphaMovieController, INewMVMediaPlayer.OnCompletionListener {
    private static transient IpChange $ipChange;
    /**
     * Created lazily by show and set back to null when closed, or when playback ends with
     * endActionMode "0"; null means no video is attached.
     */
    private AlphaMovieVideoView alphaVideoView;
    /**
     * Assigned only in setData, after the banner passes the time-window check; later checks read
     * it through hasValidBanner.
     */
    private BannerMo banner;
    private Context context;
    private MovieFragmentResponsible fragmentResponsible;
    /**
     * Bound to the main looper so showRunnable touches views on the UI thread no matter where it
     * is posted from.
     */
    private Handler handler;
    /**
     * Holds the last lifecycle callback seen; showing is allowed only while it equals "onresume".
     */
    private String lifecycleEvent = "none";
    /**
     * Local path of the downloaded video, resolved in showRunnable and read by show.
     */
    private String playUrl;
    private OverlayTaskDelegate overlayDelegate;
    private boolean selected = true;
    /**
     * Each decline path below hands control back to the queue through runNext; only the final
     * branches reach show or finish.
     */
    private Runnable showRunnable = new Runnable() {
        private static transient IpChange $ipChange;

        @Override
        public void run() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-1909898530")) {
                ipChange.ipc$dispatch("-1909898530", new Object[]{this});
            } else if (!AlphaMovieController.this.hasValidBanner()) {
                OverlayTaskManager.getInstance().runNext(AlphaMovieController.this.overlayDelegate.classify());
            } else {
                if (!AlphaMovieController.this.selected || !"onresume".equals(AlphaMovieController.this.lifecycleEvent)) {
                    OverlayTaskManager.getInstance().runNext(AlphaMovieController.this.overlayDelegate.classify());
                } else if (MainDialogUtil.isShowing() || ShareTokenService.getInstance().isShowingToken()) {
                    OverlayTaskManager.getInstance().runNext(AlphaMovieController.this.overlayDelegate.classify());
                } else {
                    // Frequency rules apply only when a cache entry exists. Mode "1" allows one
                    // show per day, judged by lastShowDate. Mode "0" allows one show per app run,
                    // through a static flag set on close or completion. A banner never shown
                    // before passes both.
                    AlphaVideoCacheData findCacheById = AlphaVideoCacheUtil.findCacheById(AlphaMovieController.this.banner.id);
                    if (findCacheById != null) {
                        if ("1".equals(AlphaMovieController.this.banner.getAlphaVideoExtension().frequenceMode)) {
                            if (DateUtil.isToday(findCacheById.lastShowDate)) {
                                OverlayTaskManager.getInstance().runNext(AlphaMovieController.this.overlayDelegate.classify());
                                return;
                            }
                        } else if ("0".equals(AlphaMovieController.this.banner.getAlphaVideoExtension().frequenceMode) && BannerMo.AlphaVideoExtension.sHasShowEveryStartAppAlphaVideo) {
                            OverlayTaskManager.getInstance().runNext(AlphaMovieController.this.overlayDelegate.classify());
                            return;
                        }
                    }
                    AlphaMovieController alphaMovieController = AlphaMovieController.this;
                    // An empty path means the video is not downloaded yet; onEventMainThread posts
                    // this runnable again once the matching download finishes.
                    alphaMovieController.playUrl = PreloadAdervertiseUtil.getCachedVideoPath(alphaMovieController.banner.videoUrl);
                    if (TextUtils.isEmpty(AlphaMovieController.this.playUrl)) {
                        OverlayTaskManager.getInstance().runNext(AlphaMovieController.this.overlayDelegate.classify());
                    } else if (AlphaMovieController.this.overlayDelegate.isFinish()) {
                        AlphaMovieController.this.show();
                    } else {
                        AlphaMovieController.this.overlayDelegate.finish();
                    }
                }
            }
        }
    };
    private FrameLayout viewGroup;

    @Override
    public void setViewGroup(FrameLayout frameLayout) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1553265023")) {
            ipChange.ipc$dispatch("1553265023", new Object[]{this, frameLayout});
            return;
        }
        this.viewGroup = frameLayout;
    }

    /**
     * Registration here is undone only in onDestroy, which must be called for the bus to drop this
     * instance.
     */
    public AlphaMovieController(Context context, MovieFragmentResponsible movieFragmentResponsible) {
        this.context = context;
        this.fragmentResponsible = movieFragmentResponsible;
        this.handler = new Handler(Looper.getMainLooper());
        EventBus.getDefault().register(this);
    }

    @Override
    public void setData(BannerMo bannerMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2003364439")) {
            ipChange.ipc$dispatch("2003364439", new Object[]{this, bannerMo});
        } else if (this.overlayDelegate == null) {
        } else {
            if (this.viewGroup == null || bannerMo == null || TextUtils.isEmpty(bannerMo.id) || bannerMo.getAlphaVideoExtension() == null) {
                OverlayTaskManager.getInstance().runNext(this.overlayDelegate.classify());
                return;
            }
            BannerMo currentBanner = this.banner;
            // A banner with the same id as the current one is declined, so repeated data refreshes
            // do not reschedule the video.
            if (currentBanner == null || !bannerMo.id.equals(currentBanner.id)) {
                // The window is inclusive: with startTime 1000 and the synced time 1000, the check
                // passes; endTime equal to now also passes.
                if (bannerMo.startTime > TimeSyncer.getCurrentTime()) {
                    OverlayTaskManager.getInstance().runNext(this.overlayDelegate.classify());
                    return;
                }
                if (bannerMo.endTime < TimeSyncer.getCurrentTime()) {
                    OverlayTaskManager.getInstance().runNext(this.overlayDelegate.classify());
                    return;
                }
                this.banner = bannerMo;
                // showDelay is in seconds, so "3" posts after 3000 ms; a negative value stores the
                // banner but schedules nothing and does not call runNext.
                int delaySeconds = DataUtil.toInt(this.banner.getAlphaVideoExtension().showDelay);
                if (delaySeconds >= 0) {
                    // Removing the pending callback first keeps at most one showRunnable queued.
                    this.handler.removeCallbacks(this.showRunnable);
                    this.handler.postDelayed(this.showRunnable, (long) (delaySeconds * 1000));
                }
            } else {
                OverlayTaskManager.getInstance().runNext(this.overlayDelegate.classify());
            }
        }
    }

    @Override
    public void show() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-981427593")) {
            ipChange.ipc$dispatch("-981427593", new Object[]{this});
            return;
        }
        if (this.alphaVideoView == null) {
            this.alphaVideoView = new AlphaMovieVideoView(this.viewGroup.getContext(), this.banner.getAlphaVideoExtension());
            this.alphaVideoView.setOnCompletionListener(this);
            this.alphaVideoView.setOnItemClickListener(this);
        }
        // An index of -1 means the view is not yet attached, so it is added; otherwise only its
        // layout params are replaced.
        if (this.viewGroup.indexOfChild(this.alphaVideoView) == -1) {
            // displayMode "0" uses a fixed 170 by 135 dp box; any other value fills the group with
            // MATCH_PARENT in both directions.
            if ("0".equals(this.banner.getAlphaVideoExtension().displayMode)) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DisplayUtil.dp2px(170.0f), DisplayUtil.dp2px(135.0f));
                layoutParams.gravity = 19;
                this.viewGroup.addView(this.alphaVideoView, layoutParams);
            } else {
                this.viewGroup.addView(this.alphaVideoView, new FrameLayout.LayoutParams(-1, -1));
            }
        } else if ("0".equals(this.banner.getAlphaVideoExtension().displayMode)) {
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(DisplayUtil.dp2px(170.0f), DisplayUtil.dp2px(135.0f));
            layoutParams2.gravity = 19;
            this.alphaVideoView.setLayoutParams(layoutParams2);
        } else {
            this.alphaVideoView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        }
        ExposureDog exposureDog = DogCat.INSTANCE.exposeView(this.alphaVideoView);
        exposureDog.setEventName("TransparentVideo_show");
        exposureDog.setSpm("TransparentVideo.banner");
        exposureDog.setParam("bannerId", this.banner.id);
        exposureDog.send();
        this.alphaVideoView.setPlayUrl(this.playUrl);
        this.alphaVideoView.start();
        // Marks a main dialog as showing; showRunnable checks the same flag, and clickClose or
        // onCompletion clear it.
        MainDialogUtil.setShowing();
    }

    @Override
    public int classify() {
        IpChange ipChange = $ipChange;
        // Requires setDelegate to have been called, since the value comes straight from the
        // delegate.
        return AndroidInstantRuntime.support(ipChange, "998961667") ? ((Integer) ipChange.ipc$dispatch("998961667", new Object[]{this})).intValue() : this.overlayDelegate.classify();
    }

    @Override
    public void setDelegate(OverlayTaskDelegate overlayTaskDelegate) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1367640373")) {
            ipChange.ipc$dispatch("1367640373", new Object[]{this, overlayTaskDelegate});
            return;
        }
        this.overlayDelegate = overlayTaskDelegate;
    }

    /**
     * True only when the view group is set, the banner and its extensions exist, its start time
     * has been reached and frequenceMode is non-empty; endTime is not checked here.
     */
    private boolean hasValidBanner() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "661055090")) {
            return ((Boolean) ipChange.ipc$dispatch("661055090", new Object[]{this})).booleanValue();
        }
        FrameLayout frameLayout = this.viewGroup;
        if (frameLayout == null) {
            return false;
        }
        BannerMo bannerMo = this.banner;
        if (bannerMo == null || bannerMo.extensions == null) {
            return false;
        }
        // getAlphaVideoExtension is called only after extensions is known to be non-null.
        if (bannerMo.startTime <= TimeSyncer.getCurrentTime() && !TextUtils.isEmpty(this.banner.getAlphaVideoExtension().frequenceMode)) {
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-715721560")) {
            ipChange.ipc$dispatch("-715721560", new Object[]{this});
            return;
        }
        this.lifecycleEvent = "onresume";
    }

    @Override
    public void onPause() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1600262849")) {
            ipChange.ipc$dispatch("-1600262849", new Object[]{this});
            return;
        }
        this.lifecycleEvent = "onpause";
        // Pausing closes any video on screen; clickClose does nothing if no video view exists.
        if (!hasValidBanner()) {
            return;
        }
        clickClose();
    }

    @Override
    public void onDestroy() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1305945275")) {
            ipChange.ipc$dispatch("1305945275", new Object[]{this});
            return;
        }
        EventBus.getDefault().unregister(this);
        // For frequency mode "0" the cached lastShowDate is reset to 0 and expireDate is refreshed
        // to the banner end time.
        if (hasValidBanner()) {
            AlphaVideoCacheData findCacheById = AlphaVideoCacheUtil.findCacheById(this.banner.id);
            if (findCacheById != null && "0".equals(this.banner.getAlphaVideoExtension().frequenceMode)) {
                findCacheById.expireDate = this.banner.endTime;
                findCacheById.lastShowDate = 0;
                AlphaVideoCacheUtil.saveToCache(findCacheById);
            }
        }
        this.lifecycleEvent = "ondestroy";
        // The pending show is cancelled before release, so showRunnable cannot fire into a
        // released view after destroy.
        this.handler.removeCallbacks(this.showRunnable);
        AlphaMovieVideoView alphaMovieVideoView = this.alphaVideoView;
        if (alphaMovieVideoView != null) {
            alphaMovieVideoView.release();
        }
    }

    @Override
    public void onTabSelected(boolean isSelected) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1030970319")) {
            ipChange.ipc$dispatch("1030970319", new Object[]{this, Boolean.valueOf(isSelected)});
            return;
        }
        this.selected = isSelected;
        if (!hasValidBanner()) {
            return;
        }
        // Reselecting the tab while resumed posts the runnable with no delay, skipping showDelay;
        // all show checks still run inside it.
        if (this.selected && this.lifecycleEvent.equals("onresume")) {
            this.handler.removeCallbacks(this.showRunnable);
            this.handler.postDelayed(this.showRunnable, 0);
        }
        // Leaving the tab closes the video, which also records the show in the cache.
        if (!this.selected) {
            clickClose();
        }
    }

    @Override
    public void clickVideo() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "228791969")) {
            ipChange.ipc$dispatch("228791969", new Object[]{this});
            return;
        }
        // Navigation and click tracking need a context and a valid banner, but the video is closed
        // in every case.
        if (this.context != null && hasValidBanner()) {
            MovieNavigator.openUrl(this.context, this.banner.actionUrl);
            ClickCat clickCat = DogCat.INSTANCE.click();
            clickCat.setEventName("TransparentVideo_JumpUrl_Click");
            clickCat.setImmediate(true);
            clickCat.setSpm("TransparentVideo.banner");
            clickCat.setParam("bannerId", this.banner.id);
            clickCat.send();
            BizBuriedUtil.sendBuriedPoints(this.banner.clickTrackingUrlList);
        }
        clickClose();
    }

    @Override
    public void onCreate() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1701721465")) {
            ipChange.ipc$dispatch("1701721465", new Object[]{this});
            return;
        }
        this.lifecycleEvent = "oncreate";
    }

    @Override
    public void onStart() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1557158061")) {
            ipChange.ipc$dispatch("-1557158061", new Object[]{this});
            return;
        }
        this.lifecycleEvent = "onstart";
    }

    @Override
    public void onStop() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1145812813")) {
            ipChange.ipc$dispatch("-1145812813", new Object[]{this});
            return;
        }
        this.lifecycleEvent = "onstop";
    }

    @Override
    public void clickClose() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "170229764")) {
            ipChange.ipc$dispatch("170229764", new Object[]{this});
            return;
        }
        // Teardown runs only when a video is attached, so repeated calls do nothing.
        if (hasValidBanner() && this.alphaVideoView != null) {
            this.alphaVideoView.release();
            this.viewGroup.removeView(this.alphaVideoView);
            this.alphaVideoView = null;
            MainDialogUtil.setDismissed();
            AlphaVideoCacheData findCacheById = AlphaVideoCacheUtil.findCacheById(this.banner.id);
            if (findCacheById == null) {
                findCacheById = new AlphaVideoCacheData();
            }
            // Mode "0" sets a static flag that blocks further shows of mode "0" banners until the
            // process restarts.
            if ("0".equals(this.banner.getAlphaVideoExtension().frequenceMode)) {
                BannerMo.AlphaVideoExtension.sHasShowEveryStartAppAlphaVideo = true;
            }
            findCacheById.id = this.banner.id;
            findCacheById.expireDate = this.banner.endTime;
            // Records this show so that mode "1" declines again for the rest of the day.
            findCacheById.lastShowDate = TimeSyncer.getCurrentTime();
            AlphaVideoCacheUtil.saveToCache(findCacheById);
            // Tells the overlay manager that this overlay is gone so it can continue its own
            // handling.
            OverlayManager.getInstance().onDismiss();
            OverlayManager.getInstance().onWindowFocusChanged(true);
        }
    }

    public void onEventMainThread(DownloadVideoEvent downloadVideoEvent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-471262132")) {
            ipChange.ipc$dispatch("-471262132", new Object[]{this, downloadVideoEvent});
        } else if (hasValidBanner() && downloadVideoEvent != null && !TextUtils.isEmpty(downloadVideoEvent.url) && downloadVideoEvent.url.equals(this.banner.videoUrl) && this.selected && "onresume".equals(this.lifecycleEvent) && DataUtil.toInt(this.banner.getAlphaVideoExtension().showDelay) >= 0) {
            this.handler.removeCallbacks(this.showRunnable);
            this.handler.postDelayed(this.showRunnable, 0);
        }
    }

    @Override
    public void onCompletion(INewMVMediaPlayer iNewMVMediaPlayer) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-788541223")) {
            ipChange.ipc$dispatch("-788541223", new Object[]{this, iNewMVMediaPlayer});
        } else if (hasValidBanner() && this.alphaVideoView != null) {
            // endActionMode "0" removes the view, "1" leaves it in place, and "2" restarts
            // playback; the cache is updated in every case.
            if ("0".equals(this.banner.getAlphaVideoExtension().endActionMode)) {
                this.alphaVideoView.release();
                this.viewGroup.removeView(this.alphaVideoView);
                this.alphaVideoView = null;
                MainDialogUtil.setDismissed();
                OverlayManager.getInstance().onDismiss();
                OverlayManager.getInstance().onWindowFocusChanged(true);
            } else if (!"1".equals(this.banner.getAlphaVideoExtension().endActionMode) && "2".equals(this.banner.getAlphaVideoExtension().endActionMode)) {
                this.alphaVideoView.start();
            }
            AlphaVideoCacheData findCacheById = AlphaVideoCacheUtil.findCacheById(this.banner.id);
            if (findCacheById == null) {
                findCacheById = new AlphaVideoCacheData();
            }
            // Because this runs after every completion, a looping video in mode "2" refreshes
            // lastShowDate on each pass.
            if ("0".equals(this.banner.getAlphaVideoExtension().frequenceMode)) {
                BannerMo.AlphaVideoExtension.sHasShowEveryStartAppAlphaVideo = true;
            }
            findCacheById.id = this.banner.id;
            findCacheById.expireDate = this.banner.endTime;
            findCacheById.lastShowDate = TimeSyncer.getCurrentTime();
            AlphaVideoCacheUtil.saveToCache(findCacheById);
        }
    }
}
