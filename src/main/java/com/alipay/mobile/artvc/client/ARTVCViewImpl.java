/*
 * Wraps a SurfaceViewRenderer as an ARTVCView, forwarding setup, scaling, click and z-order calls
 * to it and adding a one-off bitmap snapshot. getBitmap registers a frame listener and blocks for
 * up to 500 ms on a shared monitor. The listener stores the delivered frame and wakes the waiter.
 * getBitmap then removes the listener and returns the stored frame.
 */
package com.alipay.mobile.artvc.client;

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
import com.alipay.mobile.artvccore.api.wrapper.log.Log;

public class ARTVCViewImpl extends ARTVCView {
  private static final int SNAP_TIME_OUT = 500;//ms
  private SurfaceViewRenderer mSurfaceView;
  /**
   * Written by the frame callback and read by getBitmap after the wait; null means no frame
   * arrived.
   */
  Bitmap bitmapObject;
  Object bitmapEventObject = new Object();

  private EglRenderer.FrameListener bitmapListener =
      new EglRenderer.FrameListener() {
        @Override
        public void onFrame(Bitmap bitmap) {
          bitmapObject = bitmap;
          synchronized (bitmapEventObject) {
            // notifyAll wakes every thread waiting for a snapshot, not just the latest caller.
            bitmapEventObject.notifyAll();
          }
        }
      };

  public ARTVCViewImpl(Context context) {
    super(context);
    initView(context, null);
  }

  public ARTVCViewImpl(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs);
  }

  private void initView(Context context, AttributeSet attrs) {
    if (mSurfaceView == null) {
      mSurfaceView = new SurfaceViewRenderer(context, attrs);
    }
    // Index 0 makes the renderer the first child, ahead of any other children of this view.
    addView(mSurfaceView, 0);
  }

  @Override
  public byte[] getFrameYUVData(Rect rect, boolean flip) {
    return null;
  }

  @Override
  public Bitmap getBitmap() {
    Bitmap bm = null;
    // Cleared first so a frame from an earlier snapshot is not returned again.
    bitmapObject = null;
    // A scale of 1.0 requests the frame at its full rendered size.
    mSurfaceView.addFrameListener(bitmapListener, (float)1.0);
    synchronized (bitmapEventObject) {
      try  {
        // If no frame arrives within 500 ms, the wait ends with bitmapObject still null, so the
        // method returns null.
        bitmapEventObject.wait(SNAP_TIME_OUT);
      } catch (InterruptedException e) {
        Log.E("getBitmap", "getBitmap exception, " + e.getMessage());
        e.printStackTrace();
        mSurfaceView.removeFrameListener(bitmapListener);
        return  bm;
      }
    }
    // Removing the listener on both exits stops further frames from being captured once this call
    // is done.
    mSurfaceView.removeFrameListener(bitmapListener);
    bm = bitmapObject;
    return bm;
  }

  @Override
  public void setOnClickListener(View.OnClickListener listener) {
    if (mSurfaceView != null) {
      mSurfaceView.setOnClickListener(listener);
    }
  }

  @Override
  public void setZOrderMediaOverlay(boolean isOnTop) {
    if (mSurfaceView != null) {
      mSurfaceView.setZOrderMediaOverlay(isOnTop);
    }
  }

  @Override
  public void setAPScalingType(APScalingType scalingType) {
    RendererCommon.ScalingType type;
    if (scalingType == APScalingType.SCALE_ASPECT_BALANCED) {
      type = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    } else if (scalingType == APScalingType.SCALE_ASPECT_FIT) {
      type = RendererCommon.ScalingType.SCALE_ASPECT_FIT;
    } else {
      // Any other value, including null, falls back to aspect fill.
      type = RendererCommon.ScalingType.SCALE_ASPECT_FILL;
    }
    setScalingType(type);
  }

  public void setScalingType(RendererCommon.ScalingType scalingType){
    if (mSurfaceView != null) {
      mSurfaceView.setScalingType(scalingType);
    }
  }
  /**
   * The renderer uses the first type when the frame and view orientations match and the second
   * when they differ.
   */
  public void setScalingType(
      RendererCommon.ScalingType scalingTypeMatchOrientation,
      RendererCommon.ScalingType scalingTypeMismatchOrientation){
    if (mSurfaceView != null) {
      mSurfaceView.setScalingType(scalingTypeMatchOrientation, scalingTypeMismatchOrientation);
    }
  }

  public SurfaceViewRenderer getSurfaceViewRenderer() {
    return mSurfaceView;
  }

  public void init(
      EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
    if (mSurfaceView != null) {
      mSurfaceView.init(sharedContext, rendererEvents);
    }
  }

  public void init(
      EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents,
      final int[] configAttributes, RendererCommon.GlDrawer drawer) {
    if (mSurfaceView != null) {
      mSurfaceView.init(sharedContext, rendererEvents, configAttributes, drawer);
    }
  }

  public void release() {
    if (mSurfaceView != null) {
      mSurfaceView.release();
    }
  }
}
