/*
 * Singleton play manager for the vertical video list, built on VideoPlayManager and working on
 * SmartVideoNewPlayController instances held in the inherited playController. It decides whether a
 * video may auto-play, re-binds and restores the vertical layout and list around full screen,
 * keeps playback unmuted, and, for a video flagged youkuVod while a login session exists, starts
 * the account manager's login first and replays play from its callback. The list, layout and
 * account manager are injected through setters and may be null. Most methods first offer the call
 * to the $surgeonFlag dispatch hook under their own key.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.common.widget.VerticalVideoRelativeLayout;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.SmartVideoNewPlayController;
import com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayManager;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.common.youkuvod.YouKuAccountManager;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.video.utils.MVOrientationManager;
import com.taobao.movie.android.videocache.manager.VideoActivityManager;

public class OscarVerticalVideoPlayManager extends VideoPlayManager {
    private static transient ISurgeon $surgeonFlag;

    private static volatile OscarVerticalVideoPlayManager instance;

    /**
     * Double-checked locking on the class monitor, with a volatile field, publishes a single
     * instance; onActivityDestroy clears it, so the next call builds a fresh manager with no list,
     * layout or account manager set.
     */
    public static OscarVerticalVideoPlayManager getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (OscarVerticalVideoPlayManager) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        if (instance == null) {
            synchronized (OscarVerticalVideoPlayManager.class) {
                if (instance == null) {
                    instance = new OscarVerticalVideoPlayManager();
                }
            }
        }
        return instance;
    }

    /**
     * Both are set through their setters and read when entering or leaving full screen.
     */
    public VerticalVideoRelativeLayout verticalLayout;
    public RecyclerView recyclerView;

    /**
     * Arguments of the latest play call, kept so the login callback can replay it in the same way.
     */
    private boolean lastPlayArgA;
    private boolean lastPlayArgB;


    private YouKuAccountManager accountManager;
    /**
     * Set when play starts a login and cleared after each direct play. While it is true, play
     * skips the login step and goes straight to super.play, so one pending play starts at most one
     * login.
     */
    private boolean youkuLoginPending = false;

    /**
     * Orientation changes are always allowed unless the dispatch hook answers.
     */
    @Override
    public boolean supportOrientationChange() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return true;
    }

    public void setAccountManager(YouKuAccountManager accountManager) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, accountManager});
            return;
        }
        this.accountManager = accountManager;
    }

    /**
     * Both generic overloads cast and delegate to the typed version; a controller of any other
     * type throws ClassCastException.
     */
    @Override
    public boolean checkCanPlay(Object object) {
        return checkCanPlay((SmartVideoNewPlayController) object);
    }

    @Override
    public boolean checkCanPlay(BaseYoukuViewController youkuViewController) {
        return checkCanPlay((SmartVideoNewPlayController) youkuViewController);
    }

    /**
     * Checks run in order and the first failure returns false: the controller passes checkValid,
     * the app is in the foreground and not in full screen, the video view is visible, and the
     * device is online.
     */
    public boolean checkCanPlay(SmartVideoNewPlayController youkuViewController) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{this, youkuViewController});
        }
        if (!checkValid(youkuViewController)) {
            return false;
        }

        // fullScreen is inherited; no auto-play happens while a full-screen video is showing.
        if (VideoActivityManager.getInstance().isAppInBackground() || fullScreen) {
            return false;
        }

        if (!checkVisible(youkuViewController.getVideoView())) {
            return false;
        }
        return NetWorkHelper.isOnline();
    }

    @Override
    public boolean isTopActivity() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            return (Boolean) surgeon.surgeon$dispatch("14", new Object[]{this});
        }
        // Always false unless the dispatch hook answers.
        return false;
    }

    @Override
    public void backFromFullVideo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        // Base handling runs first; the layout is then re-bound to the current controller's video
        // view, with its data's verticalVideo flag, and restored.
        super.backFromFullVideo();

        // 重新初始化
        if (verticalLayout != null && playController != null && ((SmartVideoNewPlayController) playController).getData() != null) {
            verticalLayout.init(recyclerView, ((SmartVideoNewPlayController) playController).getVideoView(), ((SmartVideoNewPlayController) playController).getVideoView(), ((SmartVideoNewPlayController) playController).getData().verticalVideo);
            verticalLayout.restore();
            // Only a vertical video scrolls the list back to its first item.
            if (((SmartVideoNewPlayController) playController).getData().verticalVideo) {
                recyclerView.scrollToPosition(0);
            }
        }

        if (playController != null) {
            // Orientation can only be reset through an Activity context.
            if (((SmartVideoNewPlayController) playController).getContext() instanceof Activity) {
                ActivityOrientationUtil.resetOrientation(((Activity) ((SmartVideoNewPlayController) playController).getContext()));
            }
        }
    }

    @Override
    public void videoDoComplete() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this});
        }
    }

    @Override
    public void handleMute(Object object) {
        // The argument is cast before the dispatch check; a controller that passes checkValid is
        // unmuted, and this method never mutes.
        SmartVideoNewPlayController controller = (SmartVideoNewPlayController) object;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, controller});
        } else if (checkValid(controller)) {
            controller.doMute(false);
        }
    }

    /**
     * Any volume change unmutes the current controller, if there is one.
     */
    @Override
    public void onVolumeChange() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        if (playController != null) {
            ((SmartVideoNewPlayController) playController).doMute(false);
        }
    }

    @Override
    public void onActivityDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this});
            return;
        }
        // The base teardown runs before the account manager is released and the singleton is
        // cleared.
        super.onActivityDestroy();
        if (accountManager != null) {
            accountManager.release();
        }
        instance = null;
    }

    /**
     * The requested type is ignored: full screen is always entered as TYPE_LANDSCAPE, then the
     * list and layout are reset if they are set.
     */
    @Override
    public void jumpToFullVideo(MVOrientationManager.OrientationType type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, type});
            return;
        }
        super.jumpToFullVideo(MVOrientationManager.OrientationType.TYPE_LANDSCAPE);
        if (recyclerView != null) {
            // 需要滚动到第一个
            recyclerView.scrollToPosition(0);
        }
        if (verticalLayout != null) {
            verticalLayout.restore();
        }
    }

    /**
     * Adds only the dispatch hook to the base behaviour.
     */
    @Override
    public void onOrientationChanged(@NonNull MVOrientationManager.OrientationType oriType, @NonNull MVOrientationManager.OrientationType targetType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, oriType, targetType});
            return;
        }
        super.onOrientationChanged(oriType, targetType);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, recyclerView});
            return;
        }
        this.recyclerView = recyclerView;
    }

    public void setVerticalLayout(VerticalVideoRelativeLayout verticalLayout) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, verticalLayout});
            return;
        }
        this.verticalLayout = verticalLayout;
    }

    @Override
    public void play(boolean recurse, boolean notInChain) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, recurse, notInChain});
            return;
        }
        // Stored before the validity check, so the login callback always replays with the latest
        // arguments.
        lastPlayArgA = recurse;
        lastPlayArgB = notInChain;

        // isCurrentValid is inherited; without a valid current controller nothing plays and no
        // login starts.
        if (!isCurrentValid()) {
            return;
        }
        SmartVideoMo smartVideoMo = ((SmartVideoNewPlayController) playController).getData();
        // A login starts only when the data is flagged youkuVod, YoukuLoginCookies reports a
        // session, and no login is pending; bindYouku is passed on to startLogin.
        if (smartVideoMo != null && smartVideoMo.youkuVod && YoukuLoginCookies.hasLoginSession() && !youkuLoginPending) {
            // Without an account manager, play goes straight to super.play.
            if (accountManager != null) {
                accountManager.startLogin(youkuLoginCallback, smartVideoMo.bindYouku);
                youkuLoginPending = true;
                return;
            }
        }

        super.play(recurse, notInChain);
        // Cleared after each direct play, including the replay from the login callback.
        youkuLoginPending = false;
    }

    /**
     * Success and failure both replay play with the saved arguments; since youkuLoginPending is
     * still true then, the replay reaches super.play instead of starting another login. The
     * callback has its own $surgeonFlag and keys, separate from the outer class.
     */
    YouKuAccountManager.DefaultWebLoadingListener youkuLoginCallback = new YouKuAccountManager.DefaultWebLoadingListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onSuccess() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            OscarVerticalVideoPlayManager.this.play(lastPlayArgA, lastPlayArgB);
        }

        @Override
        public void onFailed() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this});
                return;
            }
            OscarVerticalVideoPlayManager.this.play(lastPlayArgA, lastPlayArgB);
        }
    };
}
