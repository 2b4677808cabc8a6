/*
 * Runs muted autoplay for a home-screen video list, letting playback start only when a tab state
 * received as an OptionalFlag event allows it. The constructor starts muted and registers on the
 * default EventBus. onEventMainThread stores the latest flag in tabEvent, and
 * checkCurrentTabIsSmartVideo, onVolumeChange and onOrientationChanged read it later. The
 * checkCanPlay overloads all lead to the MuteYoukuViewController variant, which needs an enabled
 * tab before it defers to the superclass. Most methods first test an instrumentation key and, if
 * InstrumentAPI.support accepts it, pass the call to surgeon$dispatch instead of running their own
 * body.
 */
package com.taobao.movie.android.app.video.videoplaymanager;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.app.oscar.ui.homepage.behavior.MyHeaderBehavior;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MuteYoukuViewController;
import com.taobao.movie.android.app.video.videoplaymanager.base.IVideoPlay;
import com.taobao.movie.android.app.video.videoplaymanager.base.AbstractVideoListPlayManager;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.video.utils.MVOrientationManager;
import com.taobao.movie.appinfo.MovieAppInfo;

import de.greenrobot.event.EventBus;

import java.util.Objects;

import unnamed.OptionalFlag;

public class VideoHomeMuteListPlayManager extends AbstractVideoListPlayManager implements MyHeaderBehavior.OnNestScrollChangedListener {
    /**
     * Hook shared by every method below that checks a key; when InstrumentAPI.support accepts that
     * key, the method forwards its arguments to surgeon$dispatch and skips its own logic.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Last tab state delivered by onEventMainThread. It is null until an event arrives or after a
     * null event, and then checkCurrentTabIsSmartVideo returns false.
     */
    private OptionalFlag tabEvent;
    /**
     * Read by handleMute and by the disabled branch of onEventMainThread; nothing here assigns it,
     * so it stays true.
     */
    private boolean mutePreferred = true;

