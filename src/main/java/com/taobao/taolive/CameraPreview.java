/*
 * Runs the legacy android.hardware.Camera preview and feeds each NV21 preview frame to native
 * code, together with the current output Surface and the camera facing. Open only builds a
 * SurfaceView. The camera is opened in surfaceCreated, aimed at an off-screen SurfaceTexture and
 * started from surfaceChanged, so the view must be attached before anything is captured. Frames
 * come through a small pool of reused callback buffers, and lock_ orders frame delivery against
 * surface updates. Close releases the camera and sets mDropped, which makes later surface
 * callbacks skip camera work.
 */
package com.taobao.taolive;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.os.Build;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

public class CameraPreview implements Camera.PreviewCallback, Serializable {
    private static final String TAG = "AVSDK";
    /**
     * Four buffers of width_*height_*3/2 bytes circulate, and each is queued again after the
     * native callback.
     */
    private static final int NUM_CAPTURE_CALLBACK_BUFFERS = 4;

    private final boolean DUMP = true;


    //view
    private PreviewView mPreviewView = null;

    //camera
    private Camera mCamera = null;
    /**
     * Set only by Close and never reset, so this instance cannot reopen the camera afterwards.
     */
    private boolean mDropped = false;
    Camera.Parameters mParams;
    List<Camera.Size> listPrewSize;
    List<Integer> mFormats;


    /**
     * The requested size, which openCamera replaces with the chosen supported preview size.
     */
    private int width_ = 640;
    private int height_ = 480;
    private boolean landscape_ = false;
    private int cameraID = 0;
    private Surface previewSurface = null;

    File dump_yuv = null;
    FileOutputStream out = null;

    private Context ctx_ = null;
    /**
     * Copied from CameraInfo.facing in openCamera and sent with every frame.
     */
    private int facing_ = 0x00;
    private long pointer_ = 0;
    /**
     * Guards previewSurface and serializes onPreviewFrame against the surface callbacks.
     */
    private Object lock_ = new Object();
    private TaoLive tl_ = null;
    private SurfaceTexture surfaceTexture;

