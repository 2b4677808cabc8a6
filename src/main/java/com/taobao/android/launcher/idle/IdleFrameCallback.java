package com.taobao.android.launcher.idle;

import android.view.Choreographer;

/**
 * Watches the main thread's frames from startTime on: once enough frames in a row come within a
 * normal frame time (the main thread is idle), or the wait is too long, runs the idle task once.
 */
class IdleFrameCallback implements Choreographer.FrameCallback {

    /** Frames farther apart than this count as busy. */
    private static final long BUSY_FRAME_NANOS = 32_000_000L;
    /** Smooth frames in a row that mean idle. */
    private static final int IDLE_FRAMES = 10;
    /** Longest wait before the task runs anyway. */
    private static final long MAX_WAIT_NANOS = 10_000_000_000L;

    private final long startTime;
    private final Runnable idleTask;
    private long lastFrameTime;
    private int smoothFrames;

    IdleFrameCallback(long startTime, Runnable idleTask) {
        this.startTime = startTime;
        this.idleTask = idleTask;
        this.lastFrameTime = startTime;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (frameTimeNanos - lastFrameTime <= BUSY_FRAME_NANOS) {
            smoothFrames++;
        } else {
            smoothFrames = 0;
        }
        lastFrameTime = frameTimeNanos;
        if (smoothFrames >= IDLE_FRAMES || frameTimeNanos - startTime >= MAX_WAIT_NANOS) {
            idleTask.run();
        } else {
            Choreographer.getInstance().postFrameCallback(this);
        }
    }
}
