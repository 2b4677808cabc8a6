/*
 * Feeds camera frames from the Zoloz engine into the WebRTC capture pipeline as NV21 video frames.
 * initialize obtains the engine and startCapture registers the shared preview callback. The
 * callback's onCameraInit records frame geometry and reports a successful start. Each
 * onPreviewFrame then wraps the bytes and posts delivery to a dedicated handler thread.
 * stopCapture, dispose, onCameraRelease and onError all unregister through the isReleased flag, so
 * the engine is unregistered at most once per start. The class is a singleton and most of its
 * state is static, so every caller shares the latest events handler and observer.
 */
package com.alipay.mobile.artvc.dragonfly.camera;

import alipay.webrtc.CameraVideoCapturer;
import alipay.webrtc.NV21Buffer;
import alipay.webrtc.SurfaceTextureHelper;
import alipay.webrtc.VideoCapturer;
import alipay.webrtc.VideoFrame;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import com.alipay.mobile.artvc.log.Log;
import com.alipay.zoloz.smile2pay.Zoloz;
import com.alipay.zoloz.smile2pay.camera.CameraParams;
import com.alipay.zoloz.smile2pay.camera.CameraPreviewCallback;

import java.io.FileDescriptor;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CameraCapturer implements VideoCapturer {

    private static final String TAG = "Dragonfly_CameraCapturer";
    private Context context;
    /**
     * Static because the static preview callback reads it; each getInstance call replaces it with
     * the latest handler.
     */
    static CameraVideoCapturer.CameraEventsHandler eventsHandler = null;
    static VideoCapturer.CapturerObserver capturerObserver = null;
    private byte[] data;
    private static CameraCapturer instance = null;
    private boolean recordFile = true;
    static Zoloz engine = null;
    /**
     * Geometry from the last onCameraInit, used to size every later NV21 buffer; it stays 0 until
     * the engine reports it.
     */
    static int width = 0;
    static int height = 0;
    static int rotation = 0;
    /**
     * Reset in onCameraInit so onFirstFrameAvailable fires once per camera init.
     */
    static boolean frameRendered = false;
    private static final Object mutex = new Object();
    /**
     * Checked before every unregister call; startCapture clears it and whichever stop path runs
     * first sets it.
     */
    static boolean isReleased = false;
    static ParcelFileDescriptor parcelFileDescriptor;
    static FileDescriptor fd;
    /**
     * Started in the static block before handler is built, because getLooper returns a looper only
     * once the thread is alive.
     */
    private static HandlerThread handlerThread = new HandlerThread("dragonfly_camera_capture_thread");

    static {
        handlerThread.start();
    }
    static Handler handler = new Handler(handlerThread.getLooper());

    private CameraCapturer(CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        this.eventsHandler = eventsHandler;
    }

    /**
     * Creates the instance on the first call; later calls keep it and only swap in the new events
     * handler.
     */
    public static CameraCapturer getInstance(CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        synchronized (mutex) {
            if (null == instance) {
                instance = new CameraCapturer(eventsHandler);
            } else {
                instance.setEventsHandler(eventsHandler);
            }
        }
        return instance;
    }

    private void setEventsHandler(CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        this.eventsHandler = eventsHandler;
    }

    private void writeFile(final byte[] data) {
        handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, VideoCapturer.CapturerObserver capturerObserver) {
        Log.I(TAG, "initialize");
        // A repeated initialize first drops the previous registration through dispose.
        if (null != engine) {
            dispose();
        }
        engine = Zoloz.getInstance(applicationContext);
        context = applicationContext;
        this.capturerObserver = capturerObserver;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        Log.I(TAG, "startCapture");
        if (null != engine) {
            Map<String, Object> params = new HashMap<>();
            params.put("merchantId", "YOUR_MERCHANT_ID");
            params.put("setCurrentScanMode", 0);
            // Nothing is reported to the observer here; onCameraInit or onError on the callback
            // does that. The requested width, height and framerate are not passed to the engine.
            engine.register(1, params, mPreviewCallback);
            isReleased = false;
            recordFile = true;
        }
    }

    @Override
    public void stopCapture() {
        Log.I(TAG, "stopCapture");
        if (null != engine && !isReleased) {
            Log.I(TAG, "unregister");
            isReleased = true;
            engine.unregister(mPreviewCallback);
        }
        // Observer and handler are notified even when the engine was already released or never
        // registered.
        if (null != capturerObserver) {
            capturerObserver.onCapturerStopped();
        }
        if (null != eventsHandler) {
            eventsHandler.onCameraClosed();
        }
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {

    }

    @Override
    public void dispose() {
        Log.I(TAG, "dispose");
        if (null != engine && !isReleased) {
            Log.I(TAG, "unregister");
            isReleased = true;
            engine.unregister(mPreviewCallback);
            // Only this path clears engine, so after it runs, startCapture does nothing until
            // initialize is called again.
            engine = null;
        }
    }

    @Override
    public boolean isScreencast() {
        return false;
    }

    static CameraPreviewCallback mPreviewCallback = new CameraPreviewCallback() {
        @Override
        public void onCameraInit(CameraParams params, Map<String, Object> map) {
            Log.I(TAG, "onCameraInit, " + (null == params ? null : params.toString()));
            if (null != params) {
                width = params.getWidth();
                height = params.getHeight();
                rotation = params.getRotate();
                parcelFileDescriptor = params.getParcelFileDescriptor();
                fd = parcelFileDescriptor.getFileDescriptor();
                //eventsHandler
                if (null != eventsHandler) {
                    eventsHandler.onCameraOpening("default camera");
                }
                //CapturerObserver
                if (null != capturerObserver) {
                    capturerObserver.onCapturerStarted(true);
                }
                frameRendered = false;
            }
        }

        public void onPreviewFrame(final byte[] data) {
            Log.I(TAG, "onPreviewFrame\uff0c " + data.length);
            if (null != capturerObserver) {
                // elapsedRealtime milliseconds are converted to nanoseconds, the unit WebRTC frame
                // timestamps use; for example, 1500 ms becomes 1,500,000,000 ns.
                long timestampNS = TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime());
                Log.I(TAG, "onPreviewFrame, width = " + width + ", height = " + height + ", rotation = " + rotation);
                NV21Buffer buffer = new NV21Buffer(data, width, height, null);
                final VideoFrame videoFrame = new VideoFrame(buffer, rotation, timestampNS);
                // Delivery runs on the capture thread, and the frame is released right after
                // onFrameCaptured returns.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        capturerObserver.onFrameCaptured(videoFrame);
                        videoFrame.release();
                    }
                });
            }
            // The first-frame event fires even when no observer is attached.
            if (!frameRendered) {
                if (null != eventsHandler) {
                    eventsHandler.onFirstFrameAvailable();
                }
                frameRendered = true;
            }
        }

        public void onCameraRelease(Map<String, Object> map) {
            Log.I(TAG, "onCameraRelease, " + map);
            //engine unregister
            if (null != engine && !isReleased) {
                Log.I(TAG, "unregister");
                isReleased = true;
                engine.unregister(mPreviewCallback);
            }
        }

        public void onError(int i, String s, Map<String, Object> map) {
            Log.E(TAG, "onError, i = " + i + ", s = " + s);
            //eventsHandler
            if (null != eventsHandler) {
                eventsHandler.onCameraError("code = " + i + ", msg = " + s);
            }
            //CapturerObserver
            if (null != capturerObserver) {
                // Any engine error is reported to the observer as a failed start, whether or not
                // frames were already flowing.
                capturerObserver.onCapturerStarted(false);
            }
            //engine unregister
            if (null != engine && !isReleased) {
                Log.I(TAG, "unregister");
                isReleased = true;
                engine.unregister(mPreviewCallback);
            }

        }
    };
}
