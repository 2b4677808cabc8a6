/*
 * Shows a banner's transparent video as an overlay inside a host FrameLayout, and passes control
 * along a popup chain when the video is skipped or closed. The caller sets the container first;
 * setData then validates the banner and posts showTask on a main-thread Handler after the banner's
 * showDelay seconds. showTask re-checks state, looks up a cached path for the video and calls
 * show, which attaches an AlphaMovieVideoView and starts playback. The lifecycle and tab callbacks
 * write the shared lifecycleState and tabSelected fields that gate showing, while pause, tab
 * deselection and taps go through clickClose, which releases and removes the view. Skip and close
 * paths end with showNext(1) on the optional popup extra.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.alphavideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.movie.android.app.home.popup.PopupExtraInterface;
import com.taobao.movie.android.app.oscar.ui.util.PreloadAdervertiseUtil;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.wrapper.MovieFragmentResponsible;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.utils.BizBuriedUtil;
import com.taobao.movie.android.video.alphavideo.AlphaMovieVideoView;
import com.taobao.movie.android.video.alphavideo.IAlphaMovieController;
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer;

import de.greenrobot.event.EventBus;

import unnamed.DensityUtil4;
import unnamed.CollectionUtils6;
import unnamed.UtTracker;
import unnamed.Logger4;
import unnamed.TextHolder2;

/**
 * 首页：
 * 首页 透明视频
 * 详情页：
 * 详情透明视频
 *
 */
