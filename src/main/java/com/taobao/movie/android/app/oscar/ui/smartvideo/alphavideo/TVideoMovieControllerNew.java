/*
 * Shows a banner ad as a transparent video popup inside a host FrameLayout, then hands control
 * back to a popup chain. setViewGroup must run before setData, which checks the banner and posts
 * showRunnable after the configured delay. The runnable needs the tab to be selected and
 * lifecycleState to be "onresume", and it needs a locally cached file for the video URL. If no
 * cached file exists, it starts a preload and passes the turn on; the TextHolder2 event can later
 * repost it. Close paths such as a click, tab deselection, pause, an error or destroy release the
 * view and call showNext(1), so the next popup can run.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.alphavideo;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.pictures.ut.DigitalAdDetectionUtil;
import com.taobao.movie.android.app.home.popup.PopupExtraInterface;
import com.taobao.movie.android.app.oscar.ui.util.PreloadAdervertiseUtil;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.video.alphavideo.IAlphaMovieController;
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer;
import com.taobao.movie.android.video.tvideo.TppTransparentVideoView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import unnamed.CollectionUtils6;
import unnamed.DensityUtil4;
import unnamed.Logger4;
import unnamed.AlphaConfigData;
import unnamed.TVideoWhitelist;
import unnamed.TextHolder2;
import unnamed.UtTracker;

/**
 * 透贴视频
 */
