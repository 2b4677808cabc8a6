package unnamed;

import android.view.View;

import com.taobao.taolive.ui.VideoFrame;

/** Shows a live video frame's status bar with the given hint. */
public class ShowTextRunnable implements Runnable {
    private final VideoFrame frame;
    private final int textResId;

    public ShowTextRunnable(VideoFrame frame, int textResId) {
        this.frame = frame;
        this.textResId = textResId;
    }

    @Override
    public void run() {
        frame.statusHint.setText(textResId);
        frame.statusBar.setVisibility(View.VISIBLE);
    }
}
