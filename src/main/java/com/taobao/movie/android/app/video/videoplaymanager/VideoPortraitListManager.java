/*
 * Controls playback for the portrait video list. Unlike the shared managers, each owner creates
 * its own instance, with no static singleton. Two flags, active and smartVideoTabSelected, combine
 * with the base tab check in checkCurrentTabIsSmartVideo, which in turn gates checkCanPlay.
 * pausePlayback and resumePlayback toggle active. Entering full screen sends a set of exposure
 * events once per video id until the activity is destroyed, and a finished video replays through
 * play(). Methods forward to surgeon$dispatch when $surgeonFlag supports their key.
 */
package com.taobao.movie.android.app.video.videoplaymanager;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.VideoVerticalFragment;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MVPortraitVideoController;
import com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayManager;
import com.taobao.movie.android.commonutil.kotlin.ExtensionsKt;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class VideoPortraitListManager extends VideoPlayManager {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Cleared by pausePlayback and set by resumePlayback. While false, checkCurrentTabIsSmartVideo
     * and so checkCanPlay return false.
     */
    private boolean active = true;
    /**
     * Only stored and returned here; nothing in this class reads it to pick a video.
     */
    private int position;
    /**
     * Ids whose full-screen exposure events were already sent. Emptied in onActivityDestroy.
     */
    @NotNull
    private final List<String> exposedVideoIds = new ArrayList<>();
    /**
     * Set from outside through setSmartVideoTabSelected and used as one of the three conditions
     * for playback.
     */
    private boolean smartVideoTabSelected = true;
    private final boolean wasPlayingOnCreate;

    public VideoPortraitListManager() {
        // Reads whatever playController holds at construction. The value is fixed afterwards
        // and does not follow later playback.
        BaseYoukuViewController baseYoukuViewController = (MVPortraitVideoController) this.playController;
        // Boolean.valueOf wraps the playing state; null goes to isTrue when no controller is
        // present.
        this.wasPlayingOnCreate = ExtensionsKt.isTrue(baseYoukuViewController != null ? Boolean.valueOf(baseYoukuViewController.isPlaying()) : null);
    }

    public final int getPosition() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "1") ? this.position : ((Integer) surgeon.surgeon$dispatch("1", new Object[]{this})).intValue();
    }

    public final void setPosition(int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            this.position = position;
            return;
        }
        surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(position)});
    }

    @Override
    public boolean supportOrientationChange() {
        ISurgeon surgeon = $surgeonFlag;
        // Locally always true.
        return !InstrumentAPI.support(surgeon, "9") ? true : ((Boolean) surgeon.surgeon$dispatch("9", new Object[]{this})).booleanValue();
    }

    public final boolean getWasPlayingOnCreate() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "4") ? this.wasPlayingOnCreate : ((Boolean) surgeon.surgeon$dispatch("4", new Object[]{this})).booleanValue();
    }

    @Override
    public boolean isTopActivity() {
        ISurgeon surgeon = $surgeonFlag;
        // Locally always true, with no check of which activity is on top.
        return !InstrumentAPI.support(surgeon, "6") ? true : ((Boolean) surgeon.surgeon$dispatch("6", new Object[]{this})).booleanValue();
    }

    @Override
    public void videoDoComplete() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "7")) {
            // With a current controller, completion restarts through play(), which still passes
            // through the base checks. Without one, nothing happens.
            if (hasCurrentController()) {
                play();
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("7", new Object[]{this});
    }

    @Override
    public boolean needShowFlowTips() {
        ISurgeon surgeon = $surgeonFlag;
        // Tips are wanted only while the static flag on VideoVerticalFragment says they have not
        // been shown yet.
        return !InstrumentAPI.support(surgeon, "8") ? !VideoVerticalFragment.hasShowFlowTips : ((Boolean) surgeon.surgeon$dispatch("8", new Object[]{this})).booleanValue();
    }

    @Override
    public void jumpToFullVideo() {
        SmartVideoMo data;
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "10")) {
            // The base full-screen switch runs first. The exposure events below follow whatever
            // controller is current afterwards.
            super.jumpToFullVideo();
            BaseYoukuViewController baseYoukuViewController = (MVPortraitVideoController) this.playController;
            String videoId = null;
            // videoId stays null when there is no controller or it carries no data, and then no
            // events are sent.
            if (!(baseYoukuViewController == null || (data = baseYoukuViewController.getData()) == null)) {
                videoId = data.id;
            }
            // Example: the first full-screen entry for video id "a" adds it and sends five
            // exposure events. Later entries for "a" send none until onActivityDestroy clears the
            // list.
            if (videoId != null && !this.exposedVideoIds.contains(videoId)) {
                this.exposedVideoIds.add(videoId);
                DogCat dogCat = DogCat.INSTANCE;
                dogCat.newExposure().setName("HorizonPauseButtonExpose").setSpm("pausebtn.ditem").addProperty("video_id", videoId).send();
                dogCat.newExposure().setName("HorizonLikeExpose").setSpm("like.ditem").addProperty("video_id", videoId).send();
                dogCat.newExposure().setName("HorizonShareExpose").setSpm("back.ditem").addProperty("video_id", videoId).send();
                dogCat.newExposure().setName("HorizonBackExpose").setSpm("back.ditem").addProperty("video_id", videoId).send();
                dogCat.newExposure().setName("HorizonVoiceExpose").setSpm("voice.ditem").addProperty("video_id", videoId).send();
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("10", new Object[]{this});
    }

    public final void pausePlayback() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "14")) {
            // active is cleared before pausing so that any play attempt in between is refused by
            // checkCanPlay.
            this.active = false;
            MVPortraitVideoController controller = (MVPortraitVideoController) this.playController;
            if (controller != null) {
                controller.doPause();
            }
            return;
        }
        surgeon.surgeon$dispatch("14", new Object[]{this});
    }

    public final void resumePlayback() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "15")) {
            // active must be true before play() runs, or checkCurrentTabIsSmartVideo would block
            // it.
            this.active = true;
            play();
            return;
        }
        surgeon.surgeon$dispatch("15", new Object[]{this});
    }

    public final void setSmartVideoTabSelected(boolean selected) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "13")) {
            this.smartVideoTabSelected = selected;
            return;
        }
        surgeon.surgeon$dispatch("13", new Object[]{this, Boolean.valueOf(selected)});
    }

    @Override
    public boolean checkCurrentTabIsSmartVideo() {
        ISurgeon surgeon = $surgeonFlag;
        // All three must hold: not paused by pausePlayback, tab selected, and the base tab check.
        // The super call is made only when both flags are true.
        return !InstrumentAPI.support(surgeon, "11") ? this.active && this.smartVideoTabSelected && super.checkCurrentTabIsSmartVideo() : ((Boolean) surgeon.surgeon$dispatch("11", new Object[]{this})).booleanValue();
    }

    public boolean checkCanPlay(@Nullable MVPortraitVideoController controller) {
        ISurgeon surgeon = $surgeonFlag;
        // The tab check runs first and short-circuits, so the base checkCanPlay is reached only
        // when playback is allowed on this tab.
        return !InstrumentAPI.support(surgeon, "12") ? checkCurrentTabIsSmartVideo() && super.checkCanPlay(controller) : ((Boolean) surgeon.surgeon$dispatch("12", new Object[]{this, controller})).booleanValue();
    }

    @Override
    public boolean checkCanPlay(Object obj) {
        // The untyped and base-typed overloads cast and funnel into the MVPortraitVideoController
        // version, so all callers share the same rules.
        return checkCanPlay((MVPortraitVideoController) obj);
    }

    @Override
    public boolean checkCanPlay(BaseYoukuViewController controller) {
        return checkCanPlay((MVPortraitVideoController) controller);
    }

    @Override
    public void handleMute(Object obj) {
        MVPortraitVideoController controller = (MVPortraitVideoController) obj;
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "5")) {
            if (checkValid(controller) && controller != null) {
                // Applies the inherited mute field, which this class never changes itself.
                controller.doMute(this.mute);
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("5", new Object[]{this, controller});
    }

    @Override
    public boolean onActivityBackPress() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            return ((Boolean) surgeon.surgeon$dispatch("16", new Object[]{this})).booleanValue();
        }
        // The back press is consumed only in full screen, where it leaves full screen; otherwise
        // false lets the activity handle it.
        if (!isFullScreen()) {
            return false;
        }
        backFromFullVideo();
        return true;
    }

    @Override
    public void onActivityDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "17")) {
            MVPortraitVideoController controller = (MVPortraitVideoController) this.playController;
            if (controller != null) {
                // The current controller is stopped before the base teardown.
                controller.doStop(false);
            }
            super.onActivityDestroy();
            // Clearing the ids lets the same videos send exposure events again if the manager is
            // used after this.
            this.exposedVideoIds.clear();
            return;
        }
        surgeon.surgeon$dispatch("17", new Object[]{this});
    }
}
