/*
 * Manages which one of several list-item video controllers is active: it moves that controller's
 * video view between its list cell and the activity's root view for full screen, follows device
 * orientation, and pauses, restores or stops playback on activity lifecycle events.
 * requestActivation picks the current playController, and checkCanPlay and checkVisible decide
 * whether playback may start. checkRecyclerViewVisibility stops the current video once its cell
 * leaves the screen. jumpToFullVideo stores the old parent and child index in rootContainer and
 * activePosition, and backFromFullVideo reads them, so the two must run in that order. Play states
 * are saved per controller, keyed by toString(), on pause and read back on resume.
 */
package com.taobao.movie.android.app.video.videoplaymanager.base;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.SmartVideoListFragment;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.video.utils.MVAudioManager;
import com.taobao.movie.android.video.utils.MVOrientationManager;
import com.taobao.movie.android.videocache.manager.VideoActivityManager;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.time.TimeSyncer;

import unnamed.ActivityOrientationUtil;
import unnamed.PlayStatsHelper;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractVideoListPlayManager<VideoController extends BaseYoukuViewController> extends BaseVideoPlayManager<VideoController> {
    /**
     * Every method here checks this flag first. When InstrumentAPI.support accepts the method's
     * id, the call is handed with this and its arguments to surgeon$dispatch, and the method's own
     * body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Holds a controller that requestActivation turned away because checkCurrentTabIsSmartVideo
     * returned false. onActivityResume plays it once and then clears it, so it is played at most
     * one time.
     */
    protected VideoController pendingController;
    /** The last UI state of each controller, keyed by its toString(). */
    protected Map<String, NewUIState> playUIStates = new HashMap<>();

    /**
     * For a vertical video in an Activity, portrait and landscape are applied only through
     * ActivityOrientationUtil and applyFullScreen. Any type other than portrait counts as
     * landscape here. Nothing happens when there is no current controller or it has no data.
     */
    private void changeOrientation(MVOrientationManager.OrientationType orientationType) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "19")) {
            iSurgeon.surgeon$dispatch("19", new Object[]{this, orientationType});
            return;
        }
        VideoController videocontroller = this.playController;
        if (videocontroller != null && videocontroller.getData() != null) {
            if ((this.playController.getContext() instanceof Activity) && this.playController.getData().verticalVideo) {
                if (orientationType == MVOrientationManager.OrientationType.TYPE_PORTRAIT) {
                    ActivityOrientationUtil.applyPortrait(this.playController.getContext());
                    applyFullScreen(false);
                } else {
                    ActivityOrientationUtil.applyLandscape(this.playController.getContext());
                    applyFullScreen(true);
                }
            }
            // Both branches can run in one call. With a vertical video, a portrait request and a
            // configuration orientation other than 1, the first block applies portrait and then
            // this block sets the requested orientation as well.
            if (((this.playController.getContext() instanceof Activity) && !this.playController.getData().verticalVideo)
                    || (this.playController.getContext().getResources().getConfiguration().orientation != 1
                    && orientationType == MVOrientationManager.OrientationType.TYPE_PORTRAIT)) {
                Activity activity = (Activity) this.playController.getContext();
                switch (orientationType) {
                    case TYPE_PORTRAIT:
                        activity.setRequestedOrientation(1);
                        ActivityOrientationUtil.applyPortrait(activity);
                        applyFullScreen(false);
                        break;
                    case TYPE_LANDSCAPE:
                        activity.setRequestedOrientation(0);
                        ActivityOrientationUtil.applyLandscape(activity);
                        applyFullScreen(true);
                        break;
                    case TYPE_REVERSE_LANDSCAPE:
                        activity.setRequestedOrientation(8);
                        ActivityOrientationUtil.applyLandscape(activity);
                        applyFullScreen(true);
                        break;
                    default:
                        break;
                }
                // Only this branch records the new type in orientationManager. A vertical video
                // that goes through the first block alone does not update it.
                MVOrientationManager mVOrientationManager = this.orientationManager;
                if (mVOrientationManager != null) {
                    mVOrientationManager.setOrientation(orientationType);
                }
            }
        }
    }

    /**
     * Undoes jumpToFullVideo. It leaves full screen on the holder helper, forces portrait, and
     * saves the current play state. It then puts the video view back into rootContainer at
     * activePosition, the container and index that jumpToFullVideo recorded, and restores the UI
     * state after the view is attached.
     */
    @Override
    public void backFromFullVideo() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "21")) {
            if (getHolderHelper() != null) {
                getHolderHelper().doFullScreen(false);
            }
            MVOrientationManager.OrientationType orientationType = MVOrientationManager.OrientationType.TYPE_PORTRAIT;
            changeOrientation(orientationType);
            ISurgeon iSurgeon2 = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon2, "22")) {
                iSurgeon2.surgeon$dispatch("22", new Object[]{this});
            } else if (isCurrentValid()) {
                updatePlayState(this.playController);
                // The view is detached only when it is itself a ViewGroup and its parent does not
                // carry the tag that requestActivation puts on the list-cell parent. A tagged
                // parent keeps the view.
                if (this.playController.getVideoView() instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) this.playController.getVideoView().getParent();
                    if (viewGroup != null && !(viewGroup.getTag() == "tag_video_view_parent")) {
                        viewGroup.removeView(this.playController.getVideoView());
                    }
                }
                // The view is added again only when nothing holds it, so it never ends up with two
                // parents and addView does not throw.
                if (this.playController.getVideoView().getParent() == null) {
                    this.rootContainer.addView(this.playController.getVideoView(), this.activePosition);
                }
                // Posting defers the UI restore until the view has been re-added. The state comes
                // from playUIStates under the controller's toString(); if nothing is stored under
                // that key, the value passed is null.
                this.rootContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        if (AbstractVideoListPlayManager.this.isCurrentValid() && (AbstractVideoListPlayManager.this.playController.isPlaying() || AbstractVideoListPlayManager.this.playController.isPaused())) {
                            AbstractVideoListPlayManager.this.playController.fireUIStateChange((NewUIState) AbstractVideoListPlayManager.this.playUIStates.get(AbstractVideoListPlayManager.this.playController.toString()), null);
                        }
                    }
                });
            }
        } else {
            iSurgeon.surgeon$dispatch("21", new Object[]{this});
        }
    }

    /**
     * The view counts as visible when more than half of the current video view's height shows on
     * screen. Example with height 400: if the visible rect reaches the bottom (bottom 400), it is
     * visible when top is below 200, so top 150 gives true and top 250 gives false. If the bottom
     * is clipped instead, bottom 300 gives true and bottom 180 gives false. A null view, a view
     * with visibility other than 0, or no valid current controller gives false.
     */
    @Override
    public boolean checkVisible(View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean z2 = false;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("11", new Object[]{this, view})).booleanValue();
        }
        if (view != null && view.getVisibility() == 0) {
            if (!isCurrentValid()) {
                return false;
            }
            Rect rect = new Rect();
            if (!view.getLocalVisibleRect(rect)) {
                return false;
            }
            if (rect.bottom == this.playController.getVideoView().getHeight()) {
                if (rect.top < this.playController.getVideoView().getHeight() / 2) {
                    z2 = true;
                }
            } else if (rect.bottom > this.playController.getVideoView().getHeight() / 2) {
                z2 = true;
            }
            return z2;
        }
        return false;
    }

    /**
     * Full screen means the video view's parent is the activity view found by id 16908290. That is
     * the same container jumpToFullVideo adds the view to, so the answer follows where the view is
     * attached, not the orientation.
     */
    @Override
    public boolean isFullScreen() {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean z = false;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("15", new Object[]{this})).booleanValue();
        }
        VideoController videocontroller = this.playController;
        if (videocontroller == null) {
            return false;
        }
        if (((ViewGroup) ((Activity) videocontroller.getContext()).findViewById(16908290)) == this.playController.getVideoView().getParent()) {
            z = true;
        }
        return z;
    }

    /**
     * Moves the current video view out of its list cell into the activity view with id 16908290,
     * sized MATCH_PARENT and centred, then applies the requested orientation. If the view is
     * already in that container, the method does nothing, so repeated calls are harmless.
     */
    @Override
    public void jumpToFullVideo(MVOrientationManager.OrientationType orientationType) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "18")) {
            iSurgeon.surgeon$dispatch("18", new Object[]{this, orientationType});
            return;
        }
        if (this.playController != null && (this.playController.getContext() instanceof Activity)) {
            ViewGroup viewGroup = (ViewGroup) ((Activity) this.playController.getContext()).findViewById(16908290);
            if (this.playController.getVideoView().getParent() != viewGroup) {
                ISurgeon iSurgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon2, "20")) {
                    iSurgeon2.surgeon$dispatch("20", new Object[]{this});
                } else if (isCurrentValid()) {
                    ViewGroup viewGroup2 = (ViewGroup) this.playController.getVideoView().getParent();
                    if (viewGroup2 != null) {
                        // The index is kept so that backFromFullVideo can put the view back at the
                        // same child position among its siblings.
                        this.activePosition = viewGroup2.indexOfChild(this.playController.getVideoView());
                        viewGroup2.removeView(this.playController.getVideoView());
                        // The old parent, tagged by requestActivation or not, becomes the container
                        // to return to.
                        this.rootContainer = viewGroup2;
                    }
                    TimeSyncer.currentServerTime();
                }
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER;
                // The view is detached from its old parent before this add, because addView fails
                // on a view that still has a parent.
                viewGroup.addView(this.playController.getVideoView(), layoutParams);
                changeOrientation(orientationType);
                viewGroup.requestLayout();
            }
        }
    }

    /**
     * Stops the given controller, passing the flag straight to doStop, and resets its UI to
     * STATE_NON. A controller that fails checkValid is left alone.
     */
    @Override
    public void cancelActivation(VideoController videocontroller, boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            iSurgeon.surgeon$dispatch("14", new Object[]{this, videocontroller, Boolean.valueOf(z)});
        } else if (checkValid(videocontroller)) {
            videocontroller.doStop(z);
            videocontroller.fireUIStateChange(NewUIState.STATE_NON, null);
        }
    }

    /**
     * Stops the current video when its list item is no longer on screen. This runs only while the
     * current controller is playing or paused and not released.
     */
    public void checkRecyclerViewVisibility(RecyclerView recyclerView) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            ISurgeon iSurgeon2 = $surgeonFlag;
            if (!InstrumentAPI.support(iSurgeon2, "2")) {
                if (recyclerView != null && (recyclerView.getLayoutManager() instanceof LinearLayoutManager) && isCurrentValid() && !this.playController.isRelease()) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (linearLayoutManager != null && isCurrentValid() && (this.playController.isPlaying() || this.playController.isPaused())) {
                        int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        if (this.playController.getVideoView().getParent() == null) {
                            return;
                        }
                        // The item root is taken as the video parent's parent or grandparent.
                        // Whichever of the two has RecyclerView.LayoutParams is a direct
                        // RecyclerView child, and the grandparent is tried first. If neither
                        // qualifies, nothing is stopped.
                        ViewParent parent = this.playController.getVideoView().getParent().getParent().getParent();
                        ViewParent parent2 = this.playController.getVideoView().getParent().getParent();
                        if ((parent instanceof View) && (parent2 instanceof View)) {
                            View view = (View) parent;
                            int childAdapterPosition;
                            if (view.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                                childAdapterPosition = recyclerView.getChildAdapterPosition(view);
                            } else {
                                View view2 = (View) parent2;
                                if (!(view2.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
                                    return;
                                }
                                childAdapterPosition = recyclerView.getChildAdapterPosition(view2);
                            }
                            boolean checkVisible = checkVisible(this.playController.getVideoView());
                            // Example: with visible positions 3 to 6, an item at position 7 is
                            // stopped. An item at position 4 is also stopped when less than half
                            // of the video shows, as judged by checkVisible.
                            if (childAdapterPosition < findFirstVisibleItemPosition || childAdapterPosition > findLastVisibleItemPosition || !checkVisible) {
                                cancelActivation(this.playController, true);
                            }
                        }
                    }
                }
            } else {
                iSurgeon2.surgeon$dispatch("2", new Object[]{this, recyclerView});
            }
        } else {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, recyclerView});
        }
    }

    /**
     * Autoplay is allowed only on Wi-Fi, with the app in the foreground and the fullScreen flag
     * off; onActivityPause sets that flag and onActivityResume clears it. It is also refused when
     * the current controller is visible and already playing or paused, so a visible running video
     * is never replaced automatically.
     */
    @Override
    public boolean checkCanPlay(VideoController videocontroller) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("8", new Object[]{this, videocontroller})).booleanValue();
        }
        if (!checkValid(videocontroller) || VideoActivityManager.getInstance().isAppInBackground() || this.fullScreen) {
            return false;
        }
        if (isCurrentValid() && checkVisible(this.playController.getVideoView()) && this.playController.isPaused()) {
            return false;
        }
        if (isCurrentValid() && checkVisible(this.playController.getVideoView()) && this.playController.isPlaying()) {
            return false;
        }
        if (NetWorkHelper.isWifi()) {
            return true;
        }
        return false;
    }

    /**
     * Makes the given controller current, but leaves it stopped with UI STATE_NON; starting
     * playback is up to the caller. Full screen or an invalid controller is refused. On another
     * tab the controller is parked in pendingController and false is returned.
     */
    @Override
    public boolean requestActivation(VideoController videocontroller) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "25")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("25", new Object[]{this, videocontroller})).booleanValue();
        }
        if (isFullScreen() || !checkValid(videocontroller)) {
            return false;
        }
        if (!checkCurrentTabIsSmartVideo()) {
            this.pendingController = videocontroller;
            return false;
        }
        MVAudioManager mVAudioManager = this.audioManager;
        if (mVAudioManager != null) {
            mVAudioManager.setAudioFocus(true);
        }
        handleMute(videocontroller);
        VideoController videocontroller2 = this.playController;
        // Asking again for the current controller returns true at once. Audio focus and mute have
        // already been applied, but playback is not restarted.
        if (videocontroller2 == videocontroller) {
            return true;
        }
        if (videocontroller2 != null) {
            // The previous controller is stopped and reset before the new one is stored, so only
            // one controller is current at any time.
            videocontroller2.doStop(true);
            this.playController.fireUIStateChange(NewUIState.STATE_NON, null);
        }
        this.playController = videocontroller;
        cancelActivation(videocontroller, true);
        // The tag marks the list-cell parent so that backFromFullVideo does not remove the video
        // view from it.
        if (videocontroller.getVideoView().getParent() instanceof ViewGroup) {
            ((ViewGroup) videocontroller.getVideoView().getParent()).setTag("tag_video_view_parent");
        }
        return true;
    }

    /**
     * A controller is usable only when both the controller and its video view are non-null. The
     * other methods rely on this check before touching getVideoView().
     */
    @Override
    public boolean checkValid(VideoController videocontroller) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("10", new Object[]{this, videocontroller})).booleanValue();
        }
        if (videocontroller == null || videocontroller.getVideoView() == null) {
            return false;
        }
        return true;
    }

    /**
     * Orientation changes act only while the current controller is playing or paused. Portrait
     * leaves full screen, both landscape types enter it, and any other value is ignored.
     */
    protected void handleOrientation(MVOrientationManager.OrientationType orientationType) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "13")) {
            if (isCurrentValid() && (this.playController.isPlaying() || this.playController.isPaused())) {
                switch (orientationType) {
                    case TYPE_PORTRAIT:
                        backFromFullVideo();
                        break;
                    case TYPE_LANDSCAPE:
                    case TYPE_REVERSE_LANDSCAPE:
                        jumpToFullVideo(orientationType);
                        break;
                    default:
                        break;
                }
            }
        } else {
            iSurgeon.surgeon$dispatch("13", new Object[]{this, orientationType});
        }
    }

    @Override
    public void onActivityDestroy() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        // The base class teardown runs first, and then the current activation is cancelled.
        super.onActivityDestroy();
        cancelCurrentActivation(true);
    }

    @Override
    public void onActivityPause() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // The flag is set before the null check, so checkCanPlay refuses playback even when no
        // controller exists.
        this.fullScreen = true;
        if (this.playController == null) {
            return;
        }
        if (checkCurrentTabIsSmartVideo()) {
            updatePlayState(this.playController);
        }
        // This second put uses the same toString() key and overwrites the state saved just above.
        // For an enabled manager in the top activity, the stored state becomes STATE_NON, and
        // onActivityResume will not restart that video.
        if (this.enabled && isTopActivity()) {
            updatePlayState(this.playController, IVideoPlay.PlayState.STATE_NON);
        }
    }

    @Override
    public void onActivityResume() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Clearing the flag first lets checkCanPlay allow playback again.
        this.fullScreen = false;
        if (checkCurrentTabIsSmartVideo()) {
            ISurgeon iSurgeon2 = $surgeonFlag;
            // true when a pending controller was started, so the current one is left alone
            boolean z = true;
            if (InstrumentAPI.support(iSurgeon2, "9")) {
                z = ((Boolean) iSurgeon2.surgeon$dispatch("9", new Object[]{this})).booleanValue();
            } else if (checkValid(this.pendingController)) {
                play(this.pendingController);
                this.pendingController = null;
            } else {
                z = false;
            }
            // The saved state decides how the visible current controller resumes. STATE_PLAYING
            // calls play(), STATE_PAUSE re-applies doPause(), and STATE_NON, the value written by
            // onActivityPause in the top activity, leaves it stopped.
            if (!z && isCurrentValid() && checkVisible(this.playController.getVideoView())) {
                IVideoPlay.PlayState playState = getPlayState(this.playController);
                handleMute(this.playController);
                if (playState == IVideoPlay.PlayState.STATE_PLAYING) {
                    play();
                } else if (playState == IVideoPlay.PlayState.STATE_PAUSE) {
                    this.playController.doPause();
                }
            }
        }
    }

    @Override
    public void onActivityStop() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // Stops with false, unlike the other stop calls here, which pass true. The UI is then
        // reset to STATE_NON.
        VideoController videocontroller = this.playController;
        if (videocontroller != null) {
            videocontroller.doStop(false);
            this.playController.fireUIStateChange(NewUIState.STATE_NON, null);
        }
    }

    @Override
    public void onAudioFocusChange(boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "17")) {
            iSurgeon.surgeon$dispatch("17", new Object[]{this, Boolean.valueOf(z)});
        } else if (z && isCurrentValid()) {
            this.playController.isPlaying();
        }
    }

    /**
     * Forwards the full-screen flag to the current controller. Nothing happens when there is none.
     */
    protected void applyFullScreen(boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "26")) {
            iSurgeon.surgeon$dispatch("26", new Object[]{this, Boolean.valueOf(z)});
            return;
        }
        VideoController videocontroller = this.playController;
        if (videocontroller != null) {
            videocontroller.doFullScreen(z);
        }
    }

    /**
     * Only the first orientation argument decides the action. Vertical videos are ignored here
     * because changeOrientation drives them itself.
     */
    @Override
    public void onOrientationChanged(@NonNull MVOrientationManager.OrientationType orientationType, @NonNull MVOrientationManager.OrientationType orientationType2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            iSurgeon.surgeon$dispatch("12", new Object[]{this, orientationType, orientationType2});
            return;
        }
        VideoController videocontroller = this.playController;
        if (videocontroller != null && videocontroller.getData().verticalVideo) {
            return;
        }
        // Rotation is followed only on the smart-video tab or while already in full screen. The
        // current video must also be visible, the activity on top and the app in the foreground,
        // with the fullScreen flag off and no dialog shown.
        if (checkCurrentTabIsSmartVideo() || isFullScreen()) {
            if (isCurrentValid() && checkVisible(this.playController.getVideoView()) && isTopActivity()
                    && MovieAppInfo.getInstance().isAppForeground() && !this.fullScreen) {
                if (SmartVideoListFragment.isDialogShow) {
                    return;
                }
                switch (orientationType) {
                    case TYPE_PORTRAIT:
                        handleOrientation(orientationType);
                        break;
                    case TYPE_LANDSCAPE:
                        handleOrientation(orientationType);
                        break;
                    case TYPE_REVERSE_LANDSCAPE:
                        handleOrientation(orientationType);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Paused is checked before playing, so a controller reporting both is stored as STATE_PAUSE.
     * An invalid controller stores nothing.
     */
    @Override
    public void updatePlayState(VideoController videocontroller) {
        IVideoPlay.PlayState playState;
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "23")) {
            if (checkValid(videocontroller)) {
                if (videocontroller.isPaused()) {
                    playState = IVideoPlay.PlayState.STATE_PAUSE;
                } else if (videocontroller.isPlaying()) {
                    playState = IVideoPlay.PlayState.STATE_PLAYING;
                } else {
                    playState = IVideoPlay.PlayState.STATE_NON;
                }
                updatePlayState(videocontroller, playState);
                return;
            }
            return;
        }
        iSurgeon.surgeon$dispatch("23", new Object[]{this, videocontroller});
    }

    /**
     * Saves progress under the video id. A value of 0 is saved only when the stored progress is
     * within 1000 of localFieldDuration. Example with duration 60000: a stored 59500 leaves 500,
     * so 0 is saved and the position resets. A stored 10000 leaves 50000, so 0 is ignored and the
     * old position is kept.
     */
    @Override
    public void updateProgress(int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "3")) {
            if (isCurrentValid()) {
                SmartVideoMo data = this.playController.getData();
                if (data != null && !TextUtils.isEmpty(data.id)
                        && (i > 0 || data.localFieldDuration - getPlayProgress(data) < 1000L)) {
                    this.videoConfigCache.playProgress.put(data.id, i);
                }
                // Play statistics are told about progress only for non-zero values.
                if (i != 0) {
                    PlayStatsHelper.onProgressUpdate();
                    return;
                }
                return;
            }
            return;
        }
        iSurgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(i)});
    }

    /**
     * States are keyed by the controller's toString(), the same key that playUIStates uses. Two
     * controllers with equal strings therefore share one entry.
     */
    @Override
    public void updatePlayState(VideoController videocontroller, IVideoPlay.PlayState playState) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "24")) {
            iSurgeon.surgeon$dispatch("24", new Object[]{this, videocontroller, playState});
        } else {
            this.playStates.put(videocontroller.toString(), playState);
        }
    }

    /**
     * Here every tab counts as the smart-video tab unless the call is dispatched.
     * pendingController is therefore filled only when a subclass or the dispatch returns false.
     */
    @Override
    public boolean checkCurrentTabIsSmartVideo() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "16")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("16", new Object[]{this})).booleanValue();
        }
        return true;
    }
}
