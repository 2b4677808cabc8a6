/*
 * Sets up one WebRTC peer connection for a call and exposes its controls. The constructor creates
 * a PeerConnectionClient and its factory, picks a video source when video sending is on, routes
 * local and remote video through proxy sinks, and creates the connection with an empty ICE server
 * list, so servers must come later through setICEServers. The public methods mostly hand signaling
 * steps (offer, answer, remote description, candidates) and media switches straight to the client.
 * When audio sending is on, a background thread probes the microphone; the result is only logged
 * and never reaches the connection.
 */
package com.alipay.mobile.artvccore.biz.handler;

import alipay.webrtc.Camera1Enumerator;
import alipay.webrtc.Camera2Enumerator;
import alipay.webrtc.CameraEnumerator;
import alipay.webrtc.CameraVideoCapturer;
import alipay.webrtc.DeviceWrapper;
import alipay.webrtc.EglBase;
import alipay.webrtc.FileVideoCapturer;
import alipay.webrtc.IceCandidate;
import alipay.webrtc.Logging;
import alipay.webrtc.PeerConnection;
import alipay.webrtc.SessionDescription;
import alipay.webrtc.SurfaceViewRenderer;
import alipay.webrtc.VideoCapturer;
import alipay.webrtc.VideoFrame;
import alipay.webrtc.VideoRenderer;
import alipay.webrtc.VideoSink;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;

