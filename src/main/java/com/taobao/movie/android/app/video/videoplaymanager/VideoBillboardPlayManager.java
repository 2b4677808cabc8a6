/*
 * Manages playback on the ranking list page as a lazily created list-play singleton. It starts
 * muted with auto-play of the next video switched off, applies a stored mute preference when one
 * exists, and counts as active only while RankListDetailActivity is on top. Like the other
 * managers, each method defers to surgeon$dispatch when its key is supported.
 */
package com.taobao.movie.android.app.video.videoplaymanager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.activity.RankListDetailActivity;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MVYoukuVideoController;
import com.taobao.movie.android.app.video.videoplaymanager.base.AbstractVideoListPlayManager;
import com.taobao.movie.appinfo.MovieAppInfo;

/**
 * 排行榜播放管理器
 */
public class VideoBillboardPlayManager extends AbstractVideoListPlayManager<MVYoukuVideoController> {
    private static transient ISurgeon $surgeonFlag;

    /**
     * volatile for the double-checked lock in getInstance; onActivityDestroy sets it back to null.
     */
    private volatile static VideoBillboardPlayManager instance;

    /** Whether the next video starts once one completes; videoDoComplete has no local body to read it. */
    protected boolean autoPlayNext = true;

    /**
     * Private so getInstance is the only way to build one; it overrides the field default to turn
     * off auto-advance and sets the inherited muted flag so playback starts silent.
     */
    private VideoBillboardPlayManager() {
        autoPlayNext = false;
        muted = true;
    }

    public static VideoBillboardPlayManager getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (VideoBillboardPlayManager) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        if (instance == null) {
            synchronized (VideoBillboardPlayManager.class) {
                if (instance == null)
                    instance = new VideoBillboardPlayManager();
            }
        }
        return instance;
    }

    @Override
    public void handleMute(MVYoukuVideoController videoController) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, videoController});
            return;
        }
        // A stored choice wins: if the config cache holds a mute setting it is applied, otherwise
        // the muted value from the constructor, so with nothing stored the video plays silent.
        if (checkValid(videoController)) {
            if (getVideoConfigCache().isMuteSet()) {
                videoController.doMute(getVideoConfigCache().isMute());
            } else {
                // true 默认关闭声音
                videoController.doMute(muted);
            }
        }
    }

    @Override
    public boolean isTopActivity() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (boolean) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // True only while the ranking detail screen is the app's top activity.
        return MovieAppInfo.getInstance().getTopActivity() instanceof RankListDetailActivity;
    }

    @Override
    public void onActivityDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        super.onActivityDestroy();
        // Clearing the singleton after super's teardown makes the next getInstance build a new
        // manager, again muted and without auto-advance.
        instance = null;
    }

    @Override
    public void onVolumeChange() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // A volume change unmutes the current controller, but only when isCurrentValid accepts it.
        if (isCurrentValid()) {
            ((MVYoukuVideoController) playController).doMute(false);
        }
    }

    @Override
    public void videoDoComplete() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
        }
    }
}
