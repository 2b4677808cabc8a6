/*
 * Java front end to a native media player that loads its native libraries when the class is first
 * used. The constructor creates a native instance, identified by a string key that every native
 * call receives. Callers set the source, surface and looping, then call startPlay. The native side
 * calls back into onNativeEvent, onNativeError and onNativeByteData, which update the cached video
 * size and durations and forward events to whichever listeners are set. Playback options reach the
 * native player as integer parameter codes passed through nativeSetParams.
 */
package com.alipay.mediaflow;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;

import com.alipay.mediaflow.utils.LogProxy;
import com.alipay.mediaflow.utils.SysLoadLib;

public class MFLivePlayer {


    static {
        // Runs in the static initializer so the native methods are bound before any constructor
        // calls nativeCreatePlayer.
        SysLoadLib.loadLibraries();
    }

    /**
     * Adding hashCode to the tag tells instances apart in the logs.
     */
    private final String TAG = "[MFLivePlayer-" + hashCode() + "]";

    public interface OnPreparedListener {
        public void onPrepared(int videoWidth, int videoHeight);
    }

    public interface OnEofListener {
        public void onEofReached();
    }

    public interface OnErrorListener {
        public void onError(int internalErrorCode, int extra1, int extra2, String error);
    }

    public interface OnInfoListener {
        public void onInfo(int internalInfoCode, int extra1, int extra2, Bundle info);
    }

    public interface OnPcmDataListener {
        public void onPcmData(byte[] pcmData, int dataSize, int rate, int channels, int bits, float pts,
                              boolean isLast);
    }

    public interface OnFrameRenderListener {
        public void onFrameRendered(int width, float pts, boolean isLast);
    }

    /**
     * Handle returned by nativeCreatePlayer and passed to every native call. startPlay refuses to
     * run while it is empty.
     */
    private String mKey;
    private String mUrl;
    private Surface mSurface;
    private int mSurfaceWidth;
    private int mSurfaceHeight;
    private boolean mIsLooping;

    /**
     * Filled from native event 1; the value stays 0 until that event arrives.
     */
    private int videoW = 0;
    private int videoH = 0;
    /**
     * Filled from events 102 and 103. These durations are the denominators for the percentage
     * values sent to the frame and PCM listeners.
     */
    private int videoDuration = 0;
    private int audioDuration = 0;

    private OnPreparedListener preparedListener;
    private OnEofListener eofListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;
    private OnPcmDataListener pcmDataListener;
    private OnFrameRenderListener frameRenderListener;

    public MFLivePlayer() {
        initPlayer();
    }

    private void initPlayer() {
        mKey = nativeCreatePlayer();
        LogProxy.d(TAG, "initPlayer, MFlow");

    }

    /**
     * 只解码不播放
     */
    public void setOnlyDecoder(boolean onlyDecoder) {
        if (onlyDecoder) {
            nativeSetParams(mKey, 1000, 0, 0);  //外部没有surface，纯解码模式(视频)
        } else {
            nativeSetParams(mKey, 1000, 1, 0);  //非解码模式
        }
    }

    public void setLoopPosition(int startPosition, int endPosition) {
        // Negative starts are clamped to 0, and a non-positive end means no limit. For example,
        // (-5, 0) sends start 0 under code 1001 and end Integer.MAX_VALUE under code 1002.
        int start = startPosition < 0 ? 0 : startPosition;
        int end = endPosition <= 0 ? Integer.MAX_VALUE : endPosition;

        nativeSetParams(mKey, 1001, start, 0);
        nativeSetParams(mKey, 1002, end, 0);
    }

    /**
     * 设置播放数据源(本地播放是路径，网络播放是url)
     */
    public void setParams(String url, boolean autoPlay) {
        LogProxy.d(TAG, "setParams, url=" + url + ", autoPlay=" + autoPlay);
        // Only the source is stored; playback begins in startPlay, and autoPlay is only logged.
        mUrl = url;
    }

    /**
     * 设置播放surface
     */
    public void setSurface(Surface surface, int width, int height) {
        LogProxy.d(TAG, "setSurface, surface=" + surface + ", width=" + width + ", height=" + height);
        mSurface = surface;
        mSurfaceWidth = width;
        mSurfaceHeight = height;

        // The surface is sent to native at once and again in startPlay, so it may be set either
        // before or after starting.
        nativeSurfaceCreated(mKey, mSurface, mSurfaceWidth, mSurfaceHeight);
    }

    /**
     * 是否无限循环
     */
    public void setLooping(boolean isLoop) {
        LogProxy.d(TAG, "setLooping, isLoop=" + isLoop);
        // Stored only; the value reaches native as the isLoop argument of the next startPlay.
        mIsLooping = isLoop;
    }


    public synchronized void startPlay() {
        LogProxy.d(TAG, "startPlay");
        if (TextUtils.isEmpty(mKey) || TextUtils.isEmpty(mUrl)) {
            LogProxy.d(TAG, "startPlay, mKey is null or mUrl invalid");
            return;
        }

        // Uses the url and looping flag as they stand at this moment; later changes need another
        // startPlay.
        nativeStartPlay(mKey, mUrl, mIsLooping);
        // Re-sends the last surface after starting, so a surface set before startPlay is attached
        // to the running playback.
        if (null != mSurface) {
            nativeSurfaceCreated(mKey, mSurface, mSurfaceWidth, mSurfaceHeight);
        }
    }

