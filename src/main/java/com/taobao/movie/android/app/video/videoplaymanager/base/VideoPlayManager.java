/*
 * A base player manager that keeps one current play controller and moves its video view between
 * its list container and the activity's content view for full screen. requestActivation makes a
 * controller current and tags its parent. jumpToFullVideo saves that parent and the child index in
 * rootContainer and activePosition, and backFromFullVideo puts the view back there. The fullScreen
 * field acts as a pause flag: activity pause sets it and checkCanPlay refuses playback until
 * resume clears it.
 */
package com.taobao.movie.android.app.video.videoplaymanager.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.SmartVideoNewPlayController;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.video.utils.MVOrientationManager;
import com.taobao.movie.android.videocache.manager.VideoActivityManager;
import com.taobao.movie.shawshank.time.TimeSyncer;

import unnamed.ActivityOrientationUtil;
import unnamed.PlayStatsHelper;

/**
 * 播放器抽象类
 */
public abstract class VideoPlayManager<Holder extends BaseYoukuViewController> extends BaseVideoPlayManager<Holder> {

    /**
     * For a vertical video in an activity, this only switches the window between normal (portrait)
     * and full screen. The requested screen orientation is forced only for a horizontal video in
     * an activity, or when returning to portrait from a non-portrait configuration. For example, a
     * vertical video asked for TYPE_LANDSCAPE gets a full-screen window but keeps its current
     * orientation.
     */
    private void applyOrientation(MVOrientationManager.OrientationType orientationType) {
        if (playController == null || playController.getData() == null) {
            return;
        }
        if (playController.getContext() instanceof Activity && playController.getData().verticalVideo) {
            if (orientationType == MVOrientationManager.OrientationType.TYPE_PORTRAIT) {
                ActivityOrientationUtil.setNormalWindow(playController.getContext());
                setFullScreen(false);
            } else {
                ActivityOrientationUtil.setFullScreenWindow(playController.getContext());
                setFullScreen(true);
            }
        }
        if (!(playController.getContext() instanceof Activity && !playController.getData().verticalVideo)
                && !(playController.getContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT
                && orientationType == MVOrientationManager.OrientationType.TYPE_PORTRAIT)) {
            // 仅横屏视频或需要从非竖屏恢复竖屏时才强制设置请求方向
            return;
        }

        Activity activity = (Activity) playController.getContext();
        switch (orientationType) {
            case TYPE_REVERSE_LANDSCAPE:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                ActivityOrientationUtil.setFullScreenWindow(activity);
                setFullScreen(true);
                break;
            case TYPE_LANDSCAPE:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                ActivityOrientationUtil.setFullScreenWindow(activity);
                setFullScreen(true);
                break;
            case TYPE_PORTRAIT:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                ActivityOrientationUtil.setNormalWindow(activity);
                setFullScreen(false);
                break;
            default:
                break;
        }
        // 同步方向管理器记录的方向
        if (orientationManager != null) {
            orientationManager.setOrientation(orientationType);
        }
    }

    @Override
    public void backFromFullVideo() {
        if (getHolderHelper() != null && getHolderHelper() instanceof SmartVideoNewPlayController) {
            getHolderHelper().doFullScreen(false);
        }

        applyOrientation(MVOrientationManager.OrientationType.TYPE_PORTRAIT);

        if (isCurrentValid()) {
            updatePlayState(playController);

            // 将视频 view 放回原容器
            if (playController.getVideoView() instanceof ViewGroup) {
                ViewGroup old = ((ViewGroup) (playController.getVideoView().getParent()));
                // The tag is compared by reference. It matches because requestActivation sets the
                // same string literal, which Java interns, and a tagged parent is the original
                // container, so the view stays in place.
                if (old.getTag() != "tag_video_view_parent") {
                    old.removeView(playController.getVideoView());
                }
            }
            if (playController.getVideoView().getParent() == null) {
                rootContainer.addView(playController.getVideoView(), activePosition);
            }
            // Posting defers the layout update to a later pass of the UI thread, after the view
            // has been re-added above.
            rootContainer.post(new PlayerLayoutUpdateRunnable(this));
        }
        // This is posted outside the validity check, so the exit hook runs even when no valid
        // controller is current.
        rootContainer.post(new Runnable() {
            @Override
            public void run() {
                if (playController != null && playController.getContext() instanceof Activity) {
                    ActivityOrientationUtil.afterExitFullScreen((Activity) playController.getContext());
                }
            }
        });
    }

    /**
     * The body is empty here, so cancelling activation keeps playController and the saved states.
     */
    @Override
    public void cancelActivation(Holder h, boolean reset) {
        // 默认不做处理
    }

