/*
 * Wraps a PeerConnectionClient for one call. The constructor builds the client, picks and opens a
 * camera capturer when video is sent, points two proxy sinks at the local and remote renderers,
 * and then asks the client to create the peer connection. After that, most public methods forward
 * straight to the client, while a few also keep mPeerParams in step or change the local mirror.
 * Camera and audio-recorder failures reach the optional EventNotifier through notifyError with
 * negative codes.
 */
package com.alipay.mobile.artvc.client;

import alipay.webrtc.Camera1Enumerator;
import alipay.webrtc.Camera2Enumerator;
import alipay.webrtc.CameraEnumerator;
import alipay.webrtc.CameraVideoCapturer;
import alipay.webrtc.DeviceWrapper;
import alipay.webrtc.EglBase;
import alipay.webrtc.FileVideoCapturer;
import alipay.webrtc.IceCandidate;
import alipay.webrtc.PeerConnection;
import alipay.webrtc.PeerConnectionFactory;
import alipay.webrtc.SessionDescription;
import alipay.webrtc.SurfaceViewRenderer;
import alipay.webrtc.VideoCapturer;
import alipay.webrtc.VideoFrame;
import alipay.webrtc.VideoRenderer;
import alipay.webrtc.VideoSink;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.os.Build;
import android.os.Bundle;