    public void stopPlay() {
        LogProxy.d(TAG, "stopPlay");
        nativeStopPlay(mKey);
    }

    public void pausePlay() {
        LogProxy.d(TAG, "pausePlay");
        nativePausePlay(mKey);
    }

    public void resumePlay() {
        LogProxy.d(TAG, "resumePlay");
        nativeResumePlay(mKey);
    }

    public boolean isPlaying() {
        return true;
    }

    public int getVideoWidth() {
        return videoW;
    }

    public int getVideoHeight() {
        return videoH;
    }

    public void seekTo(long timeInMs) {
    }

    public long getDuration() {
        return 0;
    }

    public long getCurrentPosition() {
        return 0;
    }

    public void release() {
        LogProxy.d(TAG, "release");
        nativeRelease(mKey);
    }

    public void setScreenOnWhilePlaying(boolean on) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setEofListener(OnEofListener listener) {
        this.eofListener = listener;
    }

    public void setErrorListener(OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setInfoListener(OnInfoListener listener) {
        this.infoListener = listener;
    }

    public void setPcmDataListener(OnPcmDataListener listener) {
        this.pcmDataListener = listener;
    }

    public void setFrameRenderListener(OnFrameRenderListener listener) {
        this.frameRenderListener = listener;
    }

    /**
     * 播放器解码事件
     *
     * @param arg1      根据eventType有不同的含义
     * @param arg2      根据eventType有不同的含义
     * @param desc      根据eventType有不同的含义
     */
    public void onNativeEvent(int eventType, int arg1, int arg2, String desc) {
        LogProxy.w(TAG, "onNativeEvent, what=" + eventType + ", arg1=" + arg1 + ", arg2=" + arg2 + ", extra="
                + desc);
        // Event codes not listed here are only logged.
        switch (eventType) {
            case 1://onPrepared
                videoW = arg1;
                videoH = arg2;
                if (null != preparedListener) {
                    preparedListener.onPrepared(videoW, videoH);
                }
                break;
            case 2://onEof
                if (null != eofListener) {
                    eofListener.onEofReached();
                }
                break;
            case 6://已显示的当前视频的时间戳
                if (null != frameRenderListener) {
                    // Converts the position to a percentage of videoDuration. For example, arg1
                    // 2500 with videoDuration 10000 gives 25.0; before event 102 arrives the value
                    // is 0.0. arg1 is also passed as the first argument.
                    float pts = (videoDuration > 0) ? 100.0f * arg1 / videoDuration : 0.0f;
                    boolean isLast = false;
                    frameRenderListener.onFrameRendered(arg1, pts, isLast);
                }
                break;
            // Forwarded with code 5 and a null Bundle.
            case 5:
                if (null != infoListener) {
                    infoListener.onInfo(5, arg1, arg2, null);
                }
                break;
            case 102://视频时长
                // Duration events only store the value for later percentage math; no listener is
                // called.
                videoDuration = arg1;
                break;
            case 103://音频时长
                audioDuration = arg1;
                break;
        }
    }

    /**
     * 播放器出错事件
     *
     * @param arg1      根据errorType有不同的含义
     * @param arg2      根据errorType有不同的含义
     * @param desc      根据errorType有不同的含义
     */
    public void onNativeError(int errorType, int arg1, int arg2, String desc) {
        LogProxy.e(TAG, "onNativeError, what=" + errorType + ", arg1=" + arg1 + ", arg2=" + arg2
                + ", desc=" + desc);
        // Errors are logged even when no listener is set.
        if (null != errorListener) {
            errorListener.onError(errorType, arg1, arg2, desc);
        }
    }

    /**
     * 回调解码二进制数据
     *
     * @param dataType   0: pcm, ...
     * @param data       详细数据类型请参考dataType
     * @param dataLen    data的长度
     * @param sampleRate 采样率
     * @param pcmBits    pcm采样bits
     */
    public void onNativeByteData(int dataType, byte[] data, int dataLen, int arg1, int arg2, int sampleRate,
                                 int nbChn, int pcmBits, long percent) {
        // Only dataType 0 (PCM) is forwarded; every other type is dropped.
        if (0 == dataType) {// pcm
            if (null != pcmDataListener) {
                // For example, percent 3000 with audioDuration 12000 gives 25.0. Before event 103
                // arrives the value is 0.0.
                float pts = (audioDuration > 0) ? 100.0f * percent / audioDuration : 0.0f;
                boolean isLast = false;
                pcmDataListener.onPcmData(data, dataLen, sampleRate, nbChn, pcmBits, pts, isLast);
            }
        }
    }

    private native int nativeSurfaceCreated(String key, Surface surface, int videoWidth, int videoHeight);

    private native int nativeSurfaceDestroyed(String key, Surface surface);

    private native String nativeCreatePlayer();

    private native int nativeStartPlay(String key, String uri, boolean isLoop);

    private native int nativeStopPlay(String key);

    private native int nativePausePlay(String key);

    private native int nativeResumePlay(String key);

    private native int nativeRelease(String key);

    /**
     * Codes used above: 1000 selects decode-only or normal mode, 1001 sets the loop start and 1002
     * sets the loop end. value2 is passed as 0 in each call.
     */
    private native int nativeSetParams(String key, int paramType, int value1, int value2);
}
