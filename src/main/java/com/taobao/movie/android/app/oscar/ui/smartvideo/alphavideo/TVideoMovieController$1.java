/*
 * Decides, when run, whether the controller's banner may show its alpha video overlay now, and
 * otherwise dismisses the overlay's classify group through OverlayManager. Controller state is
 * read through static accessors on the controller: whether it is attached, page visibility,
 * lifecycle state, the banner, and the overlay task. The resolved video path is the only value
 * written back. Checks go in order: attached, then visible and resumed, then not blocked with no
 * share-token dialog, then the cached frequency limits, then a non-empty path. Only when all of
 * them pass is the overlay shown or the task finished.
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

public class TVideoMovieController$1 implements Runnable {
    public static transient volatile IpChange $ipChange;
    /**
     * The controller that supplies every checked value and receives the resolved video path.
     */
    public final TVideoMovieController controller;

    public TVideoMovieController$1(TVideoMovieController controller) {
        this.controller = controller;
    }

    public void run() {
        IpChange ipChange = $ipChange;
        // A set static hook takes over the call through ipc$dispatch with the method descriptor
        // and this, skipping all checks below.
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
        } else {
            if (!TVideoMovieController.isAttached(this.controller)) {
                OverlayManager.getInstance().dismiss(TVideoMovieController.getOverlayTask(this.controller).classify());
            } else {
                // The state must equal "onresume" exactly. A null state also leads to dismissal,
                // since equals is called on the literal.
                if (!TVideoMovieController.isPageVisible(this.controller) || !"onresume".equals(TVideoMovieController.getLifecycleState(this.controller))) {
                    OverlayManager.getInstance().dismiss(TVideoMovieController.getOverlayTask(this.controller).classify());
                    return;
                }

                if (!CommonUtil.isBlocked() && !ShareTokenManager.getInstance().isShowing()) {
                    // A missing cache entry for the banner id means no frequency limit is applied.
                    AlphaVideoCacheData cacheData = AlphaVideoCacheManager.getCacheData(TVideoMovieController.getBannerMo(this.controller).id);
                    if (cacheData != null) {
                        // Mode "1" permits one show per day, so a lastShowDate of today dismisses.
                        // Mode "0" dismisses once the static every-start flag is true. Other modes
                        // have no limit.
                        if ("1".equals(TVideoMovieController.getBannerMo(this.controller).getAlphaVideoExtension().frequenceMode)) {
                            if (DateUtil.isToday(cacheData.lastShowDate)) {
                                OverlayManager.getInstance().dismiss(TVideoMovieController.getOverlayTask(this.controller).classify());
                                return;
                            }
                        } else if ("0".equals(TVideoMovieController.getBannerMo(this.controller).getAlphaVideoExtension().frequenceMode) && BannerMo.AlphaVideoExtension.sHasShowEveryStartAppAlphaVideo) {
                            OverlayManager.getInstance().dismiss(TVideoMovieController.getOverlayTask(this.controller).classify());
                            return;
                        }
                    }

                    // The path is stored on the controller before it is checked, so an empty
                    // result is still written.
                    TVideoMovieController.setVideoPath(this.controller, VideoUrlUtil.resolveVideoPath(TVideoMovieController.getBannerMo(this.controller).videoUrl));
                    if (TextUtils.isEmpty(TVideoMovieController.getVideoPath(this.controller))) {
                        OverlayManager.getInstance().dismiss(TVideoMovieController.getOverlayTask(this.controller).classify());
                        return;
                    }

                    // A finished task shows the overlay right away. An unfinished one is only
                    // finished here, without calling show().
                    if (TVideoMovieController.getOverlayTask(this.controller).isFinish()) {
                        this.controller.show();
                    } else {
                        TVideoMovieController.getOverlayTask(this.controller).finish();
                    }

                    return;
                }

                // Reached when CommonUtil reports blocked or a share-token dialog is showing.
                OverlayManager.getInstance().dismiss(TVideoMovieController.getOverlayTask(this.controller).classify());
            }

        }
    }
}
