package unnamed;

import android.app.Activity;

import com.alibaba.pictures.videobase.view.BaseVideoView;
import com.taobao.movie.android.app.oscar.ui.smartvideo.MVideoManager;
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.TppVideoView;

import java.lang.ref.WeakReference;

/**
 * Lends the feed's one player (its view and its controls) to the full-screen screen and takes it
 * back. The player plays on while the screen is shown, pauses with it and resumes with it.
 */
public class SmartVideoPlayerManager {

    private static final SmartVideoPlayerManager INSTANCE = new SmartVideoPlayerManager();

    private TppVideoView videoView;
    private SmartVideoController controller;
    private WeakReference<Activity> fullScreenActivity;

    public static SmartVideoPlayerManager getInstance() {
        return INSTANCE;
    }

    /** The player view on loan, or null when the feed has lent none. */
    public TppVideoView getVideoView() {
        return videoView;
    }

    public SmartVideoController getController() {
        return controller;
    }

    public void attachActivity(Activity activity) {
        fullScreenActivity = new WeakReference<>(activity);
    }

    private boolean isAttached(Activity activity) {
        return fullScreenActivity != null && fullScreenActivity.get() == activity;
    }

    public void onActivityPaused(Activity activity) {
        if (isAttached(activity) && videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    public void onActivityResumed(Activity activity) {
        if (isAttached(activity) && videoView != null && videoView.isPaused()) {
            videoView.start();
        }
    }

    /** Puts the player in the state it had in the feed: playing, paused, or left as it is. */
    public void restorePlayState(BaseVideoView view, MVideoManager.PlayState playState) {
        if (view == null || playState == null) {
            return;
        }
        if (playState == MVideoManager.PlayState.STATE_PLAYING && !view.isPlaying()) {
            view.start();
        } else if (playState == MVideoManager.PlayState.STATE_PAUSE && view.isPlaying()) {
            view.pause();
        }
    }

    public void exitFullScreen(BaseVideoView view) {
        fullScreenActivity = null;
    }

    /** Takes back the view that a full-screen screen borrowed. */
    public void releaseVideoView(BaseVideoView view) {
        if (view != null && view == videoView && view.getParent() != null) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
    }
}
