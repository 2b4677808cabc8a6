/*
 * Hosts a SurfaceViewRenderer as a child view and forwards rendering setup, scaling, z-order,
 * click handling and release to it, skipping each call when the renderer is null. The only state
 * it adds serves getBitmap, which installs a frame listener and blocks on a shared monitor until
 * the listener stores a rendered frame and wakes it.
 */
package com.alipay.mobile.artvccore.biz.widget;

import alipay.webrtc.EglBase;
import alipay.webrtc.EglRenderer;
import alipay.webrtc.RendererCommon;
import alipay.webrtc.SurfaceViewRenderer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.artvccore.api.enums.APScalingType;
import com.alipay.mobile.artvccore.api.widget.ARTVCView;
import com.alipay.mobile.artvccore.api.wrapper.log.Log;

/**
 * 【rtc的内部实现类,不对使用者暴露,获取数据请使用：@ARTVCView】
 */
public class ARTVCViewImpl extends ARTVCView {

    private SurfaceViewRenderer mSurfaceView;
    /**
     * Monitor shared by bitmapListener, which notifies after storing a frame, and getBitmap, which
     * waits on it; bitmapObject holds the last stored frame.
     */
    Object bitmapEventObject = new Object();
    Bitmap bitmapObject;

    public ARTVCViewImpl(Context context) {
        super(context);
        initView(context, null);
    }

    public ARTVCViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * The null check keeps a single renderer per view, and the renderer is inserted at index 0 of
     * this view's children.
     */
    private void initView(Context context, AttributeSet attrs) {
        if (mSurfaceView == null) {
            mSurfaceView = new SurfaceViewRenderer(context, attrs);
        }
        addView(mSurfaceView, 0);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        if (mSurfaceView != null) {
            mSurfaceView.init(sharedContext, rendererEvents);
        }
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents, int[] configAttributes, RendererCommon.GlDrawer drawer) {
        if (mSurfaceView != null) {
            mSurfaceView.init(sharedContext, rendererEvents, configAttributes, drawer);
        }
    }

    public SurfaceViewRenderer getSurfaceViewRenderer() {
        return mSurfaceView;
    }

    @Override
    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
        if (mSurfaceView != null) {
            mSurfaceView.setZOrderMediaOverlay(isMediaOverlay);
        }
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        if (mSurfaceView != null) {
            mSurfaceView.setScalingType(scalingType);
        }
    }

    /**
     * Runs when a frame is rendered. The bitmap is stored before the lock is taken, and notifyAll
     * then releases the getBitmap wait.
     */
    private EglRenderer.FrameListener bitmapListener = new EglRenderer.FrameListener() {
        @Override
        public void onFrame(Bitmap bitmap) {
            bitmapObject = bitmap;
            synchronized (bitmapEventObject) {
                bitmapEventObject.notifyAll();
            }
        }
    };

    public void setScalingType(RendererCommon.ScalingType scalingTypeMatchOrientation,
                               RendererCommon.ScalingType scalingTypeMismatchOrientation) {
        if (mSurfaceView != null) {
            mSurfaceView.setScalingType(scalingTypeMatchOrientation, scalingTypeMismatchOrientation);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        if (mSurfaceView != null) {
            mSurfaceView.setOnClickListener(listener);
        }
    }

    public void release() {
        if (mSurfaceView != null) {
            mSurfaceView.release();
        }
    }

    @Override
    public void setAPScalingType(APScalingType scalingType) {

        // Maps the API enum to the renderer's: SCALE_ASPECT_BALANCED and SCALE_ASPECT_FIT map to
        // their namesakes, and any other value, FILL or null alike, becomes SCALE_ASPECT_FILL.
        RendererCommon.ScalingType type = scalingType == APScalingType.SCALE_ASPECT_BALANCED ?
                RendererCommon.ScalingType.SCALE_ASPECT_BALANCED
                : scalingType == APScalingType.SCALE_ASPECT_FIT ?
                RendererCommon.ScalingType.SCALE_ASPECT_FIT
                : RendererCommon.ScalingType.SCALE_ASPECT_FILL;
        setScalingType(type);
    }

    @Override
    public byte[] getFrameYUVData(Rect otp, boolean vOrientation) {
        return null;
    }

    /**
     * Blocks the calling thread with no timeout until a frame is rendered, so it returns only
     * while the surface is producing frames; an interrupt makes it return null.
     */
    @Override
    public Bitmap getBitmap() {
        synchronized (bitmapEventObject) {
            // Scale 1 asks for the frame at full size. Added under the lock, so a frame rendered
            // before the wait starts still wakes it.
            mSurfaceView.addFrameListener(bitmapListener, 1);
            try {
                bitmapEventObject.wait();
            } catch (InterruptedException e) {
                com.alipay.mobile.artvccore.api.wrapper.log.Log.E("getBitmap", "getBitmap exception, " + e.getMessage());
                e.printStackTrace();
                return null;
            }
        }

        mSurfaceView.removeFrameListener(bitmapListener);
        // Returns the frame the listener stored before the notify that ended the wait.
        return bitmapObject;
    }
}