public class AlphaMovieControllerNew implements ITVideo,
        AlphaMovieVideoView.ItemClickListener,
        IAlphaMovieController,
        INewMVMediaPlayer.OnCompletionListener {

    private FrameLayout container
            ;
    private Context context;
    private MovieFragmentResponsible fragmentResponsible;
    private AlphaMovieVideoView alphaVideoView;

    private BannerMo banner;
    private Handler handler;
    /**
     * Set by the on* callbacks to a lowercase state name; a video shows only while it is
     * "onresume".
     */
    private String lifecycleState = "none";
    /**
     * Resolved from the cache in showTask and passed to the view in show; when the cache has
     * nothing for the URL, the task skips instead of showing.
     */
    private String playUrl;
    private PopupExtraInterface popupExtra;

    /**
     * Defaults to true so a banner can show before any onTabSelected call arrives.
     */
    private boolean tabSelected = true;

    /**
     * Runs on the main looper after the delay and checks data, tab selection and lifecycle again
     * at run time, since any of them may have changed while the task was pending.
     */
    private Runnable showTask = new Runnable() {
        @Override
        public void run() {
            if (!hasValidData()) {
                Logger4.log("PopupManager", "AlphaMovieControllerNew 透明视频 数据结构不正常");
                dispatchShowNext(1);
                return;
            }
            if (!tabSelected || !"onresume".equals(lifecycleState)) {
                Logger4.log("PopupManager", "AlphaMovieControllerNew 透明视频 不在首页tab或不是oneResume");
                dispatchShowNext(1);
                return;
            }

            //从缓存中取视频，可能为空
            playUrl = PreloadAdervertiseUtil.getCachedVideoPath(banner.videoUrl);
            if (TextUtils.isEmpty(playUrl)) {
                Logger4.log("PopupManager", "AlphaMovieControllerNew 透明视频 视频路径为null");
                dispatchShowNext(1);
            } else {
                show();
            }
        }
    };

    public AlphaMovieControllerNew(Context context, MovieFragmentResponsible fragmentResponsible) {

        this.context = context;
        this.fragmentResponsible = fragmentResponsible;
        // A main-looper handler, so showTask and the view work it triggers run on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        // Paired with the unregister in onDestroy, and enables delivery to onEventMainThread.
        EventBus.getDefault().register(this);
    }

    /**
     * 数据结构是否合法
     */
    private boolean hasValidData() {
        // Requires the container from setViewGroup and a banner from setData with non-null
        // extensions; most entry points treat a failure here as a skip and move to the next popup.
        if (null == container
                || null == banner
                || null == banner.extensions) {
            return false;
        } else {
            return true;
        }
    }

    private void reportPopup() {
        if (null != popupExtra) {
            popupExtra.report();
        }
    }

    private void dispatchShowNext(int delayType) {
        if (popupExtra != null) {
            popupExtra.showNext(delayType);
        }
    }


    @Override
    public void clickClose() {
        // Without a view or valid data there is nothing to release, but showNext(1) is still
        // dispatched.
        if (!hasValidData() || null == alphaVideoView) {
            Logger4.log("PopupManager", "AlphaMovieControllerNew clickClose 数据格式不满足要求");
            dispatchShowNext(1);
            return;
        }

        alphaVideoView.release();
        container.removeView(alphaVideoView);
        // Nulled so that a later show builds a fresh view rather than reusing a released one.
        alphaVideoView = null;
        reportPopup();
        Logger4.log("PopupManager", "AlphaMovieControllerNew clickClose 视频直接关闭release");
        dispatchShowNext(1);
    }

    @Override
    public void clickVideo() {
        if (null != context && hasValidData()) {
            //点击广告
            //打开跳转链接
            MovieNavigator.canOpenUrl(context, banner.actionUrl);
            // Click tracking goes through the popup extra when it reports valid tracking;
            // otherwise it falls back to a direct click event that carries the banner id.
            if (null != popupExtra && popupExtra.isUtValid()) {
                popupExtra.videoClick();
            } else {
                UtTracker.instance
                        .newClickEvent()
                        .setControlName("TransparentVideo_JumpUrl_Click")
                        .setEnable(true)
                        .setSpm("TransparentVideo.banner")
                        .addArgs("bannerId", banner.id)
                        .commit();
            }
            BizBuriedUtil.reportBannerShow(banner.clickTrackingUrlList);
        }

        // Runs whether or not the click was handled, so any tap on the video also closes it and
        // moves on.
        clickClose();
    }

    public void setPopupExtra(PopupExtraInterface extra) {
        this.popupExtra = extra;
    }

    @Override
    public void onCompletion(INewMVMediaPlayer player) {
        // Only the invalid-state branch acts. With a valid banner and view, the finished video
        // stays on screen until the user closes it or a pause or tab change does.
        if (!hasValidData() || alphaVideoView == null) {
            Logger4.log("PopupManager", "AlphaMovieControllerNew onCompletion 数据不满足展示");
            dispatchShowNext(1);
            return;
        }

        //播放完成，不关闭，留给用户手动关闭

    }

    @Override
    public void onCreate() {
        lifecycleState = "oncreate";
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        lifecycleState = "ondestroy";
        // Cancels any pending show so the task cannot run against a destroyed host.
        handler.removeCallbacks(showTask);

        if (alphaVideoView != null) {
            alphaVideoView.release();
        }
        reportPopup();
        Logger4.log("PopupManager", "AlphaMovieControllerNew onDestroy 视频释放release");
        dispatchShowNext(1);
    }

    public void onEventMainThread(TextHolder2 s) {
        if (!hasValidData()) {
            Logger4.log("PopupManager", "AlphaMovieControllerNew onEventMainThread 透明视频 数据格式不符合");
            dispatchShowNext(1);
            return;
        }

        // Only an event whose text equals the banner's videoUrl can trigger a show; null or any
        // other text counts as a skip.
        if (s == null || TextUtils.isEmpty(s.text) || !s.text.equals(banner.videoUrl)) {
            Logger4.log("PopupManager", "AlphaMovieControllerNew onEventMainThread 透明视频url为空或视频路径不匹配");
            dispatchShowNext(1);
            return;
        }

        // The empty branch means a selected, resumed tab falls through to the delay check.
        if (tabSelected && "onresume".equals(lifecycleState)) {
        } else {
            dispatchShowNext(1);
            return;
        }

        // Here only the sign of the delay matters: a non-negative value reposts the show task to
        // run at once instead of after t seconds.
        int t = CollectionUtils6.toInt(banner.getAlphaVideoExtension().showDelay);

        if (t >= 0) {
            handler.removeCallbacks(showTask);
            handler.postDelayed(showTask, 0L);
        } else {
            //小于0时，直接不展示
            dispatchShowNext(1);
        }

    }

    @Override
    public void onPause() {
        lifecycleState = "onpause";
        // The state changes first, so a pending showTask refuses to show even when data is invalid
        // and the close is skipped.
        if (!hasValidData()) {
            return;
        }

        clickClose();

    }

    @Override
    public void onResume() {
        lifecycleState = "onresume";
    }

    @Override
    public void onStart() {
        lifecycleState = "onstart";
    }

    @Override
    public void onStop() {
        lifecycleState = "onstop";
    }

    @Override
    public void onTabSelected(boolean isSelected) {
        tabSelected = isSelected;
        if (!hasValidData()) {
            return;
        }

        // Deselecting the tab closes the video; selecting it again does not bring the video back.
        if (!tabSelected) {
            clickClose();
        }
    }

    @Override
    public void setData(BannerMo s) {

        // Rejected unless the container is already set, so setViewGroup must come first; a banner
        // without an id or an alpha-video extension is also skipped.
        if (null == container || null == s || TextUtils.isEmpty(s.id) ||
                null == s.getAlphaVideoExtension()) {
            Logger4.log("PopupManager", "AlphaMovieControllerNew 透明视频数据不满足展示要求");
            dispatchShowNext(1);
            return;
        }
        this.banner = s;
        int t = CollectionUtils6.toInt(banner.getAlphaVideoExtension().showDelay);

        if (t >= 0) {
            // Removing the old task first keeps at most one show pending. For example, showDelay
            // "3" gives t = 3, so the task runs 3 * 1000 = 3000 ms later, while "0" queues it with
            // no delay.
            handler.removeCallbacks(showTask);
            handler.postDelayed(showTask, t * 1000);
        } else {
            Logger4.log("PopupManager", "AlphaMovieControllerNew 透明视频 showDelayTime=0 因此不展示视频");
            dispatchShowNext(1);
        }

    }

    @Override
    public void setViewGroup(FrameLayout container) {
        this.container = container;
    }

    @Override
    public void show() {
        Logger4.log("PopupManager", "AlphaMovieControllerNew 透明视频 show方法开始执行");
        // Relies on showTask having checked banner and container; exposure URLs are reported
        // before the view is created.
        BizBuriedUtil.reportBannerShow(banner.exposeTrackingUrlList);
        //开始展示透明视频

        BannerMo.AlphaVideoExtension extension = banner.getAlphaVideoExtension();

        // Created once and reused across shows until clickClose nulls it; it gets the inverse of
        // isHorizontalVideo as its layout type.
        if (alphaVideoView == null) {
            alphaVideoView = new AlphaMovieVideoView(container.getContext(), banner.getAlphaVideoExtension());
            alphaVideoView.setOnCompletionListener(this);
            alphaVideoView.setOnItemClickListener(this);
            alphaVideoView.setLayoutType(!banner.isHorizontalVideo());
        }

        //未添加进入container,则绘制
        if (container.indexOfChild(alphaVideoView) == -1) {
            // displayMode "0" gives a 170 x 135 dp box pinned to the left edge and centred
            // vertically; any other value, null included, fills the container.
            if ("0".equals(extension.displayMode)) {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DensityUtil4.dp2px(170), DensityUtil4.dp2px(135));
                lp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                container.addView(alphaVideoView, lp);
            } else {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                container.addView(alphaVideoView, lp);
            }
        } else {

            //已经绘制过了，则可能需要重新绘制幕布及布局
            if ("0".equals(extension.displayMode)) {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DensityUtil4.dp2px(170), DensityUtil4.dp2px(135));
                lp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                alphaVideoView.setLayoutParams(lp);
            } else {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                alphaVideoView.setLayoutParams(lp);
            }
        }

        if (null != popupExtra && popupExtra.isUtValid()) {
            popupExtra.showExpose(alphaVideoView);
        } else {
            //播放上报
            UtTracker.instance
                    .newExposeEvent(alphaVideoView)
                    .setControlName("TransparentVideo_show")
                    .setSpm("TransparentVideo.banner")
                    .addArgs("bannerId", banner.id)
                    .commit();
        }

        // Uses the path that showTask stored just before calling show.
        alphaVideoView.setPlayUrl(playUrl);
        alphaVideoView.start();

    }

    @Override
    public int classify() {
        // Always 0 for this controller.
        return 0;
    }

    @Override
    public void onResponsiveLayout(int width) {

    }
}