import com.alipay.mobile.artvccore.api.wrapper.log.Log;
import com.alipay.mobile.artvccore.biz.client.PeerConnectionClient;
import com.alipay.mobile.artvccore.biz.config.ConfigMgr;
import com.alipay.mobile.artvccore.biz.utils.ContextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PeerConnectionHandler {
  static final String TAG                = PeerConnectionHandler.class.getSimpleName();

  private PeerConnectionClient      mPeerClient;

  private Context                   mContext;

  // EGL context for render pipeline
  private EglBase                   mRootEglBase;

  // render view
  private SurfaceViewRenderer       mLocalRenderer;
  private SurfaceViewRenderer       mRemoteRenderer;

  // provided by caller.
  private PeerConnectionClient.PeerConnectionEvents      mPeerConnectionEvents;
  private PeerConnectionClient.PeerConnectionParameters  mPeerParams;

  // Remote proxy render.
  private final ProxyRenderer       remoteProxyRenderer  = new ProxyRenderer();

  // Local proxy video sink.
  private final ProxyVideoSink      localProxyVideoSink  = new ProxyVideoSink();

  /**
   * The steps run in a fixed sequence: factory, then capturer, then proxy targets, then
   * connection. cameraEventsHandler is declared further down, but field initializers run before
   * any constructor body, so it is already set when createVideoCapturer passes it to a camera
   * capturer.
   */
  public PeerConnectionHandler(Context context,
                               EglBase rootEglBase,
                               PeerConnectionClient.PeerConnectionParameters params,
                               SurfaceViewRenderer localRenderer,
                               SurfaceViewRenderer remoteRenderer,
                               PeerConnectionClient.PeerConnectionEvents peerConnectionEvents) {
    mContext = context;
    mRootEglBase = rootEglBase;
    mPeerParams = params;
    mLocalRenderer = localRenderer;
    mRemoteRenderer = remoteRenderer;
    mPeerConnectionEvents = peerConnectionEvents;

    // create peer client.
    mPeerClient = new PeerConnectionClient(mContext, mRootEglBase);
    mPeerClient.createPeerConnectionFactory(mPeerParams,
        mPeerConnectionEvents);

    // Stays null when video sending is off or no source could be opened, and createPeerConnection
    // then receives a null capturer.
    VideoCapturer videoCapturer = null;
    if (mPeerParams.videoSend) {
      videoCapturer = createVideoCapturer();
    }

    // Left empty on purpose here; the real servers are pushed afterwards through setICEServers.
    ArrayList<PeerConnection.IceServer> iceServers = new ArrayList<>();
    // Targets are set before the connection exists, so the first frames already have somewhere to
    // go; if a renderer argument is null, the proxies drop frames instead of failing.
    localProxyVideoSink.setTarget(mLocalRenderer);
    remoteProxyRenderer.setTarget(mRemoteRenderer);
    mPeerClient.createPeerConnection(localProxyVideoSink,
        remoteProxyRenderer,
        videoCapturer,
        iceServers);

    // The probe runs on its own thread named artvc_audio_check, so the constructor does not wait
    // for a blocking microphone read.
    if (mPeerParams.audioSend) {
      // Probe audio recording on a dedicated thread.
      new Thread(new Runnable() {
        @Override
        public void run() {
          createAudioRecorder();
        }
      },
          "artvc_audio_check").start();
    }
  }

  /**
   * Replaces the ICE servers of the connection built in the constructor, which started with none.
   */
  public void setICEServers(List<PeerConnection.IceServer> iceServers) {
    mPeerClient.setPeerconnectionIceServers(iceServers);
  }

  /**
   * Tries the preferred facing group first, then the other, and returns the first device whose
   * createCapturer gives a non-null result. For example, with useFrontCamera false and devices "1"
   * (front) and "0" (back), the first loop skips "1" and returns a capturer for "0". It returns
   * null when there are no device names or every attempt fails.
   */
  private VideoCapturer createCameraCapturer(CameraEnumerator enumerator) {

    final String[] deviceNames = enumerator.getDeviceNames();

    // First, try to find front facing camera
    if (mPeerParams.useFrontCamera) {
      Log.D(TAG, "Looking for front facing cameras.");
      for (String deviceName : deviceNames) {
        if (enumerator.isFrontFacing(deviceName)) {
          Log.D(TAG, "Creating front facing camera capturer.");
          VideoCapturer videoCapturer = enumerator.createCapturer(deviceName,
              cameraEventsHandler);

          if (videoCapturer != null) {
            return videoCapturer;
          }
        }
      }

      // Front facing camera not found, try something else
      Log.D(TAG, "Looking for other cameras.");
      for (String deviceName : deviceNames) {
        if (!enumerator.isFrontFacing(deviceName)) {
          Log.D(TAG, "Creating other camera capturer.");
          VideoCapturer videoCapturer = enumerator.createCapturer(deviceName,
              cameraEventsHandler);

          if (videoCapturer != null) {
            return videoCapturer;
          }
        }
      }
    } else {
      // First, try to find back facing camera
      Log.D(TAG, "Looking for back facing camera.");
      for (String deviceName : deviceNames) {
        if (!enumerator.isFrontFacing(deviceName)) {
          Log.D(TAG, "Creating other camera capturer.");
          VideoCapturer videoCapturer = enumerator.createCapturer(deviceName,
              cameraEventsHandler);

          if (videoCapturer != null) {
            return videoCapturer;
          }
        }
      }

      // Back facing camera not found, try front facing
      Log.D(TAG, "Looking for front facing cameras.");
      for (String deviceName : deviceNames) {
        if (enumerator.isFrontFacing(deviceName)) {
          Log.D(TAG, "Creating front facing camera capturer.");
          VideoCapturer videoCapturer = enumerator.createCapturer(deviceName,
              cameraEventsHandler);

          if (videoCapturer != null) {
            return videoCapturer;
          }
        }
      }
    }

    return null;
  }

  /**
   * A configured video file path takes priority over any camera; if the file cannot be opened, the
   * IOException is logged and null is returned. Without a file, Camera2 is used when this context
   * supports it, otherwise Camera1 with texture capture.
   */
  private VideoCapturer createVideoCapturer() {
    VideoCapturer videoCapturer = null;

    // If we should use file as video source
    String videoFileAsCamera = ConfigMgr.getInstance().getCommonConfig().artvcConfig.videoFileAsCamera;
    if (videoFileAsCamera != null) {
      try {
        videoCapturer = new FileVideoCapturer(videoFileAsCamera);
      } catch (IOException e) {
        Log.D(TAG, "Failed to open video file " + videoFileAsCamera + ": " + e.getMessage());
      }
    } else {
      if (useCamera2()) {
        // Without texture capture no camera2 capturer is created
        if (!captureToTexture()) {
          return videoCapturer;
        }

        Log.D(TAG, "createVideoCapturer using camera2 API.");
        videoCapturer = createCameraCapturer(new Camera2Enumerator(mContext));
      } else {
        Log.D(TAG, "createVideoCapturer using camera1 API.");
        videoCapturer = createCameraCapturer(new Camera1Enumerator(captureToTexture()));
      }
    }

    return (videoCapturer != null) ? videoCapturer : null; // camera is not ready for mediacapture
  }

  public void createOffer() {
    mPeerClient.createOffer();
  }

  public void createAnswer() {
    mPeerClient.createAnswer();
  }

  public void setRemoteDescription(SessionDescription sessionDescription) {
    mPeerClient.setRemoteDescription(sessionDescription);
  }

  public void addRemoteCandidate(IceCandidate iceCandidate) {
    mPeerClient.addRemoteIceCandidate(iceCandidate);
  }

  public void removeRemoteCandidates(IceCandidate[] iceCandidates) {
    mPeerClient.removeRemoteIceCandidates(iceCandidates);
  }

  public void close() {
    mPeerClient.close();
  }

  public void setCameraEnable(boolean enable) {
    mPeerClient.setCameraEnable(enable);
  }

  /**
   * Stops the video source without closing the connection; onResume restarts it, so the two are
   * meant to be called as a pair.
   */
  public void onPause() {
    mPeerClient.stopVideoSource();
  }

  public void onResume() {
    mPeerClient.startVideoSource();
  }

  public void switchCamera(CameraVideoCapturer.CameraSwitchHandler handler) {
    mPeerClient.switchCamera(handler);
  }

  public void setAudioEnable(boolean enable) {
    mPeerClient.setAudioEnabled(enable);
  }

  /**
   * Takes no argument; it reapplies the videoMaxBitrate given in the constructor parameters.
   */
  public void setVideoMaxBitrate() {
    mPeerClient.setVideoMaxBitrate(this.mPeerParams.videoMaxBitrate);
  }

  /**
   * The stats period is read from the shared config each time this is called, not stored in the
   * handler.
   */
  public void setStatsReportEnable() {
    mPeerClient.enableStatsEvents(true,
        ConfigMgr.getInstance().getCommonConfig().artvcConfig.statPeriod);

  }

  // ------------------------------ private func begin
  // --------------------------------------------------
  private boolean captureToTexture() {
    // Always capture to texture.
    return true;
  }

  /**
   * Decided again on each call from the stored context, so Camera2 is used only where the
   * enumerator reports support.
   */
  private boolean useCamera2() {
    return Camera2Enumerator.isSupported(mContext);
  }

  // Camera events.
  private CameraVideoCapturer.CameraEventsHandler cameraEventsHandler = new CameraVideoCapturer.CameraEventsHandler() {
                                                                        @Override
                                                                        public void onCameraError(String msg) {
                                                                          Log.D(TAG,
                                                                              "Creating back facing camera onCameraError;msg="
                                                                                  + msg);
                                                                        }

                                                                        @Override
                                                                        public void onCameraDisconnected() {

                                                                        }

                                                                        @Override
                                                                        public void onCameraFreezed(String cameraName) {

                                                                        }

                                                                        @Override
                                                                        public void onCameraOpening(String cameraName) {

                                                                        }

                                                                        @Override
                                                                        public void onFirstFrameAvailable() {
                                                                          Log.D(TAG,
                                                                              "camera onFirstFrameAvailable");
                                                                        }

                                                                        @Override
                                                                        public void onCameraClosed() {
                                                                          Log.D(TAG,
                                                                              "Creating back facing camera onCameraClosed ");
                                                                        }
                                                                      };

  /**
   * Opens an AudioRecord on the CAMCORDER source (mono, 16-bit PCM, buffer twice the minimum
   * size), starts it, reads one full buffer and counts the probe as passed only if that read
   * returns more than zero bytes. For example, a minimum size of 3840 gives a 7680-byte buffer,
   * and the read asks for all 7680 bytes. Success and failure are only logged, and the recorder is
   * released in every case.
   */
  final void createAudioRecorder() {
    // The microphone is only probed below Android 6.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      return;
    }

    boolean audioRecordInitOk = false;
    String error_reason = null;
    AudioRecord audioRecorder = null;

    // With the switch off, nothing is opened or logged at all.
    if (getPermissionCheckSwitch()) {
      Context applicationContext = ContextUtils.getApplicationContext();
      AudioManager audioManager = ((AudioManager) applicationContext.getSystemService(Context.AUDIO_SERVICE));
      int sampleRate = DeviceWrapper.getAudioSampleRateLevel(audioManager);
      int channelConfig = AudioFormat.CHANNEL_IN_MONO;
      int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

      int buffersize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
      // getMinBufferSize returns these negative codes for unsupported settings; using one as a
      // size would make the AudioRecord constructor fail.
      if (buffersize == AudioRecord.ERROR || buffersize == AudioRecord.ERROR_BAD_VALUE) {
        Log.D(TAG, "AudioRecord getMinBufferSize failed: " + buffersize);
      } else {
        try {
          audioRecorder = new AudioRecord(MediaRecorder.AudioSource.CAMCORDER, sampleRate, channelConfig, audioFormat, buffersize * 2);
          byte[] bytes = new byte[buffersize * 2];

          // Broadcast audio data to byte array
          if (audioRecorder != null && audioRecorder.getState() == AudioRecord.STATE_INITIALIZED) {
            audioRecorder.startRecording();
            int readBytes = audioRecorder.read(bytes, 0, bytes.length);

            // Zero or a negative error code from read counts as failure, and that code is put into
            // the logged reason.
            if (readBytes > 0) {
              audioRecordInitOk = true;
            } else {
              error_reason = "Init audioRecorder" + " error code=" + readBytes;
            }
          } else {
            error_reason = "Init audioRecorder error";
          }
        } catch (Exception e) {
          audioRecordInitOk = false;
          Log.D(TAG, e.getMessage());
          error_reason = e.getMessage();
        } finally {
          // Done in finally so the native recorder is freed after success, a failed read, or an
          // exception, leaving the microphone free for the call.
          if (audioRecorder != null) {
            audioRecorder.release();
          }

          if (!audioRecordInitOk) {
            Log.D(TAG, "AudioRecord init failed by " + error_reason);
          }
        }
      }
    }
  }

  /**
   * True only when the config value is exactly 1; 0 and any other value turn the probe off.
   */
  private boolean getPermissionCheckSwitch() {
    return ConfigMgr.getInstance().getCommonConfig().artvcConfig.permissionCheckSwitch == 1 ? true : false;
  }

  /**
   * Forwards frames to the target renderer, dropping them while no target is set.
   */
  private static class ProxyRenderer implements VideoRenderer.Callbacks {
    private VideoRenderer.Callbacks target;

    @Override
    synchronized public void renderFrame(VideoRenderer.I420Frame frame) {
      // A dropped frame still has to be handed back through renderFrameDone, because no renderer
      // will ever finish with it.
      if (target == null) {
        Logging.d(TAG, "Dropping frame in proxy because target is null.");
        VideoRenderer.renderFrameDone(frame);
        return;
      }

      target.renderFrame(frame);
    }

    /**
     * Synchronized with renderFrame, so a target change never happens while a frame is being
     * passed on.
     */
    synchronized public void setTarget(VideoRenderer.Callbacks target) {
      this.target = target;
    }
  }

  /**
   * The VideoSink counterpart of ProxyRenderer for local video: frames go to the target, and are
   * dropped while the target is null.
   */
  private static class ProxyVideoSink implements VideoSink {
    private VideoSink target;

    @Override
    synchronized public void onFrame(VideoFrame frame) {
      if (target == null) {
        Logging.d(TAG, "Dropping frame in proxy because target is null.");
        return;
      }

      target.onFrame(frame);
    }

    /**
     * Shares the instance lock with onFrame, so swapping the target waits for a frame that is
     * being delivered.
     */
    synchronized public void setTarget(VideoSink target) {
      this.target = target;
    }
  }
  // ------------------------------ private func end
  // ----------------------------------------------------
}
