/*
 * Keeps one play manager for a tab list of SmartVideoNewPlayController rows and reacts to
 * OptionalFlag events from the EventBus it joins on construction. The latest event, held in
 * tabEvent, decides whether the tab allows play, gating checkCanPlay before the inherited checks
 * and steering onVolumeChange and onOrientationChanged. Mute comes from a stored config setting,
 * else from the network and the inherited enabled and muted fields. Each method first asks
 * InstrumentAPI.support about $surgeonFlag with its key; when supported, the arguments go to
 * surgeon$dispatch and the local body is skipped.
 */
package com.taobao.movie.android.app.video.videoplaymanager;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.app.oscar.ui.homepage.behavior.MyHeaderBehavior;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.SmartVideoNewPlayController;
import com.taobao.movie.android.app.video.videoplaymanager.base.AbstractVideoListPlayManager;
import com.taobao.movie.android.app.video.videoplaymanager.base.IVideoPlay;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.video.utils.MVOrientationManager;
import com.taobao.movie.appinfo.MovieAppInfo;

import de.greenrobot.event.EventBus;

import unnamed.OptionalFlag;

public class VideoTabListPlayManager extends AbstractVideoListPlayManager implements MyHeaderBehavior.OnNestScrollChangedListener {
    private static transient ISurgeon $surgeonFlag;

    private boolean defaultEnabled = true;

    /**
     * Last event received; null before any event or after a null one, which makes every tabEvent
     * check fail.
     */
    private OptionalFlag tabEvent;

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile VideoTabListPlayManager instance;
    private VideoTabListPlayManager() {
        // Starts muted, so handleMute off Wi-Fi mutes until onVolumeChange clears the flag.
        muted = true;
        EventBus.getDefault().register(this);
    }

