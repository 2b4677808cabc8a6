/*
 * Drives the muted-by-default video in the film detail header through one shared manager built on
 * VideoPlayManager. Every method first asks InstrumentAPI whether $surgeonFlag supports its string
 * key; if so, the call and its arguments go to surgeon$dispatch and the local body is skipped.
 * Sound is driven by the muted field: handleMute pushes it to a valid controller, and
 * onVolumeChange clears it for good. onActivityDestroy stops the controller, resets its UI and
 * clears the singleton, so the next getInstance builds a fresh, muted manager.
 */
package com.taobao.movie.android.app.video.videoplaymanager;

import android.app.Activity;
import android.graphics.Rect;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MVYoukuVideoController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;
import com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayManager;
import com.taobao.movie.android.video.utils.MVideoUtil;
import com.taobao.movie.appinfo.MovieAppInfo;

public class VideoFilmHeadPlayManager extends VideoPlayManager {
    /**
     * Shared by every method in this class. A supported key sends that method's call to
     * surgeon$dispatch instead of its own body.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed manager, not a partly written reference.
     */
    private static volatile VideoFilmHeadPlayManager instance;

    public static VideoFilmHeadPlayManager getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (VideoFilmHeadPlayManager) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        // Double-checked locking: the second null test inside the lock stops two threads that both
        // saw null from each building a manager.
        if (instance == null) {
            synchronized (VideoFilmHeadPlayManager.class) {
                if (instance == null) {
                    instance = new VideoFilmHeadPlayManager();
                }
            }
        }
        return instance;
    }

    public VideoFilmHeadPlayManager() {
        // Starts muted. In this class only onVolumeChange sets it back to false, and only
        // onActivityDestroy (by dropping the instance) brings a new muted manager.
        this.muted = true;
    }

    @Override
    public boolean supportOrientationChange() {
        ISurgeon surgeon = $surgeonFlag;
        // Locally this always returns true, so orientation changes are allowed.
        return !InstrumentAPI.support(surgeon, "2") ? true : ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this})).booleanValue();
    }

    @Override
    public void onActivityDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            // The controller is stopped and its UI set to STATE_NON before the base teardown runs.
            // A null controller skips straight to the base teardown.
            BaseYoukuViewController controller = this.playController;
            if (controller != null) {
                ((MVYoukuVideoController) controller).doStop(false);
                ((MVYoukuVideoController) this.playController).fireUIStateChange(NewUIState.STATE_NON, null);
            }
            super.onActivityDestroy();
            // Clearing the singleton means a later getInstance returns a new manager whose muted
            // is true again, not this destroyed one.
            instance = null;
            return;
        }
        surgeon.surgeon$dispatch("3", new Object[]{this});
    }

    @Override
    public boolean isTopActivity() {
        ISurgeon surgeon = $surgeonFlag;
        // True only while FilmDetailActivity is the app's top activity.
        return !InstrumentAPI.support(surgeon, "4") ? MovieAppInfo.getInstance().getTopActivity() instanceof FilmDetailActivity : ((Boolean) surgeon.surgeon$dispatch("4", new Object[]{this})).booleanValue();
    }

    @Override
    public void handleMute(Object obj) {
        MVYoukuVideoController controller = (MVYoukuVideoController) obj;
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "5")) {
            // An invalid controller is left untouched; a valid one gets the current muted value.
            if (checkValid(controller)) {
                controller.doMute(this.muted);
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("5", new Object[]{this, controller});
    }

    @Override
    public void backFromFullVideo() {
        Activity activity;
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "7")) {
            super.backFromFullVideo();
            BaseYoukuViewController controller = this.playController;
            // The instanceof test already rules out a null context, so the cast is reached only
            // for a real Activity; other context types leave full screen untouched here.
            if (controller != null && (((MVYoukuVideoController) controller).getContext() instanceof Activity) && (activity = (Activity) ((MVYoukuVideoController) this.playController).getContext()) != null) {
                MVideoUtil.exitFullScreen(activity);
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("7", new Object[]{this});
    }

    @Override
    public void onVolumeChange() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "6")) {
            // The flag is cleared even when no valid controller is current, so getMute reports
            // false and later handleMute calls play with sound.
            this.muted = false;
            if (isCurrentValid()) {
                ((MVYoukuVideoController) this.playController).doMute(this.muted);
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("6", new Object[]{this});
    }

    @Override
    public boolean getMute() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "8") ? this.muted : ((Boolean) surgeon.surgeon$dispatch("8", new Object[]{this})).booleanValue();
    }

    @Override
    public void videoDoComplete() {
        ISurgeon surgeon = $surgeonFlag;
        // Locally a finished video triggers nothing; there is no replay or advance.
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
        }
    }

    @Override
    public void onNetChange(boolean connected, boolean wifi) {
        try {
            ISurgeon surgeon = $surgeonFlag;
            if (!InstrumentAPI.support(surgeon, "10")) {
                // Nothing happens when there is no holder helper or it has no video view.
                BaseYoukuViewController holderHelper = (MVYoukuVideoController) getHolderHelper();
                if (holderHelper != null && holderHelper.getVideoView() != null) {
                    Rect rect = new Rect();
                    holderHelper.getVideoView().getGlobalVisibleRect(rect);
                    // Ignore network changes while less than half of the video is visible
                    if (com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.height(rect)
                            < holderHelper.getVideoView().getVideoHeight() / 2) {
                        return;
                    }
                    super.onNetChange(connected, wifi);
                }
                return;
            }
            surgeon.surgeon$dispatch("10", new Object[]{this, Boolean.valueOf(connected), Boolean.valueOf(wifi)});
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onActivityStop() {
        ISurgeon surgeon = $surgeonFlag;
        // Locally stopping the activity does nothing, so playback is not paused here.
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
        }
    }

    // Rethrows the throwable as-is without wrapping checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The type parameter is inferred as an unchecked type, so the cast is unchecked and the
        // original object is thrown. The method never returns; the RuntimeException return type
        // only lets callers write throw so the compiler sees the path end.
        throw (T) thrown;
    }
}
