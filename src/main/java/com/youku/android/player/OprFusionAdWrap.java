/*
 * Surface around a SurfaceTexture that, for each new frame and while the surface flag is set,
 * passes the current width, height and engine/scene/layer ids to a native fusion-ad notifier. A
 * HandlerThread owned by the instance receives the frame callbacks and is stopped in release.
 */
package com.youku.android.player;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import androidx.annotation.Keep;

@Keep
public class OprFusionAdWrap extends Surface {
    private static final String TAG = "OPR_v3_OprFusionAdWrap";
    private Handler mHandler;
    @Keep
    int mEngineId = 0;
    @Keep
    int mSceneId = -1;
    @Keep
    int mLayerId = -1;
    @Keep
    int mWidth = 0;
    @Keep
    int mHeight = 0;
    @Keep
    boolean mSurfaceFlag = true;

    public OprFusionAdWrap(SurfaceTexture st, int engineId,int sceneId, int layerId) {
        super(st);
        mEngineId = engineId;
        mSceneId = sceneId;
        mLayerId = layerId;

        // Frame callbacks are delivered on this thread's looper rather than on the constructing
        // thread.
        HandlerThread t = new HandlerThread(TAG,0);
        t.start();
        mHandler = new Handler(t.getLooper());

        st.setOnFrameAvailableListener(
                new SurfaceTexture.OnFrameAvailableListener() {
                    public void onFrameAvailable(SurfaceTexture st) {
                        // SetOprSurfaceFlag(false) drops frame notifications without detaching the
                        // listener, and the SetWidth and SetHeight values are read afresh on each
                        // frame, defaulting to 0.
                        if(mSurfaceFlag)
                            notifyFrameAvailable(mWidth,mHeight,mEngineId,mSceneId,mLayerId);
                    }
                }, mHandler);
    }

    public void SetWidth(int width) {
        mWidth = width;
    }

    public void SetHeight(int height) {
        mHeight = height;
    }

    public void SetOprSurfaceFlag(boolean flag) {
        mSurfaceFlag = flag;
    }

    public void notifyFrameAvailable(int width,int height,int engineId,int sceneId,int layerId) {
        nativeNotifyFusionAdAvailable(width,height,engineId,sceneId,layerId);
    }

    public native void nativeNotifyFusionAdAvailable(int width, int height, int engineId,int sceneId,int layerId);

    @Override
    public void release() {
        super.release();
        // Stops the per-instance callback thread; the main looper is excluded so it is never quit
        // here.
        if (mHandler != null && Looper.getMainLooper() != mHandler.getLooper()) {
            Looper l = mHandler.getLooper();
            l.quit();
        }
    }
}
