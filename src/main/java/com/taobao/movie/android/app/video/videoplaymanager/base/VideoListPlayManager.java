/*
 * Manages one inline video player inside a scrolling list: it moves the player's view between its
 * list cell and the activity's content root for full screen, and it stops or resumes playback in
 * step with activity lifecycle, device rotation and scrolling. The current controller lives in the
 * inherited playController field; requestActivation switches it, and every other method acts on
 * that single instance. Play states are saved per controller in playStates on pause and read back
 * on resume. The index and parent saved by jumpToFullVideo are what removeFromFullContainer uses
 * to put the view back, so leaving full screen depends on having entered it first.
 */
package com.taobao.movie.android.app.video.videoplaymanager.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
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

import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.SmartVideoListFragment;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.video.utils.MVOrientationManager;
import com.taobao.movie.android.video.utils.MVPowerManager;
import com.taobao.movie.android.video.utils.MVideoUtil;
import com.taobao.movie.android.videocache.manager.VideoActivityManager;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.time.TimeSyncer;

/**
 * 列表中使用的播放管理
 *
 */
public abstract class VideoListPlayManager<VideoController extends BaseYoukuViewController> extends VideoPlayBaseManager<VideoController> {

    /**
     * Controller that asked to play while checkCurrentTabIsSmartVideo returned false;
     * checkPendingController plays it on the next resume and then clears it.
     */
    protected VideoController pendingController;
    /** Set on pause, cleared on resume; checkCanPlay refuses while it is set. */
    protected boolean fullScreenFlag;

    /**
     * Grants playback to a controller. It refuses while in full screen, for a controller without a
     * video view, or while the smart-video tab is not current, in which case the request is saved
     * as pending. Audio focus and mute are applied even when the same controller asks again,
     * before the early true return.
     */
    @Override
    public boolean requestActivation(VideoController playController) {
        if(isFullScreen()){
            return false;
        }
        if (!checkValid(playController)) {
            return false;
        }

        if (!checkCurrentTabIsSmartVideo()) {
            pendingController = playController;
            return false;
        }

        if (audioManager != null) {
            audioManager.setAudioFocus(true);
        }
        handleMute(playController);

        if (this.playController == playController) {
            return true;
        }

        // The previous controller is stopped with release and its UI reset before the field is
        // replaced, so only one player holds resources.
        if (this.playController != null) {
            this.playController.doStop(true);
            this.playController.fireUIStateChange(NewUIState.STATE_NON, null);
        }
        this.playController = playController;

        cancelActivation(playController, true);

        // The tag marks the inline container; removeFromFullContainer checks for this same literal
        // to decide whether to detach the view from its parent.
        if (playController.getVideoView().getParent() instanceof ViewGroup) {
            ((ViewGroup) playController.getVideoView().getParent()).setTag("tag_video_view_parent");
        }
        return true;
    }

    /**
     * Stops with or without releasing the player, depending on release, and resets the UI to
     * STATE_NON; a controller without a video view is ignored.
     */
    @Override
    public void cancelActivation(VideoController playController, boolean release) {
        if (!checkValid(playController)) {
            return;
        }
        playController.doStop(release);
        playController.fireUIStateChange(NewUIState.STATE_NON, null);
    }

    /**
     * Full screen means exactly that the video view's direct parent is the activity's
     * android.R.id.content root, which is where jumpToFullVideo attaches it. The context is cast
     * to Activity without a check.
     */
    @Override
    public boolean isFullScreen() {
        if (playController != null) {
            ViewGroup content = ((Activity) playController.getContext()).findViewById(android.R.id.content);
            if (playController.getVideoView().getParent() != content) {
                return false;
            }
            return true;

        }
        return false;
    }