    public static VideoTabListPlayManager getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (VideoTabListPlayManager) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        // The outer read skips the lock once built; the inner read stops two threads each creating
        // an instance.
        if (instance == null) {
            synchronized (VideoTabListPlayManager.class) {
                if (instance == null)
                    instance = new VideoTabListPlayManager();
            }
        }
        return instance;
    }

    @Override
    public void handleMute(Object o) {
        SmartVideoNewPlayController mController = (SmartVideoNewPlayController) o;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, mController});
        }
        else if (checkValid(mController)) {
            // A stored mute setting wins; otherwise, off Wi-Fi or with enabled false, the shared
            // muted flag applies. Only on Wi-Fi with enabled set is the video unmuted: Wi-Fi,
            // enabled true and no stored setting give doMute(false).
            if (getVideoConfigCache().hasMuteSetting()) {
                mController.doMute(getVideoConfigCache().getMuteSetting());
            } else {
                if (!NetWorkHelper.isWifi() ||
                        !enabled) {//非WiFi或未开启时，使用统一的mute状态
                    mController.doMute(muted);
                } else {                                           //wifi状态且开启时，不静音
                    mController.doMute(false);
                }
            }
        }
    }


    @Override
    public boolean isTopActivity() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (Boolean) surgeon.surgeon$dispatch("10", new Object[]{this});
        }
        Activity mActivity = MovieAppInfo.getInstance().getResumedActivity();
        return mActivity instanceof MainActivity;
    }

    @Override
    public boolean checkCanPlay(Object obj) {
        // Both overloads cast to SmartVideoNewPlayController, so any other type throws
        // ClassCastException.
        return checkCanPlay((SmartVideoNewPlayController) obj);
    }

    @Override
    public boolean checkCanPlay(BaseYoukuViewController mController) {
        return checkCanPlay((SmartVideoNewPlayController) mController);
    }

    @Override
    public void onActivityDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this});
        }
        else {
            super.onActivityDestroy();
            // Clearing instance lets the next getInstance build a new manager, which registers
            // again; unregistering stops the old one getting events.
            instance = null;
            EventBus.getDefault().unregister(this);
        }
    }

    Runnable pendingTask = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * EventBus calls this on the main thread. A null event clears tabEvent, and an event equal to
     * the stored one is ignored, so repeats do no work.
     */
    public void onEventMainThread(OptionalFlag event) {
        ISurgeon surgeon = $surgeonFlag;
        boolean support = InstrumentAPI.support(surgeon, "4");
        if (support) {
            surgeon.surgeon$dispatch("4", new Object[]{this, event});
        }
        else if (event == null) {
            tabEvent = null;
        }
        else if (event.equals(tabEvent)) {
        }
        else {
            // Stored before acting, so checkCurrentTabIsSmartVideo already reflects it.
            tabEvent = event;
            if (!isCurrentValid()) {
            }
            else {
                if (event.enabled) {
                    Integer categoryId = event.value;
                    boolean same = false;
                    ISurgeon surgeon1 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon1, "5")) {
                        same = (Boolean) surgeon1.surgeon$dispatch("5", new Object[]{this, categoryId});
                    }
                    else {
                        // A null category counts as a match; otherwise the current video's
                        // localFieldCategoryId must equal it, and the (int) cast unboxes the
                        // Integer.
                        if (categoryId == null) {
                            same = true;
                        }
                        else if (isCurrentValid()) {
                            SmartVideoMo mo = ((SmartVideoNewPlayController) playController).getData();
                            if (mo != null && mo.localFieldCategoryId == (int) categoryId) {
                                same = true;
                            }
                        }
                    }
                    if (same) {
                        IVideoPlay.PlayState state = getPlayState((SmartVideoNewPlayController) playController);
                        if (state == IVideoPlay.PlayState.STATE_NON) {
                            NetWorkHelper.isConnected();
                        }
                    }
                }
                else {//不允许播放
                    // If the event disallows play, the current video is cancelled either way. With
                    // enabled set it is cancelled, then marked STATE_NON; otherwise its state is
                    // recorded through updatePlayState before cancelling.
                    if (enabled) {
                        cancelCurrentActivation(true);
                        updatePlayState((SmartVideoNewPlayController) playController, IVideoPlay.PlayState.STATE_NON);
                    }
                    else {
                        updatePlayState((SmartVideoNewPlayController) playController);
                        ((SmartVideoNewPlayController) playController).isPlaying();
                        cancelCurrentActivation(true);
                    }
                }
            }
        }
    }

    @Override
    public void videoDoComplete() {
        // Completion has an effect only through dispatch.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this});
        }
    }
    @Override
    public void onVolumeChange() {
        // Only while the stored event allows play and a controller is current: it unmutes and
        // clears muted, so later handleMute calls without a stored setting unmute even off Wi-Fi.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        else if (tabEvent != null && tabEvent.enabled && isCurrentValid()) {
            ((SmartVideoNewPlayController) playController).doMute(false);
            muted = false;
        }
    }

    @Override
    public void onOrientationChanged(@NonNull MVOrientationManager.OrientationType from,
                                     @NonNull MVOrientationManager.OrientationType to) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, from, to});
        }
        else {
            // Orientation changes reach the inherited handling only when the stored event carries
            // a value.
            if (tabEvent != null && tabEvent.hasValue()) {
                super.onOrientationChanged(from, to);
            }
        }
    }

    @Override
    public boolean supportOrientationChange() {
        ISurgeon surgeon = $surgeonFlag;
        boolean support = InstrumentAPI.support(surgeon, "2");
        boolean b = true;
        if (support) {
            b = (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return b;
    }

    @Override
    public boolean checkCurrentTabIsSmartVideo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Boolean) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        // False before any event, so checkCanPlay then refuses every controller.
        return (tabEvent != null && tabEvent.enabled);
    }

    public boolean checkCanPlay(SmartVideoNewPlayController mController) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{this, mController});
        }
        if (!checkCurrentTabIsSmartVideo()) {
            return false;
        }
        return super.checkCanPlay(mController);
    }

    @Override
    public void onNestedPreScroll(int dx, int dy, int type) {
        // The nested scroll callbacks act only through dispatch.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, dx, dy, type});
        }
    }

    @Override
    public void onStopNestedScroll(int type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, type});
        }
    }
}
