/*
 * Updates the local preview's mirroring and the shared front-camera flag when a camera switch
 * finishes; switch errors are only logged.
 */
package com.alipay.mobile.artvccore.biz.mgr;

import alipay.webrtc.CameraVideoCapturer;

import com.alipay.mobile.artvccore.api.wrapper.log.Log;

class ARTVCManager$6
  implements CameraVideoCapturer.CameraSwitchHandler
{
  final ARTVCManager manager;
  
  ARTVCManager$6(ARTVCManager paramARTVCManager)
  {
    this.manager = paramARTVCManager;
  }
  
  public void onCameraSwitchDone(boolean paramBoolean)
  {
    Log.D("ARTVCManager", "onCameraSwitchDone isFrontCamera=" + paramBoolean);
    // The front camera (true) mirrors the local view and the back camera unmirrors it. This step
    // is skipped when there is no local view or renderer.
    if ((this.manager.mLocalView != null) && (this.manager.getLocalSurfaceViewRenderer() != null)) {
      this.manager.getLocalSurfaceViewRenderer().setMirror(paramBoolean);
    }
    // The static flag is updated even when the mirror step was skipped.
    ARTVCManager.isFrontCamera = paramBoolean;
  }
  
  public void onCameraSwitchError(String paramString)
  {
    Log.D("ARTVCManager", "onCameraSwitchError " + paramString);
  }
}