    private VideoHomeMuteListPlayManager() {
        new Runnable() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void run() {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                Objects.requireNonNull(VideoHomeMuteListPlayManager.this);
            }
        };
        // Playback starts muted; onVolumeChange is the only method here that clears this flag.
        this.muted = true;
        // Registration lets EventBus deliver OptionalFlag events to onEventMainThread; only
        // onActivityDestroy removes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean checkCanPlay(Object obj) {
        // Both untyped overloads cast to MuteYoukuViewController, so passing any other controller
        // type throws ClassCastException.
        return checkCanPlay((MuteYoukuViewController) obj);
    }

    @Override
    public boolean checkCurrentTabIsSmartVideo() {
        ISurgeon surgeon = $surgeonFlag;
        boolean z = false;
        if (InstrumentAPI.support(surgeon, "6")) {
            return ((Boolean) surgeon.surgeon$dispatch("6", new Object[]{this})).booleanValue();
        }
        OptionalFlag optionalFlag = this.tabEvent;
        // True only when a stored event exists and its enabled field is set.
        if (optionalFlag != null && optionalFlag.enabled) {
            z = true;
        }
        return z;
    }

    @Override
    public void handleMute(Object obj) {
        MuteYoukuViewController muteYoukuViewController = (MuteYoukuViewController) obj;
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "8")) {
            if (checkValid(muteYoukuViewController)) {
                // Mute priority: a cached mute config wins. Otherwise Wi-Fi together with
                // mutePreferred plays with sound. Otherwise the current muted flag is used. An
                // invalid controller is left untouched.
                if (getVideoConfigCache().hasMuteSetting()) {
                    muteYoukuViewController.doMute(getVideoConfigCache().getMuteSetting());
                    return;
                } else if (NetWorkHelper.isWifi() && this.mutePreferred) {
                    muteYoukuViewController.doMute(false);
                    return;
                } else {
                    muteYoukuViewController.doMute(this.muted);
                    return;
                }
            }
            return;
        }
        surgeon.surgeon$dispatch("8", new Object[]{this, muteYoukuViewController});
    }

    @Override
    public boolean isTopActivity() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return ((Boolean) surgeon.surgeon$dispatch("9", new Object[]{this})).booleanValue();
        }
        // The list counts as in the foreground only while the resumed activity is a MainActivity;
        // any other activity, or none, gives false.
        return MovieAppInfo.getInstance().getResumedActivity() instanceof MainActivity;
    }

    @Override
    public boolean checkCanPlay(BaseYoukuViewController baseYoukuViewController) {
        return checkCanPlay((MuteYoukuViewController) baseYoukuViewController);
    }

    @Override
    public void onActivityDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        // Superclass cleanup runs first, then the EventBus registration from the constructor is
        // removed.
        super.onActivityDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(OptionalFlag optionalFlag) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, optionalFlag});
            return;
        }
        // A null event clears the stored tab state and leaves playback untouched.
        if (optionalFlag == null) {
            this.tabEvent = null;
        } else if (optionalFlag.equals(this.tabEvent)) {
        } else {
            // An event equal to the stored one is ignored, so repeated identical events do
            // nothing. A new flag is stored before the validity check, so it is kept even when no
            // current controller is valid.
            this.tabEvent = optionalFlag;
            if (!isCurrentValid()) {
                return;
            }
            // With the tab enabled, the category in value is checked against the current video
            // through isRecommendMatched before the play state is read.
            if (optionalFlag.enabled) {
                Integer num = optionalFlag.value;
                if (isRecommendMatched(num)) {
                    IVideoPlay.PlayState playState = getPlayState((MuteYoukuViewController) this.playController);
                    if (playState != IVideoPlay.PlayState.STATE_PLAYING && playState == IVideoPlay.PlayState.STATE_NON) {
                        NetWorkHelper.isConnected();
                    }
                }
            } else if (this.mutePreferred) {
                // Disabled while mutePreferred is set: activation is cancelled and the state is
                // forced to STATE_NON.
                cancelCurrentActivation(true);
                updatePlayState((MuteYoukuViewController) this.playController, IVideoPlay.PlayState.STATE_NON);
            } else {
                // Without mutePreferred, the state is refreshed from the controller itself, and
                // activation is cancelled only after that.
                updatePlayState((MuteYoukuViewController) this.playController);
                ((MuteYoukuViewController) this.playController).isPlaying();
                cancelCurrentActivation(true);
            }
        }
    }

    // A null category matches any video; otherwise the current video's category must equal it.
    private boolean isRecommendMatched(Integer num) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return ((Boolean) surgeon.surgeon$dispatch("4", new Object[]{this, num})).booleanValue();
        }
        // For example, a value of 3 matches only when the current data's localFieldCategoryId is
        // 3. With no valid current controller, or with null data, the result is false.
        if (num == null) {
            return true;
        }
        if (isCurrentValid()) {
            SmartVideoMo data = ((MuteYoukuViewController) this.playController).getData();
            return data != null && data.localFieldCategoryId == num.intValue();
        }
        return false;
    }

    @Override
    public void onOrientationChanged(@NonNull MVOrientationManager.OrientationType orientationType, @NonNull MVOrientationManager.OrientationType orientationType2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, orientationType, orientationType2});
            return;
        }
        OptionalFlag optionalFlag = this.tabEvent;
        // Orientation changes reach the superclass only after a stored event reports hasValue();
        // otherwise they are dropped.
        if (optionalFlag != null && optionalFlag.hasValue()) {
            super.onOrientationChanged(orientationType, orientationType2);
        }
    }

    @Override
    public void onVolumeChange() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        OptionalFlag optionalFlag = this.tabEvent;
        // A volume change while the tab is enabled and the controller is valid unmutes playback
        // and clears muted. Later handleMute calls that reach its last branch then play with
        // sound.
        if (optionalFlag != null && optionalFlag.enabled && isCurrentValid()) {
            ((MuteYoukuViewController) this.playController).doMute(false);
            this.muted = false;
        }
    }

    public boolean checkCanPlay(MuteYoukuViewController muteYoukuViewController) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return ((Boolean) surgeon.surgeon$dispatch("5", new Object[]{this, muteYoukuViewController})).booleanValue();
        }
        // The tab check comes first, so the superclass checks run only when
        // checkCurrentTabIsSmartVideo returns true.
        if (!checkCurrentTabIsSmartVideo()) {
            return false;
        }
        return super.checkCanPlay(muteYoukuViewController);
    }

    @Override
    public void onNestedPreScroll(int dx, int dy, int type) {
        // Apart from the dispatch hook this does nothing, so nested pre-scroll events have no
        // local effect.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, Integer.valueOf(dx), Integer.valueOf(dy), Integer.valueOf(type)});
        }
    }

    @Override
    public void onStopNestedScroll(int type) {
        // Like onNestedPreScroll, stopping a nested scroll has no local effect beyond the hook.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, Integer.valueOf(type)});
        }
    }

    @Override
    public void videoDoComplete() {
        // Completion is handled only through the hook; otherwise finishing a video changes no
        // state here.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
        }
    }
}
