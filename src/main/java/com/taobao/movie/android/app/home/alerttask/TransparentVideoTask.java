/*
 * Runs a transparent-video overlay from banner data. The task is built in one of two ways: with
 * banners and a video controller directly, or with a show delegate that supplies the container and
 * controller later, in start(). start() filters the banners and hands the first one to the
 * controller. When there is nothing to play, it asks OverlayTaskManager to run the next task
 * instead. show() reports lost window focus to OverlayManager and then shows the video.
 */
package com.taobao.movie.android.app.home.alerttask;

import androidx.annotation.NonNull;

import com.taobao.movie.android.app.oscar.biz.util.OscarBizUtil;
import com.taobao.movie.android.app.oscar.ui.smartvideo.alphavideo.ITVideo;
import com.taobao.movie.android.app.oscar.ui.smartvideo.alphavideo.TVideoUtil;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.overlay.OverlayManager;
import com.taobao.movie.android.overlay.OverlayTaskDelegate;
import com.taobao.movie.android.overlay.OverlayTaskManager;
import com.taobao.movie.android.overlay.TaskAlias;
import com.taobao.movie.android.utils.DataUtil;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@TaskAlias(alias = "透明视频弹窗", code = 112)
public class TransparentVideoTask extends OverlayTaskDelegate {

    private List<BannerMo> banners;
    private ITVideo videoController;

    private OverlayWindowManager.ITransVideoShowDelegate showDelegate;

    public TransparentVideoTask(@NonNull List<BannerMo> banners, @NonNull ITVideo videoController) {
        type = 1;
        classifyType = 100;

        this.banners = banners;
        this.videoController = videoController;
        // This lets the controller report back to this task. start() sets it again, because a
        // delegate-supplied controller replaces this one.
        videoController.setDelegate(this);
    }

    public TransparentVideoTask(OverlayWindowManager.ITransVideoShowDelegate showDelegate) {
        type = 1;
        classifyType = 100;

        // This form leaves banners and videoController unset. Banners must come through
        // setBanners, and the controller comes from showDelegate in start().
        this.showDelegate = showDelegate;
    }

    @Override
    public void show() {
        OverlayManager.getInstance().onWindowFocusChanged(false);
        videoController.show();
    }

    @Override
    public void start() {
        List<BannerMo> displayBanners = OscarBizUtil.filterBanners(banners, CommonConstants.AdvertiseType.NORMAL.code);
        // instanceof is false for null, so this branch runs only for tasks built with a show
        // delegate.
        if (showDelegate instanceof OverlayWindowManager.ITransVideoShowDelegate) {
            showDelegate.initContainer(TVideoUtil.getContainerParams(displayBanners));
            videoController = showDelegate.getVideoController();
        }
        if (videoController != null) {
            if (!DataUtil.isEmpty(displayBanners)) {
                videoController.setDelegate(this);
                videoController.setData(displayBanners.get(0));
            } else {
                // With a controller but no normal-type banner, the next task is picked by the
                // controller's classify value rather than this task's 100.
                OverlayTaskManager.getInstance().runNext(videoController.classify());
            }
        } else {
            OverlayTaskManager.getInstance().runNext(classifyType);
        }
    }

    //value 为List<BannerMo>数据
    public void setBanners(@Nullable List<BannerMo> value) {
        // Null or empty lists are ignored, so an earlier non-empty banner list is kept.
        if (!DataUtil.isEmpty(value)) {
            this.banners = value;
        }
    }
}
