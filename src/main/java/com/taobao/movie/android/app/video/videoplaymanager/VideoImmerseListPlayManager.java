/*
 * Runs playback for the immersive video list through one shared manager. As in the other managers,
 * each method first forwards to surgeon$dispatch when $surgeonFlag supports its key. play starts a
 * controller only when checkCanPlay passes or pendingPlay is set, and only when requestActivation
 * also grants it. Mute comes from the video config cache when it holds a setting, else from the
 * muted field. onActivityDestroy clears the singleton after the base teardown.
 */
package com.taobao.movie.android.app.video.videoplaymanager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.ImmerseVideoListActivity;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.video.videoplaymanager.base.AbstractVideoListPlayManager;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.videocache.manager.VideoActivityManager;
import com.taobao.movie.appinfo.MovieAppInfo;

public class VideoImmerseListPlayManager extends AbstractVideoListPlayManager {
    private static transient ISurgeon $surgeonFlag;
    private static volatile VideoImmerseListPlayManager instance;
    /**
     * Lets the next play call skip the checkCanPlay test. A play that actually starts clears it.
     */
    public boolean pendingPlay = false;

    public static VideoImmerseListPlayManager getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (VideoImmerseListPlayManager) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        // Double-checked locking: the inner null test stops two threads that both passed the outer
        // test from each creating a manager.
        if (instance == null) {
            synchronized (LongVideoPlayManager.class) {
                if (instance == null) {
                    instance = new VideoImmerseListPlayManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void play(BaseYoukuViewController controller) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            // Example: network down but pendingPlay true, and requestActivation grants the
            // controller, so it plays and pendingPlay becomes false. If activation is refused,
            // nothing plays and pendingPlay stays set for the next call.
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
    public boolean checkCanPlay(BaseYoukuViewController controller) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            // Playback needs an available network, the app in the foreground and fullScreen (the pause flag)
            // unset.
            return NetWorkHelper.isNetworkAvailable() && !VideoActivityManager.getInstance().isAppInBackground() && !this.fullScreen;
        }
        return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, controller})).booleanValue();
    }

    @Override
    public void play(Object obj) {
        // The untyped overloads only cast and route to the BaseYoukuViewController versions, so
        // the gating logic lives in one place.
        play((BaseYoukuViewController) obj);
    }

    @Override
    public boolean checkCanPlay(Object obj) {
        return checkCanPlay((BaseYoukuViewController) obj);
    }

    @Override
    public void onActivityDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "7")) {
            super.onActivityDestroy();
            // A later getInstance builds a fresh manager, with pendingPlay false again.
            instance = null;
            return;
        }
        surgeon.surgeon$dispatch("7", new Object[]{this});
    }

    @Override
    public boolean isTopActivity() {
        ISurgeon surgeon = $surgeonFlag;
        // True only while ImmerseVideoListActivity is the top activity.
        return !InstrumentAPI.support(surgeon, "4") ? MovieAppInfo.getInstance().getTopActivity() instanceof ImmerseVideoListActivity : ((Boolean) surgeon.surgeon$dispatch("4", new Object[]{this})).booleanValue();
    }

    @Override
    public void handleMute(Object obj) {
        BaseYoukuViewController controller = (BaseYoukuViewController) obj;
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "5")) {
            if (checkValid(controller)) {
                // A stored mute setting in the config cache takes priority over the muted field.
                if (getVideoConfigCache().hasMuteSetting()) {
                    controller.doMute(getVideoConfigCache().getMuteSetting());
                } else {
                    controller.doMute(this.muted);
                }
            }
        } else {
            surgeon.surgeon$dispatch("5", new Object[]{this, controller});
        }
    }

    @Override
    public void onVolumeChange() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "6")) {
            if (isCurrentValid()) {
                ((BaseYoukuViewController) this.playController).doMute(false);
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("6", new Object[]{this});
    }

    @Override
    public void videoDoComplete() {
        ISurgeon surgeon = $surgeonFlag;
        // Locally a finished video triggers nothing.
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
        }
    }
}
