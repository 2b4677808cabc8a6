/*
 * Runs a MediaCodec decode loop on a pooled task thread, pulling samples from a MediaExtractor and
 * passing each decoded output buffer index to a listener as an OPRVideoFrame. StartDecode launches
 * HandleRun, the listener's CacheFrame queues each frame, and the buffer is later released to the
 * surface through RenderFrame. Pause, resume, seek and stop requests come from other threads
 * through volatile flags and two monitors, and the loop checks them at the top of each pass.
 * Output pts are rebased to the first decoded frame after start, or to the seek target after a
 * seek.
 */
package com.youku.android.fusionad;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.util.Log;

import com.youku.middlewareservice.provider.task.Priority;
import com.youku.middlewareservice.provider.task.TaskType;

import java.nio.ByteBuffer;

import unnamed.ErrorReporter;
import unnamed.TaskDispatcher;

public class OPRAdDecoderTask {
    private static final String TAG = "OPR_v3_OPRAdDecoderTask";
    /**
     * Timeout for both dequeue calls, 5000 µs or 5 ms, so each pass returns quickly to check the
     * control flags.
     */
    private static final int MAX_TIME_IN_US = 5000;

    private MediaCodec mMediaCodec = null;
    private MediaExtractor mExtractor = null;
    private volatile boolean mExtractFinish = false;
    private volatile boolean mRunning = false;
    private volatile boolean mPause = false;
    private volatile boolean mPauseSeek = false;
    private volatile boolean mSeek = false;
    private volatile boolean mWaiting = false;

    private OPRAdInnerListener mInnerListener = null;

    private final Object mPauseLock = new Object();
    private final Object mSeekLock = new Object();
    private volatile long mSeekTime = 0;

    /**
     * Pts subtracted from every output buffer. Integer.MIN_VALUE means it has not yet been taken
     * from the first decoded frame.
     */
    private long mFireFramePtsUs = 0;

    private boolean mDebugFlag = false;

    public OPRAdDecoderTask(MediaExtractor extractor, MediaCodec mediaCodec) {
        mExtractor = extractor;
        mMediaCodec = mediaCodec;
    }

