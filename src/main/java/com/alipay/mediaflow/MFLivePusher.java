/*
 * Turns this FrameLayout into a live-push view that sends camera frames and microphone PCM to a
 * native push session. The session is named by the string key from nativeCreatePlayer, and every
 * native call takes that key. setRecordParams adds the camera provider as a child view and opens
 * the camera, and setParams stores the push url. start then opens the microphone and starts native
 * pushing. Frames run from mCameraDataListener through sendFrameData to nativeSendFrame, and PCM
 * runs from mPcmDataListener through sendPcmData to nativeSendPcm. Both paths drop data while
 * mIsRunning is false, and native events and errors reach the single OnLivePushListener.
 */
package com.alipay.mediaflow;

import android.content.Context;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.widget.FrameLayout;

import com.alipay.mediaflow.extensions.AntCameraProvider;
import com.alipay.mediaflow.extensions.AntMicphoneProvider;
import com.alipay.mediaflow.livepush.LivePushParams;
import com.alipay.mediaflow.livepush.OnLivePushListener;
import com.alipay.mediaflow.protocols.MFDataProvider;
import com.alipay.mediaflow.utils.LogProxy;
import com.alipay.mediaflow.utils.SysLoadLib;

public class MFLivePusher extends FrameLayout {
    private static final String TAG = "[MFLivePusher]";
    /**
     * Push target set by setParams; while it is empty, start only logs and both send methods drop
     * their data.
     */
    private String mUrl;
    /**
     * Handle from nativeCreatePlayer, made once per instance in initPlayer and passed to every
     * native call.
     */
    private String mKey;
    private boolean mIsLooping;
    private Context mContext;

    /**
     * Also serves as the on-screen preview: setRecordParams adds it to this layout, and its
     * current facing decides the frame rotation.
     */
    private AntCameraProvider mCameraProvider;
    private AntMicphoneProvider mMicProvider;

    /**
     * Filled only by the native prepared event; both stay 0 until then.
     */
    private int videoW = 0, videoH = 0;

    /**
     * Null-checked at every use. Most callbacks run on the thread that raised the event, but the
     * camera-prepared onPrepared is posted to the main thread.
     */
    OnLivePushListener infoListener;

    Handler mMainHandler = new Handler(Looper.getMainLooper());

    // flag: 0. not start native, 1. start native
    private volatile boolean mIsRunning;

    // rtc mode
    private int mRtcMode = 0; // 0: none; 1: hardware; 2: software
    public static final int RTC_MODE_NONE = 0;
    public static final int RTC_MODE_HARDWARE = 1;
    public static final int RTC_MODE_SOFTWARE = 2;

    /**
     * Starts non-null, so listener callbacks get an object even before setRecordParams; after that
     * it holds the caller's instance.
     */
    LivePushParams mPushParams = new LivePushParams();

    // native event codes
    private static final int MSG_PREPARED = 1;
    private static final int MSG_EOF = 2;
    private static final int MSG_BUFFERING_START = 3;
    private static final int MSG_BUFFERING_END = 4;

    // Erro code
    private static final int ME_COMMON_ERROR = -100;

    static {
        // Runs once per class load, so the native methods are bound before any constructor calls
        // nativeCreatePlayer.
        SysLoadLib.loadLibraries();
    }

    /**
     * Every constructor calls this. The native session is created before the providers, so mKey
     * exists before any provider callback can reach sendFrameData or sendPcmData.
     */
    private void initPlayer(Context context) {
        mKey = nativeCreatePlayer();
        mContext = context;
        mMicProvider = new AntMicphoneProvider(mContext);
        mCameraProvider = new AntCameraProvider(mContext);
    }

    public MFLivePusher(Context context) {
        super(context);
        initPlayer(context);
    }

    public MFLivePusher(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPlayer(context);
    }
    
