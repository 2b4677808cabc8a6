package unnamed;

import com.taobao.taolive.R;
import com.taobao.taolive.ui.VideoFrame;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * A live video frame's view of the shared player: the first frame or the end of buffering hides
 * the status bar and tells the frame's show listener, buffering shows the waiting hint, an error
 * or the anchor leaving shows the error view, and the end of the video or of the show shows the end
 * view.
 */
public class VideoFrameEventListener implements PlayerEventDispatcher.PlayerEventListener {
    private final VideoFrame frame;

    public VideoFrameEventListener(VideoFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onSurfaceCreated() {
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        frame.showEndView();
    }

    @Override
    public void onEnd() {
        frame.showEndView();
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        if (what == 3 || what == 702) {
            frame.hideStatusBar();
            if (frame.showListener != null) {
                frame.showListener.onShow();
            }
        } else if (what == 701) {
            new ShowTextRunnable(frame, R.string.taolive_live_status_waiting).run();
        }
        return true;
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        frame.hideStatusBar();
        frame.showErrorView();
        return false;
    }

    @Override
    public void onNetworkChange(boolean isMobile, boolean isConnect) {
    }

    @Override
    public void onAnchorLeave() {
        frame.showErrorView();
    }

    @Override
    public void onAnchorBack() {
        frame.hideEndView();
    }
}