    /**
     * Returns early when the view is already attached to the content root, so repeated calls do
     * not add it twice.
     */
    @Override
    public void jumpToFullVideo(MVOrientationManager.OrientationType orientationType) {
        if (playController == null) {
            return;
        }
        if (!(playController.getContext() instanceof Activity)) {
            return;
        }
        ViewGroup content = (ViewGroup) ((Activity) playController.getContext()).findViewById(android.R.id.content);
        if (playController.getVideoView().getParent() == content) {
            return;
        }
        if (isControllerValid()) {
            ViewGroup parent = (ViewGroup) playController.getVideoView().getParent();
            if (parent != null) {
                // The child index and parent are stored so removeFromFullContainer can reinsert
                // the view at its original spot in the cell.
                playPosition = parent.indexOfChild(playController.getVideoView());
                parent.removeView(playController.getVideoView());
                // The old parent, the tagged inline container or not, is recorded as playContainer.
                playContainer = parent;
            }

            TimeSyncer.sync(playController.getContext());

        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // The view fills the content root and is centred, then orientation and window flags follow
        // from applyOrientation.
        params.gravity = Gravity.CENTER;
        content.addView(playController.getVideoView(), params);
        applyOrientation(orientationType);
        content.requestLayout();
    }

    /**
     * The holder is told to leave full screen first, then portrait is requested, and only then is
     * the view moved back into its list container.
     */
    @Override
    public void backFromFullVideo() {
        if (getHolderHelper() != null) {
            getHolderHelper().doFullScreen(false);
        }
        applyOrientation(MVOrientationManager.OrientationType.TYPE_PORTRAIT);

        removeFromFullContainer();
    }

    /**
     * Saves the current play state first, because moving views around can change what the player
     * reports afterwards.
     */
    private void removeFromFullContainer() {
        if (isControllerValid()) {
            updatePlayState(playController);
            if (playController.getVideoView() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) playController.getVideoView().getParent();
                // A parent that carries the marker tag is the inline container, so the view is
                // left attached there; any other parent, such as the content root, gives the view
                // up.
                if (parent.getTag() != "tag_video_view_parent") {
                    parent.removeView(playController.getVideoView());
                }
            }
            // The view is reinserted at the remembered playPosition only if it is detached.
            if (playController.getVideoView().getParent() == null) {
                playContainer.addView(playController.getVideoView(), playPosition);
            }

            //回来后重置VideoView大小
            playContainer.post(new Runnable() {
                @Override
                public void run() {
                    if (playController != null && playController.getVideoView() != null) {
                        ViewGroup.LayoutParams layoutParams = playController.getVideoView().getLayoutParams();
                        if (playController.getData().verticalVideo) {
                            layoutParams.width = DisplayUtil.getScreenWidth();
                            layoutParams.height = DisplayUtil.getScreenWidth();
                        } else {
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParams.height = DisplayUtil.getScreenWidth() * 9 / 16;
                        }
                        playController.getVideoView().setLayoutParams(layoutParams);
                    }
                }
            });
        }
    }

    /**
     * Vertical videos with an Activity context only toggle the full-screen window and controller
     * state, without requesting a screen orientation.
     */
    private void applyOrientation(MVOrientationManager.OrientationType orientationType) {
        if (playController == null || playController.getData() == null) {
            return;
        }
        if (playController.getContext() instanceof Activity) {
            if (playController.getData().verticalVideo) {
                if (orientationType == MVOrientationManager.OrientationType.TYPE_PORTRAIT) {
                    MVideoUtil.exitFullScreenWindow(playController.getContext());
                    applyFullScreen(false);
                } else {
                    MVideoUtil.enterFullScreenWindow(playController.getContext());
                    applyFullScreen(true);
                }
            }
        }

        // By operator precedence this reads (Activity and not vertical) or (configuration not
        // portrait and portrait requested). So a vertical video returning to portrait while the
        // configuration is still landscape also forces portrait here.
        if (playController.getContext() instanceof Activity && !playController.getData().verticalVideo
                || playController.getContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT
                && orientationType == MVOrientationManager.OrientationType.TYPE_PORTRAIT) {
            Activity activity = (Activity) playController.getContext();
            switch (orientationType) {
                case TYPE_PORTRAIT:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    MVideoUtil.exitFullScreenWindow(activity);
                    applyFullScreen(false);
                    break;
                case TYPE_LANDSCAPE:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    MVideoUtil.enterFullScreenWindow(activity);
                    applyFullScreen(true);
                    break;
                case TYPE_REVERSE_LANDSCAPE:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    MVideoUtil.enterFullScreenWindow(activity);
                    applyFullScreen(true);
                    break;
            }
            // The orientation manager is told about the new state, keeping its record in line with
            // the orientation just requested.
            if (orientationManager != null) {
                orientationManager.setOrientation(orientationType);
            }
        }
    }

    /**
     * Rotation only moves the player when it is playing or paused; an idle player stays inline.
     */
    protected void handleOrientationChange(MVOrientationManager.OrientationType orientationType) {
        if (isControllerValid() && (playController.isPlaying() || playController.isPaused())) {
            switch (orientationType) {
                case TYPE_PORTRAIT:
                    backFromFullVideo();
                    break;
                case TYPE_LANDSCAPE:
                case TYPE_REVERSE_LANDSCAPE:
                    jumpToFullVideo(orientationType);
                    break;
            }
        }
    }