public class TVideoMovieControllerNew implements MediaPlayer.OnErrorListener, ITVideo, IAlphaMovieController,
  INewMVMediaPlayer.OnCompletionListener, TppTransparentVideoView.ItemClickListener {
  /**
   * Host view; it stays null until setViewGroup, and hasValidBanner treats null as invalid.
   */
  private FrameLayout container;
  private Context context;
  /**
   * Created lazily in show and set back to null in clickClose, so a later show builds a fresh
   * view.
   */
  private TppTransparentVideoView videoView;
  private BannerMo bannerData; // 透贴广告数据
  private String videoPath; // 本地缓存的视频路径
  /**
   * Bound to the main looper, so showRunnable always touches views on the UI thread.
   */
  private Handler handler;
  /**
   * Written only by the lifecycle callbacks; showRunnable and the event handler require exactly
   * "onresume".
   */
  private String lifecycleState = "none";//生命周期状态
  /**
   * Starts true, so a popup can show before any tab callback arrives.
   */
  private boolean tabSelected = true;
  private PopupExtraInterface popupExtra;

  public TVideoMovieControllerNew(Context context) {
    this.context = context;
    handler = new Handler(Looper.getMainLooper());
    // Needed for onEventMainThread to receive TextHolder2 events; onDestroy undoes it.
    EventBus.getDefault().register(this);
  }

  /**
   * 数据是否有效
   */
  private boolean hasValidBanner() {
    // bannerData is assigned only after setData's checks pass, so this stays false until a banner
    // has been accepted.
    if (container == null || null == bannerData || null == bannerData.extensions) {
      return false;
    }
    return true;
  }

  private void reportPopup() {
    if (popupExtra != null) {
      popupExtra.report();
    }
  }

  /**
   * Every call in this class passes 1.
   */
  private void showNextPopup(int nextPopupType) {
    if (popupExtra != null) {
      popupExtra.showNext(nextPopupType);
    }
  }

  /**
   * 关闭
   */
  @Override
  public void clickClose() {
    // Even without a valid view the chain still advances; reportPopup is skipped because nothing
    // was shown.
    if (!hasValidBanner() || null == videoView) {
      Logger4.log("PopupManager", "TVideoMovieControllerNew clickClose 数据格式不满足要求");
      showNextPopup(1);
      return;
    }
    // Setting the field to null afterwards makes a second clickClose take the early branch instead
    // of releasing twice.
    videoView.release();
    container.removeView(videoView);
    videoView = null;
    reportPopup();
    Logger4.log("PopupManager", "TVideoMovieControllerNew clickClose 视频直接关闭release");
    showNextPopup(1);
  }

  /**
   * 点击
   */
  @Override
  public void clickVideo() {
    if (null == context || !hasValidBanner()) {
      clickClose();
      return;
    }
    // The boolean returned by canOpenUrl is not used here.
    MovieNavigator.canOpenUrl(context, bannerData.actionUrl);

    // Click tracking goes through popupExtra when it reports valid UT, otherwise through a default
    // UtTracker click event.
    if (popupExtra != null && popupExtra.isUtValid()) {
      popupExtra.videoClick();
    } else {
      UtTracker.INSTANCE.click()
          .setControlName("TransparentVideo_JumpUrl_Click").setEnabled(true)
          .setSpm("TransparentVideo.banner").addArg("bannerId", bannerData.id)
          .addArg("dispatch_id", bannerData.getDispatchId())
          .addArg("dispatch_system", bannerData.comboDispatchSystem)
          .send();
    }
    // Fires the banner's third-party click tracking URLs; clickClose then removes the video and
    // advances the chain.
    DigitalAdDetectionUtil.INSTANCE.onAdShowAndClick(bannerData.clickTrackingUrlList, null);
    clickClose();
  }

  /**
   * 判断数据是否满足展示逻辑
   */
  @Override
  public void setData(BannerMo bannerMo) {
    // Requires the container, so calling setData before setViewGroup always skips this popup.
    if (container == null || null == bannerMo || TextUtils.isEmpty(bannerMo.id) || bannerMo.getAlphaVideoExtension() == null) {
      Logger4.log("PopupManager", "TVideoMovieControllerNew 透明视频数据不满足展示要求");
      showNextPopup(1);
      return;
    }
    //白名单检测
    if (TVideoWhitelist.isTVideoAllowed()) {
      Logger4.print("TVideoMovieController", "白名单设备，不展示");
      Logger4.log("PopupManager", "TVideoMovieControllerNew 透明视频 白名单设备，不展示");
      showNextPopup(1);
      return;
    }
    this.bannerData = bannerMo;
    // showDelay is in seconds. For example, "3" becomes 3 and the runnable is posted 3000 ms
    // later, while "0" posts it with no delay.
    int showDelayTime = CollectionUtils6.toInt(bannerData.getAlphaVideoExtension().showDelay);
    if (showDelayTime >= 0) {
      // Removing any pending run first keeps repeated setData calls from queuing two shows.
      handler.removeCallbacks(showRunnable);
      handler.postDelayed(showRunnable, showDelayTime * 1000);
    } else {
      Logger4.log("PopupManager", "TVideoMovieControllerNew 透明视频 showDelayTime=0 因此不展示视频");
      showNextPopup(1);
    }
  }

  @Override
  public void setViewGroup(FrameLayout container) {
    this.container = container;
  }

  /**
   * The state is checked again at run time, because the tab or lifecycle may have changed during
   * the delay.
   */
  private Runnable showRunnable = new Runnable() {
    @Override
    public void run() {
      if (!hasValidBanner()) {
        Logger4.log("PopupManager", "TVideoMovieControllerNew 透明视频 数据结构不正常");
        showNextPopup(1);
        return;
      }
      if (tabSelected && "onresume".equals(lifecycleState)) {
        // An empty path means the file is not cached yet.
        videoPath = PreloadAdervertiseUtil.getCachedVideoPath(bannerData.videoUrl);
        if (TextUtils.isEmpty(videoPath)) {
          ArrayList<BannerMo> banners = new ArrayList<>();
          banners.add(bannerData);
          // Preloads only this banner. A later TextHolder2 event whose text matches videoUrl
          // reposts this runnable.
          PreloadAdervertiseUtil.preloadBanners(banners);
          Logger4.log("PopupManager", "TVideoMovieControllerNew 透明视频 视频路径为null");
          showNextPopup(1);
          return;
        }
        show();
      } else {
        Logger4.log("PopupManager", "TVideoMovieControllerNew 透明视频 不在首页tab或不是oneResume");
        showNextPopup(1);
      }
    }
  };

  /**
   * 播放
   */
  @Override
  public void show() {
    Logger4.log("PopupManager", "TVideoMovieControllerNew 透明视频 show方法开始执行");
    // Fires the exposure tracking URLs before the view is attached.
    DigitalAdDetectionUtil.INSTANCE.onAdShowAndClick(bannerData.exposeTrackingUrlList, null);
    BannerMo.AlphaVideoExtension alphaVideoExtension = bannerData.getAlphaVideoExtension();
    if (null == videoView) {
      videoView = new TppTransparentVideoView(container.getContext(), alphaVideoExtension);
      videoView.setOnErrorListener(this);
      videoView.setOnCompletionListener(this);
      videoView.setOnItemClickListener(this);
    }

    // indexOfChild returns -1 when the view is not attached yet; an attached view only gets new
    // layout params.
    if (container.indexOfChild(videoView) == -1) {//只添加一次
      // displayMode "0" gives a 170×135 dp box, left-aligned and vertically centered; any other
      // value, null included, fills the container.
      if ("0".equals(alphaVideoExtension.displayMode)) {//非全屏播放 宽170dp，高135dp，距离左边0，垂直居中
        FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(
          //设置父控件左侧对齐，垂直居中
          DensityUtil4.dp2px(170.0F), DensityUtil4.dp2px(135.0F)
        );
        videoParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        container.addView(videoView, videoParams);
      } else {
        FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        container.addView(videoView, videoParams);
      }
    } else {
      if ("0".equals(alphaVideoExtension.displayMode)) {//非全屏播放 宽170dp，高135dp，距离左边0，垂直居中
        FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(
          //设置父控件左侧对齐，垂直居中
          DensityUtil4.dp2px(170.0F), DensityUtil4.dp2px(135.0F)
        );
        videoParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        videoView.setLayoutParams(videoParams);
      } else {
        FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        videoView.setLayoutParams(videoParams);
      }
    }

    // Exposure is reported through popupExtra when valid, otherwise as a UtTracker expose bound to
    // the view.
    if (popupExtra != null && popupExtra.isUtValid()) {
      popupExtra.showExpose(videoView);
    } else {
      UtTracker.INSTANCE.expose(videoView).setName("TransparentVideo_show").setSpm("TransparentVideo.banner")
          .addArg("bannerId", bannerData.id)
          .addArg("dispatch_id", bannerData.getDispatchId())
          .addArg("dispatch_system", bannerData.comboDispatchSystem)
          .send();
    }

    AlphaConfigData tVideoBindData = new AlphaConfigData();
    tVideoBindData.aspectRatioFlag = true;
    // videoPath was set by showRunnable just before show was called.
    tVideoBindData.videoUrl = videoPath;
    // isHalfScreen takes its value from isHorizontalVideo().
    tVideoBindData.isHalfScreen = bannerData.isHorizontalVideo();
    videoView.bindData(tVideoBindData);

    videoView.start();
  }

  @Override
  public int classify() {
    return 0;
  }

  @Override
  public void onTabSelected(boolean isTabSelected) {
    // Stored even with no valid banner, so a later showRunnable sees the current value.
    this.tabSelected = isTabSelected;//告知当前popup 所在的tab是否被选中
    if (!hasValidBanner()) {
      return;
    }
    // Deselecting the tab closes a shown video and advances the chain.
    if (!this.tabSelected) {
      clickClose();
    }
  }

  @Override
  public void onResponsiveLayout(int newConfig) {
    if (videoView != null) {
      videoView.onResponsiveLayout(newConfig);
    }
  }

  @Override
  public void onCreate() {
    this.lifecycleState = "oncreate";
  }

  @Override
  public void onStart() {
    this.lifecycleState = "onstart";
  }

  @Override
  public void onResume() {
    this.lifecycleState = "onresume";
  }

  /**
   * onPause的时候，若数据有效则关闭视频
   */
  @Override
  public void onPause() {
    // Closes only when a banner has been accepted; otherwise pausing changes just the state.
    this.lifecycleState = "onpause";
    if (!hasValidBanner()) {
      return;
    }
    clickClose();
  }

  @Override
  public void onStop() {
    this.lifecycleState = "onstop";
  }

  /**
   * 销毁时注销事件、取消待展示任务并释放视频资源
   */
  @Override
  public void onDestroy() {
    // Unregistering first stops events from reposting the show, and removeCallbacks cancels any
    // show still pending.
    EventBus.getDefault().unregister(this);
    this.lifecycleState = "ondestroy";
    handler.removeCallbacks(showRunnable);

    // The view is released, but it is neither removed from the container nor set to null here.
    if (videoView != null) {
      videoView.release();
    }
    reportPopup();
    Logger4.log("PopupManager", "TVideoMovieControllerNew onDestroy 视频释放release");
    showNextPopup(1);
  }

  /**
   * 播放出错时按配置关闭视频
   */
  @Override
  public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
    // The config key "tvPlayErrorClose" defaults to "true"; any other value leaves the failed view
    // in place.
    String tvPlayErrorClose = ConfigUtil.getConfigCenterString("tvPlayErrorClose", "true");
    if ("true".equals(tvPlayErrorClose)) {
      clickClose();
    }
    // Returning false tells MediaPlayer the error was not handled here.
    return false;
  }

  @Override
  public void onCompletion(INewMVMediaPlayer player) {
    // With a valid banner and a live view, playback has simply ended, and the view stays until one
    // of the close paths runs.
    if (hasValidBanner() && videoView != null) {
      return;
    }
    Logger4.log("PopupManager", "TVideoMovieControllerNew onCompletion 数据不满足展示");
    showNextPopup(1);
  }

  /**
   * 此事件抛出主线程 调用
   */
  @SuppressWarnings("unused")
  public void onEventMainThread(TextHolder2 textHolder) {
    if (!hasValidBanner()) {
      Logger4.log("PopupManager", "TVideoMovieControllerNew onEventMainThread 透明视频 数据格式不符合");
      showNextPopup(1);
      return;
    }
    // The event applies only when its text equals this banner's videoUrl; anything else advances
    // the chain.
    if (textHolder == null || TextUtils.isEmpty(textHolder.text)
      || !textHolder.text.equals(bannerData.videoUrl)) {
      Logger4.log("PopupManager", "TVideoMovieControllerNew onEventMainThread 透明视频url为空或视频路径不匹配");
      showNextPopup(1);
      return;
    }

    // The video has just become available, so it is shown at once, but only if showDelay is
    // non-negative and the page is resumed with its tab selected.
    if (tabSelected && "onresume".equals(lifecycleState)) {
      int showDelayTime = CollectionUtils6.toInt(bannerData.getAlphaVideoExtension().showDelay);
      if (showDelayTime >= 0) {
        handler.removeCallbacks(showRunnable);
        handler.postDelayed(showRunnable, 0);//立即展示
      } else {
        showNextPopup(1);
      }
    } else {
      showNextPopup(1);
    }
  }

  /**
   * Optional. When it is null, tracking falls back to UtTracker, and report and showNext are
   * skipped.
   */
  public void setPopupExtra(PopupExtraInterface popupExtraInterface) {
    this.popupExtra = popupExtraInterface;
  }
}
