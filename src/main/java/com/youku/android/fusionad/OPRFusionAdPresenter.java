/*
 * Plays a fusion ad clip in step with the main video. AddFusionAdResource parses the id into
 * engine, scene and layer ids and starts a polling task that calls NotifyRenderIdPts about every 8
 * ms until mState reaches 6. Each tick reads the main video's pts from the listener. As the ad's
 * start nears, the tick gets a surface from OprPlayer and prepares the extractor and codec, then
 * sets the on-screen coordinates and starts an OPRAdDecoderTask. Decoded frames land in a bounded
 * queue, and each tick releases the head frame once it is due. An end-of-stream frame or
 * StopFusionAdResource ends the run.
 */
package com.youku.android.fusionad;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.RequiresApi;

import com.youku.android.player.OprFusionAdWrap;
import com.youku.android.player.OprPlayer;
import com.youku.middlewareservice.provider.task.Priority;
import com.youku.middlewareservice.provider.task.TaskType;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import unnamed.FusionLogger;
import unnamed.StringBuilderUtil2;
import unnamed.TaskDispatcher;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class OPRFusionAdPresenter implements IOPRFusionAdPresenter {
    private static final String TAG = "OPR_v3_AdPresenter";

    private OprFusionAdWrap mDecodeSurface = null;
    private OPRFusionAdListener mFusionAdListener = null;
    private OPRAdVideoResource mResource = null;
    private Map<String, String> mExtras;
    private long mStartPts = 0;
    private long mCurPts = 0;
    private int mEngineId = 0;
    private int mSceneId = 0;
    private int mLayerId = 0;
    private float mPlaySpeed = 1.0f;

    private OprPlayer mOprPlayer = null;
    private MediaExtractor mExtractor = null;
    private MediaCodec mMediaCodec = null;
    private MediaFormat mMediaFormat = null;
    private OPRAdDecoderTask mDecodeTask = null;
    /**
     * Lifecycle value: 1 initially, 2 after a resource is added, 3 once the codec is prepared, 4
     * while decoding, and 6 when stopped or completed. State 6 also ends the polling loop.
     */
    private int mState = 1;

    /**
     * Capacity 10. When the queue is full, offer fails and the decoder thread retries, so decoding
     * runs at most ten frames ahead of display.
     */
    private LinkedBlockingQueue<OPRVideoFrame> mVideoFrameQueue = new LinkedBlockingQueue<>(10);

    private boolean mDebugFlag = false;
    private int mAdWidth = 0;
    private int mAdHeight = 0;

    private long mDurationMs = 0;
    private long mStartTime = 0;

    /**
     * Start of the 8 ms tick interval, first set at construction.
     */
    private long mLastTime = SystemClock.elapsedRealtime();

    public OPRFusionAdPresenter() {
        mState = 1;
    }

    /**
     * Synchronized with StopFusionAdResource, so a stop from the caller or the decoder thread
     * cannot interleave with a tick.
     */
    private synchronized void NotifyRenderIdPts() {
        if (mFusionAdListener == null || mState == 6) {
            return;
        }

        mCurPts = mFusionAdListener.GetCurrentVideoRealPts();
        // A negative pts, including the listener's default of -1, reports an error and stops the
        // ad.
        if (mCurPts < 0) {
            mFusionAdListener.onOprInfo(mResource.path, OPRFusionAdResult.OPR_AD_VIDEO_UNKNOWN_ERROR, "GetCurrentVideoRealPts failed");
            Log.e(TAG, "GetCurrentVideoRealPts failed: " + mCurPts);
            if (mState != 6) {
                StopFusionAdResource();
            }
            return;
        }

        // Preparation runs only while the ad start is ahead of the main video by 1500 or less.
        // Example: start 10000 and current 9000 give a gap of 1000, so it prepares. A current pts
        // of 10200 is already past the start, so it never prepares.
        if (mState == 2 && (mStartPts > mCurPts) && ((mStartPts - mCurPts) <= 1500)) {
            try {
                if (mOprPlayer == null) {
                    mOprPlayer = new OprPlayer();
                }
                mDecodeSurface = (OprFusionAdWrap) mOprPlayer.GetFusionadWrap(mEngineId, mSceneId, mLayerId);
                if (mDecodeSurface == null) {
                    // Without a surface, mState falls back to 1. No later tick prepares again,
                    // because the prepare check needs state 2.
                    mState = 1;
                    mFusionAdListener.onOprInfo(mResource.path, OPRFusionAdResult.OPR_AD_VIDEO_DEMUX_ERROR, "PrepareDecode failed");
                    Log.e(TAG, "err: get not get opr fusion ad surface");
                    return;
                } else {
                    PrepareDecode(mDecodeSurface);
                    mDecodeSurface.SetWidth(mAdWidth);
                    mDecodeSurface.SetHeight(mAdHeight);
                    mState = 3;
                }
            } catch (Throwable t) {
                // A failed prepare releases the codec and extractor and returns to state 2, so the
                // next tick inside the window retries.
                if (mMediaCodec != null) {
                    mMediaCodec.release();
                    mMediaCodec = null;
                }
                if (mExtractor != null) {
                    mExtractor.release();
                    mExtractor = null;
                }
                mState = 2;
                mFusionAdListener.onOprInfo(mResource.path, OPRFusionAdResult.OPR_AD_VIDEO_DEMUX_ERROR, "PrepareDecode failed");
                Log.e(TAG, "err: " + t.toString());
                return;
            }
        }

        // 开始解码之前先设置coord
        if ((mState == 3) && (mStartPts - mCurPts) <= 600) {
            try {
                if (mExtras != null) {
                    // The value holds four floats separated by "_", for example "0.1_0.2_0.5_0.5".
                    // Fewer parts or bad numbers throw and are logged, and decoding still starts.
                    String coord = mExtras.get("fusionad_coord");
                    if (!TextUtils.isEmpty(coord)) {
                        String[] coords = coord.split("_");
                        mOprPlayer.SetFusionAdCoord(mEngineId, mSceneId, mLayerId,
                                Float.valueOf(coords[0]), Float.valueOf(coords[1]),
                                Float.valueOf(coords[2]), Float.valueOf(coords[3]));
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }

            try {
                StartAdDecoderTask();
                mState = 4;
            } catch (Throwable t) {
                // A failed start drops back to state 2 instead of stopping the ad.
                mFusionAdListener.onOprInfo(mResource.path, OPRFusionAdResult.OPR_AD_VIDEO_DECODE_ERR, "Start decoder thread failed");
                mState = 2;
                Log.e(TAG, "err: " + t.toString());
            }
        }

        OPRVideoFrame frame = null;
        // At most one frame is released per tick. An end-of-stream frame instead stops decoding
        // and reports completion, and state 6 ends the polling loop.
        if ((frame = ShouldRender()) != null) {
            if (!frame.eos) {
                mDecodeTask.RenderFrame(frame.mediaCodecIndex, true, frame.ptsMillis);
            } else {
                mDecodeTask.StopDecode();
                mState = 6;
                mFusionAdListener.onOprInfo(mResource.path, OPRFusionAdResult.OPR_AD_VIDEO_COMPLETED, "fusion ad completed");
            }
        }
    }

    /**
     * Opens the clip, selects its first video track and configures a decoder that renders into the
     * given surface. Any failure throws and is handled by the caller's catch.
     */
    private void PrepareDecode(Surface surface) throws IOException {
        new StringBuilder().append("PrepareDecode surface: ").append(surface).append(", mPath: ").append(mResource.path);
        mExtractor = OPRMediaUtils.createExtractor(mResource.path);
        int trackIndex = OPRMediaUtils.selectVideoTrackIndex(mExtractor);
        if (trackIndex == -1) {
            throw new UnsupportedOperationException();
        }

        mMediaFormat = mExtractor.getTrackFormat(trackIndex);
        // The width is half the track width, and the height is the full track height. Both are
        // passed to the surface wrapper after this method returns.
        mAdWidth = mMediaFormat.getInteger(MediaFormat.KEY_WIDTH) / 2;
        mAdHeight = mMediaFormat.getInteger(MediaFormat.KEY_HEIGHT);
        mMediaCodec = MediaCodec.createDecoderByType(OPRMediaUtils.getMimeTypeFor(mMediaFormat));

        // KEY_DURATION is in microseconds. The value in ms drives the CacheFrame timeout.
        mDurationMs = mMediaFormat.getLong(MediaFormat.KEY_DURATION) / 1000;

        mMediaCodec.configure(mMediaFormat, surface, null, 0);
        mMediaCodec.getName();
        mMediaCodec.start();
        mState = 3;
    }

    /**
     * Dispatches a single NotifyRenderIdPts call on the shared OPR pool.
     */
    private void RunNotifyPtsTask() {
        TaskDispatcher.prepare("OPR", 2);
        TaskDispatcher.dispatch("OPR", "OPRPresenterTask", TaskType.CPU, Priority.IMMEDIATE, new Runnable() {
            @Override
            public void run() {
                NotifyRenderIdPts();
            }
        });
    }

    /**
     * Returns the head frame, removing it from the queue, when it is due against the main video's
     * pts. Otherwise returns null and leaves the queue unchanged.
     */
    private OPRVideoFrame ShouldRender() {
        OPRVideoFrame ret = null;
        int idx = -1;

        // Frame period in ms, rounded up. Example: fps 25 at speed 1 gives 40.0, which ends in
        // ".0" and stays 40. Fps 30 gives 33.33, which is cut to 33 and then raised to 34.
        long peroid = (long) (1000.0f / (mResource.fps * mPlaySpeed));
        {
            String v = String.valueOf(1000.0f / (mResource.fps * mPlaySpeed));
            if (v.endsWith(".0")) {
            } else {
                peroid++;
            }
        }

        OPRVideoFrame firstLoad = mVideoFrameQueue.peek();
        if (firstLoad != null) {
            long targetPts = firstLoad.ptsMillis;
            targetPts += mStartPts;
            // Frame pts count from the clip start, so adding mStartPts puts them on the main
            // video's clock. Example: start 10000, frame pts 40 and current 10010 give a diff of
            // 30, which is within a 40 ms period, so the frame renders.
            long diff = targetPts - mCurPts;
            int mediaCodecIndex = firstLoad.mediaCodecIndex;
            boolean shouldRender = false;
            // A period of 30 ms or more allows a diff equal to the period. A shorter period needs
            // the diff to be strictly less, for example under 17 at fps 60.
            if ((peroid >= 30 && diff <= peroid) || (peroid < 30 && diff < peroid)) {
                shouldRender = true;
            }

            if (shouldRender) {
                ret = mVideoFrameQueue.poll();
                idx = mediaCodecIndex;
            }
        }

        boolean eos = false;
        if (ret != null && ret.eos) {
            eos = true;
        }

        if (idx >= 0 && ret != null && !eos) {
            int size = mVideoFrameQueue.size();
        }
        return ret;
    }

    /**
     * Connects the decoder's frames to the queue, starts the decode thread, reports success and
     * records the start time used by the timeout.
     */
    private void StartAdDecoderTask() {
        mDecodeTask = new OPRAdDecoderTask(mExtractor, mMediaCodec);
        mDecodeTask.SetChorRenderThreadListener(new OPRAdInnerListener() {
            @Override
            public boolean CacheFrame(OPRVideoFrame frame) {
                // Timeout: once more than 800 ms beyond the clip's duration have passed since
                // decoding began, the ad is stopped. Returning true makes the decoder leave its
                // retry loop.
                if (mDurationMs > 0 && mStartTime > 0
                        && (SystemClock.elapsedRealtime() - mStartTime - mDurationMs > 800)) {
                    Log.e(TAG, "CacheFrame timeout, just break, mDurationMs: " + mDurationMs);
                    StopFusionAdResource();
                    return true;
                }
                // offer never blocks. It returns false when ten frames are queued, which makes the
                // decoder sleep and retry.
                boolean success = mVideoFrameQueue.offer(frame);
                int mediaCodecIndex = frame.mediaCodecIndex;
                int size = mVideoFrameQueue.size();
                return success;
            }
        });
        mDecodeTask.StartDecode();
        mState = 4;
        mFusionAdListener.onOprInfo(mResource.path, OPRFusionAdResult.OPR_AD_VIDEO_SUCCESS, "start decode succeed");
        mStartTime = SystemClock.elapsedRealtime();
    }

    /**
     * Polls every 2 ms and ticks when at least 8 ms have passed since the last tick. Runs until
     * mState is 6.
     */
    private void StartChoreographerTask() {
        TaskDispatcher.prepare("OPR", 2);
        TaskDispatcher.dispatch("OPR", "OPRPresenterTask", TaskType.CPU, Priority.IMMEDIATE, new Runnable() {
            @Override
            public void run() {
                while (mState != 6) {
                    long curTime = SystemClock.elapsedRealtime();
                    if (curTime - mLastTime >= 8) {
                        NotifyRenderIdPts();
                        mLastTime = curTime;
                    }

                    try {
                        Thread.sleep(2);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Tears down one run and sets state 6, which ends the polling loop.
     */
    private synchronized void StopFusionAdResource() {
        FusionLogger.appendAndLog(StringBuilderUtil2.newBuilder("StopFusionAdResource mEngineId: ").append(mEngineId)
                .append(", mSceneId: ").append(mSceneId).append(", mLayerId: "), mLayerId, TAG);
        // OprPlayer is told to stop only when both the engine id and the layer id are positive.
        if (mOprPlayer != null && mEngineId > 0 && mLayerId > 0) {
            mOprPlayer.StopFusionAd(mEngineId, mSceneId, mLayerId);
        }

        // A running decoder task owns the codec and extractor, so it is only told to stop, and its
        // thread rewinds and flushes. Without a task, the codec and extractor are released here.
        if (mDecodeTask != null) {
            mDecodeTask.StopDecode();
        } else {
            if (mMediaCodec != null) {
                mMediaCodec.release();
            }
            if (mExtractor != null) {
                mExtractor.release();
            }
        }

        mStartTime = 0;
        mDurationMs = 0;

        mOprPlayer = null;
        mExtractor = null;
        mDecodeTask = null;
        mMediaCodec = null;
        mMediaFormat = null;

        if (mVideoFrameQueue != null) {
            mVideoFrameQueue.clear();
            mVideoFrameQueue = null;
        }

        mState = 6;
    }

    @Override
    public void AddFusionAdResource(String id, OPRAdVideoResource resource) {
        String path = resource.path;
        mResource = resource;
        // A frame rate of zero or below falls back to 25, since ShouldRender divides by it.
        mResource.fps = resource.fps > 0 ? resource.fps : 25;
        mStartPts = resource.startPts;
        mExtras = resource.extra;
        try {
            // Example: "1_2_3" gives engine 1, scene 2, layer 3. "1_3" gives engine 1, layer 3 and
            // sets scene 0. Any other part count leaves the ids unchanged.
            String[] splits = id.split("_");
            if (splits.length == 3) {
                mEngineId = Integer.parseInt(splits[0]);
                mSceneId = Integer.parseInt(splits[1]);
                mLayerId = Integer.parseInt(splits[2]);
            } else if (splits.length == 2) {
                mEngineId = Integer.parseInt(splits[0]);
                mSceneId = 0;
                mLayerId = Integer.parseInt(splits[1]);
            }
        } catch (Throwable t) {
            // A malformed id returns before the polling task starts, so the ad never becomes
            // active.
            Log.e(TAG, "render id error: " + id);
            t.printStackTrace();
            return;
        }

        StartChoreographerTask();
        mState = 2;
    }

    @Override
    public void PauseFusionAd(String id) {
        StringBuilderUtil2.newBuilder("PauseFusionAd mDecodeTask: ").append(mDecodeTask);
        if (mDecodeTask != null) {
            mDecodeTask.PauseDecode();
        }
    }

    @Override
    public void ReleaseFusionAd(String id) {
        // Clearing the listener afterward makes any later tick return at its first check.
        StopFusionAdResource();
        mOprPlayer = null;
        mFusionAdListener = null;
    }

    @Override
    public void ResumeFusionAd(String id) {
        StringBuilderUtil2.newBuilder("ResumeFusionAd mDecodeTask: ").append(mDecodeTask);
        if (mDecodeTask != null) {
            mDecodeTask.ResumeDecode();
        }
    }

    public void SeekTo(long ptsMs) {
        // A seek is forwarded only after decoding has started. Before that, it is dropped.
        if (mDecodeTask != null) {
            mDecodeTask.SeekTo(ptsMs);
        }
    }

    @Override
    public void SetDebugFlag(boolean flag) {
        Log.e(TAG, "Only need to call SetDebugFlag in demo");
        mDebugFlag = flag;
        // The flag is forwarded to a running task only when turning it on.
        if (mDecodeTask != null && flag) {
            mDecodeTask.SetDebugFlag(flag);
        }
    }

    @Override
    public void SetFusionAdListener(OPRFusionAdListener listener) {
        mFusionAdListener = listener;
    }

    @Override
    public void SetPlaySpeed(float speed) {
        // Takes effect at the next ShouldRender. A higher speed shortens the frame period.
        mPlaySpeed = speed;
    }

    @Override
    public void StopFusionAdResource(String id, OPRAdVideoResource resource) {
        StringBuilderUtil2.newBuilder("StopFusionAdResource mDecodeTask: ").append(mDecodeTask);
        StopFusionAdResource();
    }
}
