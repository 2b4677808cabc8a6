/*
 * Singleton play manager for the rank list detail screen. It starts disabled and muted, and it
 * applies mute state to the current SmartVideoNewPlayController. getInstance creates the instance
 * lazily with double-checked locking, and onActivityDestroy clears it after the superclass
 * teardown so the next call builds a fresh one. handleMute prefers a cached mute setting over the
 * muted flag, and a volume change unmutes the current controller. Every method except the
 * constructor and onListScrolled first lets the surgeon hook take the call.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.activity.RankListDetailActivity;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.SmartVideoNewPlayController;
import com.taobao.movie.android.app.video.videoplaymanager.base.AbstractVideoListPlayManager;
import com.taobao.movie.appinfo.MovieAppInfo;

public class RankListMuteController extends AbstractVideoListPlayManager{

    private static transient ISurgeon $surgeonFlag;

    /**
     * The field is volatile so the second null check in getInstance sees a fully constructed
     * instance published by another thread.
     */
    private static volatile RankListMuteController instance = null;

    public static RankListMuteController getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (RankListMuteController) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        if (instance == null) {
            synchronized (RankListMuteController.class) {
                if (instance == null) {
                    instance = new RankListMuteController();
                }
            }
        }
        return instance;
    }

    private RankListMuteController() {
        // enabled and muted are inherited fields. handleMute falls back to muted only when the
        // config cache has no mute setting.
        enabled = false;
        muted = true;
    }

    @Override
    public void handleMute(Object object) {
        // The cast runs before the hook check, so an argument of another type throws
        // ClassCastException even when the hook would take the call.
        SmartVideoNewPlayController playController = (SmartVideoNewPlayController) object;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, playController});
            return;
        }
        if (!checkValid(playController)) {
            return;
        }
        // a cached mute state takes precedence over the default
        if (getVideoConfigCache().isMuteSet()) {
            playController.doMute(getVideoConfigCache().isMute());
        } else {
            playController.doMute(muted);
        }
    }

    @Override
    public void videoDoComplete() {
        ISurgeon surgeon = $surgeonFlag;
        // Nothing follows the hook, so a completed video triggers no action of its own here.
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
        }
    }

    @Override
    public void onVolumeChange() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // The method acts only when the inherited current controller passes isCurrentValid, and
        // the cast assumes that controller is a SmartVideoNewPlayController.
        if (isCurrentValid()) {
            ((SmartVideoNewPlayController) playController).doMute(false);
        }
    }

    @Override
    public boolean isTopActivity() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return MovieAppInfo.getInstance().getResumedActivity() instanceof RankListDetailActivity;
    }

    /** A scrolled rank list stops the video that left the screen, as the other video lists do. */
    public void onListScrolled(RecyclerView recyclerView) {
        checkRecyclerViewVisibility(recyclerView);
    }

    @Override
    public void onActivityDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        super.onActivityDestroy();
        // The field is cleared after the superclass teardown, so getInstance builds a new
        // controller with the default enabled and muted values.
        instance = null;
    }
}
