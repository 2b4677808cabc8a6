/*
 * Extends the base video play manager with extra gates on whether playback may start. checkCanPlay
 * requires that playback is not suspended, that the smart tab is selected and that the base class
 * agrees the current tab is the smart video tab, before deferring to the base check;
 * suspendPlayback and resumePlayback flip the first gate while pausing or restarting the
 * controller. Entering full screen reports control exposure events once per video id, and destroy
 * stops the controller and forgets those ids. Each method first checks the static surgeon flag
 * with its own id and dispatches instead when that id is supported.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.VideoVerticalFragment;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MVPortraitVideoController;
import com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayManager;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class SmartVideoPlayManager extends VideoPlayManager {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Only stored and returned by the tab index accessors in this class.
     */
    private int tabIndex;
    /**
     * Cleared by suspendPlayback and set by resumePlayback; while false,
     * checkCurrentTabIsSmartVideo and therefore checkCanPlay return false.
     */
    private boolean playbackAllowed = true;
    /**
     * Set from outside through setSmartTabSelected; it is the second of the three conditions in
     * checkCurrentTabIsSmartVideo.
     */
    private boolean smartTabSelected = true;
    /**
     * Video ids whose landscape control exposures jumpToFullVideo has already reported; it is a
     * list, so contains is a linear scan, and it is emptied in onActivityDestroy.
     */
    @NotNull
    private final List<String> exposedVideoIds = new ArrayList<>();
    /**
     * Snapshot of whether the controller was playing when this manager was built; it is never
     * updated afterwards.
     */
    private final boolean wasPlayingAtStart;

    public SmartVideoPlayManager() {
        // playController is read after the superclass constructor has run; when it is null,
        // playing stays null and the snapshot is derived from that null.
        MVPortraitVideoController controller = (MVPortraitVideoController) this.playController;
        Boolean playing = null;
        if (controller != null) {
            playing = Boolean.valueOf(controller.isPlaying());
        }
        this.wasPlayingAtStart = BooleanUtil.isTrue(playing);
    }

    public final int getTabIndex() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? ((Integer) iSurgeon.surgeon$dispatch("1", new Object[]{this})).intValue() : this.tabIndex;
    }

    public final boolean getWasPlayingAtStart() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "4") ? ((Boolean) iSurgeon.surgeon$dispatch("4", new Object[]{this})).booleanValue() : this.wasPlayingAtStart;
    }

    public final void setTabIndex(int index) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(index)});
            return;
        }
        this.tabIndex = index;
    }

    @Override // com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayManager
    public void handleMute(@Nullable Object obj) {
        MVPortraitVideoController controller = (MVPortraitVideoController) obj;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, controller});
        } else if (checkValid(controller) && controller != null) {
            controller.doMute(this.muted);
        }
    }

    @Override // com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayManager
    public boolean isTopActivity() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("6", new Object[]{this})).booleanValue();
        }
        // Without dispatch this manager always counts as being on the top activity.
        return true;
    }

    @Override // com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayManager
    public void videoDoComplete() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this});
        } else if (isCurrentValid()) {
            play();
        }
    }

    @Override // com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayManager
    public boolean shouldShowNetNotice() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("8", new Object[]{this})).booleanValue();
        }
        // The network notice is offered until VideoVerticalFragment.hasShowFlowTips becomes true.
        return !VideoVerticalFragment.hasShowFlowTips;
    }

    public final void suspendPlayback() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            iSurgeon.surgeon$dispatch("14", new Object[]{this});
            return;
        }
        // The flag is cleared before pausing, so any later play attempt fails
        // checkCurrentTabIsSmartVideo.
        this.playbackAllowed = false;
        MVPortraitVideoController controller = (MVPortraitVideoController) this.playController;
        if (controller != null) {
            controller.doPause();
        }
    }

    public final void resumePlayback() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            iSurgeon.surgeon$dispatch("15", new Object[]{this});
            return;
        }
        // The flag is restored before play is called, so the gate in checkCurrentTabIsSmartVideo
        // is open again by then.
        this.playbackAllowed = true;
        play();
    }

    @Override // com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayManager
    public boolean onActivityBackPress() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "16")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("16", new Object[]{this})).booleanValue();
        }
        // The back press is consumed only in full screen, where it leaves full screen; otherwise
        // false lets the caller handle it.
        if (!isFullScreen()) {
            return false;
        }
        backFromFullVideo();
        return true;
    }

    @Override // com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayManager
    public void onActivityDestroy() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "17")) {
            iSurgeon.surgeon$dispatch("17", new Object[]{this});
            return;
        }
        MVPortraitVideoController controller = (MVPortraitVideoController) this.playController;
        if (controller != null) {
            // The controller is stopped before the base class teardown runs.
            controller.doStop(false);
        }
        super.onActivityDestroy();
        // Clearing the ids lets each video's exposure events be reported again the next time it
        // enters full screen.
        this.exposedVideoIds.clear();
    }

    @Override // com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayManager
    public boolean supportOrientationChange() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Orientation change is always supported unless dispatched.
        return InstrumentAPI.support(iSurgeon, "9") ? ((Boolean) iSurgeon.surgeon$dispatch("9", new Object[]{this})).booleanValue() : true;
    }

    @Override // com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayManager
    public void jumpToFullVideo() {
        String videoId;
        SmartVideoMo data;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            iSurgeon.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        // The base full-screen handling runs before the video id is read and any exposures are
        // reported.
        super.jumpToFullVideo();
        MVPortraitVideoController controller = (MVPortraitVideoController) this.playController;
        // A missing controller or missing data leaves videoId null, and then nothing is reported.
        if (controller == null || (data = controller.getData()) == null) {
            videoId = null;
        } else {
            videoId = data.id;
        }
        // 每个视频只上报一次横屏控件曝光
        if (videoId != null && !this.exposedVideoIds.contains(videoId)) {
            // The id is recorded before reporting, and each of the five exposure events below
            // carries it as video_id.
            this.exposedVideoIds.add(videoId);
            UtTracker utTracker = UtTracker.instance;
            utTracker.newBuilder().setEventName("HorizonPauseButtonExpose").setSpm("pausebtn.ditem").addArg("video_id", videoId).report();
            utTracker.newBuilder().setEventName("HorizonLikeExpose").setSpm("like.ditem").addArg("video_id", videoId).report();
            utTracker.newBuilder().setEventName("HorizonShareExpose").setSpm("back.ditem").addArg("video_id", videoId).report();
            utTracker.newBuilder().setEventName("HorizonBackExpose").setSpm("back.ditem").addArg("video_id", videoId).report();
            utTracker.newBuilder().setEventName("HorizonVoiceExpose").setSpm("voice.ditem").addArg("video_id", videoId).report();
        }
    }

    /**
     * The tab and suspension gates are checked before the base class's own checks run.
     */
    public boolean checkCanPlay(@Nullable MVPortraitVideoController controller) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("12", new Object[]{this, controller})).booleanValue();
        } else if (!checkCurrentTabIsSmartVideo()) {
            return false;
        } else {
            return super.checkCanPlay(controller);
        }
    }

    @Override // com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayManager
    public boolean checkCurrentTabIsSmartVideo() {
        ISurgeon iSurgeon = $surgeonFlag;
        // All three must hold, checked left to right with short-circuiting: playbackAllowed, then
        // smartTabSelected, then the base class's answer, which is skipped when either flag is
        // false.
        return InstrumentAPI.support(iSurgeon, "11") ? ((Boolean) iSurgeon.surgeon$dispatch("11", new Object[]{this})).booleanValue() : this.playbackAllowed && this.smartTabSelected && super.checkCurrentTabIsSmartVideo();
    }

    public final void setSmartTabSelected(boolean selected) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            iSurgeon.surgeon$dispatch("13", new Object[]{this, Boolean.valueOf(selected)});
            return;
        }
        this.smartTabSelected = selected;
    }

    @Override // com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayManager
    public boolean checkCanPlay(@Nullable BaseYoukuViewController baseYoukuViewController) {
        // Both wider overloads cast their argument to MVPortraitVideoController and forward to the
        // narrow overload, so any other runtime type throws ClassCastException, while null passes
        // through.
        return checkCanPlay((MVPortraitVideoController) baseYoukuViewController);
    }

    @Override // com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayManager
    public boolean checkCanPlay(@Nullable Object obj) {
        return checkCanPlay((MVPortraitVideoController) obj);
    }
}
