/*
 * Schedules and gates muted autoplay of a single trailer controller on the home screen. Lifecycle,
 * visibility, network and enable callbacks update the homeVisible, playEnabled and inherited
 * fullScreen flags, then either cancel the current activation or re-post delayedPlayTask on a
 * main-thread Handler. The task re-checks every gate, including that the trailer view is fully on
 * screen, before calling play(). The play(controller) path runs checkCanPlay, then
 * requestActivation, which swaps the current controller, then play(). Every method first asks
 * InstrumentAPI.support whether $surgeonFlag handles its string key; if so, the call is forwarded
 * through surgeon$dispatch and the local body is skipped.
 */
package com.taobao.movie.android.app.video.videoplaymanager;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.app.home.activity.splash.SplashPageHelper;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MuteYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.app.video.videoplaymanager.base.IVideoPlay;
import com.taobao.movie.android.app.video.videoplaymanager.base.BaseVideoPlayManager;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.video.utils.MVOrientationManager;
import com.taobao.movie.android.videocache.manager.VideoActivityManager;

public class VideoHomeTrailerManager extends BaseVideoPlayManager {
    /**
     * Static handler consulted at the top of every method; when InstrumentAPI.support returns true
     * for a method's key, that method's local logic does not run.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Starts true in the constructor; setHomeVisible flips it, and play(), checkCanPlay and
     * delayedPlayTask all refuse to play while it is false.
     */
    private boolean homeVisible;
    /**
     * Supplies the item-level visibility test used by delayedPlayTask; the task does nothing while
     * it is null.
     */
    private CheckVisibleCallback visibleCallback;
    /**
     * Single shared Runnable, so each scheduler's removeCallbacks before postDelayed leaves at
     * most one pending run.
     */
    private Runnable delayedPlayTask = new Runnable() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void run() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon, "1")) {
                // All gates must pass, in order: home shown, playing enabled, not paused by the
                // activity, MainActivity on top, callback and trailer view present, main page in
                // front, item visible, current controller valid, and the trailer view fully on
                // screen by isViewFullyVisible.
                if (VideoHomeTrailerManager.this.homeVisible && VideoHomeTrailerManager.this.playEnabled && !VideoHomeTrailerManager.this.fullScreen && (VideoActivityManager.getInstance().getTopActivity() instanceof MainActivity) && VideoHomeTrailerManager.this.visibleCallback != null && VideoHomeTrailerManager.this.trailerView != null && SplashPageHelper.instance.isMainPageFront() && VideoHomeTrailerManager.this.visibleCallback.isItemVisible() && VideoHomeTrailerManager.this.isCurrentValid() && VideoHomeTrailerManager.this.isViewFullyVisible(VideoHomeTrailerManager.this.trailerView)) {
                    VideoHomeTrailerManager.this.play();
                }
            } else {
                iSurgeon.surgeon$dispatch("1", new Object[]{this});
            }
        }
    };
    /**
     * Bound to the main looper; set to null in onActivityDestroy, after which every scheduling
     * path skips posting because each one checks for null first.
     */
    private Handler handler;
    /**
     * Starts false, so nothing plays until setPlayEnabled or setPlayEnabledWithDelay is called
     * with true.
     */
    private boolean playEnabled = false;
    private View trailerView;

    public interface CheckVisibleCallback {
        boolean isItemVisible();
    }

    /**
     * Registers itself with NetWorkHelper so onNetChange is called on connectivity changes; the
     * mute argument seeds the inherited muted flag that play() applies.
     */
    public VideoHomeTrailerManager(boolean mute, CheckVisibleCallback checkVisibleCallback) {
        this.homeVisible = true;
        NetWorkHelper.getInstance().addListener(this);
        this.handler = new Handler(Looper.getMainLooper());
        this.muted = mute;
        this.visibleCallback = checkVisibleCallback;
    }

    /**
     * The local body does nothing; only a dispatched handler gives this callback any effect.
     */
    @Override
    public void backFromFullVideo() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "27")) {
            return;
        }
        iSurgeon.surgeon$dispatch("27", new Object[]{this});
    }

    /**
     * The Object overloads cast to MuteYoukuViewController, so passing any other type throws
     * ClassCastException.
     */
    @Override
    public void cancelActivation(Object obj, boolean force) {
        cancelActivation((MuteYoukuViewController) obj, force);
    }

    @Override
    public boolean checkCanPlay(Object obj) {
        return checkCanPlay((MuteYoukuViewController) obj);
    }

    @Override
    public boolean checkCurrentTabIsSmartVideo() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "36")) {
            return false;
        }
        return ((Boolean) iSurgeon.surgeon$dispatch("36", new Object[]{this})).booleanValue();
    }

    @Override
    public boolean checkValid(Object obj) {
        return checkValid((MuteYoukuViewController) obj);
    }

    /**
     * Returns false for a null, non-VISIBLE or off-screen view, or when the current controller is
     * not valid.
     */
    @Override
    public boolean checkVisible(View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "8")) {
            if (view == null || view.getVisibility() != 0 || !isCurrentValid()) {
                return false;
            }
            Rect rect = new Rect();
            if (!view.getLocalVisibleRect(rect)) {
                return false;
            }
            // Sizes come from the current controller's video view height h. The view counts as
            // visible if its visible rect starts at 0 and ends below h/2, or ends within 2px of h
            // and starts above h/2. Example with h=400: top 0 and bottom 250 gives true; top 150
            // and bottom 399 gives true; top 250 and bottom 400 gives false.
            if ((rect.top != 0 || rect.bottom <= ((MuteYoukuViewController) this.playController).getVideoView().getHeight() / 2) && (Math.abs(rect.bottom - ((MuteYoukuViewController) this.playController).getVideoView().getHeight()) >= 2 || rect.top >= ((MuteYoukuViewController) this.playController).getVideoView().getHeight() / 2)) {
                return false;
            }
            return true;
        }
        return ((Boolean) iSurgeon.surgeon$dispatch("8", new Object[]{this, view})).booleanValue();
    }

    @Override
    public boolean getMute() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "41")) {
            return this.muted;
        }
        return ((Boolean) iSurgeon.surgeon$dispatch("41", new Object[]{this})).booleanValue();
    }

    /**
     * Forces the controller muted without changing the muted field, so a later play() applies the
     * stored value again through getMute().
     */
    @Override
    public void handleMute(Object obj) {
        MuteYoukuViewController muteYoukuViewController = (MuteYoukuViewController) obj;
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "35")) {
            if (!checkValid(muteYoukuViewController)) {
                return;
            }
            muteYoukuViewController.doMute(true);
            return;
        }
        iSurgeon.surgeon$dispatch("35", new Object[]{this, muteYoukuViewController});
    }

    /**
     * The local body always returns false, so the isFullScreen check in requestActivation only
     * blocks activation when a dispatched handler returns true.
     */
    @Override
    public boolean isFullScreen() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "26")) {
            return false;
        }
        return ((Boolean) iSurgeon.surgeon$dispatch("26", new Object[]{this})).booleanValue();
    }

    @Override
    public boolean isTopActivity() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "19")) {
            return false;
        }
        return ((Boolean) iSurgeon.surgeon$dispatch("19", new Object[]{this})).booleanValue();
    }

    /**
     * Stricter than checkVisible. Every ancestor must be VISIBLE, and the view's own visible rect
     * must cover its full height, with one pixel of tolerance at the bottom.
     */
    @Override
    protected boolean isViewFullyVisible(View view) {
        boolean allVisible;
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "13")) {
            boolean fullyVisible = false;
            if (view == null) {
                return false;
            }
            ISurgeon iSurgeon2 = $surgeonFlag;
            // The ancestor walk has its own dispatch key, so it can be forwarded on its own while
            // the rect test below still runs locally.
            if (!InstrumentAPI.support(iSurgeon2, "14")) {
                // walk up the view tree until a hidden ancestor or the root is reached
                allVisible = true;
                // Stops at the first parent that is not a View, such as the view root, so the cast
                // in the update step only ever runs on View parents.
                for (View current = view; current != null; current = (View) current.getParent()) {
                    if (current.getVisibility() != 0) {
                        allVisible = false;
                        break;
                    } else if (current.getParent() == null || !(current.getParent() instanceof View)) {
                        break;
                    }
                }
            } else {
                allVisible = ((Boolean) iSurgeon2.surgeon$dispatch("14", new Object[]{this, view})).booleanValue();
            }
            if (allVisible) {
                Rect rect = new Rect();
                if (!view.getLocalVisibleRect(rect)) {
                    return false;
                }
                // Example with height 300: a rect from 0 to 299 passes; from 0 to 298, or from 5
                // to 300, fails.
                if (rect.top == 0 && rect.bottom >= view.getHeight() - 1) {
                    fullyVisible = true;
                }
                return fullyVisible;
            }
            return false;
        }
        return ((Boolean) iSurgeon.surgeon$dispatch("13", new Object[]{this, view})).booleanValue();
    }

    @Override
    public void onAudioFocusChange(boolean hasFocus) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "32")) {
            return;
        }
        iSurgeon.surgeon$dispatch("32", new Object[]{this, Boolean.valueOf(hasFocus)});
    }

    @Override
    public void onOrientationChanged(@NonNull MVOrientationManager.OrientationType orientationType, @NonNull MVOrientationManager.OrientationType orientationType2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "34")) {
            return;
        }
        iSurgeon.surgeon$dispatch("34", new Object[]{this, orientationType, orientationType2});
    }

    /**
     * Entry for a specific controller. It plays only if checkCanPlay allows it and
     * requestActivation makes the controller current, and then starts it through play().
     */
    public void play(MuteYoukuViewController muteYoukuViewController) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "29")) {
            if (checkCanPlay(muteYoukuViewController)) {
                if (requestActivation(muteYoukuViewController)) {
                    play();
                    return;
                }
                return;
            }
            return;
        }
        iSurgeon.surgeon$dispatch("29", new Object[]{this, muteYoukuViewController});
    }

    @Override
    public boolean requestActivation(Object obj) {
        return requestActivation((MuteYoukuViewController) obj);
    }

    /**
     * Showing the home page clears the pause flag and re-runs the gated task after 200 ms. Hiding
     * it cancels the current activation at once.
     */
    public void setHomeVisible(boolean visible) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "37")) {
            this.homeVisible = visible;
            if (visible) {
                this.fullScreen = false;
                Handler handler = this.handler;
                if (handler != null) {
                    handler.removeCallbacks(this.delayedPlayTask);
                    this.handler.postDelayed(this.delayedPlayTask, 200L);
                }
            } else {
                cancelCurrentActivation(true);
            }
        } else {
            iSurgeon.surgeon$dispatch("37", new Object[]{this, Boolean.valueOf(visible)});
        }
    }

    /**
     * Uses the default 200 ms delay before the gated play attempt.
     */
    public void setPlayEnabled(boolean enabled) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "38")) {
            setPlayEnabledWithDelay(enabled, 200L);
        } else {
            iSurgeon.surgeon$dispatch("38", new Object[]{this, Boolean.valueOf(enabled)});
        }
    }

    @Override
    public void updatePlayState(Object obj) {
        MuteYoukuViewController muteYoukuViewController = (MuteYoukuViewController) obj;
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "17")) {
        } else {
            iSurgeon.surgeon$dispatch("17", new Object[]{this, muteYoukuViewController});
        }
    }

    /**
     * On completion, if the controller is still valid, resets its UI state and calls play() again,
     * so the same controller restarts while play()'s gates hold.
     */
    @Override
    public void videoDoComplete() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "20")) {
            if (!isCurrentValid()) {
                return;
            }
            ((MuteYoukuViewController) this.playController).fireUIStateChange(NewUIState.STATE_NON, null);
            play();
            return;
        }
        iSurgeon.surgeon$dispatch("20", new Object[]{this});
    }

    public void play(MuteYoukuViewController muteYoukuViewController, boolean autoPlay, boolean fromUser) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "30")) {
            return;
        }
        iSurgeon.surgeon$dispatch("30", new Object[]{this, muteYoukuViewController, Boolean.valueOf(autoPlay), Boolean.valueOf(fromUser)});
    }

    /**
     * This view, not the controller's video view, is what delayedPlayTask tests for full
     * visibility; the task does nothing until it is set.
     */
    public void setTrailerView(View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "40")) {
            this.trailerView = view;
        } else {
            iSurgeon.surgeon$dispatch("40", new Object[]{this, view});
        }
    }

    /**
     * Calls the base teardown first, then drops any pending play task and the handler, so no later
     * callback can post a new one.
     */
    @Override
    public void onActivityDestroy() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "25")) {
            super.onActivityDestroy();
            Handler handler = this.handler;
            if (handler != null) {
                handler.removeCallbacks(this.delayedPlayTask);
            }
            this.handler = null;
            return;
        }
        iSurgeon.surgeon$dispatch("25", new Object[]{this});
    }

    /**
     * The inherited fullScreen flag doubles as a paused marker. Setting it true blocks play() and
     * checkCanPlay until resume, clearPausedFlag, or enabling play or home visibility clears it.
     */
    @Override
    public void onActivityPause() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "24")) {
            this.fullScreen = true;
            cancelCurrentActivation(false);
            return;
        }
        iSurgeon.surgeon$dispatch("24", new Object[]{this});
    }

    /**
     * Uses a longer 300 ms delay than the other schedulers, and only reschedules when the home
     * page is marked visible.
     */
    @Override
    public void onActivityResume() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "21")) {
            this.fullScreen = false;
            Handler handler = this.handler;
            if (handler != null && this.homeVisible) {
                handler.removeCallbacks(this.delayedPlayTask);
                this.handler.postDelayed(this.delayedPlayTask, 300L);
                return;
            }
            return;
        }
        iSurgeon.surgeon$dispatch("21", new Object[]{this});
    }

    /**
     * Only marks the manager paused; unlike onActivityPause it leaves the current activation in
     * place.
     */
    @Override
    public void onActivityStop() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "23")) {
            this.fullScreen = true;
        } else {
            iSurgeon.surgeon$dispatch("23", new Object[]{this});
        }
    }

    /**
     * Does nothing without a valid current controller. If its video view fails checkVisible, the
     * activation is cancelled and nothing is rescheduled.
     */
    @Override
    public void onNetChange(boolean isConnected, boolean isWifi) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "11")) {
            if (!isCurrentValid()) {
                return;
            }
            if (!checkVisible(((MuteYoukuViewController) this.playController).getVideoView())) {
                cancelCurrentActivation(true);
                return;
            }
            // On a non-Wi-Fi network the activation is cancelled, but control still falls through
            // to reschedule the task, whose own gates decide whether play resumes.
            if (!NetWorkHelper.isWifi()) {
                cancelCurrentActivation(true);
            }
            Handler handler = this.handler;
            if (handler != null) {
                handler.removeCallbacks(this.delayedPlayTask);
                this.handler.postDelayed(this.delayedPlayTask, 200L);
                return;
            }
            return;
        }
        iSurgeon.surgeon$dispatch("11", new Object[]{this, Boolean.valueOf(isConnected), Boolean.valueOf(isWifi)});
    }

    /**
     * A volume change unmutes both the stored flag and the current controller, so later play()
     * calls keep sound on through getMute().
     */
    @Override
    public void onVolumeChange() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "33")) {
            if (!isCurrentValid()) {
                return;
            }
            this.muted = false;
            ((MuteYoukuViewController) this.playController).doMute(false);
            return;
        }
        iSurgeon.surgeon$dispatch("33", new Object[]{this});
    }

    /**
     * These overloads only cast and forward, so the Object and base-type entries share the typed
     * path's checks.
     */
    @Override
    public void play(Object obj) {
        play((MuteYoukuViewController) obj);
    }

    @Override
    public void updatePlayState(Object obj, IVideoPlay.PlayState playState) {
        MuteYoukuViewController muteYoukuViewController = (MuteYoukuViewController) obj;
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "18")) {
            return;
        }
        iSurgeon.surgeon$dispatch("18", new Object[]{this, muteYoukuViewController, playState});
    }

    @Override
    public void play(BaseYoukuViewController baseYoukuViewController) {
        play((MuteYoukuViewController) baseYoukuViewController);
    }

    @Override
    public void play(boolean autoPlay, boolean fromUser) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "31")) {
            return;
        }
        iSurgeon.surgeon$dispatch("31", new Object[]{this, Boolean.valueOf(autoPlay), Boolean.valueOf(fromUser)});
    }

    @Override
    public void play(BaseYoukuViewController baseYoukuViewController, boolean autoPlay, boolean fromUser) {
        play((MuteYoukuViewController) baseYoukuViewController, autoPlay, fromUser);
    }

    @Override
    public void play(Object obj, boolean autoPlay, boolean fromUser) {
        play((MuteYoukuViewController) obj, autoPlay, fromUser);
    }

    /**
     * Clears only the pause marker without scheduling a play attempt; callers must trigger
     * playback separately.
     */
    public void clearPausedFlag() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "22")) {
            this.fullScreen = false;
        } else {
            iSurgeon.surgeon$dispatch("22", new Object[]{this});
        }
    }

    /**
     * Cancels the current activation only when the controller is valid, not released, and its
     * video view fails checkVisible. Otherwise it leaves the controller untouched.
     */
    public void checkVisibilityAndCancel() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            if (!InstrumentAPI.support(iSurgeon, "12")) {
                if (!isCurrentValid() || ((MuteYoukuViewController) this.playController).isRelease() || checkVisible(((MuteYoukuViewController) this.playController).getVideoView())) {
                    return;
                }
                cancelCurrentActivation(true);
                return;
            }
            iSurgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        iSurgeon.surgeon$dispatch("2", new Object[]{this});
    }

    /**
     * A controller counts as valid only when it is non-null and has a video view.
     */
    public boolean checkValid(MuteYoukuViewController muteYoukuViewController) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "7")) {
            return (muteYoukuViewController == null || muteYoukuViewController.getVideoView() == null) ? false : true;
        }
        return ((Boolean) iSurgeon.surgeon$dispatch("7", new Object[]{this, muteYoukuViewController})).booleanValue();
    }

    /**
     * Uses the default 200 ms; the same shared task is replaced, not queued twice.
     */
    public void scheduleCheck() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "3")) {
            scheduleCheckDelayed(200L);
        } else {
            iSurgeon.surgeon$dispatch("3", new Object[]{this});
        }
    }

    /**
     * Makes the given controller current. It fails if the controller is invalid or isFullScreen
     * reports true, and succeeds at once if the controller is already current.
     */
    public boolean requestActivation(MuteYoukuViewController muteYoukuViewController) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "6")) {
            if (isFullScreen()) {
                return false;
            }
            if (!checkValid(muteYoukuViewController)) {
                return false;
            }
            BaseYoukuViewController current = this.playController;
            // Returning early here keeps an already-current controller from being stopped and
            // reset mid-play.
            if (current == muteYoukuViewController) {
                return true;
            }
            // The previous controller is stopped and its UI reset before the field is overwritten,
            // since afterwards it can no longer be reached through playController.
            if (current != null) {
                ((MuteYoukuViewController) current).doStop(true);
                ((MuteYoukuViewController) this.playController).fireUIStateChange(NewUIState.STATE_NON, null);
            }
            this.playController = muteYoukuViewController;
            // Stops and resets the newly adopted controller, so the following play() starts it
            // from a clean STATE_NON state.
            cancelActivation(muteYoukuViewController, true);
            return true;
        }
        return ((Boolean) iSurgeon.surgeon$dispatch("6", new Object[]{this, muteYoukuViewController})).booleanValue();
    }

    /**
     * Enabling clears the pause marker and posts the gated task after delayMillis; disabling
     * cancels the current activation at once. Example: setPlayEnabledWithDelay(true, 500) tries to
     * play about half a second later, if every gate passes.
     */
    public void setPlayEnabledWithDelay(boolean enabled, long delayMillis) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "39")) {
            this.playEnabled = enabled;
            if (enabled) {
                this.fullScreen = false;
                Handler handler = this.handler;
                if (handler != null) {
                    handler.removeCallbacks(this.delayedPlayTask);
                    this.handler.postDelayed(this.delayedPlayTask, delayMillis);
                }
            } else {
                cancelCurrentActivation(true);
            }
        } else {
            iSurgeon.surgeon$dispatch("39", new Object[]{this, Boolean.valueOf(enabled), Long.valueOf(delayMillis)});
        }
    }

    @Override
    public void updateProgress(int progress) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "16")) {
            return;
        }
        iSurgeon.surgeon$dispatch("16", new Object[]{this, Integer.valueOf(progress)});
    }

    /**
     * The local body ignores force and does nothing for null. Otherwise it always stops the
     * controller and resets its UI state.
     */
    public void cancelActivation(MuteYoukuViewController muteYoukuViewController, boolean force) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "5")) {
            if (muteYoukuViewController == null) {
                return;
            }
            muteYoukuViewController.doStop(true);
            muteYoukuViewController.fireUIStateChange(NewUIState.STATE_NON, null);
            return;
        }
        iSurgeon.surgeon$dispatch("5", new Object[]{this, muteYoukuViewController, Boolean.valueOf(force)});
    }

    @Override
    public void jumpToFullVideo(MVOrientationManager.OrientationType orientationType) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "28")) {
            return;
        }
        iSurgeon.surgeon$dispatch("28", new Object[]{this, orientationType});
    }

    /**
     * Fails on any global gate first: home hidden, play disabled, invalid controller, app in
     * background, or paused.
     */
    public boolean checkCanPlay(MuteYoukuViewController muteYoukuViewController) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "15")) {
            if (!this.homeVisible) {
                return false;
            }
            if (!this.playEnabled) {
                return false;
            }
            if (!checkValid(muteYoukuViewController)) {
                return false;
            }
            if (VideoActivityManager.getInstance().isAppInBackground() || this.fullScreen) {
                return false;
            }
            // A visible current controller that is paused blocks new playback.
            if (isCurrentValid() && checkVisible(((MuteYoukuViewController) this.playController).getVideoView()) && ((MuteYoukuViewController) this.playController).isPaused()) {
                return false;
            }
            // Playback is allowed only when no valid, visible current controller is already
            // playing; a current controller that is off screen never blocks.
            return !isCurrentValid() || !checkVisible(((MuteYoukuViewController) this.playController).getVideoView()) || !((MuteYoukuViewController) this.playController).isPlaying();
        }
        return ((Boolean) iSurgeon.surgeon$dispatch("15", new Object[]{this, muteYoukuViewController})).booleanValue();
    }

    /**
     * All schedulers replace the same pending task. With no handler, such as after
     * onActivityDestroy, the call does nothing.
     */
    public void scheduleCheckDelayed(long delayMillis) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "4")) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.removeCallbacks(this.delayedPlayTask);
                this.handler.postDelayed(this.delayedPlayTask, delayMillis);
                return;
            }
            return;
        }
        iSurgeon.surgeon$dispatch("4", new Object[]{this, Long.valueOf(delayMillis)});
    }

    /**
     * Calls togglePlay on the current controller, so the outcome depends on whether it is playing
     * or paused at that moment.
     */
    public void stopController() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "10")) {
            BaseYoukuViewController current = this.playController;
            if (current == null) {
                return;
            }
            ((MuteYoukuViewController) current).togglePlay();
            return;
        }
        iSurgeon.surgeon$dispatch("10", new Object[]{this});
    }

    /**
     * Plays only the current controller, with no visibility or network checks beyond the flags and
     * top-activity test; callers reach it either through the gated task or after
     * requestActivation.
     */
    @Override
    public void play() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "9")) {
            if (!this.homeVisible) {
                return;
            }
            if (!this.playEnabled) {
                return;
            }
            if (!this.fullScreen && (VideoActivityManager.getInstance().getTopActivity() instanceof MainActivity)) {
                BaseYoukuViewController current = this.playController;
                if (current == null) {
                    return;
                }
                ((MuteYoukuViewController) current).doMute(getMute());
                ((MuteYoukuViewController) this.playController).doPlay(true, false);
                return;
            }
            return;
        }
        iSurgeon.surgeon$dispatch("9", new Object[]{this});
    }
}
