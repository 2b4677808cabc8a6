/*
 * Keeps a single, lazily created video play manager for the film detail screen that starts muted,
 * and adds that screen's rules to the base VideoPlayManager. Each method first asks the surgeon
 * hook whether it takes over that method's numbered slot. If it does, the call and its arguments
 * go to the hook and the local logic is skipped. Locally, any volume change unmutes for good.
 * Destroying the activity stops the player and drops the singleton. Network changes reach the base
 * class only while enough of the video is on screen.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.SmartVideoNewPlayController;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;
import com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayManager;
import com.taobao.movie.appinfo.MovieAppInfo;

public class SmartVideoPlayManager3 extends VideoPlayManager {
    /**
     * Volatile, so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile SmartVideoPlayManager3 instance;
    private static transient ISurgeon $surgeonFlag;

    public static SmartVideoPlayManager3 getInstance() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (SmartVideoPlayManager3) iSurgeon.surgeon$dispatch("1", new Object[0]);
        }
        // The outer check avoids locking once the instance exists. The inner check stops two
        // threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (SmartVideoPlayManager3.class) {
                if (instance == null) {
                    instance = new SmartVideoPlayManager3();
                }
            }
        }
        return instance;
    }

    public SmartVideoPlayManager3() {
        // Playback starts silent until onVolumeChange clears this inherited flag.
        this.muted = true;
    }

    @Override // com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayManager
    public boolean supportOrientationChange() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[]{this})).booleanValue();
        }
        // With no hook, orientation changes are allowed.
        return true;
    }

    @Override // com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayManager
    public void onActivityDestroy() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // With a controller, playback stops and the UI state resets to STATE_NON before the base
        // teardown. Without one, only the base teardown and the singleton reset run.
        if (this.playController != null) {
            ((SmartVideoNewPlayController) this.playController).doStop(false);
            ((SmartVideoNewPlayController) this.playController).fireUIStateChange(NewUIState.STATE_NON, null);
        }
        super.onActivityDestroy();
        // Cleared after the base teardown, so the next getInstance builds a new manager with muted
        // back to true.
        instance = null;
    }

    @Override // com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayManager
    public boolean isTopActivity() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("4", new Object[]{this})).booleanValue();
        }
        // Counts as top only while the resumed activity is a FilmDetailActivity; any other screen
        // gives false.
        return MovieAppInfo.getInstance().getResumedActivity() instanceof FilmDetailActivity;
    }

    @Override // com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayManager
    public void handleMute(Object obj) {
        SmartVideoNewPlayController smartVideoNewPlayController = (SmartVideoNewPlayController) obj;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, smartVideoNewPlayController});
        } else if (!checkValid(smartVideoNewPlayController)) {
        } else {
            smartVideoNewPlayController.doMute(this.muted);
        }
    }

    @Override // com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayManager
    public void onVolumeChange() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // The unmute is stored even when no current controller is valid, so a later handleMute
        // still applies it.
        this.muted = false;
        if (!isCurrentValid()) {
            return;
        }
        ((SmartVideoNewPlayController) this.playController).doMute(this.muted);
    }

    @Override // com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayManager
    public void backFromFullVideo() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        super.backFromFullVideo();
        BaseYoukuViewController youkuViewController = this.playController;
        // Screen orientation is restored only when the controller's context is an Activity; any
        // other context just gets the base exit.
        if (youkuViewController != null && (((SmartVideoNewPlayController) youkuViewController).getContext() instanceof Activity)) {
            ActivityOrientationUtil.afterExitFullScreen((Activity) ((SmartVideoNewPlayController) this.playController).getContext());
        }
    }

    @Override // com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayManager
    public void onActivityStop() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Without hook support nothing runs here, and the base class version is not called.
        if (InstrumentAPI.support(iSurgeon, "11")) {
            iSurgeon.surgeon$dispatch("11", new Object[]{this});
        }
    }

    @Override // com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayManager
    public void videoDoComplete() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Like onActivityStop, this does nothing locally and does not call the base class.
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{this});
        }
    }

    @Override // com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayManager
    public boolean getMute() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("8", new Object[]{this})).booleanValue();
        }
        // True from construction until the first volume change.
        return this.muted;
    }

    @Override // com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayManager
    public void onNetChange(boolean z, boolean z2) {
        try {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "10")) {
                iSurgeon.surgeon$dispatch("10", new Object[]{this, Boolean.valueOf(z), Boolean.valueOf(z2)});
                return;
            }
            // With no holder or no video view, the change stops here and the base class never sees
            // it.
            SmartVideoNewPlayController holderHelper = (SmartVideoNewPlayController) getHolderHelper();
            if (holderHelper == null || holderHelper.getVideoView() == null) {
                return;
            }
            Rect rect = new Rect();
            holderHelper.getVideoView().getGlobalVisibleRect(rect);
            // ignore network changes while less than half of the video is visible
            if (com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.height(rect) < holderHelper.getVideoView().getVideoHeight() / 2) {
                // Example: with a video height of 400, a visible height of 150 is below 200 and
                // returns here, while 250 reaches super.
                return;
            }
            super.onNetChange(z, z2);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves this method unchanged. The rethrow call only
            // lets this line be written as a throw.
            throw rethrow(thrown);
        }
    }

    // Rethrows the throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