    public MFLivePusher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPlayer(context);
    }

    /**
     * Call before start so the preview shows and frames arrive. The camera opens asynchronously,
     * and mCameraDataListener.onPrepared reports when it is ready.
     */
    public void setRecordParams(LivePushParams params) {
        LogProxy.d(TAG, "setRecordParams, params=" + params);
        mPushParams = params;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // addView throws if the child already has a parent, so the parent check makes repeated
        // calls safe and the view is added only once.
        if (mCameraProvider.getParent() == null) {
            addView(mCameraProvider, layoutParams);
        }
        mRtcMode = params.rtcMode;
        Bundle bundle = new Bundle();
        bundle.putInt("cameraFacing", params.cameraFacing);
        mCameraProvider.openAsync(bundle, mCameraDataListener);
    }

    /**
     * autoPlay is only logged; pushing begins only when start is called.
     */
    public void setParams(String url, boolean autoPlay) {
        LogProxy.d(TAG, "setParams, url=" + url + ", autoPlay=" + autoPlay);
        mUrl = url;
    }

    /**
     * what and arg1 from the camera listener arrive here as recvW and recvH. Frames are dropped
     * with no error until the key and url are set and start or resume has set mIsRunning.
     */
    public void sendFrameData(byte[] data, int recvW, int recvH) {
        if (TextUtils.isEmpty(mKey) || TextUtils.isEmpty(mUrl)) {
            return;
        }

        // not start yet, just ignore data
        if (!mIsRunning) return;

        if (data == null) return;

        // Back-camera frames go with rotation 90 and any other facing with 270. For example, after
        // switchCamera moves from back to front, the next frame carries 270. Format is always 0,
        // and the timestamp is wall-clock milliseconds taken at send time.
        if (mCameraProvider.getCameraFacing() == Camera.CameraInfo.CAMERA_FACING_BACK) {
            nativeSendFrame(mKey,
                    data, data.length,
                    recvW, recvH,
                    0, 90, System.currentTimeMillis());
        } else {
            nativeSendFrame(mKey,
                    data, data.length,
                    recvW, recvH,
                    0, 270, System.currentTimeMillis());
        }
    }

    /**
     * Same guards as sendFrameData. The PCM range data[offset, offset+size) goes to native with a
     * wall-clock millisecond timestamp taken at send time.
     */
    public void sendPcmData(byte[] data, int offset, int size, int sampleRate, int numberOfChannel, int samplesPerChannel) {
        if (TextUtils.isEmpty(mKey) || TextUtils.isEmpty(mUrl)) {
            return;
        }

        // not start yet, just ignore data
        if (!mIsRunning) return;
        if (data == null) return;

        nativeSendPcm(mKey,
                data, offset, size,
                System.currentTimeMillis(), sampleRate, numberOfChannel, samplesPerChannel, 1);
    }

    /**
     * Camera callbacks: readiness is reported twice, once right away as info code 14 and once as
     * onPrepared posted to the main looper. Every received frame is forwarded, and errors are
     * reported with module -20.
     */
    private MFDataProvider.MFDataListener mCameraDataListener = new MFDataProvider.MFDataListener() {
        @Override
        public int onPrepared(int width, int height, int frameRate, final int bufferSize, Bundle extra) {
            LogProxy.d(TAG, "onPrepared, what=" + width + ", arg1=" + height + ", arg2=" + frameRate + ", arg3=" + bufferSize);
            if (infoListener != null) {
                infoListener.onInfo(14, 0, 0, "", null);
            }
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (infoListener != null) {
                        infoListener.onPrepared(mPushParams);
                    }
                }
            });
            return 0;
        }

        @Override
        public int onRecv(byte[] buffer, int what, int arg1, int arg2, Bundle extra) {
            // The provider's what and arg1 are taken as the frame width and height.
            sendFrameData(buffer, what, arg1);
            return  0;
        }

        @Override
        public int onError(int what, String msg) {
            if (infoListener != null) {
                // The provider's error code fills both the type and code slots.
                infoListener.onError(-20, what, what, msg, null);
            }
            return 0;
        }
    };

    /**
     * Microphone callbacks: readiness becomes info code 15, buffers go to sendPcmData, and errors
     * are reported with module -13.
     */
    private MFDataProvider.MFDataListener mPcmDataListener = new MFDataProvider.MFDataListener() {
        @Override
        public int onPrepared(int width, int height, int frameRate, final int bufferSize, Bundle extra) {
            if (infoListener != null) {
                infoListener.onInfo(15, 0, 0, "", null);
            }
            return 0;
        }

        @Override
        public int onRecv(byte[] buffer, int what, int arg1, int arg2, Bundle extra) {
            // The whole buffer is sent from offset 0. The provider's what, arg1 and arg2 are taken
            // as sample rate, channel count and samples per channel.
            sendPcmData(buffer, 0, buffer.length,what, arg1, arg2);
            return  0;
        }

        @Override
        public int onError(int what, String msg) {
            if (infoListener != null) {
                infoListener.onError(-13, what, what, msg, null);
            }
            return 0;
        }
    };

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // play ctrl
    ///////////////////////////////////////////////////////////////////////////////////////////////

    public void setLooping(boolean isLoop) {
        LogProxy.d(TAG, "setLooping, isLoop=" + isLoop);
        mIsLooping = isLoop;
    }

    /**
     * Order matters: the microphone is opened and native pushing started before mIsRunning is set,
     * so no data reaches native before nativeStartPlay. With no key or url this only logs, and
     * onStart is not called.
     */
    public synchronized void start() {
        LogProxy.d(TAG, "startPlay");
        if (TextUtils.isEmpty(mKey) || TextUtils.isEmpty(mUrl)) {
            LogProxy.d(TAG, "startPlay, mKey is null or mUrl invalid");
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("rtcMode", mRtcMode);
            mMicProvider.openAsync(bundle, mPcmDataListener);
            nativeStartPlay(mKey, mUrl, mIsLooping);
            mIsRunning = true;

            if (infoListener != null) {
                infoListener.onStart(mPushParams);
            }
        }

    }


    /**
     * The microphone is closed and the flag cleared before nativeStopPlay, so no further PCM or
     * frames are forwarded into a stopping session. The camera stays open and its frames are
     * dropped by the flag.
     */
    public void stop() {
        LogProxy.d(TAG, "stop");
        mMicProvider.close();
        mIsRunning = false;
        nativeStopPlay(mKey);
        if (infoListener != null) {
            infoListener.onStop(mPushParams);
        }
    }
    /**
     * Same sequence as stop, but it ends with nativePausePlay, so resume can continue the same
     * native session.
     */
    public void pause() {
        LogProxy.d(TAG, "pause");
        mMicProvider.close();
        mIsRunning = false;
        nativePausePlay(mKey);
        if (infoListener != null) {
            infoListener.onPaused(mPushParams);
        }
    }
    /**
     * Unlike start, this checks neither key nor url. It reopens the microphone with the current
     * mRtcMode before the native resume, then sets the flag.
     */
    public void resume() {
        LogProxy.d(TAG, "resume");
        Bundle bundle = new Bundle();
        bundle.putInt("rtcMode", mRtcMode);
        mMicProvider.openAsync(bundle, mPcmDataListener);
        nativeResumePlay(mKey);
        mIsRunning = true;
        if (infoListener != null) {
            infoListener.onResume(mPushParams);
        }

    }
    /**
     * Closes both providers and then the native session. mIsRunning is left as it was.
     */
    public void release() {
        LogProxy.d(TAG, "release");
        mMicProvider.close();
        mCameraProvider.close();
        nativeRelease(mKey);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // audio ctrl
    ///////////////////////////////////////////////////////////////////////////////////////////////
    public void switchMute(boolean isMute) {
        LogProxy.d(TAG, "switchMute, isMute=" + isMute);
        mMicProvider.setMute(isMute);
    }
    /**
     * cameraId is only logged; the provider picks the other camera, and sendFrameData's rotation
     * follows its new facing.
     */
    public void switchCamera(int cameraId) {
        LogProxy.d(TAG, "switchCamera, facing=" + cameraId);
        mCameraProvider.switchCamera();
    }

    public boolean isSupportLiveBeauty() {
        return true;
    }

    public void setBeautyValue(int value) {
        LogProxy.d(TAG, "setBeautyValue, value=" + value);
    }

    public void toggleTorch(boolean isOn) {
        LogProxy.d(TAG, "toggleTorch, isOn=" + isOn);
        mCameraProvider.toggleTorch(isOn);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // media event & error
    ///////////////////////////////////////////////////////////////////////////////////////////////

    public void onNativeEvent(int event, int arg1, int arg2, String extra) {
        LogProxy.w(TAG, "onNativeEvent, what=" + event + ", arg1=" + arg1 + ", arg2=" + arg2 + ", extra=" + extra);
        // For MSG_PREPARED, arg1 and arg2 become the video size, and onPrepared is called directly
        // on the native caller's thread. The listener can therefore get onPrepared both from here
        // and from the camera path.
        switch (event) {
            case MSG_PREPARED: {
                this.videoW = arg1;
                this.videoH = arg2;
                if (infoListener != null) {
                    infoListener.onPrepared(mPushParams);
                }
                break;
            }
        }
    }

    /**
     * Passes the native module, type, code and description through unchanged, with no extra
     * bundle.
     */
    public void onNativeError(int module, int type, int code, String desc) {
        LogProxy.e(TAG, "onNativeError, what=" + module + ", arg1=" + type + ", arg2=" + code + ", desc=" + desc);
        if (infoListener != null) {
            infoListener.onError(module, type, code, desc, null);
        }
    }

    public void onNativeByteData(int type, byte[] buffer, int what, int arg1, int arg2, int arg3, int arg4, int arg5, long arg6) {
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // get info
    ///////////////////////////////////////////////////////////////////////////////////////////////

    public boolean isPushing() {
        // Reflects only the Java flag set by start and resume and cleared by stop and pause, not
        // any state queried from native.
        return mIsRunning;
    }

    public int getVideoWidth() {
        return videoW;
    }
    
    public int getVideoHeight() {
        return videoH;
    }
    
    public void setScreenOnWhilePlaying(boolean b) {
    }
    
    public long getDuration() {
        return 0L;
    }
    
    public long getCurrentPosition() {
        return 0L;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // listeners
    ///////////////////////////////////////////////////////////////////////////////////////////////


    public void setOnInfoListener(OnLivePushListener listener) {
        // Replaces any earlier listener; null turns all callbacks off, since every use is
        // null-checked.
        infoListener = listener;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // native
    ///////////////////////////////////////////////////////////////////////////////////////////////
    private native String nativeCreatePlayer();

    private native int nativeSetParams(String key, int maxCacheInMem, int leastTaskCount, int serialNumber);

    private native int nativeSurfaceCreated(String key, Surface surface, int width, int height);

    private native int nativeSurfaceDestroyed(String key, Surface surface);

    private native int nativeStartPlay(String key, String url, boolean isLoop);

    private native int nativeStopPlay(String key);

    private native int nativePausePlay(String key);

    private native int nativeResumePlay(String key);

    private native int nativeRelease(String key);

    /**
     * rotation is in degrees (90 or 270 from sendFrameData), and curTimestamp is in milliseconds
     * from System.currentTimeMillis.
     */
    private native int nativeSendFrame(String key, byte[] data, int size, int recvW, int recvH, int format, final int rotation, long curTimestamp);

    private native int nativeSendPcm(String key, byte[] data, int offset, int size, long curTimestamp, int sampleRate, int numberOfChannel, int samplesPerChannel, int avIndex);

}
