/*
 * Runs playback for the Top 100 rank list through one shared manager built on
 * AbstractVideoListPlayManager. play starts a controller only when checkCanPlay passes or
 * pendingPlay is set, and only when requestActivation grants it; a play that starts clears
 * pendingPlay. Sound is always on: both handleMute and onVolumeChange unmute. Each method forwards
 * to surgeon$dispatch when $surgeonFlag supports its key, and onActivityDestroy clears the
 * singleton after the base teardown.
 */
package com.taobao.movie.android.app.video.videoplaymanager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.Top100RankListActivity;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MVYoukuVideoController;
import com.taobao.movie.android.app.video.videoplaymanager.base.AbstractVideoListPlayManager;
import com.taobao.movie.appinfo.MovieAppInfo;

public class VideoTop100RankPlayManager extends AbstractVideoListPlayManager {
    private static transient ISurgeon $surgeonFlag;
    private static volatile VideoTop100RankPlayManager instance;
    /**
     * Lets the next play call skip checkCanPlay. Cleared once a controller actually starts.
     */
    public boolean pendingPlay = false;

    public static VideoTop100RankPlayManager getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (VideoTop100RankPlayManager) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        // Double-checked locking: the inner null test keeps threads that raced past the outer test
        // from each creating a manager.
        if (instance == null) {
            synchronized (VideoTabListPlayManager.class) {
                if (instance == null) {
                    instance = new VideoTop100RankPlayManager();
                }
            }
        }
        return instance;
    }

    public void play(MVYoukuVideoController controller) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            // Example: checkCanPlay false but pendingPlay true, and activation granted, so the
            // video plays and pendingPlay becomes false. A refused activation leaves pendingPlay
            // set.
            if ((checkCanPlay(controller) || this.pendingPlay) && requestActivation(controller)) {
                controller.doPlay(true, true);
                this.pendingPlay = false;
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("3", new Object[]{this, controller});
    }

    @Override
    public void play(BaseYoukuViewController baseYoukuViewController) {
        // The base-typed and untyped overloads cast to MVYoukuVideoController and reuse the same
        // gated play.
        play((MVYoukuVideoController) baseYoukuViewController);
    }

    @Override
    public void play(Object obj) {
        play((MVYoukuVideoController) obj);
    }

    @Override
    public void onActivityDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "6")) {
            super.onActivityDestroy();
            // A later getInstance builds a new manager with pendingPlay false.
            instance = null;
            return;
        }
        surgeon.surgeon$dispatch("6", new Object[]{this});
    }

    @Override
    public boolean isTopActivity() {
        ISurgeon surgeon = $surgeonFlag;
        // True only while Top100RankListActivity is on top.
        return !InstrumentAPI.support(surgeon, "5") ? MovieAppInfo.getInstance().getTopActivity() instanceof Top100RankListActivity : ((Boolean) surgeon.surgeon$dispatch("5", new Object[]{this})).booleanValue();
    }

    @Override
    public void handleMute(Object obj) {
        MVYoukuVideoController controller = (MVYoukuVideoController) obj;
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            if (checkValid(controller)) {
                // Valid controllers are always unmuted, whatever the muted field holds.
                controller.doMute(false);
            }
        } else {
            surgeon.surgeon$dispatch("2", new Object[]{this, controller});
        }
    }

    @Override
    public void onVolumeChange() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "4")) {
            if (isCurrentValid()) {
                ((MVYoukuVideoController) this.playController).doMute(false);
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("4", new Object[]{this});
    }

    @Override
    public void videoDoComplete() {
        ISurgeon surgeon = $surgeonFlag;
        // Locally a finished video triggers nothing.
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
        }
    }
}