    /**
     * The field is read once into a local before the null check and the call.
     */
    protected void applyFullScreen(boolean fullScreen) {
        IYoukuViewController.IUIController playController = this.playController;
        if (playController != null) {
            playController.doFullScreen(fullScreen);
        }
    }

    /**
     * Visibility is judged against the current controller's video view height, not v's own height.
     * When rect.bottom equals that height the top is clipped, so more than half is hidden if top
     * reaches half; otherwise the bottom is clipped. For a 400 px view, top 250 with bottom 400
     * fails because 250 >= 200, and bottom 150 fails because 150 <= 200.
     */
    @Override
    public boolean checkVisible(View v) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (!isControllerValid()) {
            return false;
        }

        Rect rect = new Rect();
        boolean visible = v.getLocalVisibleRect(rect);
        if (!visible) {
            return false;
        }

        if (rect.bottom == playController.getVideoView().getHeight()) {
            if (rect.top >= playController.getVideoView().getHeight() / 2) {
                return false;
            }
        } else {
            if (rect.bottom <= playController.getVideoView().getHeight() / 2) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void updatePlayState(VideoController playController) {
        if (!checkValid(playController)) {
            return;
        }
        // Paused is checked before playing, so a controller that reports both is stored as
        // STATE_PAUSE.
        updatePlayState(playController, playController.isPaused() ? IVideoPlay.PlayState.STATE_PAUSE : playController.isPlaying() ? IVideoPlay.PlayState.STATE_PLAYING : IVideoPlay.PlayState.STATE_NON);
    }

    @Override
    public void updatePlayState(VideoController playController, IVideoPlay.PlayState playState) {
        // States are keyed by the controller's toString, so two controllers with equal strings
        // share one entry.
        playStates.put(playController.toString(), playState);
    }

    @Override
    public void updateProgress(int position) {
        if (!isControllerValid()) {
            return;
        }
        SmartVideoMo model = playController.getData();
        // The position is cached by video id only when it is positive or the remaining time,
        // duration minus getPlayProgress, is under 1000. An empty id or a null model skips
        // caching.
        if (model != null && !TextUtils.isEmpty(model.id)
                && (position > 0 || model.localFieldDuration - getPlayProgress(model) < 1000L)) {
            this.videoConfigCache.definitionIndexMap.put(model.id, position);
        }

        // Any non-zero position keeps the screen awake.
        if (position != 0) {
            MVPowerManager.keepScreenOn();
        }
    }

    @Override
    public void onActivityResume() {
        // Clearing the flag first lets checkCanPlay and onOrientationChanged work again after the
        // pause.
        fullScreenFlag = false;

        if (!checkCurrentTabIsSmartVideo()) {
            return;
        }

        // A pending controller takes priority; the saved state of the current controller is only
        // restored when none was pending.
        if (!checkPendingController()) {
            if (!isControllerValid()) {
                return;
            }
            if (!checkVisible(playController.getVideoView())) {
                return;
            }

            IVideoPlay.PlayState playState = getPlayState(playController);

            handleMute(playController);

            // Only a saved STATE_PLAYING restarts playback; STATE_NON leaves the player as it is.
            if (playState == IVideoPlay.PlayState.STATE_PLAYING) {
                play();
            } else if (playState == IVideoPlay.PlayState.STATE_PAUSE) {
                playController.doPause();
            }

        }
    }

    @Override
    public void onActivityPause() {
        fullScreenFlag = true;

        if (playController == null) {
            return;
        }

        // If the manager is activated and this is the top activity, the state just saved is
        // overwritten with STATE_NON, so onActivityResume will neither play nor pause it.
        if (checkCurrentTabIsSmartVideo()) {
            updatePlayState(playController);
        }
        if (activated && isTopActivity()) {
            updatePlayState(playController, IVideoPlay.PlayState.STATE_NON);
        }
    }

    /**
     * Base teardown runs first, then the current controller is cancelled with release.
     */
    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        cancelCurrentActivation(true);
    }

    /**
     * Stops without releasing, so the player can be restarted later, and resets its UI.
     */
    @Override
    public void onActivityStop() {
        if (playController != null) {
            playController.doStop(false);
            playController.fireUIStateChange(NewUIState.STATE_NON, null);
        }

    }

    @Override
    public void onAudioFocusChange(boolean focusChange) {
        if (focusChange) {
            if (isControllerValid()) {
                playController.isPlaying();
            }
        }
    }

