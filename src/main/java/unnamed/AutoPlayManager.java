/*
 * Singleton play manager for the rank list video page, built on the shared list play manager.
 * getInstance creates the single instance on demand and onActivityDestroy drops it, so the next
 * getInstance after a destroy builds a fresh one. play starts a controller only when checkCanPlay
 * allows it or a play is pending, and requestActivation then succeeds; a successful start clears
 * the pending flag. Each method first offers the call to the static hook field and skips its own
 * body when the hook supports that method's id.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.Top100RankListActivity;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.SmartVideoNewPlayController;
import com.taobao.movie.android.app.video.videoplaymanager.VideoTabListPlayManager;
import com.taobao.movie.android.app.video.videoplaymanager.base.AbstractVideoListPlayManager;
import com.taobao.movie.appinfo.MovieAppInfo;

public class AutoPlayManager extends AbstractVideoListPlayManager {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built manager to
     * other threads; onActivityDestroy resets it to null.
     */
    private static volatile AutoPlayManager instance = null;

    /**
     * When true, play goes on even if checkCanPlay rejects the controller. It is cleared only
     * after requestActivation succeeds and doPlay is called.
     */
    public boolean pendingPlay = false;

    /** Cleared by Top100RankListFragment once a page of videos has loaded; nothing here reads it yet. */
    public boolean autoPlayDisabled = false;

    public static AutoPlayManager getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (AutoPlayManager) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        // The unlocked check skips the lock once the instance exists. The check inside the lock
        // stops two threads that both saw null from creating two managers.
        if (instance == null) {
            synchronized (VideoTabListPlayManager.class) {
                if (instance == null) {
                    instance = new AutoPlayManager();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean isTopActivity() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        // True only while the resumed activity is a Top100RankListActivity; any other resumed
        // activity, or none, gives false.
        return MovieAppInfo.getInstance().getResumedActivity() instanceof Top100RankListActivity;
    }

    @Override
    public void onActivityDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        super.onActivityDestroy();
        // Clearing the singleton after the parent teardown makes getInstance build a new manager
        // the next time the page needs one.
        instance = null;
    }

    @Override
    public void onVolumeChange() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Only a still-valid current controller gets doMute(false). The cast assumes
        // playController is a SmartVideoNewPlayController.
        if (isCurrentValid()) {
            ((SmartVideoNewPlayController) playController).doMute(false);
        }
    }

    @Override
    public void play(BaseYoukuViewController controller) {
        // Narrows to the smart-video overload; a controller of any other type raises
        // ClassCastException here.
        play(((SmartVideoNewPlayController) controller));
    }

    public void play(SmartVideoNewPlayController controller) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, controller});
            return;
        }
        // Example: if checkCanPlay is false but pendingPlay is true, activation is still tried. If
        // requestActivation then fails, nothing plays and pendingPlay stays set for a later call.
        if (checkCanPlay(controller) || pendingPlay) {
            if (requestActivation(controller)) {
                controller.doPlay(true, true);
                pendingPlay = false;
            }
        }
    }

    @Override
    public void handleMute(Object controller) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, (SmartVideoNewPlayController) controller});
            return;
        }
        // Same cast as in play: a non-SmartVideoNewPlayController argument fails with
        // ClassCastException before the validity check.
        if (checkValid((SmartVideoNewPlayController) controller)) {
            ((SmartVideoNewPlayController) controller).doMute(false);
        }
    }

    @Override
    public void videoDoComplete() {
        // There is no local body: without hook support for id 7, completion does nothing in this
        // class.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
        }
    }
}
