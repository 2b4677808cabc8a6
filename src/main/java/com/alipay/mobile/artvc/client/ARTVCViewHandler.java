/*
 * Creates video views that all share one EGL root context. getVideoView builds the view directly
 * when called on the main thread. Otherwise it posts the construction through a Handler and blocks
 * until the posted work signals. It then turns on keep-screen-on for the result.
 */
package com.alipay.mobile.artvc.client;

import alipay.webrtc.EglBase;
import alipay.webrtc.RendererCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.artvc.log.Log;

public class ARTVCViewHandler {
  private static final String TAG = "ARTVCViewHandler";
  EglBase mRootEglBase = null;
  final Object eventObject = new Object();
  volatile ARTVCViewImpl artvcView;
  Context context;
  private Handler handler;

  public ARTVCViewHandler(Context context) {
    mRootEglBase = EglBase.create();
    this.context = context;
    // Handler() binds to the looper of the thread running this constructor, so posted view
    // creation runs on that thread.
    handler = new Handler();
  }

  private boolean checkIsOnMainThread() {
    if (Thread.currentThread() == Looper.getMainLooper().getThread())
      return true;
    else
      return false;
  }

  public EglBase getRootEglBase() {
    Log.I(TAG, "getRootEglBase");
    return mRootEglBase;
  }

  public ARTVCView getVideoView(RendererCommon.RendererEvents events) {
    Log.I(TAG, "getVideoView");
    if(checkIsOnMainThread()) {
      artvcView = new ARTVCViewImpl(context);
      artvcView.init(mRootEglBase.getEglBaseContext(), events);
    }else {
      // create the view on the main thread and wait until it is ready
      synchronized (eventObject){
        handler.post(new Runnable() {
          @Override
          public void run() {
            artvcView = new ARTVCViewImpl(context);
            artvcView.init(mRootEglBase.getEglBaseContext(), events);
            synchronized (eventObject){
              eventObject.notify();
            }
          }
        });
        try {
          eventObject.wait();
        } catch (Exception e) {
          Log.E(TAG, "getVideoView failed, " + e.getMessage());
          artvcView = null;
        }
      }
    }
    if(artvcView != null) {
      artvcView.setKeepScreenOn(true);
    }
    return artvcView;
  }
}
