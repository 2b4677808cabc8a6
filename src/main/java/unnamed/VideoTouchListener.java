package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taobao.taolive.ui.VideoFrame;

/** The error view over a live video takes every touch, so none reaches the video under it. */
public class VideoTouchListener implements View.OnTouchListener {
    private final VideoFrame frame;

    public VideoTouchListener(VideoFrame frame) {
        this.frame = frame;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
