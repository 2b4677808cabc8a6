/*
 * Decodes a video track on a dispatcher task: a loop feeds extractor samples into a MediaCodec and
 * drains decoded output. It hands each output buffer index to a listener, with a pts rebased to
 * the first frame or seek target, and the listener later returns the buffer through RenderFrame.
 * Other threads steer the loop only through volatile flags and two locks: PauseDecode and
 * ResumeDecode block and wake it, SeekTo queues a seek, and StopDecode ends it. The loop ends on
 * stop, on a decode error reported to the listener, or after the end-of-stream frame is delivered.
 */
package com.youku.android.argift;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.util.Log;

import com.youku.android.fusionad.OPRVideoFrame;
import com.youku.middlewareservice.provider.task.Priority;
import com.youku.middlewareservice.provider.task.TaskType;

import java.nio.ByteBuffer;

import unnamed.ErrorReporter;
import unnamed.TaskDispatcher;

public class OPRArGiftDecoderTask {
    /**
     * Code passed to OnDecodeError when the decode loop throws.
     */
    public static final int result_decode_error = 2;

    private final static String TAG = "OPR_v3_ArGiftDecoder";
    /**
     * Timeout in microseconds for each dequeue of an input or output buffer, so the loop returns
     * to its pause, seek and stop checks instead of blocking.
     */
    private final static int MAX_TIME_IN_US = 5000;

    private MediaCodec mMediaCodec = null;
    private MediaExtractor mExtractor = null;

    /**
     * Set once the end-of-stream input buffer is queued; from then on the loop only drains output,
     * until a seek clears it.
     */
    private volatile boolean mExtractFinish = false;
    private volatile boolean mRunning = false;
    private volatile boolean mPause = false;
    private volatile boolean mPauseSeek = false;
    private volatile boolean mSeek = false;
    private volatile boolean mWaiting = false;
    private OPRArGiftDecoderListener mInnerListener = null;
    private final Object mPauseLock = new Object();
    private final Object mSeekLock = new Object();
    private volatile long mSeekTime = 0;

    /**
     * Base pts subtracted from every output frame; Integer.MIN_VALUE means the next valid output
     * frame sets it.
     */
    private long mFireFramePtsUs = 0;

    private boolean enableDebug = false;

    /**
     * Expects an extractor with its track selected and a codec already configured and started,
     * since HandleRun calls getInputBuffers at once.
     */
    public OPRArGiftDecoderTask(MediaExtractor extractor, MediaCodec mediaCodec) {
        mExtractor = extractor;
        mMediaCodec = mediaCodec;
    }

    public void SetChorRenderThreadListener(OPRArGiftDecoderListener listener) {
        mInnerListener = listener;
    }

    /**
     * Set the listener first: without it QueueOutputBuffer delivers no frames.
     */
    public void StartDecode() {
        mRunning = true;

        if (!enableDebug) {
            TaskDispatcher.configure("OPR-ArGift", 2);
            TaskDispatcher.submit("OPR-ArGift", "OPRArGiftDecoderTask", TaskType.CPU, Priority.IMMEDIATE, new Runnable() {
                @Override
                public void run() {
                    HandleRun();
                }
            });
        }
    }

    public void StopDecode() {
        mRunning = false;
        mWaiting = false;
        // Wakes a paused loop so it sees mRunning cleared, rewinds and exits.
        ResumeDecode();
    }

    public void ResumeDecode() {
        synchronized (mPauseLock) {
            // notify wakes the decoder thread, the only thread waiting on mPauseLock.
            if (mPause) {
                mPause = false;

                mPauseLock.notify();
            }

            if (mPauseSeek) {
                mPauseSeek = false;
            }
        }
    }

    public void PauseDecode() {
        synchronized (mPauseLock) {
            // Takes effect at the top of the next loop iteration, so a frame being delivered
            // finishes first.
            mPause = true;
        }
    }

    public void SeekTo(long timeUs) {
        synchronized (mSeekLock) {
            // Applied by the decoder thread on its next iteration; a later SeekTo before then
            // overwrites mSeekTime, so only the last target is used.
            mSeek = true;
            mSeekTime = timeUs;
            mWaiting = true;
        }

        synchronized (mPauseLock) {
            // A paused loop is woken so the seek runs now; mPauseSeek records that case and
            // ResumeDecode clears it.
            if (mPause) {
                mPause = false;
                mPauseSeek = true;
                mPauseLock.notify();
            }
        }
    }

    /**
     * Gives the output buffer back to the codec, rendering it to the codec's surface when render
     * is true; the listener must call this once for each delivered index.
     */
    public void RenderFrame(int mediaCodecIndex, boolean render, long renderTime) {
        mMediaCodec.releaseOutputBuffer(mediaCodecIndex, render);
    }

