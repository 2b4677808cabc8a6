/*
 * Coordinates which single video holder may play on a page, and shares mute, progress and network
 * handling across holders. A static factory maps an integer type to one of several singleton
 * managers, so every caller using the same type works on one shared set of fields. The constructor
 * subscribes the manager to audio focus, volume and network changes, and to orientation changes
 * when supported; onActivityDestroy removes those subscriptions and destroys the current holder.
 * Every play entry point runs checkCanPlay and then requestActivation before calling doPlay, so
 * playController is the one holder treated as active. Each method first offers the call to the
 * instrumentation hook under a string key, and skips its own body when the hook accepts it.
 */
package com.taobao.movie.android.app.video.videoplaymanager.base;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.video.VideoHomeBannerPlayManager;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.app.video.videoplaymanager.VideoDetailPlayManager;
import com.taobao.movie.android.app.video.videoplaymanager.VideoImmerseListPlayManager;
import com.taobao.movie.android.app.video.videoplaymanager.VideoTabListPlayManager;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.video.utils.MVAudioManager;
import com.taobao.movie.android.video.utils.MVOrientationManager;
import com.taobao.movie.appinfo.MovieAppInfo;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import unnamed.AutoPlayManager;
import unnamed.OscarVerticalVideoPlayManager;
import unnamed.RankListMuteController;
import unnamed.ResourceUtils;
import unnamed.SmartVideoPlayManager3;
import unnamed.ToastHelper2;
import unnamed.VideoConfigCache;
import com.taobao.movie.android.app.oscar.ui.smartvideo.event.NetWorkConnectAutoPlayEvent;

