/*
 * Shows a banner's transparent overlay video on top of a host FrameLayout, as one task in an
 * overlay queue. setViewGroup and setDelegate must be called before setData, which checks the
 * banner and its server-time window and then posts showTask after showDelay seconds. showTask
 * re-checks tab visibility, lifecycle state, other dialogs, the per-banner frequency cache and the
 * local video file, then either calls show() or asks the delegate to finish. Lifecycle callbacks,
 * onTabSelected and DownloadVideoEvent update or read the shared lifecycleState and visible
 * fields. The close, completion and error paths remove the view and store the show time in
 * AlphaVideoCacheUtil, which later showTask runs read back.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.alphavideo;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.overlay.OverlayManager;
import com.taobao.movie.android.overlay.OverlayTaskDelegate;
import com.taobao.movie.android.overlay.OverlayTaskManager;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DateUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.video.alphavideo.AlphaVideoCacheData;
import com.taobao.movie.android.video.alphavideo.AlphaVideoCacheUtil;
import com.taobao.movie.android.video.alphavideo.IAlphaMovieController;
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer;
import com.taobao.movie.android.video.tvideo.TppTransparentVideoView;
import com.taobao.movie.android.video.tvideo.data.AlphaConfigData;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.shawshank.time.TimeSyncer;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class TVideoMovieController implements MediaPlayer.OnErrorListener, ITVideo, IAlphaMovieController, INewMVMediaPlayer.OnCompletionListener, TppTransparentVideoView.ItemClickListener {

    /**
     * When this static hook is set and reports support for a method's key, that method forwards
     * its arguments to the hook and returns the hook's result instead of running its own body.
     */
    private transient static IpChange $ipChange;



    /**
     * Assigned only by setData after the id, time-window and device checks pass; while it is null,
     * canShow is false and every show, close and click path returns early.
     */
    private BannerMo banner;
    private FrameLayout viewGroup;
    private Context context;
    /**
     * Bound to the main looper, so showTask always runs on the UI thread even when it is posted
     * from another thread.
     */
    private Handler handler;
    /**
     * Read unguarded by setData, classify and showTask, so it must be set before any of them runs.
     */
    private OverlayTaskDelegate delegate;
    /**
     * Created lazily by show() and set back to null by clickClose or by end action "0" in
     * onCompletion; a non-null value means a video is attached or playing.
     */
    private TppTransparentVideoView videoView;
    /**
     * Resolved by showTask just before it calls show(), which binds this path to the player.
     */
    private String localVideoPath;

    /**
     * Starts as "none", so nothing is shown until onResume sets "onresume"; showTask and the
     * download handler accept only that value.
     */
    private String lifecycleState = "none";
    /**
     * Follows onTabSelected and starts true, so a host that never reports tab changes counts as
     * visible.
     */
    private boolean visible = true;

    public TVideoMovieController(Context context) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
        // Registration lets onEventMainThread receive DownloadVideoEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "762446498")) {
            ipChange.ipc$dispatch("762446498", new Object[]{this});
            return;
        }


        // The state is recorded before the canShow check, so a showTask still pending will see the
        // page is no longer resumed and skip.
        lifecycleState = "onpause";

        if (!canShow()) {
            return;
        }

        // Closing here also writes the show time to the cache whenever a video was on screen.
        clickClose();
    }

    @Override
    public void onResume() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-486175835")) {
            ipChange.ipc$dispatch("-486175835", new Object[]{this});
            return;
        }


        // Resuming does not repost showTask; a show starts only from setData's delay, a tab
        // selection or a download event.
        lifecycleState = "onresume";
    }

    @Override
    public void onCreate() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1931267190")) {
            ipChange.ipc$dispatch("1931267190", new Object[]{this});
            return;
        }


        lifecycleState = "oncreate";

    }

    @Override
    public void onStop() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1562802928")) {
            ipChange.ipc$dispatch("1562802928", new Object[]{this});
            return;
        }


        lifecycleState = "onstop";

    }

    @Override
    public void onStart() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "805551286")) {
            ipChange.ipc$dispatch("805551286", new Object[]{this});
            return;
        }


        lifecycleState = "onstart";

    }

    @Override
    public void onDestroy() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-168071842")) {
            ipChange.ipc$dispatch("-168071842", new Object[]{this});
            return;
        }


        EventBus.getDefault().unregister(this);

        // For frequenceMode "0" the stored show date is set to zero and the expiry to the banner
        // end; that mode is gated by the static per-process flag in showTask, not by this date.
        if (canShow()) {
            AlphaVideoCacheData data = AlphaVideoCacheUtil.findCacheById(banner.id);
            if (data != null && "0".equals(banner.getAlphaVideoExtension().frequenceMode)) {
                data.expireDate = banner.endTime;
                data.lastShowDate = 0;
                AlphaVideoCacheUtil.saveToCache(data);
            }
        }

        lifecycleState = "ondestroy";

        // Dropping the pending task keeps it from running against a released view after
        // destruction.
        handler.removeCallbacks(showTask);
        if (videoView != null) {
            videoView.release();
        }

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1192211173")) {
            return (boolean) ipChange.ipc$dispatch("-1192211173", new Object[]{this, mp, what, extra});
        }

        // Remote config key "tvPlayErrorClose", defaulting to "true", decides whether a playback
        // error closes the overlay.
        if ("true".equals(ConfigUtil.getConfigCenterString("tvPlayErrorClose", "true"))) {
            clickClose();
        }
        return false;
    }

    /**
     * Called by EventBus on the main thread when a video download completes.
     */
    public void onEventMainThread(DownloadVideoEvent event) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "728296137")) {
            ipChange.ipc$dispatch("728296137", new Object[]{this, event});
            return;
        }


        if (!canShow()) {
            return;
        }

        if (event != null && !TextUtils.isEmpty(event.url)) {
            // Only the download of this banner's own video restarts the show.
            if (event.url.equals(banner.videoUrl)) {

                if (!visible) {
                    return;
                }

                // The task is reposted with zero delay; showDelay is only checked to be
                // non-negative, so a delay that already elapsed in setData is not waited again.
                // Example: showDelay "5", showTask found no local file after 5 s and started a
                // preload; when this event arrives the task runs at once.
                if ("onresume".equals(lifecycleState)) {
                    int showTime = DataUtil.toInt(banner.getAlphaVideoExtension().showDelay);
                    if (showTime >= 0) {
                        handler.removeCallbacks(showTask);
                        handler.postDelayed(showTask, 0);
                    }
                }
            }
        }
    }

    @Override
    public void onTabSelected(boolean selected) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-18743028")) {
            ipChange.ipc$dispatch("-18743028", new Object[]{this, selected});
            return;
        }


        // Stored before the canShow check so the flag is current even before a banner is set.
        visible = selected;

        if (!canShow()) {
            return;
        }

        // Removing first prevents two queued showTask runs when the tab is selected again.
        if (visible && lifecycleState.equals("onresume")) {
            handler.removeCallbacks(showTask);
            handler.postDelayed(showTask, 0);
        }

        // Leaving the tab closes a playing video and records it as shown.
        if (!visible) {
            clickClose();
        }
    }

    @Override
    public void setData(BannerMo banner) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2033933076")) {
            ipChange.ipc$dispatch("2033933076", new Object[]{this, banner});
            return;
        }


        // Without a host view the overlay cannot be shown, so the queue moves on to the next task
        // immediately.
        if (viewGroup == null) {
            OverlayTaskManager.getInstance().runNext(delegate.classify());
            return;
        }

        if (banner != null && !TextUtils.isEmpty(banner.id)) {
            if (banner.getAlphaVideoExtension() != null) {

                // The same banner id as the current one is not rescheduled; the queue just
                // advances.
                if (this.banner != null && banner.id.equals(this.banner.id)) {
                    OverlayTaskManager.getInstance().runNext(delegate.classify());
                    return;
                }

                // Both ends of the window are inclusive. Example: startTime 100, endTime 200,
                // server time 200 passes; at 201 control falls through to runNext.
                if (banner.startTime <= TimeSyncer.getServerTime() && banner.endTime >= TimeSyncer.getServerTime()) {

                    if (TVideoUtil.isWhitelistDevice()) {
                        LogUtil.d("TVideoMovieController", "\u767d\u540d\u5355\u8bbe\u5907\uff0c\u4e0d\u5c55\u793a");
                        OverlayTaskManager.getInstance().runNext(delegate.classify());
                        return;
                    }

                    // Only a banner that passed every check replaces the current one.
                    this.banner = banner;

                    // showDelay is in seconds, so "3" posts the task 3000 ms later; a negative
                    // value schedules nothing and returns without advancing the queue.
                    int showTime = DataUtil.toInt(banner.getAlphaVideoExtension().showDelay);
                    if (showTime >= 0) {
                        handler.removeCallbacks(showTask);
                        handler.postDelayed(showTask, showTime * 1000);
                    }

                    return;
                }
            }
        }

        // Reached for a null banner, an empty id, a missing extension or a server time outside the
        // window.
        OverlayTaskManager.getInstance().runNext(delegate.classify());
    }

    @Override
    public void setViewGroup(FrameLayout viewGroup) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-123710340")) {
            ipChange.ipc$dispatch("-123710340", new Object[]{this, viewGroup});
            return;
        }


        this.viewGroup = viewGroup;
    }

    @Override
    public void setDelegate(OverlayTaskDelegate delegate) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-848130856")) {
            ipChange.ipc$dispatch("-848130856", new Object[]{this, delegate});
            return;
        }


        this.delegate = delegate;
    }

    @Override
    public int classify() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1228507392")) {
            return (int) ipChange.ipc$dispatch("1228507392", new Object[]{this});
        }

        return delegate.classify();
    }

    /**
     * Requires a host view, a banner with extensions, a reached start time and a non-empty
     * frequenceMode; the end time is not checked here.
     */
    private boolean canShow() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1892438677")) {
            return (boolean) ipChange.ipc$dispatch("1892438677", new Object[]{this});
        }

        if (viewGroup == null || banner == null || banner.extensions == null || banner.startTime > TimeSyncer.getServerTime()
                || TextUtils.isEmpty(banner.getAlphaVideoExtension().frequenceMode)) {
            return false;
        }

        return true;
    }

    @Override
    public void clickClose() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1720339393")) {
            ipChange.ipc$dispatch("1720339393", new Object[]{this});
            return;
        }


        if (!canShow()) {
            return;
        }

        // Only acts when a video view exists, so closing twice records a single show.
        if (videoView != null) {
            videoView.release();
            viewGroup.removeView(videoView);
            videoView = null;
            MainDialogUtil.markDialogDismissed();

            AlphaVideoCacheData cache = AlphaVideoCacheUtil.findCacheById(banner.id);

            if (cache == null) {
                cache = new AlphaVideoCacheData();
            }

            // Mode "0" sets a process-wide static flag so that later showTask runs in the same
            // process skip this banner type.
            if ("0".equals(banner.getAlphaVideoExtension().frequenceMode)) {
                BannerMo.AlphaVideoExtension.sHasShowEveryStartAppAlphaVideo = true;
            }

            cache.id = banner.id;
            cache.expireDate = banner.endTime;
            // Mode "1" compares this server time with today in showTask to allow one show per day.
            cache.lastShowDate = TimeSyncer.getServerTime();
            AlphaVideoCacheUtil.saveToCache(cache);

            // Tells the overlay manager the overlay is gone and that the window has focus again.
            OverlayManager.getInstance().onDismiss();
            OverlayManager.getInstance().onWindowFocusChanged(true);
        }

    }

    /**
     * Runs the checks below in order; the first failure hands control to the next queued overlay
     * and nothing is shown.
     */
    private Runnable showTask = new Runnable() {
        private transient static IpChange $ipChange;

        @Override
        public void run() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-21408511")) {
                ipChange.ipc$dispatch("-21408511", new Object[]{this});
                return;
            }


            if (!canShow()) {
                OverlayTaskManager.getInstance().runNext(delegate.classify());
                return;
            }

            if (!visible) {
                OverlayTaskManager.getInstance().runNext(delegate.classify());
                return;
            }

            if (!"onresume".equals(lifecycleState)) {
                OverlayTaskManager.getInstance().runNext(delegate.classify());
                return;
            }

            // Another main dialog or the share-token popup already on screen makes this overlay
            // yield.
            if (MainDialogUtil.isDialogShowing() || ShareTokenService.getInstance().isShowing()) {
                OverlayTaskManager.getInstance().runNext(delegate.classify());
                return;
            }

            // Frequency is checked only when a cache record exists. Example: mode "1" with
            // lastShowDate earlier today is skipped, while one from yesterday continues; mode "0"
            // is skipped once the static flag is set in this process.
            AlphaVideoCacheData alphaVideoCacheData = AlphaVideoCacheUtil.findCacheById(banner.id);
            if (alphaVideoCacheData != null) {
                if ("1".equals(banner.getAlphaVideoExtension().frequenceMode)) {
                    if (DateUtil.isToday(alphaVideoCacheData.lastShowDate)) {
                        OverlayTaskManager.getInstance().runNext(delegate.classify());
                        return;
                    }
                } else if ("0".equals(banner.getAlphaVideoExtension().frequenceMode)) {
                    if (BannerMo.AlphaVideoExtension.sHasShowEveryStartAppAlphaVideo) {
                        OverlayTaskManager.getInstance().runNext(delegate.classify());
                        return;
                    }
                }
            }

            // An empty local path starts a preload of this banner and yields; its
            // DownloadVideoEvent can later repost this task.
            localVideoPath = PreloadAdervertiseUtil.getLocalPath(banner.videoUrl);

            if (TextUtils.isEmpty(localVideoPath)) {
                ArrayList<BannerMo> preloadList = new ArrayList<>();
                preloadList.add(banner);
                PreloadAdervertiseUtil.preload(preloadList);

                OverlayTaskManager.getInstance().runNext(delegate.classify());
                return;
            }

            // show() is called here only when the delegate reports it is finished; otherwise the
            // delegate's finish() is called instead.
            if (delegate.isFinish()) {
                show();
            } else {
                delegate.finish();
            }

        }
    };

    @Override
    public void show() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-781961228")) {
            ipChange.ipc$dispatch("-781961228", new Object[]{this});
            return;
        }


        // An existing view is reused, so listeners are attached once per created view.
        if (videoView == null) {
            videoView = new TppTransparentVideoView(viewGroup.getContext(), banner.getAlphaVideoExtension());
            videoView.setOnErrorListener(this);
            videoView.setOnCompletionListener(this);
            videoView.setOnItemClickListener(this);
        }

        // displayMode "0" places a 170×135 dp view at the left, vertically centred; any other mode
        // fills the host. A view already attached only gets new layout params.
        if (viewGroup.indexOfChild(videoView) == -1) {
            if ("0".equals(banner.getAlphaVideoExtension().displayMode)) {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((DisplayUtil.dp2px(170)), DisplayUtil.dp2px(135));
                lp.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                viewGroup.addView(videoView, lp);
            } else {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                viewGroup.addView(videoView, lp);
            }
        } else {
            if ("0".equals(banner.getAlphaVideoExtension().displayMode)) {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((DisplayUtil.dp2px(170)), DisplayUtil.dp2px(135));
                lp.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                videoView.setLayoutParams(lp);
            } else {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                videoView.setLayoutParams(lp);
            }
        }

        // Sends an exposure event with the banner id and dispatch fields for the shown view.
        ExposureDog exposureDog = DogCat.INSTANCE.exposureDog(videoView);
        exposureDog.control("TransparentVideo_show");
        exposureDog.spm("TransparentVideo.banner");
        exposureDog.param("bannerId", banner.id);
        exposureDog.param("dispatch_id", banner.getDispatchId());
        exposureDog.param("dispatch_system", banner.comboDispatchSystem);
        exposureDog.send();

        AlphaConfigData data = new AlphaConfigData();
        data.isLocalVideo = true;
        data.videoPath = localVideoPath;

        // The player always gets the local file found by showTask, never the remote URL.
        videoView.bindData(data);
        videoView.start();

        // Marks a dialog as showing so that other showTask runs and callers of isDialogShowing
        // yield until clickClose or onCompletion clears it.
        MainDialogUtil.markDialogShowing();
    }

    @Override
    public void onCompletion(INewMVMediaPlayer mediaPlayer) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1206400150")) {
            ipChange.ipc$dispatch("1206400150", new Object[]{this, mediaPlayer});
            return;
        }


        // Ignored when no banner qualifies or the view has already been removed.
        if (!canShow() || videoView == null) {
            return;
        }

        // endActionMode "0" removes the view and clears the dialog mark, "1" leaves the view in
        // place, "2" restarts playback; any other value does nothing.
        if ("0".equals(banner.getAlphaVideoExtension().endActionMode)) {
            videoView.release();
            viewGroup.removeView(videoView);
            videoView = null;
            MainDialogUtil.markDialogDismissed();
            OverlayManager.getInstance().onDismiss();
            OverlayManager.getInstance().onWindowFocusChanged(true);

        } else if ("1".equals(banner.getAlphaVideoExtension().endActionMode)) {
            // nothing
        } else if ("2".equals(banner.getAlphaVideoExtension().endActionMode)) {
            videoView.start();
        }

        // The show is recorded for every end action, including a restart in mode "2", so each
        // completed pass updates lastShowDate.
        AlphaVideoCacheData cache = AlphaVideoCacheUtil.findCacheById(banner.id);

        if (cache == null) {
            cache = new AlphaVideoCacheData();
        }

        if ("0".equals(banner.getAlphaVideoExtension().frequenceMode)) {
            BannerMo.AlphaVideoExtension.sHasShowEveryStartAppAlphaVideo = true;
        }

        cache.id = banner.id;
        cache.expireDate = banner.endTime;
        cache.lastShowDate = TimeSyncer.getServerTime();
        AlphaVideoCacheUtil.saveToCache(cache);

    }

    @Override
    public void clickVideo() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1778901598")) {
            ipChange.ipc$dispatch("1778901598", new Object[]{this});
            return;
        }


        // Navigation and click tracking run only when a context is present and canShow passes, but
        // the close below runs on every click.
        if (context != null && canShow()) {
            MovieNavigator.navigate(context, banner.actionUrl);

            ClickCat clickCat = DogCat.INSTANCE.clickCat();
            clickCat.control("TransparentVideo_JumpUrl_Click");
            clickCat.enableSpm(true);
            clickCat.spm("TransparentVideo.banner");
            clickCat.param("bannerId", banner.id);
            clickCat.param("dispatch_id", banner.getDispatchId());
            clickCat.param("dispatch_system", banner.comboDispatchSystem);
            clickCat.send();

            // Reports the banner's click-tracking URLs after the click event is sent.
            BizBuriedUtil.sendBuriedPoints(banner.clickTrackingUrlList);
        }

        clickClose();
    }

}
