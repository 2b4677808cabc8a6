/*
 * Plays a url into a Surface through a native preview player. Each instance owns a HandlerThread,
 * and every control call except release is posted to it, so the native calls run one at a time,
 * off the caller's thread, in call order. The Java fields they use are read when each task runs.
 * setParams must come before startPreview, while setSurface may come before or after. Native
 * events and errors come back through onNativeEvent and onNativeError and are passed to the
 * optional listeners on the thread that raised them.
 */
package com.alipay.mediaflow;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.alipay.mediaflow.utils.SysLoadLib;

public class MFVPreviewPlayer {
    /**
     * Includes hashCode so log lines from several players can be told apart.
     */
    String TAG;
    String mUrl;
    Surface mSurface;
    String mKey;
    boolean mIsLooping;
    int mSurfaceWidth, mSurfaceHeight;

    private int videoW = 0, videoH = 0;

    private OnPreparedListener preparedListener;
    private OnEOFListener eofListener;
    private OnErrorListener errorListener;

    /**
     * One thread per instance, named after the native key and ended only by release.
     */
    private HandlerThread mHandlerThread;
    private Handler mHandler;

    static {
        SysLoadLib.loadLibraries();
    }

    public interface OnPreparedListener {
        void onPrepared(int width, int height);
    }

    public interface OnEOFListener {
        void onEofReached();
    }

    public interface OnErrorListener {
        void onError(int module, int type, int code, String desc);
    }

    /**
     * The native key is created first because the worker thread's name is built from it.
     */
    private void initPlayer() {
        TAG = "[MFlow-PreviewPlayer-" + hashCode() + "]";
        mKey = nativeCreatePlayer();
        mHandlerThread = new HandlerThread("MFPreviewPlayer-" + mKey);
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
    }

    public MFVPreviewPlayer() {
        initPlayer();
    }

    public void setParams(String url, boolean autoPlay) {
        mUrl = url;
    }

    /**
     * The fields are written on the caller's thread, and the posted task reads them when it runs.
     * A second setSurface before the first task runs therefore makes both tasks use the newer
     * surface and size.
     */
    public void setSurface(Surface surface, int w, int h) {
        mSurface = surface;
        mSurfaceWidth = w;
        mSurfaceHeight = h;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                nativeSurfaceCreated(mKey, mSurface, mSurfaceWidth, mSurfaceHeight);
            }
        });
    }

    public void setLooping(boolean isLoop) {
        mIsLooping = isLoop;
    }

    /**
     * The empty-key or empty-url check runs on the caller's thread and returns silently. The
     * posted task re-applies any stored surface after the native start, so a surface set earlier
     * still gets attached to the started preview.
     */
    public synchronized void startPreview() {
        if (TextUtils.isEmpty(mKey) || TextUtils.isEmpty(mUrl)) {
            return;
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                nativeStartPreview(mKey, mUrl, mIsLooping);
                if (mSurface != null) {
                    nativeSurfaceCreated(mKey, mSurface, mSurfaceWidth, mSurfaceHeight);
                }
            }
        });
    }

    /**
     * Posted without any checks, so it runs after every control task queued before it.
     */
    public void stopPreview() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                nativeStopPreview(mKey);
            }
        });
    }
    public void pausePreview() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                nativePausePreview(mKey);
            }
        });
    }
    public void resumePreview() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                nativeResumePreview(mKey);
            }
        });
    }
    /**
     * The native release runs right away on the caller's thread, not through the queue. Queued
     * tasks that have not yet run are then dropped and the thread is told to quit, and later posts
     * to the dead looper do not run.
     */
    public void release() {
        nativeRelease(mKey);
        mHandler.removeCallbacksAndMessages(null);
        mHandlerThread.quitSafely();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // media event & error
    ///////////////////////////////////////////////////////////////////////////////////////////////

    public void onNativeEvent(int event, int arg1, int arg2, String extra) {
        // Code 1 stores the video size before notifying, so getVideoWidth and getVideoHeight
        // already hold it inside onPrepared. Any other code besides 1 and 2 is ignored.
        switch (event) {
            // prepared
            case 1: {
                videoW = arg1;
                videoH = arg2;
                if (preparedListener != null) {
                    preparedListener.onPrepared(videoW, videoH);
                }
                break;
            }

            // end of stream
            case 2: {
                if (eofListener != null) {
                    eofListener.onEofReached();
                }
                break;
            }
        }
    }

    public void onNativeError(int module, int type, int code, String desc) {
        Log.e(TAG, "onNativeError, what=" + module + ", arg1=" + type + ", arg2=" + code + ", desc=" + desc);
        if (errorListener != null) {
            errorListener.onError(module, type, code, desc);
        }
    }

    public void onNativeByteData(int type, byte[] buffer, int recvW, int recvH, int format, int width, int height, int rotation, long pts) {
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // ctrl
    ///////////////////////////////////////////////////////////////////////////////////////////////
    
    public boolean isPlaying() {
        // Returns true in every state, even before start or after stop.
        return true;
    }
    public int getVideoWidth() {
        return videoW;
    }
    public int getVideoHeight() {
        return videoH;
    }
    public void setScreenOnWhilePlaying(boolean b) {
    }
    public void seekTo(long l) {
    }
    public long getDuration() {
        return 0L;
    }
    public long getCurrentPosition() {
        return 0L;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }
    public void setOnEOFListener(OnEOFListener listener) {
        eofListener = listener;
    }
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    // native
    ///////////////////////////////////////////////////////////////////////////////////////////////
    private native String nativeCreatePlayer();

    private native int nativeSetParams(String key, int maxCacheInMem, int leastTaskCount, int serialNumber);

    /**
     * Package-private rather than private so the posted Runnables can call these on the worker
     * thread.
     */
    final native int nativeSurfaceCreated(String key, Surface surface, int width, int height);

    private native int nativeSurfaceDestroyed(String key, Surface surface);

    final native int nativeStartPreview(String key, String url, boolean isLoop);

    final native int nativeStopPreview(String key);

    final native int nativePausePreview(String key);

    final native int nativeResumePreview(String key);

    private native int nativeRelease(String key);
}
