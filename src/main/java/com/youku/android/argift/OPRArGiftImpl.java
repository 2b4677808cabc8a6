/*
 * Plays a video-based AR gift by decoding a local video file with MediaCodec directly onto a
 * surface obtained from OprPlayer. AddArGiftResource drives the sequence: it parses the render id
 * into engine, scene and layer ids, then Prepare opens the video track, configures the decoder
 * and, when auto-start is on, StartArGift runs StartDecoderTask on a dispatcher thread. Decoded
 * frames are buffered in a bounded queue that ConsumeFrame drains and renders. End of stream, a
 * result_decode_error from the decoder task, or running more than 500 ms past the track duration
 * all lead to StopArGift, which drops the pipeline and reports play completion. mOPRDecodeState
 * moves through the OPRDecodeState values and decides when a new resource is accepted.
 */
package com.youku.android.argift;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.RequiresApi;

import com.youku.android.fusionad.OPRMediaUtils;
import com.youku.android.fusionad.OPRVideoFrame;
import com.youku.android.opr.OprEngine;
import com.youku.android.player.OprPlayer;
import com.youku.android.utils.OPRPixelAIMananger;
import com.youku.android.utils.OPRPixelModels;
import com.youku.android.utils.OPRUtils;
import com.youku.middlewareservice.provider.task.Priority;
import com.youku.middlewareservice.provider.task.TaskType;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

import unnamed.ArLogHelper;
import unnamed.ErrorReporter;
import unnamed.StringBuilderUtil2;
import unnamed.TaskDispatcher;

