/*
 * Decides, when run, whether the controller's banner may show its alpha video overlay right now,
 * and dismisses that overlay's classify group through OverlayManager whenever any check fails. It
 * reads the controller's state through static accessors: whether it is attached, page visibility,
 * lifecycle state, the banner, and the overlay task. The only state it writes back is the resolved
 * video path. The checks run in a fixed order: attached, then visible and resumed, then not
 * blocked and no share-token dialog, then frequency limits, then a non-empty path. Only after all
 * of them pass does it show the overlay or finish the task.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.alphavideo;

import android.text.TextUtils;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.oscar.ui.util.VideoUrlUtil;
import com.taobao.movie.android.common.sharetoken.ShareTokenManager;
import com.taobao.movie.android.common.util.CommonUtil;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.overlay.OverlayManager;
import com.taobao.movie.android.utils.DateUtil;
import com.taobao.movie.android.video.alphavideo.AlphaVideoCacheData;
import com.taobao.movie.android.video.alphavideo.AlphaVideoCacheManager;

public class AlphaMovieController$1 implements Runnable {
    public static transient volatile IpChange $ipChange;
    /**
     * The controller whose state every check reads and whose video path this runnable sets.
     */
    public final AlphaMovieController controller;

    public AlphaMovieController$1(AlphaMovieController controller) {
        this.controller = controller;
    }

    public void run() {
        IpChange ipChange = $ipChange;
        // When the static hook is set, the whole call goes to ipc$dispatch with the method
        // descriptor and this, and none of the checks below run.
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
        } else {
            if (!AlphaMovieController.isAttached(this.controller)) {
                OverlayManager.getInstance().dismiss(AlphaMovieController.getOverlayTask(this.controller).classify());
            } else {
                // The lifecycle state must be exactly "onresume". A null state also fails, because
                // equals is called on the literal.
                if (!AlphaMovieController.isPageVisible(this.controller) || !"onresume".equals(AlphaMovieController.getLifecycleState(this.controller))) {
                    OverlayManager.getInstance().dismiss(AlphaMovieController.getOverlayTask(this.controller).classify());
                    return;
                }

                if (!CommonUtil.isBlocked() && !ShareTokenManager.getInstance().isShowing()) {
                    // With no cache entry for the banner id, no frequency limit is applied and
                    // control goes straight to path resolution.
                    AlphaVideoCacheData cacheData = AlphaVideoCacheManager.getCacheData(AlphaMovieController.getBannerMo(this.controller).id);
                    if (cacheData != null) {
                        // Mode "1" allows one show per day, so a lastShowDate of today dismisses.
                        // Mode "0" dismisses once the static every-start flag is set. Any other
                        // mode applies no limit.
                        if ("1".equals(AlphaMovieController.getBannerMo(this.controller).getAlphaVideoExtension().frequenceMode)) {
                            if (DateUtil.isToday(cacheData.lastShowDate)) {
                                OverlayManager.getInstance().dismiss(AlphaMovieController.getOverlayTask(this.controller).classify());
                                return;
                            }
                        } else if ("0".equals(AlphaMovieController.getBannerMo(this.controller).getAlphaVideoExtension().frequenceMode) && BannerMo.AlphaVideoExtension.sHasShowEveryStartAppAlphaVideo) {
                            OverlayManager.getInstance().dismiss(AlphaMovieController.getOverlayTask(this.controller).classify());
                            return;
                        }
                    }

                    // The resolved path is stored on the controller before the emptiness check, so
                    // an empty result is still written.
                    AlphaMovieController.setVideoPath(this.controller, VideoUrlUtil.resolveVideoPath(AlphaMovieController.getBannerMo(this.controller).videoUrl));
                    if (TextUtils.isEmpty(AlphaMovieController.getVideoPath(this.controller))) {
                        OverlayManager.getInstance().dismiss(AlphaMovieController.getOverlayTask(this.controller).classify());
                        return;
                    }

                    // An already finished task shows the overlay at once. Otherwise only finish()
                    // is called here, and show() is not.
                    if (AlphaMovieController.getOverlayTask(this.controller).isFinish()) {
                        this.controller.show();
                    } else {
                        AlphaMovieController.getOverlayTask(this.controller).finish();
                    }

                    return;
                }

                // Reached when CommonUtil reports blocked or a share-token dialog is showing.
                OverlayManager.getInstance().dismiss(AlphaMovieController.getOverlayTask(this.controller).classify());
            }

        }
    }
}