    private void HandleRun() {
        ByteBuffer[] inputBuffers = mMediaCodec.getInputBuffers();
        final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

        mFireFramePtsUs = Integer.MIN_VALUE;

        while (mRunning) {
            synchronized (mPauseLock) {
                // Blocks until ResumeDecode, SeekTo or StopDecode calls notify.
                if (mPause) {
                    try {
                        mPauseLock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            synchronized (mSeekLock) {
                if (mSeek) {
                    // Frames are rebased to the seek target, and SEEK_TO_PREVIOUS_SYNC starts at
                    // the key frame at or before it, so frames before the target get negative pts;
                    // flush drops buffers from the old position.
                    mFireFramePtsUs = mSeekTime;
                    mExtractor.seekTo(mSeekTime, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);

                    mMediaCodec.flush();
                    mSeek = false;
                    mExtractFinish = false;
                }
            }

            try {
                if (!mExtractFinish) {
                    QueueInputBuffer(inputBuffers);
                }

                final int mediaCodecIndex = mMediaCodec.dequeueOutputBuffer(bufferInfo, MAX_TIME_IN_US);

                // True only once end-of-stream output has been delivered, which ends the loop
                // without the stop's flush, so frames still queued can be rendered.
                if (QueueOutputBuffer(mediaCodecIndex, bufferInfo)) {
                    return;
                }
            } catch (Throwable e) {
                e.printStackTrace();
                ErrorReporter.log(e, new StringBuilder().append("Decoder internal error: "), TAG);
                // Any failure ends the loop and reaches the listener with result_decode_error; the
                // rewind after the loop still runs.
                mRunning = false;
                final OPRArGiftDecoderListener listener = mInnerListener;
                if (null != listener) {
                    listener.OnDecodeError(result_decode_error);
                }
            }
        }

        // Stop leaves the rewind to this thread, the only one using the extractor and codec.
        mExtractor.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        try {
            mMediaCodec.flush();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private boolean QueueInputBuffer(ByteBuffer[] inputBuffers) {
        int inputBufferIndex = mMediaCodec.dequeueInputBuffer(MAX_TIME_IN_US);

        // No free input buffer within the timeout; the loop goes on to drain output.
        if (inputBufferIndex < 0) {
            return false;
        }

        if (null == inputBuffers || inputBuffers.length <= inputBufferIndex) {
            Log.e(TAG, "queueInputBuffer failed");
            return false;
        }

        final ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
        inputBuffer.clear();

        final int sampleSize = mExtractor.readSampleData(inputBuffer, 0);
        final long sampleTime = mExtractor.getSampleTime();

        // readSampleData returns a negative size past the last sample; an empty buffer flagged
        // END_OF_STREAM lets the codec emit its remaining frames.
        if (sampleSize < 0) {
            mExtractFinish = true;

            mMediaCodec.queueInputBuffer(inputBufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        } else {
            // Extractor sample flags are passed on as codec flags only when positive; otherwise 0.
            final int flags = mExtractor.getSampleFlags() > 0 ? mExtractor.getSampleFlags() : 0;

            mMediaCodec.queueInputBuffer(inputBufferIndex, 0, sampleSize, sampleTime, flags);
            // Advance only after queuing, so the next call reads the following sample.
            mExtractor.advance();
        }

        return true;
    }

    private boolean QueueOutputBuffer(int mediaCodecIndex, MediaCodec.BufferInfo bufferInfo) {
        boolean streamEof = false;

        if (null == bufferInfo || null == mInnerListener) {
            Log.e(TAG, "bufferInfo or mInnerListener is null");
            return false;
        }

        // Codec-config output carries no picture, so it goes to the else branch and is released
        // unrendered.
        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
            if (mediaCodecIndex >= 0 && Integer.MIN_VALUE == mFireFramePtsUs) {
                mFireFramePtsUs = bufferInfo.presentationTimeUs;
            }
            // Example: a first frame at 2,000,000 us sets the base, so a frame at 2,040,000 us
            // becomes 40,000 us and ptsMillis 40.
            bufferInfo.presentationTimeUs -= mFireFramePtsUs;

            if (mediaCodecIndex >= 0) {
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    // in such case, there's no more data
                    streamEof = true;
                }
            }

            boolean enqueSuccess = false;
            // The listener returns false when it cannot take the frame yet; the decoder thread
            // then sleeps 10 ms and retries, so a full consumer stalls decoding.
            while (!enqueSuccess) {
                if (mediaCodecIndex >= 0) {
                    final OPRVideoFrame decoder = new OPRVideoFrame();
                    decoder.mediaCodecIndex = mediaCodecIndex;
                    decoder.ptsMillis = bufferInfo.presentationTimeUs / 1000;
                    decoder.eos = streamEof;

                    enqueSuccess = mInnerListener.OnDecodeFrame(decoder);
                } else {
                    // negative index, e.g. MediaCodec.INFO_TRY_AGAIN_LATER: nothing to deliver
                    enqueSuccess = true;
                }

                if (!enqueSuccess) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            Log.e(TAG, "drop frame, should not be here");
            if (mediaCodecIndex >= 0) {
                mMediaCodec.releaseOutputBuffer(mediaCodecIndex, false);
            }
        }

        // True only when an END_OF_STREAM frame was handed to the listener.
        return streamEof;
    }

    /**
     * OnDecodeFrame takes over the buffer index, which must come back through RenderFrame;
     * OnDecodeError gets result_decode_error.
     */
    public interface OPRArGiftDecoderListener {
        boolean OnDecodeFrame(OPRVideoFrame decoder);
        void OnDecodeError(int result);
    }
}