    @SuppressWarnings("all")
    private void HandleRun() {
        ByteBuffer[] inputBuffers = mMediaCodec.getInputBuffers();
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        mFireFramePtsUs = Integer.MIN_VALUE;
        while (true) {
            if (!mRunning) {
                // Stop leaves the rewind to this thread, the only one using the extractor.
                mExtractor.seekTo(0, 0);
                try {
                    mMediaCodec.flush();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                return;
            }

            // A pause parks the loop here until ResumeDecode, SeekTo or StopDecode notifies the
            // monitor.
            synchronized (mPauseLock) {
                if (mPause) {
                    try {
                        mPauseLock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The seek runs on this thread. Pts then count from the seek target, the flush drops
            // all queued codec buffers, and feeding resumes even if the end of stream had already
            // been reached.
            synchronized (mSeekLock) {
                if (mSeek) {
                    mFireFramePtsUs = mSeekTime;
                    mExtractor.seekTo(mSeekTime, 0);
                    mMediaCodec.flush();
                    mSeek = false;
                    mExtractFinish = false;
                }
            }

            try {
                // 数据读完之后不再送入
                if (!mExtractFinish) {
                    QueueInputBuffer(inputBuffers);
                }

                // Output is drained on every pass even after input has ended, so the end-of-stream
                // frame still reaches the listener.
                QueueOutputBuffer(mMediaCodec.dequeueOutputBuffer(bufferInfo, MAX_TIME_IN_US), bufferInfo);
            } catch (Throwable t) {
                t.printStackTrace();
                ErrorReporter.report(t, new StringBuilder().append("Decoder internal error: "), TAG);
                // Any failure ends the loop, because the next pass takes the stop branch and
                // rewinds.
                mRunning = false;
            }
        }
    }

    /**
     * Feeds one sample into a free codec input buffer, waiting up to 5 ms for one. Returns true
     * only when a buffer was queued, holding either a sample or the end marker.
     */
    private boolean QueueInputBuffer(ByteBuffer[] buffers) {
        int inputBufferIndex = mMediaCodec.dequeueInputBuffer(MAX_TIME_IN_US);
        if (inputBufferIndex >= 0) {
            if (buffers != null && buffers.length > inputBufferIndex) {
                ByteBuffer buffer = buffers[inputBufferIndex];
                buffer.clear();
                int len = mExtractor.readSampleData(buffer, 0);
                long ptsUs = mExtractor.getSampleTime();
                if (len >= 0) {
                    int flags = 0;
                    // Sample flags are passed on only when they are positive. Otherwise zero is
                    // used.
                    if (mExtractor.getSampleFlags() > 0) {
                        flags = mExtractor.getSampleFlags();
                    }
                    mMediaCodec.queueInputBuffer(inputBufferIndex, 0, len, ptsUs, flags);
                    mExtractor.advance();
                } else {
                    mExtractFinish = true;
                    mMediaCodec.queueInputBuffer(inputBufferIndex, 0, 0, 0,
                            MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                }

                return true;
            } else {
                Log.e(TAG, "queueInputBuffer failed");
                return false;
            }
        }

        return false;
    }

    /**
     * Hands one dequeue result to the listener. A negative index, meaning a timeout or a status
     * code, carries no frame and just returns. For a real buffer, CacheFrame is retried until it
     * accepts the frame, the frame is the end marker, or decoding stops.
     */
    private void QueueOutputBuffer(int outputBufferIndex, MediaCodec.BufferInfo bufferInfo) {
        if (bufferInfo == null || mInnerListener == null) {
            Log.e(TAG, "bufferInfo or mInnerListener is null");
            return;
        }

        if (0 == (bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG)) {
            boolean needQuitLoop = false;
            do {
                if (mFireFramePtsUs == Integer.MIN_VALUE && outputBufferIndex >= 0) {
                    // Example: a first frame at 2,000,000 µs sets the base and becomes 0 ms, so a
                    // frame at 2,040,000 µs becomes 40 ms.
                    mFireFramePtsUs = bufferInfo.presentationTimeUs;
                }
                bufferInfo.presentationTimeUs -= mFireFramePtsUs;

                boolean eos = outputBufferIndex >= 0 && (bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                // 只有当outputBufferIndex >= 0, 才需要缓存
                if (outputBufferIndex >= 0) {
                    OPRVideoFrame frame = new OPRVideoFrame();
                    frame.mediaCodecIndex = outputBufferIndex;
                    frame.ptsMillis = bufferInfo.presentationTimeUs / 1000;
                    frame.eos = eos;
                    needQuitLoop = mInnerListener.CacheFrame(frame);
                    if (!needQuitLoop) {
                        Log.e(TAG, "CacheFrame failed needQuitLoop: " + needQuitLoop);
                    }
                } else {
                    needQuitLoop = true;
                }

                // Otherwise, retry every 5 ms while the presenter's queue is full and decoding is
                // running, blocking further decoding.
                if (needQuitLoop || eos || !mRunning) {
                    break;
                }

                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (true);
        } else {
            // Codec config buffers are released without being rendered.
            Log.e(TAG, "drop frame, should not be here");
            if (outputBufferIndex >= 0) {
                mMediaCodec.releaseOutputBuffer(outputBufferIndex, false);
            }
        }
    }

    public void PauseDecode() {
        synchronized (mPauseLock) {
            mPause = true;
        }
    }

    /**
     * Releases a cached buffer. With render set to true, MediaCodec sends it to the configured
     * output surface. Each cached index must be released once, or the codec runs out of output
     * buffers.
     */
    public void RenderFrame(int mediaCodecIndex, boolean render, long ptsMs) {
        mMediaCodec.releaseOutputBuffer(mediaCodecIndex, render);
    }

    /**
     * Wakes a paused loop. If the loop is not paused, it only clears the flags.
     */
    public void ResumeDecode() {
        synchronized (mPauseLock) {
            if (mPause) {
                mPause = false;
                mPauseLock.notify();
            }

            if (mPauseSeek) {
                mPauseSeek = false;
            }
        }
    }

    /**
     * Stores the target in microseconds (ms × 1000) for the loop to apply. A paused loop is
     * unpaused so it can reach the seek step, and mPauseSeek records that the seek lifted the
     * pause.
     */
    public void SeekTo(long timeMs) {
        synchronized (mSeekLock) {
            mSeek = true;
            mSeekTime = timeMs * 1000;
            mWaiting = true;
        }

        synchronized (mPauseLock) {
            if (mPause) {
                mPause = false;
                mPauseSeek = true;
                mPauseLock.notify();
            }
        }
    }

    public void SetChorRenderThreadListener(OPRAdInnerListener listener) {
        mInnerListener = listener;
    }

    protected synchronized void SetDebugFlag(boolean flag) {
        Log.e(TAG, "Only need to call SetDebugFlag in demo");
        mDebugFlag = flag;
    }

    /**
     * mRunning is set before dispatch so the loop's first check does not exit at once.
     */
    public void StartDecode() {
        mRunning = true;
        TaskDispatcher.prepare("OPR", 2);
        TaskDispatcher.dispatch("OPR", "OPRAdDecoderTask", TaskType.CPU, Priority.IMMEDIATE, new Runnable() {
            @Override
            public void run() {
                HandleRun();
            }
        });
    }

    /**
     * Clearing mRunning and then resuming lets a paused loop wake, see the flag and return. The
     * decode thread then rewinds the extractor to 0. A flush on a codec in the wrong state is
     * ignored.
     */
    public void StopDecode() {
        mRunning = false;
        mWaiting = false;
        ResumeDecode();
    }
}