    /**
     * Auto-rotation is ignored for vertical videos. It applies only when the tab is current or the
     * view is already full screen, the player is valid and visible, and this is the top activity
     * with auto-rotate on, not paused, and with no dialog showing.
     */
    @Override
    public void onOrientationChanged(@NonNull MVOrientationManager.OrientationType newState, @NonNull MVOrientationManager.OrientationType oldState) {
        if (playController != null && playController.getData() != null && playController.getData().verticalVideo) {
            return;
        }
        if (!(checkCurrentTabIsSmartVideo() || isFullScreen())) {
            return;
        }
        if (!isControllerValid()) {
            return;
        }
        if (!checkVisible(playController.getVideoView())) {
            return;
        }

        if (isTopActivity()
                && MovieAppInfo.getInstance().isAutoRotateEnabled()
                && !fullScreenFlag) {

            if (SmartVideoListFragment.isDialogShow) {
                return;
            }

            switch (newState) {
                case TYPE_PORTRAIT:
                    handleOrientationChange(newState);
                    break;
                case TYPE_LANDSCAPE:
                    handleOrientationChange(newState);
                    break;
                case TYPE_REVERSE_LANDSCAPE:
                    handleOrientationChange(newState);
                    break;
            }
        }
    }

    /**
     * Returns true only when a valid pending controller existed and was handed to play, so the
     * caller skips its own restore logic.
     */
    protected boolean checkPendingController() {
        if (checkValid(pendingController)) {
            play(pendingController);
            pendingController = null;
            return true;
        }
        return false;
    }

    /**
     * A controller counts as valid when it and its video view are both non-null; nothing else
     * about its state is checked.
     */
    @Override
    public boolean checkValid(VideoController playController) {
        if (playController == null || playController.getVideoView() == null) {
            return false;
        }
        return true;
    }

    /**
     * Refuses when the app is in the background or the activity is paused. It also refuses when
     * the current controller is visible and already playing or paused, so a visible player is not
     * displaced, and when no network is available.
     */
    @Override
    public boolean checkCanPlay(VideoController playController) {
        if (!checkValid(playController)) {
            return false;
        }

        if (VideoActivityManager.getInstance().isAppInBackground() || fullScreenFlag) {
            return false;
        }

        if (isControllerValid() && checkVisible(this.playController.getVideoView()) && this.playController.isPaused()) {
            return false;
        }

        if (isControllerValid() && checkVisible(this.playController.getVideoView()) && this.playController.isPlaying()) {
            return false;
        }

        if (!NetWorkHelper.isNetworkAvailable()) {
            return false;
        }

        return true;
    }

    /**
     * Returns true at this level, so the pending branch of requestActivation runs only when an
     * override returns false.
     */
    @Override
    public boolean checkCurrentTabIsSmartVideo() {
        return true;
    }

    /**
     * Stops and releases the current player once its list row scrolls out of the visible range or
     * more than half of it is hidden. Only players that are playing or paused are considered.
     */
    public void stopOffscreenVideo(RecyclerView mRecyclerView) {
        if (mRecyclerView == null || !(mRecyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        if (!isControllerValid() || playController.isRelease()) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        if (linearLayoutManager == null) {
            return;
        }
        if (!(isControllerValid() && (playController.isPlaying() || playController.isPaused()))) {
            return;
        }
        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        if (playController.getVideoView().getParent() != null) {
            // The row view is looked for two and three levels above the video view; the higher
            // ancestor is tried first and counts only if it has RecyclerView.LayoutParams. If
            // neither ancestor has them, the method returns and nothing is stopped.
            ViewParent containor = playController.getVideoView().getParent().getParent().getParent();
            ViewParent itemView = playController.getVideoView().getParent().getParent();
            int adapterPosition;
            if (containor instanceof View && itemView instanceof View) {
                View item = (View) containor;
                if (item.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                    adapterPosition = mRecyclerView.getChildAdapterPosition(item);
                } else {
                    View item2 = (View) itemView;
                    if (item2.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                        adapterPosition = mRecyclerView.getChildAdapterPosition(item2);
                    } else {
                        return;
                    }
                }
                boolean checkVisible = checkVisible(playController.getVideoView());

                // Either test alone stops the player, so a row still reported as visible by the
                // layout manager is stopped once its video view is mostly hidden.
                if (adapterPosition < firstVisibleItem || adapterPosition > lastVisibleItem || !checkVisible) {
                    cancelActivation(playController, true);
                }
            }
        }
    }

}
