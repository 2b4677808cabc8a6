/*
 * Manages playback for one long-video controller as a lazily created singleton, adding
 * full-screen, mute, play-gating and a login step to the generic VideoPlayManager. Each method
 * first asks InstrumentAPI whether its surgeon key is supported and, if so, hands the call to
 * surgeon$dispatch and skips the local body. play stores its flags and may start a Youku login
 * through the account manager; the webLoadingAdapter callbacks then call play again with those
 * stored flags, so the second pass reaches super.play. The page sets verticalVideoLayout,
 * recyclerView and the account manager before the full-screen or login paths need them, and
 * onActivityDestroy releases the account manager and drops the singleton.
 */
package com.taobao.movie.android.app.video.videoplaymanager;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.common.widget.VerticalVideoRelativeLayout;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MVYoukuVideoController;
import com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayManager;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.common.youkuvod.YouKuAccountManager;
import com.taobao.movie.android.common.youkuvod.YouKuCookieCheck;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.video.utils.MVOrientationManager;
import com.taobao.movie.android.video.utils.MVideoUtil;
import com.taobao.movie.android.videocache.manager.VideoActivityManager;

public class LongVideoPlayManager extends VideoPlayManager<MVYoukuVideoController> {
    /**
     * Hook read at the top of each method; when it supports that method's key, the call goes to
     * surgeon$dispatch instead of the local code.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * volatile so the double-checked lock in getInstance hands other threads a fully built
     * manager; onActivityDestroy sets it back to null.
     */
    private volatile static LongVideoPlayManager instance;
    public VerticalVideoRelativeLayout verticalVideoLayout;
    public RecyclerView recyclerView;
    /**
     * True between starting a login in play and the callback's replay of play; it stops a second
     * login from starting and is reset once super.play runs.
     */
    private boolean waitingLogin = false;
    /**
     * Flags from the latest play call, kept so the login callbacks can replay play with the same
     * arguments.
     */
    private boolean userTriggered;
    private boolean autoPlay;
    /**
     * Set by setAccountManager; while null, play skips the login step and onActivityDestroy has
     * nothing to release.
     */
    private YouKuAccountManager accountManager;

