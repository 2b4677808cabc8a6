/*
 * Estimates frames per second by counting Choreographer frame callbacks over windows slightly
 * longer than 200 ms. enable posts the callback on the main thread. Each doFrame counts a frame,
 * publishes a new fps value once the window has passed, and reposts itself so it keeps running
 * every frame until disable removes it and resets the window. fps starts at 60 and is volatile, so
 * getLiteProcessFps sees the latest value from any thread, and it keeps its last value after
 * disable.
 */
package com.alibaba.ariver.tracedebug.collector;

import android.os.Build;
import android.view.Choreographer;

import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;

import java.util.concurrent.TimeUnit;

/**
 * Fps collector.
 *
 */
public class FpsCollector {
    static final String TAG = "AriverTraceDebug:" + FpsCollector.class.getSimpleName();
    
    /**
     * 0 means no window has started, so the next frame only sets the start time and is not
     * counted.
     */
    long sampleStartMillis = 0;
    int framesInSample = 0;
    volatile int fps = 60;
    // Fps sample window.
    int sampleWindowMillis = 200;

    Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            long frameTimeMillis = TimeUnit.NANOSECONDS.toMillis(frameTimeNanos);
            if (sampleStartMillis > 0) {
                long windowDuration = (frameTimeMillis - sampleStartMillis);
                framesInSample++;
                if (windowDuration > sampleWindowMillis) {
                    // Example: 13 frames over a 216 ms window gives 13000 / 216 ≈ 60.2, stored as
                    // 60 after truncation. The window must exceed sampleWindowMillis, so an
                    // exactly 200 ms window keeps accumulating.
                    double fps = (double) (framesInSample * 1000) / windowDuration;
                    FpsCollector.this.fps = (int) fps;
                    sampleStartMillis = frameTimeMillis;
                    framesInSample = 0;
                }
            } else {
                sampleStartMillis = frameTimeMillis;
            }
            // A posted frame callback fires only once, so it reposts itself here to be called
            // again on the next frame.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                try {
                    Choreographer.getInstance().postFrameCallback(this);
                } catch(Throwable e){
                    RVLogger.e(TAG, e.toString());
                }
            }
        }
    };

    /**
     * Get lite process frames per second.
     * @return Frames per second.
     */
    public int getLiteProcessFps(){
        return fps;
    }

    /**
     * Enable fps collector.
     */
    public void enable(){
        ExecutorUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    try {
                        Choreographer.getInstance().postFrameCallback(frameCallback);
                    } catch(Throwable e){
                        RVLogger.e(TAG, e.toString());
                    }
                }
            }
        });
    }

    /**
     * Disable fps collector.
     */
    public void disable() {
        ExecutorUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                // Resetting the window makes the next enable start a fresh sample instead of
                // counting the time spent disabled.
                sampleStartMillis = 0;
                framesInSample = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    try {
                        Choreographer.getInstance().removeFrameCallback(frameCallback);
                    } catch(Throwable e){
                        RVLogger.e(TAG, e);
                    }
                }
            }
        });
    }
}
