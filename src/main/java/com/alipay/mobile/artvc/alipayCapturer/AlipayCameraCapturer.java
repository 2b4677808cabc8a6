/*
 * Implements VideoCapturer on top of xmedia CameraCapture. initialize must come first: it builds
 * the CameraCapture with camera and preview listeners. startCapture then opens the camera into the
 * helper's SurfaceTexture and subscribes to texture frames. Each texture frame becomes a
 * VideoFrame whose rotation comes from the display rotation and the camera mount angle, and is
 * posted to one shared handler thread that passes it to the CapturerObserver. Camera open, error
 * and release callbacks become observer and events-handler notifications, with switch outcomes
 * going to the handler given in switchCamera.
 */
package com.alipay.mobile.artvc.alipayCapturer;

import alipay.webrtc.Camera1Enumerator;
import alipay.webrtc.CameraEnumerationAndroid;
import alipay.webrtc.CameraVideoCapturer;
import alipay.webrtc.Logging;
import alipay.webrtc.NV21Buffer;
import alipay.webrtc.RendererCommon;
import alipay.webrtc.SurfaceTextureHelper;
import alipay.webrtc.VideoCapturer;
import alipay.webrtc.VideoFrame;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.WindowManager;

import com.alipay.mobile.artvc.log.Log;
import com.alipay.xmedia.capture.api.video.bean.CameraParam;
import com.alipay.xmedia.capture.api.video.bean.CameraResult;
import com.alipay.xmedia.capture.api.video.bean.ParamterRange;
import com.alipay.xmedia.capture.api.video.bean.PreviewFrameData;
import com.alipay.xmedia.capture.api.video.bean.PreviewResult;
import com.alipay.xmedia.capture.api.video.bean.Size;
import com.alipay.xmedia.capture.api.video.interf.APMCameraListener;
import com.alipay.xmedia.capture.api.video.interf.APMPreviewFrameListener;
import com.alipay.xmedia.capture.api.video.interf.APMPreviewListener;
import com.alipay.xmedia.capture.api.video.interf.APMRangeSelector;
import com.alipay.xmedia.capture.biz.video.capture.CameraCapture;
import com.alipay.xmedia.common.biz.utils.AppUtils;
import com.alipay.xmedia.serviceapi.log.APMLogger;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AlipayCameraCapturer implements VideoCapturer {
    private static final String TAG = "Alipay_CameraCapturer";
    /**
     * Created once when the class loads and shared by every instance, so frames from all capturers
     * are delivered on one thread in posting order.
     */
    private static HandlerThread handlerThread;
    static Handler handler;

    private Context context;

    /**
     * Set in onPreviewBegin and read for every texture buffer; they stay 0 until the preview has
     * begun.
     */
    int previewWidth;
    int previewHeight;
    int cameraOrientation;

    SurfaceTextureHelper surfaceTextureHelper;
    CameraVideoCapturer.CameraEventsHandler eventsHandler = null;
    VideoCapturer.CapturerObserver capturerObserver = null;
    private CameraCapture cameraCapture = null;
    /**
     * Picks the facing at startCapture and drives mirroring and the orientation formula; updated
     * after a successful switch.
     */
    boolean frontCamera = false;
    /**
     * Reset in startCapture so that onFirstFrameAvailable fires once per capture session.
     */
    boolean frameRendered = false;
    CameraVideoCapturer.CameraSwitchHandler switchEventsHandler = null;

    static {
        handlerThread = new HandlerThread("alipay_camera_capture_thread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    private APMCameraListener apmCameraListener = new APMCameraListener() {
        @Override
        public void onCameraOpen(Camera camera, CameraResult result) {
            Log.I(TAG, "onCameraOpen: " + camera + ", " + (result != null ? ("isSwitch = " + result.switchCamera + ", isFacing = " + result.facing) : ""));

            // A switch reopens the camera, so switchCamera tells a switch-driven open apart from
            // the initial start, which instead reports onCapturerStarted.
            if (result.switchCamera) {
                if (switchEventsHandler != null) {
                    switchEventsHandler.onCameraSwitchDone(result.facing == Camera.CameraInfo.CAMERA_FACING_FRONT);
                }
                // Updated after the switch handler is told, so frames that follow use the new
                // facing for mirroring and rotation.
                frontCamera = result.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            } else {
                if (capturerObserver != null) {
                    capturerObserver.onCapturerStarted(true);
                }
            }
        }

        @Override
        public void onCameraError(int error, String msg, CameraResult result) {
            Log.I(TAG, "onCameraError, " + error + ", " + msg);

            // Every error goes to eventsHandler, then to exactly one of the switch handler or the
            // observer, depending on what triggered the open.
            if (eventsHandler!= null) {
                eventsHandler.onCameraError("code = " + error + ", message = " + msg);
            }

            if (result.switchCamera) {
                if (switchEventsHandler != null) {
                    switchEventsHandler.onCameraSwitchError("code = " + error + ", message = " + msg);
                }
            } else {
                if (capturerObserver != null) {
                    capturerObserver.onCapturerStarted(false);
                }
            }
        }

        // The observer's stop notification comes from here, not from stopCapture.
        @Override
        public void onCameraRelease() {
            Log.I(TAG, "onCameraRelease");

            if (capturerObserver != null) {
                capturerObserver.onCapturerStopped();
            }
        }
    };

    private APMPreviewListener apmPreviewListener = new APMPreviewListener() {
        @Override
        public void onPreviewBegin(Camera camera, PreviewResult result) {
            Log.I(TAG, "onPreviewBegin, " + (result != null ? (result.previewSize.toString() + ", " + result.curCameraInfo.orientation) : ""));
            previewWidth = result.previewSize.width;
            previewHeight = result.previewSize.height;
            cameraOrientation = result.curCameraInfo.orientation;
        }

        @Override
        public void onPreviewError(int error, String msg) {
            Log.I(TAG, "onPreviewError, " + error + ", " + msg);
        }

        @Override
        public void onPreviewEnd(Camera camera) {
            Log.I(TAG, "onPreviewEnd");
        }
    };

    public AlipayCameraCapturer(CameraVideoCapturer.CameraEventsHandler eventsHandler, boolean front) {
        this.eventsHandler = eventsHandler;
        frontCamera = front;
    }

    /**
     * Formats four values per row, each prefixed by ", ", so a 16-element matrix prints as four
     * rows.
     */
    private String Matric2String(float[] matrix) {
        String log = "matric\n";
        for (int i = 0; i < matrix.length; ++i) {
            log += ", " + matrix[i];
            if ((i + 1) % 4 == 0) {
                log += "\n";
            }
        }

        return log;
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver) {
        Log.I(TAG, "initialize");
        this.context = context;

        AppUtils.registerMediaService(APMLogger.class, apmLogger);
        AppUtils.setApplicationContext(this.context);

        this.capturerObserver = capturerObserver;

        cameraCapture = new CameraCapture(context);
        cameraCapture.setCameraListener(apmCameraListener);
        cameraCapture.setPreviewListener(apmPreviewListener);

        this.surfaceTextureHelper = surfaceTextureHelper;
    }

    private int getDeviceOrientation() {
        int orientation = 0;

        WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        // Maps the display rotation constants 1, 2 and 3 to 90, 180 and 270 degrees; 0 and any
        // other value give 0.
        switch(wm.getDefaultDisplay().getRotation()) {
            case 1:
                orientation = 90;
                break;
            case 2:
                orientation = 180;
                break;
            case 3:
                orientation = 270;
        }

        return orientation;
    }

    /**
     * The back camera counts device rotation the opposite way. Back camera mounted at 90 with the
     * device at 90: rotation becomes 270 and (90 + 270) % 360 = 0. Device at 0: rotation is 360,
     * giving 90. Front camera at 270 with the device at 90: (270 + 90) % 360 = 0.
     */
    final int getFrameOrientation() {
        int rotation = this.getDeviceOrientation();
        if (!this.frontCamera) {
            rotation = 360 - rotation;
        }

        return (cameraOrientation + rotation) % 360;
    }

    /**
     * Wraps raw NV21 preview bytes in frames instead of textures; the frames are delivered the
     * same way as in listenForTextureFrames.
     */
    private void listenForBytebufferFrames() {
        cameraCapture.setPreviewFrameListener(new APMPreviewFrameListener() {
            @Override
            public void onPreviewFrameData(PreviewFrameData previewFrameData) {
                Log.I(TAG, "onPreviewFrameData");
                // The timestamp comes from elapsedRealtime in milliseconds, so its resolution is a
                // millisecond despite the nanosecond unit.
                long captureTimeNs = TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime());

                NV21Buffer nv21Buffer = new NV21Buffer(previewFrameData.mYUVData, previewFrameData.mPreviewSize.width, previewFrameData.mPreviewSize.height, null);

                final VideoFrame videoFrame = new VideoFrame(nv21Buffer, AlipayCameraCapturer.this.getFrameOrientation(), captureTimeNs);

                // The frame is released on the handler thread right after onFrameCaptured returns,
                // so an observer that keeps it must retain it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        capturerObserver.onFrameCaptured(videoFrame);
                        videoFrame.release();
                    }
                });

                // Fires the first-frame event once, then latches until the next startCapture.
                if (!frameRendered) {
                    if (eventsHandler != null) {
                        eventsHandler.onFirstFrameAvailable();
                    }

                    frameRendered = true;
                }
            }
        });
    }

    private void listenForTextureFrames() {
        surfaceTextureHelper.startListening(new SurfaceTextureHelper.OnTextureFrameAvailableListener() {
            @Override
            public void onTextureFrameAvailable(int oesTextureId, float[] transformMatrix, long timestampNs) {
                // Orientation is computed as each frame arrives, so a rotation of the device takes
                // effect from the next frame.
                final int orientation = getFrameOrientation();
                float[] targetMatrix = transformMatrix;

                // Front-camera frames are mirrored horizontally by composing the texture transform
                // with a flip matrix.
                if (frontCamera) {
                    targetMatrix = RendererCommon.multiplyMatrices(transformMatrix, RendererCommon.horizontalFlipMatrix());
                }

                // Buffer dimensions come from the preview size recorded in onPreviewBegin, not
                // from the size requested in startCapture.
                VideoFrame.TextureBuffer buffer = surfaceTextureHelper.createTextureBuffer(previewWidth, previewHeight, RendererCommon.convertMatrixToAndroidGraphicsMatrix(targetMatrix));

                final VideoFrame videoFrame = new VideoFrame(buffer, orientation, timestampNs);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        capturerObserver.onFrameCaptured(videoFrame);
                        videoFrame.release();
                    }
                });

                if (!frameRendered) {
                    if (eventsHandler != null) {
                        eventsHandler.onFirstFrameAvailable();
                    }

                    frameRendered = true;
                }
            }
        });
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        Log.I(TAG, "startCapture, " + width + ", " + height + ", " + framerate);

        frameRendered = false;

        // Preview and picture size both take the requested dimensions; facing follows frontCamera.
        CameraParam.Builder builder = CameraParam.newIns();
        builder.facing(frontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
        builder.previewSize(new Size(width, height));
        builder.pictureSize(new Size(width, height));
        builder.surfaceTexture(surfaceTextureHelper.getSurfaceTexture());
        builder.focusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        // Rotation travels with each frame through getFrameOrientation, rather than through the
        // camera's display orientation.
        builder.ignoreDisplayOrientation(true);
        // Converts the camera's raw fps ranges and picks the supported range closest to the
        // requested framerate.
        builder.previewFpsRangeSelector(new APMRangeSelector(){
            public ParamterRange select(List<int[]> ranges) {
                List<CameraEnumerationAndroid.CaptureFormat.FramerateRange> fpsRanges = Camera1Enumerator.convertFramerates(ranges);
                Logging.d(TAG, "Available fps ranges: " + fpsRanges);
                CameraEnumerationAndroid.CaptureFormat.FramerateRange fpsRange = CameraEnumerationAndroid.getClosestSupportedFramerateRange(fpsRanges, framerate);
                return new ParamterRange(fpsRange.min, fpsRange.max);
            }
        });

        // Opens the camera and starts the preview before subscribing to texture frames; the
        // observer hears of the start through onCameraOpen.
        cameraCapture.openCamera(builder.build());
        cameraCapture.startPreview();

        listenForTextureFrames();

        if (eventsHandler != null) {
            eventsHandler.onCameraOpening(this.frontCamera ? " front camera" : "back camera");
        }
    }

    @Override
    public void stopCapture() throws InterruptedException {
        Log.I(TAG, "stopCapture");

        // Does nothing if initialize never ran. The preview stops before the texture listener is
        // removed and the camera is released.
        if (cameraCapture != null) {
            cameraCapture.stopPreview();
            surfaceTextureHelper.stopListening();
            cameraCapture.releaseCamera();

            if (eventsHandler!= null) {
                eventsHandler.onCameraClosed();
            }
        }
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {
        Log.I(TAG, "not support currently");
    }

    @Override
    public void dispose() {
        Log.I(TAG, "dispose");
        try {
            stopCapture();
        } catch (InterruptedException e) {
            Log.E(TAG, "dispose, " + "exception = " + e.getMessage());
        }
    }

    @Override
    public boolean isScreencast() {
        Log.I(TAG, "isScreencast");
        return false;
    }

    /**
     * Returns false only before initialize; true means the request was issued. The outcome arrives
     * through apmCameraListener, which sends it to the handler stored here.
     */
    public boolean switchCamera(CameraVideoCapturer.CameraSwitchHandler switchEventsHandler) {
        Log.I(TAG, "switchCamera");

        boolean ret = false;

        if (cameraCapture != null) {
            this.switchEventsHandler = switchEventsHandler;

            cameraCapture.switchCamera();

            ret = true;
        }

        return ret;
    }

    /**
     * Same level mapping as the audio capturer: p goes out as info, and the throwable variant
     * reorders arguments for Log.E.
     */
    private APMLogger apmLogger = new APMLogger() {
        @Override
        public void v(String tag,String msg){
            Log.V(tag, msg);
        }
        public void d(String tag,String msg){
            Log.D(tag, msg);
        }
        public void i(String tag,String msg){
            Log.I(tag, msg);
        }
        public void p(String tag,String msg){
            Log.I(tag, msg);
        }
        public void w(String tag,String msg){
            Log.W(tag, msg);
        }

        public void e(String tag,String msg){
            Log.E(tag, msg);
        }
        public void e(String tag,String msg,Throwable e){
            Log.E(tag, e, msg);
        }
    };
}