import com.alipay.mobile.artvc.alipayCapturer.AlipayCameraCapturer;
import com.alipay.mobile.artvc.config.ConfigManager;
import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.utilities.ContextUtility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PeerConnectionHandler {
	private static final String TAG = "PeerConnectionHandler";

	/**
	 * Fixed at false, so createVideoCapturer never takes its file-capturer branch.
	 */
	private static final boolean sIsTest = false;

	private Context mContext;
	private EglBase mRootEglBase;
	private PeerConnectionClient.PeerConnectionParameters mPeerParams;

	/**
	 * Mirrored at construction when the front camera is requested, and after each camera switch
	 * according to the flag passed to onCameraSwitchDone.
	 */
	SurfaceViewRenderer mLocalRenderer;
	private SurfaceViewRenderer mRemoteRenderer;
	private PeerConnectionClient.PeerConnectionEvents mPeerConnectionEvents;

	private PeerConnectionClient mPeerClient;

	/**
	 * 高级事件监听器，接收错误和事件通知.
	 *
	 * 注意：不是所有底层的事件均会监听，只有部分本组件内部觉得重要的事件才会向上抛.
	 */
	private EventNotifier mEventNotifier = null;
	/**
	 * Handed to the client in place of the renderers, so every frame passes through a synchronized
	 * hop that drops it while no target is set; both targets are set in the constructor before
	 * createPeerConnection.
	 */
	private final ProxyRenderer remoteProxyRenderer = new ProxyRenderer();
	private final ProxyVideoSink localProxyVideoSink = new ProxyVideoSink();

	/**
	 * Shared by both capturer paths; only onCameraError reaches the notifier, as code -1007 with
	 * the camera's message, while the other callbacks just log.
	 */
	private CameraVideoCapturer.CameraEventsHandler cameraEventsHandler = new CameraVideoCapturer.CameraEventsHandler() {
		@Override
		public void onCameraError(String s) {
			Log.D(TAG, "camera onCameraError;msg=" + s);
			notifyError(-1007, s, null);
		}

		@Override
		public void onCameraDisconnected() {
			Log.D(TAG, "camera onDisconnected");
		}

		@Override
		public void onCameraFreezed(String s) {
			Log.D(TAG, "onCameraFreezed, " + s);
		}

		@Override
		public void onCameraOpening(String s) {
			Log.D(TAG, "onCameraOpening, " + s);
		}

		@Override
		public void onFirstFrameAvailable() {
			Log.D(TAG, "camera onFirstFrameAvailable");
		}

		@Override
		public void onCameraClosed() {
			Log.D(TAG, "camera onCameraClosed ");
		}
	};

	/**
	 * The client is created first, so the forwarding methods have an object to call even if camera
	 * setup fails; in that case the constructor reports -1007 and returns before the proxies get
	 * targets and before createPeerConnection runs.
	 */
	public PeerConnectionHandler(Context context, EglBase rootEglBase, PeerConnectionClient.PeerConnectionParameters peerParams, SurfaceViewRenderer localRenderer, SurfaceViewRenderer remoteRenderer, PeerConnectionClient.PeerConnectionEvents peerEvents, EventNotifier notifier, PeerConnectionFactory factory) {
		mContext = context;
		mRootEglBase = rootEglBase;
		mPeerParams = peerParams;
		mLocalRenderer = localRenderer;
		mRemoteRenderer = remoteRenderer;
		mPeerConnectionEvents = peerEvents;
		mEventNotifier = notifier;


		mPeerClient = new PeerConnectionClient(context, mRootEglBase, mPeerParams, mPeerConnectionEvents, factory);

		VideoCapturer videoCapturer = null;
		if (mPeerParams.videoSend) {
			// The AlipayCameraCapturer constructor may throw; that is logged and leaves
			// videoCapturer null, so the check below turns it into the same -1007 error.
			if (ConfigManager.getInstance().getCommonConfig().alipayVideoCapturer) {
                try {
                    videoCapturer = new AlipayCameraCapturer(cameraEventsHandler, peerParams.useFrontCamera);
                } catch (Exception e) {
                    e.printStackTrace();
					Log.E(TAG, "PeerConnectionHandler create failed, " + e.getMessage());
                }
            } else {
                videoCapturer = createVideoCapturer();
            }
			if (videoCapturer == null) {
				notifyError(-1007, "Failed to open camera!", null);
				return;
			}
			if (mPeerParams.useFrontCamera) {
				mLocalRenderer.setMirror(true);
			}
		}

		// Starts empty; setICEServers passes a list to the client later.
		List<PeerConnection.IceServer> iceServers = new ArrayList<>();

		localProxyVideoSink.setTarget(mLocalRenderer);
		remoteProxyRenderer.setTarget(mRemoteRenderer);

		// videoCapturer is still null when videoSend is false, so the client gets no capturer in
		// that case.
		mPeerClient.createPeerConnection(localProxyVideoSink, remoteProxyRenderer, videoCapturer, iceServers);
	}

	public void closeConnection() {
		mPeerClient.closeConnection();
	}

	public void close() {
		mPeerClient.close();
	}

	public void createOffer() {
		mPeerClient.createOffer();
	}

	public void createAnswer() {
		mPeerClient.createAnswer();
	}

	public void setICEServers(List<PeerConnection.IceServer> iceServers) {
		mPeerClient.setPeerconnectionIceServers(iceServers);
	}

	public boolean isRemoteVideoEnabled() {
		return mPeerClient.isRemoteVideoEnabled();
	}

	public boolean isLocalVideoEnabled() {
		return mPeerClient.isLocalVideoEnabled();
	}

	public boolean isLocalAudioEnabled() {
		return mPeerClient.isLocalAudioEnabled();
	}

	public void onPause() {
		mPeerClient.stopVideoSource();
	}

	public void onResume() {
		mPeerClient.startVideoSource();
	}

	public void addRemoteCandidate(IceCandidate candidate) {
		mPeerClient.addRemoteIceCandidate(candidate);
	}

	public void setVideoEnable(boolean enable) {
		mPeerClient.setVideoEnabled(enable);
	}

	public void setAudioEnable(boolean enable) {
		mPeerClient.setAudioEnabled(enable);
	}

	/**
	 * The video source is started or stopped first, exactly as onResume or onPause would, and only
	 * then is the camera state passed to the client.
	 */
	public void setCameraEnable(boolean enable) {
		if (enable) {
			onResume();
		} else {
			onPause();
		}
		mPeerClient.setCameraEnable(enable);
	}

	/**
	 * Reads the bitrate from mPeerParams, which updateAudioVideoFormat overwrites, so calling this
	 * after an update applies the new value.
	 */
	public void setVideoMaxBitrate() {
		mPeerClient.setVideoMaxBitrate(mPeerParams.videoMaxBitrate);
	}

	public void setStatsReportEnable() {
		// Stats events are switched on with 1000 as the period argument.
		mPeerClient.enableStatsEvents(true, 1000);
	}

	public void switchCamera() {
		mPeerClient.switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {
			@Override
			public void onCameraSwitchDone(boolean b) {
				Log.I(TAG, "onCameraSwitchDone, " + b);
				mLocalRenderer.setMirror(b);
			}

			@Override
			public void onCameraSwitchError(String s) {

			}
		});
	}

	public void removeRemoteCandidates(IceCandidate[] candidates) {
		mPeerClient.removeRemoteIceCandidates(candidates);
	}

	public void setRemoteAudioEnabled(boolean enable) {
		mPeerClient.setRemoteAudioEnabled(enable);
	}

	public void setRemoteVideoEnabled(boolean enable) {
		mPeerClient.setRemoteVideoEnabled(enable);
	}

	public void setRemoteDescription(SessionDescription description) {
		mPeerClient.setRemoteDescription(description);
	}

	public boolean isRemoteAudioEnabled() {
		return mPeerClient.isRemoteAudioEnabled();
	}

	public void setLocalAudioEnabled(boolean enable) {
		mPeerClient.setLocalAudioEnabled(enable);
	}

	public void setLocalVideoEnabled(boolean enable) {
		mPeerClient.setLocalVideoEnabled(enable);
	}

	/**
	 * With video on, the capture format changes at once and mPeerParams is updated. For example,
	 * 640x480 at 15 fps with bitrate 800 calls changeCaptureFormat(640, 480, 15) and stores 800,
	 * but the bitrate limit reaches the client only on the next setVideoMaxBitrate. With video
	 * off, the source is stopped and the camera disabled, while mPeerParams keeps its old values.
	 * Audio is only ever added here.
	 */
	public void updateAudioVideoFormat(AudioVideoFormat format) {
		if (format.enableVideo) {
			mPeerClient.changeCaptureFormat(format.videoWidth, format.videoHeight, format.videoFps);
			mPeerParams.videoMaxBitrate = format.videoBitrate;
			mPeerParams.videoWidth = format.videoWidth;
			mPeerParams.videoHeight = format.videoHeight;
			mPeerParams.videoFps = format.videoFps;
		} else {
			mPeerClient.stopVideoSource();
			mPeerClient.setCameraEnable(false);
		}
		if (format.enableAudio) {
			mPeerClient.addAudio();
		}
	}

	/**
	 * Plain holder read by updateAudioVideoFormat; the width, height, fps and bitrate fields are
	 * used only when enableVideo is true.
	 */
	public static class AudioVideoFormat{
		public boolean enableVideo;
		public int videoWidth;
		public int videoHeight;
		public int videoFps;
		public int videoBitrate;
		public boolean enableAudio;
	}

	/**
	 * Synchronized so that setTarget cannot change the target halfway through a frame; frames that
	 * arrive with no target are logged and dropped.
	 */
	private static class ProxyVideoSink implements VideoSink {
		private VideoSink target;

		@Override
		synchronized public void onFrame(VideoFrame frame) {
			Log.I(TAG,"ProxyVideoSink, local onFrame = " + frame);
			if (target == null) {
				Log.D(TAG, "Dropping frame in proxy because target is null.");
				return;
			}

			target.onFrame(frame);
		}

		synchronized public void setTarget(VideoSink target) {
			this.target = target;
		}

	}

	private static class ProxyRenderer implements VideoRenderer.Callbacks {
		private VideoRenderer.Callbacks target;

		/**
		 * Unlike the local sink, a dropped frame still goes to renderFrameDone, so the I420 frame
		 * is released even though nothing draws it.
		 */
		synchronized public void renderFrame(VideoRenderer.I420Frame frame) {
			Log.I(TAG,"ProxyVideoSink, remote renderFrame = " + frame);
			if (target == null) {
				Log.D(TAG, "Dropping frame in proxy because target is null.");
				VideoRenderer.renderFrameDone(frame);
				return;
			}

			target.renderFrame(frame);
		}

		synchronized public void setTarget(VideoRenderer.Callbacks target) {
			this.target = target;
		}
	}

	/**
	 * 是否将摄像头数据采集到纹理
	 */
	private boolean captureToTexture() {
		// Always true, so the camera2 path never returns early and Camera1Enumerator is built with
		// texture capture.
		return true;
	}

	/**
	 * Checks the microphone by opening an AudioRecord and reading from it once; any failure is
	 * reported as -1008, and the recorder used for the check is released in finally either way.
	 */
	private void createAudioRecorder() {
		boolean init = getPermissionCheckSwitch();
		// Runs only below Android M and while the switch is on; on newer releases the method does
		// nothing.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && init) {
			AudioManager audioManager = (AudioManager) ContextUtility.getContext().getSystemService(Context.AUDIO_SERVICE);
			// These three values are passed by position to getMinBufferSize and to the AudioRecord
			// constructor.
			int audioForamt = 16;
			int audioChannel = 2;
			int audioSource = 5;

			int sampleRate = DeviceWrapper.getAudioSampleRateLevel(audioManager);

			int bufferSize = AudioRecord.getMinBufferSize(sampleRate, audioForamt, audioChannel);

			// getMinBufferSize returns ERROR or ERROR_BAD_VALUE instead of a size when the
			// parameters are not supported; no recorder is created then.
			if (bufferSize == AudioRecord.ERROR || bufferSize == AudioRecord.ERROR_BAD_VALUE) {
				//初始化失败
				Log.D(TAG, "AudioRecord getMinBufferSize failed: " + bufferSize);
				notifyError(-1008, "AudioRecord.getMinBufferSize failed", null);
				return;
			}

			String msg = "";
			AudioRecord audioRecorder = null;
			try {
				// The buffer is twice the minimum; for example, a minimum of 1280 bytes gives a
				// 2560-byte recorder buffer and a 2560-byte read.
				audioRecorder = new AudioRecord(audioSource, sampleRate, audioForamt, audioChannel, bufferSize * 2);

				byte[] recordBuffers = new byte[(bufferSize * 2)];
				int initSuccess = -1;
				if (audioRecorder != null && audioRecorder.getState() == AudioRecord.STATE_INITIALIZED) {
					audioRecorder.startRecording();
					// Success needs a positive byte count from a single read; 0 or a negative code
					// counts as failure, with that code put in the message.
					initSuccess = audioRecorder.read(recordBuffers, 0, recordBuffers.length);
					if (initSuccess > 0) {
						init = true;
						// Returning inside try still runs finally, which releases the recorder
						// and, with init true, reports nothing.
						return;
					} else {
						init = false;
						msg = "Init audioRecorder error code=" + initSuccess;
						return;
					}
				}
				// Reached when the recorder is not in STATE_INITIALIZED after construction.
				init = false;
				msg = "Init audioRecorder error";
			} catch (Exception e) {
				Log.D(TAG, e.getMessage());
				msg = e.getMessage();
				init = false;
			} finally {
				if (audioRecorder != null) {
					audioRecorder.release();
				}
				// init starts out as the switch value, true, so each failure path above must set
				// it to false for this report to fire.
				if (!init) {
					Log.D(TAG, "AudioRecord init failed by " + msg);
					notifyError(-1008, "AudioRecord init failed by " + msg, null);
					return;
				}
			}
		}
	}

	/**
	 * 是否使用 camera2 做视频捕获，默认会首先判度是否支持，支持的话使用 camera2
	 */
	private boolean useCamera2() {
		return Camera2Enumerator.isSupported(mContext);
	}

	/**
	 * Uses Camera2 when the device supports it and Camera1 otherwise; both enumerators go to
	 * createCameraCapturer, and a null result there means no camera could be opened.
	 */
	private VideoCapturer createVideoCapturer() {
		VideoCapturer videoCapturer = null;

		if (sIsTest) {//测试用
			try {
				videoCapturer = new FileVideoCapturer(null);
			} catch (IOException e) {
				//do nothing
			}
			return videoCapturer;
		}

		if (useCamera2()) {
			if (!captureToTexture()) {
				return videoCapturer;
			}
			Log.D(TAG, "createVideoCapturer using camera2 API.");
			videoCapturer = createCameraCapturer(new Camera2Enumerator(mContext));
		} else {
			Log.D(TAG, "createVideoCapturer using camera1 API.");
			videoCapturer = createCameraCapturer(new Camera1Enumerator(captureToTexture()));
		}
		return videoCapturer != null ? videoCapturer : null;
	}

	private boolean getPermissionCheckSwitch() {
		return true;
	}

	/**
	 * Tries cameras facing the requested way first, then the other way, in the enumerator's device
	 * order, and returns the first non-null capturer. For example, with useFrontCamera false and
	 * devices [front0, back1], back1 is tried first, and front0 is tried only if back1 gives null.
	 */
	private VideoCapturer createCameraCapturer(CameraEnumerator enumerator) {
		final String[] deviceNames = enumerator.getDeviceNames();
		CameraVideoCapturer capturer = null;
		if (mPeerParams.useFrontCamera) {
			// First, try to find front facing camera
			Log.D(TAG, "Looking for front facing cameras.");
			for (String deviceName : deviceNames) {
				if (enumerator.isFrontFacing(deviceName)) {
					Log.D(TAG, "Creating front facing camera capturer.");
					capturer = enumerator.createCapturer(deviceName, cameraEventsHandler);
					if (capturer != null) {
						return capturer;
					}
				}
			}

			// Front facing camera not found, try something else
			Log.D(TAG, "Looking for other cameras.");
			for (String deviceName : deviceNames) {
				if (!enumerator.isFrontFacing(deviceName)) {
					Log.D(TAG, "Creating other camera capturer.");
					capturer = enumerator.createCapturer(deviceName, cameraEventsHandler);
					if (capturer != null) {
						return capturer;
					}
				}
			}

		} else {
			// First, try to find back facing camera
			Log.D(TAG, "Looking for back facing camera.");
			for (String deviceName : deviceNames) {
				if (!enumerator.isFrontFacing(deviceName)) {
					Log.D(TAG, "Creating other camera capturer.");
					capturer = enumerator.createCapturer(deviceName, cameraEventsHandler);
					if (capturer != null) {
						return capturer;
					}
				}
			}

			// Back facing camera not found, try something else
			Log.D(TAG, "Looking for front facing cameras.");
			for (String deviceName : deviceNames) {
				if (enumerator.isFrontFacing(deviceName)) {
					Log.D(TAG, "Creating front facing camera capturer.");
					capturer = enumerator.createCapturer(deviceName, cameraEventsHandler);
					if (capturer != null) {
						return capturer;
					}
				}
			}
		}

		// Reached when there are no device names or every createCapturer call returned null.
		return null;
	}

	/**
	 * Logs at error level, then forwards the error if a notifier was given; with a null notifier,
	 * errors are only logged.
	 */
	final void notifyError(int code, final String msg, final Bundle bundle) {
		Log.E(TAG, "notifyError, code = " + code + ", msg = " + msg + ", extra = " + bundle);
		if (mEventNotifier != null) {
			mEventNotifier.onError(code, msg, bundle);
		}
	}

	/**
	 * Same pattern as notifyError, but logs at debug level and calls onEvent.
	 */
	private void notifyEvent(int code, final String msg, final Bundle bundle) {
		Log.D(TAG, "notifyEvent, code = " + code + ", msg = " + msg + ", extra = " + bundle);
		if (mEventNotifier != null) {
			mEventNotifier.onEvent(code, msg, bundle);
		}
	}

	/**
	 * Errors from this class come through onError with -1007 for camera failures and -1008 for
	 * audio-recorder failures.
	 */
	public interface EventNotifier {
		void onEvent(int code, final String msg, final Bundle bundle);
		void onError(int code, String msg, final Bundle extra);
	}

}
