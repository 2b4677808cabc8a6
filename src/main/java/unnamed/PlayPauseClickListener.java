package unnamed;

import android.view.View;

import com.taobao.taolive.ui.VideoFrame;

/**
 * The play/pause button of a live video frame: pauses a playing video, starts a paused one; the
 * button shows "playing" as its selected state.
 */
public class PlayPauseClickListener implements View.OnClickListener {
    private final VideoFrame frame;

    public PlayPauseClickListener(VideoFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        if (frame.videoView.isPlaying()) {
            frame.videoView.pause();
            v.setSelected(false);
        } else {
            frame.videoView.start();
            v.setSelected(true);
        }
        frame.seekBar.setEnabled(true);
    }
}