    CameraPreview(Context ctx, Object tlRef) {
        // tlRef must be a WeakReference to a TaoLive; its referent is read once here and then held
        // directly.
        tl_ = (TaoLive) ((WeakReference) tlRef).get();
        // On API levels 19 to 23 the texture is created in single-buffer mode; other levels use
        // the default constructor.
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT <= 23) {
            surfaceTexture = new SurfaceTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, true);
        }
        else {
            surfaceTexture = new SurfaceTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        }

        ctx_ = ctx;
    }

    private void openCamera() {
        // On any exception a partly opened camera is released and mCamera stays null, so Start and
        // Close then return -1.
        try {
            mCamera = Camera.open(cameraID);
            mParams = mCamera.getParameters();

            mParams = mCamera.getParameters();
            List<Camera.Size> lst = mParams.getSupportedPreviewSizes();
            for (Camera.Size s : lst) {
                String x = "w: " + s.width + ", h: " +  s.height;
            }
            // The supported sizes and the requested size go to util.getPreferredResolution, and
            // its result becomes width_ and height_ for the parameters, the buffers and the frame
            // callbacks.
            MSize[] inputLst = util.mapCameraSizeList2MSizeArray(lst);
            MSize cur = new MSize(width_, height_);
            MSize best = util.getPreferredResolution(inputLst, cur, cur, 2);
			width_ = best.width;
            height_ = best.height;
            String v = "preview size: " + width_ + ", " + height_;
            mParams.setPreviewSize(width_, height_);

            // Continuous video focus is used only where supported; otherwise the camera's default
            // focus mode stays.
            if (mParams.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                mParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }

            mCamera.setParameters(mParams);
            for (int i = 0; i < NUM_CAPTURE_CALLBACK_BUFFERS; ++i) {
                // NV21 uses 12 bits per pixel, so 640x480 needs 640*480*3/2 = 460800 bytes; this
                // runs after width_ and height_ are final so that the buffers match the preview
                // size.
                byte[] buffer = new byte[width_ * height_ * 3 / 2];
                mCamera.addCallbackBuffer(buffer);
            }
            // In with-buffer mode a frame is delivered only while a queued buffer is free.
            mCamera.setPreviewCallbackWithBuffer(this);

            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraID, cameraInfo);

            // In portrait the display is rotated as for Surface.ROTATION_90; landscape keeps the
            // camera's default orientation.
            if (!landscape_) {
                applyDisplayOrientation(Surface.ROTATION_90);
            }
            facing_ = cameraInfo.facing;
        } catch (Exception e) {
            e.printStackTrace();
            if (mCamera != null) {
                mCamera.release();
                mCamera = null;
            }
        }
    }

    /**
     * Only stores the settings for openCamera and builds the view; the camera opens once the
     * view's surface exists.
     */
    public SurfaceView Open(int cameraId, int width, int height, boolean landscape) {
        cameraID = cameraId;
        width_ = width;
        height_ = height;
        landscape_ = landscape;

        mPreviewView = new PreviewView(ctx_);
        mPreviewView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
        mPreviewView.getHolder().addCallback(mPreviewView);

        return mPreviewView;
    }

    public int Start() {
        if (mCamera == null) {
            Log.e(TAG, "mCamera is null");
            return -1;
        }

        mCamera.startPreview();
        return 0;
    }

    public void Stop() {
        if (mCamera == null) {
            Log.e(TAG, "mCamera is null");
            return;
        }

        mCamera.stopPreview();
    }

    public int Close() {
        if (mCamera == null) {
            Log.e(TAG, "mCamera is null");
            return -1;
        }

        // The callback is cleared before release, so no further frames reach onPreviewFrame.
        mCamera.setPreviewCallbackWithBuffer(null);
        mCamera.release();
        mCamera = null;
        mDropped = true;
        surfaceTexture.release();

        return 0;
    }

    public void turnLightOn() {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        if (parameters == null) {
            return;
        }
        List<String> flashModes = parameters.getSupportedFlashModes();
        // Check if camera flash exists
        if (flashModes == null) {
            return;
        }
        String flashMode = parameters.getFlashMode();
        // Changes parameters only when the torch is not already on and is supported; otherwise the
        // call does nothing.
        if (!Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
            // Turn on the flash
            if (flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                mCamera.setParameters(parameters);
            }
        }
    }

    public void turnLightOff() {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        if (parameters == null) {
            return;
        }
        List<String> flashModes = parameters.getSupportedFlashModes();
        // Check if camera flash exists
        if (flashModes == null) {
            return;
        }
        String flashMode = parameters.getFlashMode();
        if (!Camera.Parameters.FLASH_MODE_OFF.equals(flashMode)) {
            // Turn off the flash
            if (flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                mCamera.setParameters(parameters);
            } else {
                Log.e(TAG, "FLASH_MODE_OFF not supported");
            }
        }
    }

    /**
     * Back camera with orientation 90 at rotation 90: (90-90+360)%360 = 0. Front camera with
     * orientation 270 at rotation 90: (270+90)%360 = 0, then (360-0)%360 = 0; this second step
     * mirrors the angle for the front lens.
     */
    private void applyDisplayOrientation(int rotation) {
        int degrees = 0;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraID, cameraInfo);

        // Any other rotation value leaves degrees at 0.
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;

            case Surface.ROTATION_90:
                degrees = 90;
                break;

            case Surface.ROTATION_180:
                degrees = 180;
                break;

            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        int result;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (cameraInfo.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            result = (cameraInfo.orientation - degrees + 360) % 360;
        }

        mCamera.setDisplayOrientation(result);
        // Native code receives the same angle that the camera uses.
        set_camera_DisplayOrientation(result, pointer_);
    }


    @Override
    public void onPreviewFrame(byte[] buffer, Camera camera) {
        // Holding lock_ keeps previewSurface from changing during the native call.
        synchronized (lock_) {
            try {
                onFrameCallback(previewSurface, buffer, buffer.length, width_, height_, pointer_, ImageFormat.NV21, facing_);
            } catch(Exception e) {
                e.printStackTrace();

            } finally {
                // The buffer is queued again even when native code throws; without this the
                // four-buffer pool drains and frames stop.
                camera.addCallbackBuffer(buffer);
            }
        }
    }

    public byte[] getPicPrew() {
         return get_pic_prew(pointer_);
    }

    public native void set_camera_DisplayOrientation(int result, long pointer);

    public native byte[] get_pic_prew(long pointer);

    class PreviewView extends SurfaceView implements SurfaceHolder.Callback, Serializable {
        public PreviewView(Context context) {
            super(context);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            if (!mDropped) {
                synchronized (lock_) {
                    // Only the first surface is kept until surfaceDestroyed clears it.
                    if (previewSurface == null) {
                        previewSurface = holder.getSurface();
                    }

                    String strLog = "local camera view changed, holder:" + holder + "; format:" + format + "; w:" + width + "; h:" + height;
                }

                // Preview is started on every surface change; before the camera opens, Start just
                // logs and returns -1.
                CameraPreview.this.Start();
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            tl_.comeToFront();
            if (!mDropped) {
                // The camera opens at the first surface creation and stays open across destroy and
                // create cycles, because surfaceDestroyed does not release it.
                if (mCamera == null)
                    openCamera();
                try {
                    if (mCamera != null)
                        mCamera.setPreviewTexture(surfaceTexture);

                } catch (IOException ioe) {
                    Log.e(TAG, "IOException caused by setPreviewDisplay()", ioe);
                    ioe.printStackTrace();
                }
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            tl_.goToBack();
            if (!mDropped) {
                synchronized (lock_) {
                    previewSurface = null;
                    Log.e(TAG, "local camera view destroyed");
                }
            }
        }
    }


    public native void onFrameCallback(Surface surface, byte[] y, int length, int width, int height, long pointer, int format, int facing);
}