/**
 * Holds one gift pipeline at a time; StopArGift nulls the player, codec, extractor, task and
 * queue, so playing again needs a fresh AddArGiftResource call.
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class OPRArGiftImpl implements IOPRArGiftEvent {
    private static final String TAG = "OPR_v3_OPRArGiftImpl";

    /**
     * When true, Prepare starts decoding as soon as the codec is ready; after
     * enableAutoStart(false) the caller must invoke StartArGift itself.
     */
    private boolean mAutoStart = true;
    private OPRArGiftListener mArGiftListener = null;
    private String mRenderID;
    private OPRArGiftVideoResource mResource = null;
    /**
     * Engine, scene and layer ids are parsed from the render id; StopArGift only stops the player
     * layer when both engine and layer ids are above zero.
     */
    private int mEngineId = 0;
    private int mSceneId = 0;
    private int mLayerId = 0;
    private OprPlayer mOprPlayer = null;
    private MediaExtractor mExtractor = null;
    private MediaCodec mMediaCodec = null;
    private MediaFormat mMediaFormat = null;

    private OPRArGiftDecoderTask mDecodeTask = null;
    /**
     * Capacity is 10 frames; a full queue makes offer fail, and that false result is handed back
     * to the decoder task.
     */
    private LinkedBlockingQueue<OPRVideoFrame> mVideoFrameQueue = null;
    //render result
    public static final int result_decoder_success       = 0;
    public static final int result_play_complete         = 1;
    public static final int result_decode_error          = 2;
    public static final int result_surface_error         = 5;
    public static final int result_code                  = -1;
    //render state
    public static final int state_code                   = 1000;
    public static final int state_prepare_complete       = 1001;


    private int mOPRDecodeState;
    private String mPixelAIPath = "";
    private String mAliCVKitPath = "";
    private Context mContext = null;
    private boolean enableDebug = false;
    /**
     * Both values are zero while idle, which turns off the overrun check in OnDecodeFrame.
     */
    private long mDurationMs = 0;
    private long mStartTime = 0;
    /**
     * Values are compared numerically in AddArGiftResource, so their order matters.
     */
    interface  OPRDecodeState {
        int STATE_IDLE = 1;
        int STATE_INITIALIZED = 2;
        int STATE_PREPARED = 3;
        int STATE_DECODING = 4;
        int STATE_PAUSING = 5;
        int STATE_STOPPED = 6;
        int STATE_ERROR = 7;
    }

    /**
     * Ends in STATE_INITIALIZED, because initPixelAILib sets that state on every path.
     */
    public OPRArGiftImpl(Context context) {
        TaskDispatcher.setLogLevel(TAG, 1);
        if(mOprPlayer == null) {
            mOprPlayer = new OprPlayer();
        }
        mContext = context;
        mOPRDecodeState = OPRDecodeState.STATE_IDLE;
        initPixelAILib();
    }
    private void Prepare() {
        try {
            if(mOprPlayer == null) {
                mOprPlayer = new OprPlayer();
            }
            // Runs after the player exists, so pixel AI can be handed to it; after a StopArGift
            // this is a newly created player.
            initPixelAILib();
            if(mVideoFrameQueue == null){
                mVideoFrameQueue = new LinkedBlockingQueue<>(10);
            }
            PrepareDecode();
            // PrepareDecode leaves the codec null when no surface could be obtained.
            if (mMediaCodec == null) {
                mOPRDecodeState = OPRDecodeState.STATE_ERROR;
                return;
            }
            if(mArGiftListener != null) {
                mArGiftListener.onArGiftInfo(state_prepare_complete, "prepare_complete");
            }
            mOPRDecodeState = OPRDecodeState.STATE_PREPARED;
            if (mAutoStart) {
                StartArGift(mRenderID);
            }
        } catch (Throwable e){
            if(mArGiftListener != null) {
                mArGiftListener.onArGiftInfo(result_surface_error, "PrepareDecode failed");
                ErrorReporter.report(e, new StringBuilder().append("err: "), TAG);
            }
            mOPRDecodeState = OPRDecodeState.STATE_ERROR;
        }
    }
    private void PrepareDecode() throws IOException {
        String path = mResource.path;
        mExtractor = OPRMediaUtils.createExtractor(mResource.path);
        int trackIndex = OPRMediaUtils.selectVideoTrackIndex(mExtractor);
        // A value of -1 means no video track; the exception is caught in Prepare.
        if (trackIndex == -1) {
            throw new UnsupportedOperationException();
        }
        mMediaFormat = mExtractor.getTrackFormat(trackIndex);
        String codecType = OPRMediaUtils.getMimeTypeFor(mMediaFormat);
        int width = mMediaFormat.getInteger(MediaFormat.KEY_WIDTH);          //只取宽度的左半边部分
        int height = mMediaFormat.getInteger(MediaFormat.KEY_HEIGHT);
        // KEY_DURATION is in microseconds, so 5,000,000 becomes 5000 ms.
        mDurationMs = mMediaFormat.getLong(MediaFormat.KEY_DURATION) / 1000;
        mMediaCodec = MediaCodec.createDecoderByType(codecType);
        // The surface is requested at half the video width; for a 1440x1280 video this is
        // 720x1280.
        Surface surface = mOprPlayer.GetARSurfaceWrap(mEngineId, mSceneId, mLayerId, (int)(width / 2), height);
        // The codec is released and nulled so Prepare sees null and moves to STATE_ERROR.
        if (surface == null) {
            mMediaCodec.release();
            mMediaCodec = null;
            if(mArGiftListener != null) {
                mArGiftListener.onArGiftInfo(result_surface_error, "PrepareDecode failed");
                Log.e(TAG, "err: get not get opr fusion ad surface");
                mOPRDecodeState = OPRDecodeState.STATE_ERROR;
            }
            return;
        }
        // Output goes straight to the surface, so frames become visible only when their output
        // buffers are released for rendering.
        mMediaCodec.configure(mMediaFormat, surface, null, 0);
        String codec_name = mMediaCodec.getName();
        mMediaCodec.start();
    }

    private void StartDecoderTask() {
        mDecodeTask = new OPRArGiftDecoderTask(mExtractor, mMediaCodec);
        mDecodeTask.SetChorRenderThreadListener(new OPRArGiftDecoderTask.OPRArGiftDecoderListener() {
            @Override
            public boolean OnDecodeFrame(OPRVideoFrame videoFrame) {

                // Example: duration 5000 ms and start 10000 give an expected end of 15000; a frame
                // arriving at 15600 is 600 ms late, so playback stops and the frame is not queued.
                if (mDurationMs > 0 && mStartTime > 0) {
                    long expectedTime = mStartTime + mDurationMs;
                    long nowTime = SystemClock.elapsedRealtime();
                    if (nowTime - expectedTime > 500) {
                        Log.e(TAG, "OnDecodeFrame timeout, just break, mDurationMs: " + mDurationMs);
                        StopArGift("");
                        return true;
                    }
                }

                // offer does not block; after StopArGift the queue is null and frames are reported
                // as accepted.
                if (mVideoFrameQueue != null) {
                    boolean success = mVideoFrameQueue.offer(videoFrame);
                    return success;
                } else {
                    return true;
                }
            }

            @Override
            public void OnDecodeError(int code) {
                // Other error codes are ignored. StopArGift sets STATE_STOPPED, which this line
                // then replaces with STATE_ERROR.
                if(code == result_decode_error){
                    StopArGift("");
                    mOPRDecodeState = OPRDecodeState.STATE_ERROR;
                    ArLogHelper.log(StringBuilderUtil2.newBuilder("OnDecodeError result_decode_error mOPRDecodeState: "),
                            mOPRDecodeState, TAG);
                }
            }
        });
        mDecodeTask.StartDecode();
        if(mArGiftListener != null){
            mArGiftListener.onArGiftInfo(result_decoder_success,"start decode succeed");
        }
        // Set after StartDecode, so callbacks arriving before this see zero and skip the overrun
        // check.
        mStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void AddArGiftResource(String id, OPRArGiftVideoResource resource) {
        String path_before = resource.path;
        // Rejects PREPARED, DECODING and PAUSING (3 to 5); IDLE, INITIALIZED, STOPPED and ERROR
        // may take a new resource.
        if (mOPRDecodeState > OPRDecodeState.STATE_INITIALIZED
                && mOPRDecodeState < OPRDecodeState.STATE_STOPPED)
        {
            ArLogHelper.log(StringBuilderUtil2.newBuilder("state error, mOPRDecodeState: "), mOPRDecodeState, TAG);
            return ;
        }
        // Balanced by OprEngine.DestroyOprObj in StopArGift.
        OprEngine.InitOprWithObj(this);
        mResource = resource;
        mRenderID = id;
        String temp[] = {};
        try {
            String renderId = id; //传入的id示例: 10003_2_15或者10003_15  AR_Engine_scene_layer  or  AR_Engine_layer
            // An id with any other number of parts leaves the previous ids unchanged; a
            // non-numeric part throws NumberFormatException and ends in STATE_ERROR.
            temp = renderId.split("_");
            if (temp.length == 3) {
                mEngineId = Integer.parseInt(temp[0]);
                mSceneId = Integer.parseInt(temp[1]);
                mLayerId = Integer.parseInt(temp[2]);
            } else if (temp.length == 2) {
                mEngineId = Integer.parseInt(temp[0]);
                mSceneId = 0;
                mLayerId = Integer.parseInt(temp[1]);
            }
        } catch (Throwable e){
            Log.e(TAG, "render id error: " + id);
            e.printStackTrace();
            if(mArGiftListener != null) {
                mArGiftListener.onArGiftInfo(result_decode_error, "Start decoder thread failed");
                ErrorReporter.report(e, new StringBuilder().append("err: "), TAG);
            }
            mOPRDecodeState = OPRDecodeState.STATE_ERROR;
            return;
        }
        Prepare();
    }

    /**
     * Takes the head frame without blocking; an empty queue does nothing.
     */
    public void ConsumeFrame() {
        OPRVideoFrame frame = mVideoFrameQueue.peek();
        if (frame != null) {
            mVideoFrameQueue.poll();
        }
        if (frame != null) {
            if (!frame.eos) {
                // Releases the decoder output buffer at mediaCodecIndex onto the surface together
                // with its timestamp.
                mDecodeTask.RenderFrame(frame.mediaCodecIndex, true, frame.ptsMillis);
            } else {
                // The end-of-stream stop runs on a dispatcher task instead of the caller's thread.
                runOnThread("preload", new Runnable() {
                    @Override
                    public void run() {
                        StopArGift("");
                    }
                });
            }
        }
    }

    @Override
    public void SetArGiftListener(OPRArGiftListener listener) {
        mArGiftListener = listener;
    }

    @Override
    public void StartArGift(String id) {
        // The id argument is not used; decoding starts on a dispatcher task, so this returns
        // before decoding begins.
        runOnThread("preload", new Runnable() {
            @Override
            public void run() {
                try {
                    StartDecoderTask();
                    // Reached only if StartDecoderTask returned without throwing.
                    mOPRDecodeState = OPRDecodeState.STATE_DECODING;
                } catch (Throwable e){
                    if(mArGiftListener != null) {
                        mArGiftListener.onArGiftInfo(result_decode_error, "Start decoder thread failed");
                        ErrorReporter.report(e, new StringBuilder().append("err: "), TAG);
                    }
                    mOPRDecodeState = OPRDecodeState.STATE_ERROR;
                }
            }
        });
    }

    @Override
    public void StopArGift(String id) {

        // Stops the player layer, then the decoder task, then drops every reference, so the next
        // Prepare builds a new pipeline.
        if(mOprPlayer!=null && mEngineId > 0 &&  mLayerId > 0) {
            mOprPlayer.StopArGift(mEngineId, mSceneId,  mLayerId);
        }
        if(mDecodeTask != null) {
            mDecodeTask.StopDecode();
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
        }
        mVideoFrameQueue = null;

        OprEngine.DestroyOprObj();
        // STATE_STOPPED lets AddArGiftResource accept the next resource.
        mOPRDecodeState = OPRDecodeState.STATE_STOPPED;

        if(mArGiftListener != null) {
            mArGiftListener.onArGiftInfo(result_play_complete, "play_complete");
        }
    }
    public void enableAutoStart(boolean start) {
        mAutoStart = start;
    }
    /**
     * Submits the runnable to TaskDispatcher as an immediate-priority CPU task; with enableDebug
     * set, nothing is submitted.
     */
    private void runOnThread(String url, Runnable runnable) {
        if (!enableDebug) {
            TaskDispatcher.submit(TAG, url, TaskType.CPU, Priority.IMMEDIATE, runnable);
        }
    }
    /**
     * The library paths are filled only by the download callbacks; if those have not run yet, the
     * paths stay empty and loading is skipped until a later call, such as the one in Prepare.
     */
    public void initPixelAILib() {
        if (enableDebug) {
            mPixelAIPath = "/data/data/com.youku.oprrender/libpixelai.so";
            mAliCVKitPath = "fake_path";
        } else {

            OPRUtils.getRemoteSo("AX3DEngineSDK", "libpixelai.so", new OPRUtils.OnRemoteSoListener() {
                @Override
                public void onRemoteSoDownloaded(String aliaPath) {
                    mPixelAIPath = aliaPath;
                }
            });
            OPRUtils.getRemoteSo("mediasdk", "libAliCVKit.so", new OPRUtils.OnRemoteSoListener() {
                @Override
                public void onRemoteSoDownloaded(String aliaPath) {
                    mAliCVKitPath = aliaPath;
                }
            });
        }

        // Both libraries are required; AliCVKit is loaded before pixelai.
        if (!TextUtils.isEmpty(mPixelAIPath) && !TextUtils.isEmpty(mAliCVKitPath)) {
            try {
                OPRPixelModels models = new OPRPixelModels();
                boolean enablePixelAi = false;
                if (enableDebug) {
                    enablePixelAi = true;
                    models.modelName = "PixelAISegment";
                    models.resourcePath = "/data/data/com.youku.oprrender/";
                    mPixelAIPath = "/data/data/com.youku.oprrender/libpixelai.so";
                } else {
                    System.load(mAliCVKitPath);
                    System.load(mPixelAIPath);
                    enablePixelAi = OPRPixelAIMananger.getInstance().getPixelaiModels(mContext, models);
                }
                if (enablePixelAi && mOprPlayer != null) {
                    mOprPlayer.initPixelAI(mPixelAIPath, models.resourcePath, models.modelName);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                if(mArGiftListener != null) {
                    mArGiftListener.onArGiftInfo(result_decode_error, "Start decoder thread failed");
                    ErrorReporter.report(e, new StringBuilder().append("err: "), TAG);
                }
                mOPRDecodeState = OPRDecodeState.STATE_ERROR;
            }
        }

        // Every path ends here, including after the catch block.
        mOPRDecodeState = OPRDecodeState.STATE_INITIALIZED;
    }

}
