package unnamed;

import android.widget.SeekBar;

import com.taobao.taolive.ui.VideoFrame;

/**
 * The replay seek bar of a live video frame: the bar is a percentage of the video's length, the
 * time text follows a drag, and letting go seeks the player when it allows that direction.
 */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final VideoFrame frame;

    public SeekBarListener(VideoFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            frame.timeView.setText(ProgressUpdateHandler.formatTime(progress * frame.videoView.getDuration() / 100));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int target = seekBar.getProgress() * frame.videoView.getDuration() / 100;
        boolean forward = target > frame.videoView.getCurrentPosition();
        if (forward ? frame.videoView.canSeekForward() : frame.videoView.canSeekBackward()) {
            frame.videoView.seekTo(target);
        }
    }
}