    public static LongVideoPlayManager getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (LongVideoPlayManager) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (LongVideoPlayManager.class) {
                if (instance == null) {
                    instance = new LongVideoPlayManager();
                }
            }
        }
        return instance;
    }

    public void setAccountManager(YouKuAccountManager accountManager) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, accountManager});
        } else {
            this.accountManager = accountManager;
        }
    }

    @Override
    public void backFromFullVideo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        super.backFromFullVideo();
        // Every branch here reads playController, so a current controller is assumed once this
        // returns from full screen.
        if (verticalVideoLayout != null) {
            verticalVideoLayout.init(recyclerView, playController.getVideoView(), playController.getVideoView(),
                    playController.getData().verticalVideo);
            verticalVideoLayout.restore();
            // For a vertical video the list also goes back to its first item after the layout is
            // restored.
            if (playController.getData().verticalVideo) {
                recyclerView.scrollToPosition(0);
            }
        }
        // onBackFromFullScreen takes an Activity, so it runs only when the controller's context is
        // one.
        if (playController != null && playController.getContext() instanceof Activity) {
            MVideoUtil.onBackFromFullScreen((Activity) playController.getContext());
        }
    }

    @Override
    public void onOrientationChanged(@NonNull MVOrientationManager.OrientationType
                                             oldType,
                                     @NonNull MVOrientationManager.OrientationType newType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, oldType, newType});
        } else {
            super.onOrientationChanged(oldType, newType);
        }
    }

    @Override
    public boolean supportOrientationChange() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Without a dispatch, rotation is always supported here.
        return true;
    }

    @Override
    public void jumpToFullVideo(MVOrientationManager.OrientationType type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, type});
            return;
        }
        // The requested type is not passed on: super always gets TYPE_LANDSCAPE, then the list
        // scrolls to its top and the vertical layout is restored when set.
        super.jumpToFullVideo(MVOrientationManager.OrientationType.TYPE_LANDSCAPE);
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        if (verticalVideoLayout != null) {
            verticalVideoLayout.restore();
        }
    }

    @Override
    public void onActivityDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this});
            return;
        }
        // super runs first, then the account manager is released and the singleton cleared, so the
        // next getInstance builds a new manager with no account manager, layout or list until they
        // are set again.
        super.onActivityDestroy();
        if (accountManager != null) {
            accountManager.release();
        }
        instance = null;
    }

    @Override
    public boolean isTopActivity() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            return (boolean) surgeon.surgeon$dispatch("14", new Object[]{this});
        }
        // Without a dispatch this always reports false.
        return false;
    }

    @Override
    public void onVolumeChange() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        // A volume change unmutes the current controller; nothing happens when none is set.
        if (playController != null) {
            playController.doMute(false);
        }
    }

    @Override
    public void videoDoComplete() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            // Completion has no local handling; only a dispatch acts on it.
            surgeon.surgeon$dispatch("13", new Object[]{this});
        }
    }

    @Override
    public boolean checkCanPlay(
            MVYoukuVideoController videoController) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (boolean) surgeon.surgeon$dispatch("5", new Object[]{this, videoController});
        }
        // Gates run in order and the first failure returns false: checkValid, app in background or
        // already full screen, checkVisible on the video view, then network. A valid, visible
        // controller while offline passes three gates and fails the last.
        if (!checkValid(videoController)) {
            return false;
        }
        if (VideoActivityManager.getInstance().isAppInBackground() || fullScreen) {
            return false;
        }
        if (!checkVisible(videoController.getVideoView())) {
            return false;
        }
        if (!NetWorkHelper.isNetworkAvailable()) {
            return false;
        }
        return true;
    }

    @Override
    public void handleMute(MVYoukuVideoController videoController) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, videoController});
            return;
        }
        // Once checkValid accepts the controller it always plays with sound; the cached mute
        // setting is not read here.
        if (checkValid(videoController)) {
            videoController.doMute(false);
        }
    }

    @Override
    public void play(boolean autoPlay, boolean userTriggered) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, Boolean.valueOf(autoPlay), Boolean.valueOf
                    (userTriggered)});
            return;
        }
        // Stored first so the login callbacks can pass the same values back into play.
        this.autoPlay = autoPlay;
        this.userTriggered = userTriggered;
        // Stops when isCurrentValid rejects the current controller, so playController is used
        // below without a null check.
        if (!isCurrentValid()) {
            return;
        }

        SmartVideoMo model = playController.getData();
        // 需要进行登录校验
        if (model != null && model.youkuVod && YouKuCookieCheck.hasTbOpenSid() && !waitingLogin &&
                accountManager != null) {
            // Trace: a youkuVod model with an open TB session and no pending login starts the
            // login, sets waitingLogin and returns without playing; when the listener calls play
            // again, waitingLogin is true, the check fails, super.play runs and waitingLogin goes
            // back to false.
            accountManager.startLogin(webLoadingAdapter, model.bindYouku);
            waitingLogin = true;
            return;
        }
        // Reached on the normal path and on the replay after login; clearing waitingLogin
        // afterwards lets a later play start its own login.
        super.play(autoPlay, userTriggered);
        waitingLogin = false;
    }

    /**
     * Built with the manager and passed to startLogin; success and failure both replay play with
     * the stored flags, so playback goes ahead whether or not the login succeeded.
     */
    YouKuAccountManager.OnWebLoadingListener webLoadingAdapter = new YouKuAccountManager
            .DefaultWebLoadingListener() {
        // The listener's own hook, separate from the manager's field of the same name.
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onSuccess() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            play(autoPlay, userTriggered);
        }

        @Override
        public void onFailed() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this});
                return;
            }
            play(autoPlay, userTriggered);
        }
    };
}
