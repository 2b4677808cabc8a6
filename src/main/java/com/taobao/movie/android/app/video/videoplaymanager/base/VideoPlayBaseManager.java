/*
 * Base for play managers that choose which list item's player controller is active and drive
 * playback through it. The constructor registers the instance with the audio manager, the network
 * helper and, when orientation is supported, a new orientation manager; onActivityDestroy undoes
 * those registrations and destroys the current controller, so the two calls must be paired. The
 * play paths run checkCanPlay, then requestActivation, and only then call doPlay on the
 * controller, which becomes playController. Per-controller state is kept in playStates under the
 * controller's toString. Each concrete method except the constructor first asks the hot-patch hook
 * and, when it supports that method's id, returns the dispatched result instead.
 */
package com.taobao.movie.android.app.video.videoplaymanager.base;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.video.VideoHomeBannerPlayManager;
import com.taobao.movie.android.app.oscar.ui.smartvideo.event.NetWorkConnectAutoPlayEvent;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.app.video.videoplaymanager.LongVideoPlayManager;
import com.taobao.movie.android.app.video.videoplaymanager.VideoBillboardPlayManager;
import com.taobao.movie.android.app.video.videoplaymanager.VideoDetailPlayManager;
import com.taobao.movie.android.app.video.videoplaymanager.VideoFilmHeadPlayManager;
import com.taobao.movie.android.app.video.videoplaymanager.VideoImmerseListPlayManager;
import com.taobao.movie.android.app.video.videoplaymanager.VideoTabListPlayManager;
import com.taobao.movie.android.app.video.videoplaymanager.VideoTop100RankPlayManager;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.android.video.model.MVideoConfigCache;
import com.taobao.movie.android.video.utils.MVAudioManager;
import com.taobao.movie.android.video.utils.MVOrientationManager;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public abstract class VideoPlayBaseManager<Holder extends BaseYoukuViewController> implements IVideoListPlay<Holder>, NetWorkHelper.OnNetChangeListener, MVAudioManager.OnAudioFocusChangeListener, MVAudioManager.OnVolumeChange, MVOrientationManager.OnOrientationChangedListener {
    // Hot-patch hook; when it supports a method id, the call is dispatched to it instead
    private static transient ISurgeon $surgeonFlag;

    protected boolean activated;
    public boolean autoPlayEnabled;
    protected MVAudioManager audioManager;
    protected MVOrientationManager orientationManager;
    protected ViewGroup playContainer;
    protected Holder playController;
    protected int playPosition;
    /**
     * Keyed by the controller's toString(), not by the controller object, and read back by
     * getPlayState.
     */
    protected Map<String, PlayState> playStates;
    protected MVideoConfigCache videoConfigCache;
    /**
     * Fallback returned by getMute when the config cache overrides do not apply.
     */
    protected boolean mute = false;

    /**
     * supportOrientationChange is a virtual call made here, so a subclass override runs before
     * that subclass's own field initializers. The base version returns false, which leaves
     * orientationManager null.
     */
    public VideoPlayBaseManager() {
        this.orientationManager = null;
        this.audioManager = null;
        this.autoPlayEnabled = false;
        this.playStates = new HashMap();
        this.playPosition = -1;
        this.videoConfigCache = MVideoConfigCache.getInstance();
        if (supportOrientationChange()) {
            MVOrientationManager manager = new MVOrientationManager(MovieAppInfo.getInstance().getContext());
            this.orientationManager = manager;
            manager.addListener(this);
        }
        MVAudioManager audio = MVAudioManager.getInstance();
        this.audioManager = audio;
        audio.addFocusChangeListener(this);
        this.audioManager.addVolumeChangeListener(this);
        NetWorkHelper.getInstance().addListener(this);
    }

    // Maps a page type to the play manager used on that page
    public static VideoPlayBaseManager getPlayManager(int pageName) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            return (VideoPlayBaseManager) iSurgeon.surgeon$dispatch("10", new Object[]{new Integer(pageName)});
        }
        // Routing: 0 gives the tab list manager, 1 to 3 the immerse list manager, 4 the detail
        // manager, 5 the long video manager, 23 the home banner manager, and 9, 10 and 11 the film
        // head, top 100 rank and billboard managers. Any other value, such as 7, falls to the
        // default case and gets the detail manager.
        if (pageName != 0) {
            if (!(pageName == 1 || pageName == 2 || pageName == 3)) {
                if (pageName != 4) {
                    if (pageName != 5) {
                        if (pageName == 23) {
                            return VideoHomeBannerPlayManager.Companion.getInstance();
                        }
                        switch (pageName) {
                            case 9:
                                return VideoFilmHeadPlayManager.getInstance();
                            case 10:
                                return VideoTop100RankPlayManager.getInstance();
                            case 11:
                                return VideoBillboardPlayManager.getInstance();
                            default:
                                return VideoDetailPlayManager.getInstance();
                        }
                    } else {
                        return LongVideoPlayManager.getInstance();
                    }
                }
                return VideoDetailPlayManager.getInstance();
            } else {
                return VideoImmerseListPlayManager.getInstance();
            }
        }
        return VideoTabListPlayManager.getInstance();
    }

    /**
     * Forwards the controller and the flag unchanged to cancelActivation.
     */
    @Override
    public void cancelActivationOnlyResetVideo(Holder controller, boolean isImmerseDetailPop) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, controller, new Boolean(isImmerseDetailPop)});
        } else {
            cancelActivation(controller, isImmerseDetailPop);
        }
    }

    /**
     * A reference comparison, so it is true only for the very instance held in playController and
     * false for null.
     */
    @Override
    public boolean checkActivation(Holder controller) {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "6") ? ((Boolean) iSurgeon.surgeon$dispatch("6", new Object[]{this, controller})).booleanValue() : controller != null && this.playController == controller;
    }

    /**
     * onNetChange checks this before it dereferences playController.
     */
    protected boolean isControllerValid() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "13") ? ((Boolean) iSurgeon.surgeon$dispatch("13", new Object[]{this})).booleanValue() : checkValid(this.playController);
    }

    @Override
    public void cancelCurrentActivation(boolean isImmerseDetailPop) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, new Boolean(isImmerseDetailPop)});
        } else {
            cancelActivation(this.playController, isImmerseDetailPop);
        }
    }

    @Override
    public boolean checkCurrentValid(Holder controller) {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "9") ? ((Boolean) iSurgeon.surgeon$dispatch("9", new Object[]{this, controller})).booleanValue() : checkValid(controller);
    }

    /**
     * Visibility 8 is View.GONE. getLocalVisibleRect returns false when no part of the view is on
     * screen. Only vertical clipping is checked, with one pixel of slack at the bottom. For a view
     * of height 300, the rect must start at top 0 and reach a bottom of at least 299; if 10 px are
     * scrolled off the top, rect.top is 10 and the result is false.
     */
    protected boolean isViewFullyVisible(View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "24")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("24", new Object[]{this, view})).booleanValue();
        }
        if (view == null || view.getVisibility() == 8) {
            return false;
        }
        Rect rect = new Rect();
        if (!view.getLocalVisibleRect(rect)) {
            return false;
        }
        if (rect.top != 0 || rect.bottom < view.getHeight() - 1) {
            return false;
        }
        return true;
    }

    @Override
    public Holder getHolderHelper() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "16") ? (Holder) iSurgeon.surgeon$dispatch("16", new Object[]{this}) : this.playController;
    }

    /**
     * A null controller gives STATE_NON. A controller that has no entry in playStates gives null,
     * not STATE_NON, so callers must handle both.
     */
    @Override
    public PlayState getPlayState(Holder controller) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            return (PlayState) iSurgeon.surgeon$dispatch("12", new Object[]{this, controller});
        } else if (controller == null) {
            return PlayState.STATE_NON;
        } else {
            return this.playStates.get(controller.toString());
        }
    }

    /**
     * For the tab list manager, a set hardware-decode flag makes the result the show-cover flag.
     * For every other manager, a set loop-playback flag makes the result the auto-play flag. Only
     * when the relevant flag is unset does the value stored by setMute count. For example, a
     * detail manager with loop playback and auto play both on reports muted even after
     * setMute(false).
     */
    @Override
    public boolean getMute() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "19")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("19", new Object[]{this})).booleanValue();
        }
        if (this instanceof VideoTabListPlayManager) {
            if (getVideoConfigCache().isHardwareDecode()) {
                return getVideoConfigCache().isShowCover();
            }
        } else if (getVideoConfigCache().isLoopPlayback()) {
            return getVideoConfigCache().isAutoPlay();
        }
        return this.mute;
    }

    /**
     * Reads definitionIndexMap in the config cache under the video id. The result is 0 for a null
     * video, an empty id or a missing entry.
     */
    @Override
    public int getPlayProgress(SmartVideoMo videoMo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            return ((Integer) iSurgeon.surgeon$dispatch("11", new Object[]{this, videoMo})).intValue();
        }
        Integer num = null;
        if (!(videoMo == null || TextUtils.isEmpty(videoMo.id))) {
            num = this.videoConfigCache.definitionIndexMap.get(videoMo.id);
        }
        return num != null ? num.intValue() : 0;
    }

    @Override
    public MVideoConfigCache getVideoConfigCache() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "5") ? (MVideoConfigCache) iSurgeon.surgeon$dispatch("5", new Object[]{this}) : this.videoConfigCache;
    }

    /**
     * The && short-circuits, so requestActivation runs only after checkCanPlay passes, and doPlay
     * runs only if activation is granted. This overload always passes true for both the animation
     * and the auto-full-screen flags.
     */
    @Override
    public void play(Holder controller) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "22")) {
            iSurgeon.surgeon$dispatch("22", new Object[]{this, controller});
        } else if (checkCanPlay(controller) && requestActivation(controller)) {
            controller.doPlay(true, true);
        }
    }

    /**
     * Defaults the full-screen orientation to landscape.
     */
    @Override
    public void jumpToFullVideo() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this});
        } else {
            jumpToFullVideo(MVOrientationManager.OrientationType.TYPE_LANDSCAPE);
        }
    }

    @Override
    public void play(Holder controller, boolean isAnim, boolean autoFullScreen) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "23")) {
            iSurgeon.surgeon$dispatch("23", new Object[]{this, controller, new Boolean(isAnim), new Boolean(autoFullScreen)});
        } else if (checkCanPlay(controller) && requestActivation(controller)) {
            controller.doPlay(isAnim, autoFullScreen);
        }
    }

    /**
     * Replaces the reference only. It does not destroy the previous controller or touch
     * playStates.
     */
    @Override
    public void setPlayController(Holder holder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "17")) {
            iSurgeon.surgeon$dispatch("17", new Object[]{this, holder});
        } else {
            this.playController = holder;
        }
    }

    /**
     * Consumes the back press only in full screen, where it leaves full video and returns true.
     * Otherwise it returns false so the activity handles the back press.
     */
    @Override
    public boolean onActivityBackPress() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("7", new Object[]{this})).booleanValue();
        }
        if (!isFullScreen()) {
            return false;
        }
        backFromFullVideo();
        return true;
    }

    /**
     * Both managers are null-checked because orientationManager stays null when orientation is
     * unsupported.
     */
    @Override
    public void onActivityDestroy() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        MVOrientationManager orientation = this.orientationManager;
        if (orientation != null) {
            orientation.removeListener(this);
            this.orientationManager.release();
        }
        MVAudioManager audio = this.audioManager;
        if (audio != null) {
            audio.removeFocusChangeListener(this);
            this.audioManager.removeVolumeChangeListener(this);
            this.audioManager.release();
        }
        NetWorkHelper.getInstance().removeListener(this);
        // Clearing the reference after doDestroy makes checkActivation false for every controller
        // and stops later calls from reaching the destroyed one.
        Holder holder = this.playController;
        if (holder != null) {
            holder.doDestroy();
        }
        this.playController = null;
    }

    /**
     * Does nothing unless the current controller is valid.
     */
    @Override
    public void onNetChange(boolean connected, boolean from4goLess) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            iSurgeon.surgeon$dispatch("15", new Object[]{this, new Boolean(connected), new Boolean(from4goLess)});
        } else if (isControllerValid()) {
            // This branch runs when the callback reports no connection but the helper reports one.
            // A controller that is playing with auto play allowed only gets a toast. In every
            // other case the auto-play event is posted with false and playback is restarted with
            // animation and auto full screen. Because the base isAutoPlayAllowed returns false,
            // the base class always takes the restart branch.
            if (!connected && NetWorkHelper.isConnected()) {
                if (this.playController.isPlaying() && isAutoPlayAllowed()) {
                    ToastUtil.showToastMessage(0, ResHelper.getString3(R.string.net_status_notice), false);
                } else {
                    EventBus.getDefault().post(new NetWorkConnectAutoPlayEvent(false));
                    play(this.playController, true, true);
                }
            } else if (!NetWorkHelper.isNetworkAvailable()) {
                if (this.playController.isPlaying()) {
                    this.playController.doPause();
                }
                this.playController.fireUIStateChange(NewUIState.STATE_ERROR, null);
            }
        }
    }

    @Override
    public void setMute(boolean mute) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "18")) {
            iSurgeon.surgeon$dispatch("18", new Object[]{this, new Boolean(mute)});
        } else {
            this.mute = mute;
        }
    }

    /**
     * Same gating as play(Holder), applied to the current controller, with both flags true.
     */
    @Override
    public void play() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "20")) {
            iSurgeon.surgeon$dispatch("20", new Object[]{this});
        } else if (checkCanPlay(this.playController) && requestActivation(this.playController)) {
            this.playController.doPlay(true, true);
        }
    }

    /**
     * Same gating as play(), but the caller chooses the animation and full-screen flags.
     */
    @Override
    public void play(boolean isAnim, boolean autoFullScreen) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "21")) {
            iSurgeon.surgeon$dispatch("21", new Object[]{this, new Boolean(isAnim), new Boolean(autoFullScreen)});
        } else if (checkCanPlay(this.playController) && requestActivation(this.playController)) {
            this.playController.doPlay(isAnim, autoFullScreen);
        }
    }

    @Override
    public abstract boolean checkCurrentTabIsSmartVideo();

    /**
     * The base returns false unless patched, which makes onNetChange choose the restart branch.
     */
    public boolean isAutoPlayAllowed() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "14") ? ((Boolean) iSurgeon.surgeon$dispatch("14", new Object[]{this})).booleanValue() : false;
    }

    /**
     * The base returns false unless patched, so the constructor creates no orientation manager.
     */
    @Override
    public boolean supportOrientationChange() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this})).booleanValue();
        }
        return false;
    }
}