public abstract class BaseVideoPlayManager<Holder extends BaseYoukuViewController>
        implements IVideoListPlay<Holder>, NetWorkHelper.OnNetChangeListener, MVAudioManager.OnAudioFocusChangeListener,
        MVAudioManager.OnVolumeChange, MVOrientationManager.OnOrientationChangedListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Per-holder play state keyed by holder.toString(), so two holders whose toString values match
     * would share one entry.
     */
    protected Map<String, IVideoPlay.PlayState> playStates = new HashMap();
    protected int activePosition = -1;
    protected MVAudioManager audioManager;
    public boolean enabled;
    protected boolean fullScreen;
    protected boolean muted = false;
    protected MVOrientationManager orientationManager;
    /**
     * The holder that currently owns playback; checkActivation compares against it by identity,
     * and onActivityDestroy clears it.
     */
    protected Holder playController;
    protected ViewGroup rootContainer;
    /**
     * Shared cache that holds the stored mute settings and the per-video progress read by getMute
     * and getPlayProgress.
     */
    protected VideoConfigCache videoConfigCache = VideoConfigCache.getInstance();

    /**
     * Registers this manager with shared listener sources; onActivityDestroy must be called to
     * undo each registration, or the sources keep a reference to this manager.
     */
    public BaseVideoPlayManager() {
        // supportOrientationChange runs from the base constructor, so a subclass override executes
        // before the subclass's own field initializers and must not rely on them.
        if (supportOrientationChange()) {
            this.orientationManager = new MVOrientationManager(MovieAppInfo.getInstance().getApplication());
            this.orientationManager.addOrientationChangedListener(this);
        }
        this.audioManager = MVAudioManager.getInstance();
        this.audioManager.addOnAudioFocusChangeListener(this);
        this.audioManager.addOnVolumeChangeListener(this);
        NetWorkHelper.getInstance().addListener(this);
    }

    /**
     * Returns shared singletons, so all callers with the same type share one manager's state.
     * Types 1–3 share one manager. Types 6–8, 12–22 and any unknown value fall back to
     * `VideoDetailPlayManager`.
     */
    public static BaseVideoPlayManager getPlayManagerByType(int i) {
        ISurgeon surgeon = $surgeonFlag;
        // When the hook supports key "10" it supplies the manager and the switch below is skipped;
        // every method in this class follows the same pattern with its own key.
        if (InstrumentAPI.support(surgeon, "10")) {
            return (BaseVideoPlayManager) surgeon.surgeon$dispatch("10", new Object[]{i});
        }
        switch (i) {
            case 0:
                return VideoTabListPlayManager.getInstance();
            case 1:
            case 2:
            case 3:
                return VideoImmerseListPlayManager.getInstance();
            case 4:
                return VideoDetailPlayManager.getInstance();
            case 5:
                return OscarVerticalVideoPlayManager.getInstance();
            case 6:
            case 7:
            case 8:
            default:
                return VideoDetailPlayManager.getInstance();
            case 9:
                return SmartVideoPlayManager3.getInstance();
            case 10:
                return AutoPlayManager.getInstance();
            case 11:
                return RankListMuteController.getInstance();
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                return VideoDetailPlayManager.getInstance();
            case 23:
                return VideoHomeBannerPlayManager.Companion.getInstance();
        }
    }

    @Override
    public void cancelActivationOnlyResetVideo(Holder holder, boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, holder, z});
        } else {
            // The only-reset variant adds nothing of its own here: it passes the holder and flag
            // straight to cancelActivation.
            cancelActivation(holder, z);
        }
    }

    @Override
    public boolean checkActivation(Holder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{this, holder});
        }
        // A null holder is never active, and a different holder instance is not active even if it
        // plays the same video.
        return holder != null && this.playController == holder;
    }

    protected boolean isCurrentValid() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (Boolean) surgeon.surgeon$dispatch("13", new Object[]{this});
        }
        // onNetChange calls this before it touches playController, so checkValid has to reject a
        // null controller for that path to be sound.
        return checkValid(this.playController);
    }

    @Override
    public void cancelCurrentActivation(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, z});
        } else {
            // Cancels whichever holder is active right now, using the same cancelActivation path
            // as an explicit holder.
            cancelActivation(this.playController, z);
        }
    }

    @Override
    public abstract boolean checkCurrentTabIsSmartVideo();

    @Override
    public boolean checkCurrentValid(Holder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Boolean) surgeon.surgeon$dispatch("9", new Object[]{this, holder});
        }
        return checkValid(holder);
    }

    protected boolean isViewFullyVisible(View view) {
        Rect rect;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            return (Boolean) surgeon.surgeon$dispatch("24", new Object[]{this, view});
        }
        // 8 is View.GONE, so a gone view is rejected before any rectangle is measured.
        if (view == null || view.getVisibility() == 8) {
            return false;
        }
        rect = new Rect();
        // Fully visible means the visible part starts at the view's top and reaches at least its
        // height minus one. For example, with a height of 200, a visible rect of 0..199 passes,
        // 0..150 fails because the bottom is clipped, and 30..200 fails because the top is
        // clipped.
        if (!view.getLocalVisibleRect(rect) || rect.top != 0 || rect.bottom < view.getHeight() - 1) {
            return false;
        }
        return true;
    }

    @Override
    public Holder getHolderHelper() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            return (Holder) surgeon.surgeon$dispatch("16", new Object[]{this});
        }
        return this.playController;
    }

    @Override
    public IVideoPlay.PlayState getPlayState(Holder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            return (IVideoPlay.PlayState) surgeon.surgeon$dispatch("12", new Object[]{this, holder});
        } else if (holder == null) {
            return IVideoPlay.PlayState.STATE_NON;
        } else {
            // A holder with no recorded entry yields null here, not STATE_NON; only a null holder
            // gets STATE_NON.
            return this.playStates.get(holder.toString());
        }
    }

    @Override
    public boolean getMute() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            return (Boolean) surgeon.surgeon$dispatch("19", new Object[]{this});
        }
        // The tab-list manager reads its own stored mute setting, and every other manager reads
        // the general one. A stored value wins, and the muted field is used only when nothing is
        // stored. For example, with isMuteSet true and isMute false, a detail manager reports
        // unmuted even after setMute(true).
        if (this instanceof VideoTabListPlayManager) {
            if (getVideoConfigCache().isTabListMuteSet()) {
                return getVideoConfigCache().isTabListMute();
            }
        } else if (getVideoConfigCache().isMuteSet()) {
            return getVideoConfigCache().isMute();
        }
        return this.muted;
    }

    @Override
    public int getPlayProgress(SmartVideoMo smartVideoMo) {
        Integer num;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (Integer) surgeon.surgeon$dispatch("11", new Object[]{this, smartVideoMo});
        }
        // Progress is looked up by video id. A null video, an empty id or an id never stored gives
        // 0, so playback starts from the beginning.
        if (smartVideoMo == null || TextUtils.isEmpty(smartVideoMo.id)) {
            num = null;
        } else {
            num = this.videoConfigCache.playProgress.get(smartVideoMo.id);
        }
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override
    public VideoConfigCache getVideoConfigCache() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (VideoConfigCache) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.videoConfigCache;
    }

    @Override
    public void play(Holder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this, holder});
        } else if (checkCanPlay(holder) && requestActivation(holder)) {
            holder.doPlay(true, true);
        }
    }

    @Override
    public void jumpToFullVideo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
        } else {
            // The no-argument form always asks for landscape full screen.
            jumpToFullVideo(MVOrientationManager.OrientationType.TYPE_LANDSCAPE);
        }
    }

    @Override
    public void play(Holder holder, boolean z, boolean z2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon.surgeon$dispatch("23", new Object[]{this, holder, z, z2});
        } else if (checkCanPlay(holder) && requestActivation(holder)) {
            holder.doPlay(z, z2);
        }
    }

    @Override
    public void setPlayController(Holder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, holder});
        } else {
            this.playController = holder;
        }
    }

    @Override
    public boolean onActivityBackPress() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Boolean) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        // The back press is consumed only while in full screen, where it leaves full screen
        // instead of letting the activity handle it.
        if (!isFullScreen()) {
            return false;
        }
        backFromFullVideo();
        return true;
    }

    @Override
    public void onActivityDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        // Each resource is released only if it exists, because orientationManager is created only
        // when supportOrientationChange returned true.
        MVOrientationManager mVOrientationManager = this.orientationManager;
        if (mVOrientationManager != null) {
            mVOrientationManager.removeOrientationChangedListener(this);
            this.orientationManager.release();
        }
        MVAudioManager mVAudioManager = this.audioManager;
        if (mVAudioManager != null) {
            mVAudioManager.removeOnAudioFocusChangeListener(this);
            this.audioManager.removeOnVolumeChangeListener(this);
            this.audioManager.abandonAudioFocus();
        }
        NetWorkHelper.getInstance().removeListener(this);
        Holder holder = this.playController;
        if (holder != null) {
            holder.doDestroy();
        }
        // After this, checkActivation returns false for every holder and isCurrentValid sees no
        // controller.
        this.playController = null;
    }

    @Override // com.taobao.movie.android.common.basebizserver.NetWorkHelper.OnNetChangeListener
    public void onNetChange(boolean z, boolean z2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, z, z2});
        } else if (isCurrentValid()) {
            // When the first flag is set, or there is no connection, the holder is paused and put
            // into the error state only if the device is also not online. In other cases this
            // branch does nothing.
            if (z || !NetWorkHelper.isConnected()) {
                if (!NetWorkHelper.isOnline()) {
                    if (this.playController.isPlaying()) {
                        this.playController.doPause();
                    }
                    this.playController.fireUIStateChange(NewUIState.STATE_ERROR, null);
                }
            } else if (this.playController.isPlaying() && shouldShowNetNotice()) {
                ToastHelper2.showToast(0, ResourceUtils.getString(R.string.net_status_notice), false);
            } else {
                EventBus.getDefault().post(new NetWorkConnectAutoPlayEvent(false));
                play(this.playController, true, true);
            }
        }
    }

    @Override
    public void setMute(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, z});
            return;
        }
        // Only the local flag changes. getMute ignores this flag whenever the config cache holds a
        // stored mute value.
        this.muted = z;
    }

    public boolean shouldShowNetNotice() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            return (Boolean) surgeon.surgeon$dispatch("14", new Object[]{this});
        }
        // Returning false by default means a reconnect while playing goes to the resume branch of
        // onNetChange instead of showing the network notice.
        return false;
    }

    @Override
    public boolean supportOrientationChange() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // The default false means the constructor creates no orientation manager for subclasses
        // that do not override this.
        return false;
    }

    @Override
    public void play() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this});
        } else if (checkCanPlay(this.playController) && requestActivation(this.playController)) {
            this.playController.doPlay(true, true);
        }
    }

    @Override
    public void play(boolean z, boolean z2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this, z, z2});
        } else if (checkCanPlay(this.playController) && requestActivation(this.playController)) {
            this.playController.doPlay(z, z2);
        }
    }
}