    @Override
    public boolean isFullScreen() {
        if (playController != null) {
            ViewGroup contentView = (ViewGroup) ((Activity) playController.getContext()).findViewById(android.R.id.content);
            if (playController.getVideoView().getParent() == contentView) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public void jumpToFullVideo(MVOrientationManager.OrientationType orientationType) {
        if (isCurrentValid() && playController.getContext() instanceof Activity) {
            ViewGroup contentView = (ViewGroup) ((Activity) playController.getContext()).findViewById(android.R.id.content);
            if (playController.getVideoView().getParent() == contentView) {
                return;
            }
            // 将视频 view 从原容器中移除，并记录其位置
            if (isCurrentValid()) {
                ViewGroup old = (ViewGroup) playController.getVideoView().getParent();
                if (old != null) {
                    // The index lets backFromFullVideo restore the same slot; for example, a view
                    // that is third in its parent gives activePosition 2.
                    activePosition = old.indexOfChild(playController.getVideoView());
                    old.removeView(playController.getVideoView());
                    // The original parent, tagged by requestActivation or not, becomes the
                    // container the view returns to on exit.
                    rootContainer = old;
                }
                TimeSyncer.sync(playController.getContext());
            }
            //android id 的view 是全屏布局
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            contentView.addView(playController.getVideoView(), params);
            applyOrientation(orientationType);
            ActivityOrientationUtil.afterEnterFullScreen((Activity) playController.getContext());
        }

    }

    /**
     * Clears the fullScreen flag, which here marks a paused activity; it does not leave full
     * screen.
     */
    public void resetPausedFlag() {
        fullScreen = false;
    }

    /**
     * Playback is refused, in this order, for an invalid controller, an app in the background, a
     * set fullScreen flag (the activity is paused), or an invisible view; in this class
     * checkVisible always returns true.
     */
    public boolean checkCanPlay(Holder controller) {
        if (!checkValid(controller)) {
            return false;
        }
        if (VideoActivityManager.getInstance().isAppInBackground()) {
            return false;
        }
        if (fullScreen) {
            return false;
        }
        if (!checkVisible(controller.getVideoView())) {
            return false;
        }
        return true;
    }


    /**
     * Valid means a non-null controller with a non-null video view. checkCanPlay,
     * requestActivation and updatePlayState bail out on it.
     */
    public boolean checkValid(Holder controller) {
        return controller != null && controller.getVideoView() != null;
    }


    @Override
    public void onActivityPause() {
        if (playController == null) {
            return;
        }
        fullScreen = true;
        updatePlayState(playController);
    }

    @Override
    public void onActivityResume() {
        if (!isCurrentValid()) {
            return;
        }
        fullScreen = false;
        PlayState reset = getPlayState(playController);
        handleMute(playController);
        requestActivation(playController);

        if (reset == PlayState.STATE_PLAYING) {
            play();
        } else if (reset == PlayState.STATE_PAUSE) {
            playController.doPause();
        }
    }

    @Override
    public void onActivityStop() {
        if (playController != null) {
            playController.doStop(false);
            playController.fireUIStateChange(NewUIState.STATE_NON, null);
        }
    }

    @Override
    public void onVolumeChange() {
        if (isCurrentValid()) {
            playController.doMute(false);
        }
    }

    /**
     * While a video is in full screen, this returns true without switching, so the full-screen
     * controller stays current. Otherwise it takes audio focus when an audio manager exists,
     * applies mute, and tags the view's parent so that backFromFullVideo can tell the list
     * container apart from the content view.
     */
    public boolean requestActivation(Holder controller) {
        if (!checkValid(controller)) {
            return false;
        }
        if (isFullScreen()) {
            return true;
        }
        if (audioManager != null) {
            audioManager.setAudioFocus(true);
        }
        handleMute(controller);
        playController = controller;
        // 标记视频 view 的原容器，全屏切换时据此识别
        if (playController.getVideoView().getParent() instanceof ViewGroup) {
            ViewGroup old = ((ViewGroup) (playController.getVideoView().getParent()));
            old.setTag("tag_video_view_parent");
        }
        return true;
    }

    /**
     * Only forwards the flag to doFullScreen; the fullScreen field that checkCanPlay reads is not
     * touched.
     */
    public void setFullScreen(boolean isFullScreen) {
        IYoukuViewController.IUIController controller = playController;
        if (controller != null) {
            controller.doFullScreen(isFullScreen);
        }
    }

    /**
     * Paused takes priority: a controller reporting both isPaused and isPlaying is stored as
     * STATE_PAUSE, and one reporting neither is stored as STATE_NON.
     */
    public void updatePlayState(Holder controller) {
        if (!checkValid(controller)) {
            return;
        }
        PlayState playState;
        playState = controller.isPaused() ? PlayState.STATE_PAUSE : controller.isPlaying() ? PlayState.STATE_PLAYING : PlayState.STATE_NON;
        updatePlayState(controller, playState);
    }

    /**
     * States are keyed by controller.toString(), so a later put for a controller with the same
     * string replaces the earlier entry.
     */
    public void updatePlayState(Holder controller, PlayState playState) {
        playStates.put(controller.toString(), playState);
    }

    @Override
    public void updateProgress(int now) {
        if (!isCurrentValid()) {
            return;
        }
        SmartVideoMo movie = playController.getData();
        if (movie != null) {
            if (!TextUtils.isEmpty(movie.id)) {
                if (now > 0 || movie.localFieldDuration - getPlayProgress(movie) < 1000) {
                    videoConfigCache.playProgress.put(movie.id, now);
                }
            }
        }
        if (now != 0) {
            PlayStatsHelper.onPlayProgress();
        }
    }

    @Override
    public void cancelActivationOnlyResetVideo(Holder controller, boolean reset) {
        // 默认不做处理
    }

    @Override
    public boolean checkCurrentTabIsSmartVideo() {
        return true;
    }

    @Override
    public boolean checkVisible(View view) {
        return true;
    }

    @Override
    public void onAudioFocusChange(boolean hasFocus) {
        // 默认不处理音频焦点变化
    }

    @Override
    public void onOrientationChanged(@NonNull MVOrientationManager.OrientationType currentOrientation, @NonNull MVOrientationManager.OrientationType lastOrientation) {
        // 默认不处理方向变化
    }
}
