package unnamed;

import android.os.Handler;
import android.os.Message;

import com.taobao.taolive.ui.VideoFrame;

/**
 * Polls a live video frame's player every 500 ms while it is shown: once the player plays, the
 * controls are enabled, and the seek bar (a percentage) and the time text follow its position.
 */
public class ProgressUpdateHandler implements Handler.Callback {
    private static final int MSG_UPDATE = 0;
    private final VideoFrame frame;

    public ProgressUpdateHandler(VideoFrame frame) {
        this.frame = frame;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != MSG_UPDATE) {
            return false;
        }
        int duration = frame.videoView.getDuration();
        int position = frame.videoView.getCurrentPosition();
        if (frame.videoView.isPlaying()) {
            frame.seekBar.setEnabled(true);
            frame.enterButton.setEnabled(true);
            frame.enterButton.setSelected(true);
        }
        if (duration > 0 && position >= 0 && position <= duration) {
            frame.seekBar.setProgress((int) (position * 100L / duration));
            frame.timeView.setText(formatTime(position));
        }
        msg.getTarget().sendEmptyMessageDelayed(MSG_UPDATE, 500);
        return true;
    }

    /** Milliseconds as hh:mm:ss; 3723000 gives 01:02:03. */
    static String formatTime(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(java.util.Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
