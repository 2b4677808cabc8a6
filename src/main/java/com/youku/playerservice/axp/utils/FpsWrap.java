/*
 * Measures frame rate by counting Choreographer frame callbacks over windows of about one second.
 * start() posts a callback that re-posts itself each frame until cancel() is seen, and getFps()
 * returns the result of the last finished window.
 */
package com.youku.playerservice.axp.utils;

import android.view.Choreographer;

public class FpsWrap {

    /**
     * In seconds, compared against the elapsed window time computed from nanosecond frame
     * timestamps.
     */
    private static final long MONITOR_INTERVAL = 1;

    private long mStartFrameTIme = 0;

    private int mFrameCount = 0;

    private volatile int mFps;

    public static final String TAG = "FpsWrap";

    private volatile boolean mCancel;

    public void cancel(){
        mCancel = true;
    }

    public int getFps(){
        return mFps;
    }
    public void start(){
        mCancel = false;
        // Choreographer.getInstance() belongs to the calling thread's Looper, so start must run on
        // a thread that has one.
        Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                if (mStartFrameTIme == 0) {
                    mStartFrameTIme = frameTimeNanos;
                }
                float intervalTime = (frameTimeNanos - mStartFrameTIme) / 1_000_000_000f;
                if (intervalTime >= MONITOR_INTERVAL) {
                    // Example at 60 Hz: frames 0 through 59 are counted (60), and the frame at
                    // 1.0002 s closes the window with 60 / 1.0002 = 59.99, which truncates to 59.
                    int fps = (int) ((float)mFrameCount/intervalTime);
                    mFps = fps;
                    Logger.e(TAG, "fps:"+fps);
                    mFrameCount = 0;
                    // Resetting the start to 0 makes the next frame open a new window. The frame
                    // that closed this window is not counted.
                    mStartFrameTIme = 0;
                }else{
                    ++mFrameCount;
                }
                // cancel only takes effect at the next frame, because that callback runs once more
                // and then stops re-posting.
                if (!mCancel) {
                    Choreographer.getInstance().postFrameCallback(this);
                }
            }
        });
    }
}
