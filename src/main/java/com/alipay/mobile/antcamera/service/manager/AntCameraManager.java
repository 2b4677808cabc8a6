/*
 * Drives one android.hardware.Camera from its own background HandlerThread. Each public command
 * posts a numbered message to CameraHandler, which runs the messages one at a time and checks a
 * State value first, so open, parameter setup, preview, focus, flash, zoom and release never
 * overlap. Opening applies the user configuration through ParameterHelper and copies the results
 * into the shared AntCameraInfo, which every prepare, preview and picture listener receives in
 * wrapped form. Callers open first, set a surface or texture, then start preview; most other
 * commands only act while preview is running. Listeners and surfaces are held only weakly.
 */
package com.alipay.mobile.antcamera.service.manager;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.view.SurfaceHolder;

import com.alipay.mobile.antcamera.AntCameraInfoWrapper;
import com.alipay.mobile.antcamera.callbacks.ACCallbacks;
import com.alipay.mobile.antcamera.callbacks.ACPictureCallbacks;
import com.alipay.mobile.antcamera.exceptions.HardwareException;
import com.alipay.mobile.antcamera.opers.AntCameraInterface;
import com.alipay.mobile.antcamera.opers.AntCameraInterfaceImpl;
import com.alipay.mobile.antcamera.parameters.ACUserConfigure;
import com.alipay.mobile.antcamera.parameters.ParameterHelper;
import com.alipay.mobile.antcamera.service.AntCameraInfo;
import com.alipay.mobile.antcamera.statistics.PerformStatistics;
import com.alipay.mobile.antcamera.utils.CameraInterfaceUtils;
import com.alipay.mobile.antcamera.utils.CameraUtils;
import com.alipay.mobile.antcamera.utils.FpsCalculator;
import com.alipay.mobile.antcamera.utils.LogCameraProxy;
import com.alipay.mobile.antcamera.utils.StateBase.State;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * 内部控制类,内存引用通过WeakReference保存;
 * 非线程安全,由上层业务自行保障;
 *
 * 只通过一个HandlerThread+CameraHandler进行串行处理相机的所有操作
 */
public final class AntCameraManager implements Camera.ErrorCallback, Camera.PreviewCallback {
    /**
     * Applies the configuration to the camera and reports the chosen sizes, formats and modes. Its
     * auto-focus support flag is read on the caller thread before focus messages are posted.
     */
    ParameterHelper parameterHelper;

    private ACUserConfigure configure;
    private AntCameraInterface cameraInterface;

    private FpsCalculator fpsCalculator;
    /**
     * Holds the live camera handle plus the values copied from parameterHelper after open. It is
     * reset on release, and also when open fails during parameter setup. The picture callbacks in
     * this package wrap it for their listeners.
     */
    AntCameraInfo cameraInfo;

    /**
     * The only route to the camera thread; one looper runs messages in posting order, so a release
     * posted before an open always finishes first.
     */
    private CameraHandler handler;
    /**
     * Written on the camera thread when a flash message runs but read by isFlashOn on any thread.
     * It therefore still reads false right after openFlash, until the queued message has been
     * handled; release clears it only when a camera was open.
     */
    private boolean flashOn;

    private PerformStatistics statistics;

    /**
     * Held weakly so the manager does not keep a view or texture alive. The caller must keep its
     * own strong reference; otherwise startPreview finds the reference cleared and starts preview
     * with no display target.
     */
    private WeakReference<SurfaceHolder> surfaceHolder;
    private WeakReference<SurfaceTexture> surfaceTexture;
    /**
     * A listener referenced only from here may be collected, after which prepare results or frames
     * stop arriving without any error.
     */
    private WeakReference<ACCallbacks.PrepareCallback> prepareCallback;
    private WeakReference<ACCallbacks.PreviewCallback> previewCallback;
    // TODO 待加Error的Callback相关
    private WeakReference<Object> errorCallback;

    /**
     * Each instance starts its own camera thread at background priority, so all camera work of one
     * manager is serialized on that thread.
     */
    public AntCameraManager() {
        HandlerThread thread = new HandlerThread("CameraOper", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        handler = new CameraHandler(thread.getLooper());
        cameraInterface = new AntCameraInterfaceImpl();
        parameterHelper = new ParameterHelper();
        fpsCalculator = new FpsCalculator();
        cameraInfo = new AntCameraInfo();
        statistics = PerformStatistics.getInstance();
    }

    /**
     * Stores the configuration on the caller thread and posts OPEN (0) with the configuration as
     * the message object; the handler stores it again when the message runs. The configuration
     * must be non-null, because the handler reads its camera face before the state check. Opening
     * proceeds from any state except Running, Prepared, Preparing or Paused.
     */
    public final void openCamera(ACUserConfigure configure) {
        LogCameraProxy.info("AntCameraManager", "openCamera, configure=" + configure);

        this.configure = configure;

        // 0: OPEN
        Message message = handler.obtainMessage(0, -1, -1, configure);
        handler.sendMessage(message);
    }

    /**
     * Posts RELEASE, then OPEN, then START_PREVIEW; the single looper runs them in that order, so
     * the old camera is closed before the new one opens. With needReopen true the configured face
     * flips between Back and Front, and any other face is kept. With false the same camera is
     * reopened, which onError relies on after the media server dies. A configuration must already
     * be stored by openCamera.
     */
    public final void switchCamera(boolean needReopen) {
        LogCameraProxy.info("AntCameraManager", "switchCamera, needSwitch=" + needReopen);

        // 释放相机
        releaseCamera();
        if (needReopen) {
            // 启动反向摄像头,重启
            ACUserConfigure.CameraFace userCameraId = configure.getCameraFace();
            if (userCameraId == ACUserConfigure.CameraFace.Back) {
                configure.setCameraFace(ACUserConfigure.CameraFace.Front);
            } else if (userCameraId == ACUserConfigure.CameraFace.Front) {
                configure.setCameraFace(ACUserConfigure.CameraFace.Back);
            }
        }
        // The configuration object is changed in place, so the caller's ACUserConfigure instance
        // also reports the new face afterwards.
        openCamera(configure);
        startPreviewAsync();
    }

    public final ACUserConfigure getConfigure() {
        return configure;
    }

    public final void releaseCamera() {
        LogCameraProxy.info("AntCameraManager", "releaseCamera");
        // RELEASE is skipped when the camera is already Releasing or Released, so a second release
        // in a row only logs an error.
        handler.sendEmptyMessage(1);
    }

    public final void startPreviewAsync() {
        LogCameraProxy.info("AntCameraManager", "startPreviewAsync");
        // START_PREVIEW acts only once an open has left the handler in Prepared. If the open
        // failed, the request is dropped with no callback.
        handler.sendEmptyMessage(5);
    }

    public final void setPreviewCallback(ACCallbacks.PreviewCallback previewCallback) {
        // Null is ignored, so this method cannot remove a listener once set; a new non-null
        // listener replaces the old one.
        if (previewCallback != null) this.previewCallback = new WeakReference<>(previewCallback);
    }

    public final void setPrepareCallback(ACCallbacks.PrepareCallback prepareCallback) {
        if (prepareCallback != null) this.prepareCallback = new WeakReference<>(prepareCallback);
    }

    /**
     * startPreview prefers a live holder over a texture, so a texture set later is not used while
     * a set holder is still alive.
     */
    public final void setSurfaceHolder(SurfaceHolder holder) {
        LogCameraProxy.info("AntCameraManager", "setSurfaceHolder, holder=" + holder);

        if (holder != null) {
            surfaceHolder = new WeakReference<>(holder);
        }
    }

    public final void setSurfaceTexture(SurfaceTexture texture) {
        LogCameraProxy.info("AntCameraManager", "setSurfaceTexture, texture=" + texture);

        if (texture != null) {
            surfaceTexture = new WeakReference<>(texture);
        }
    }

    /**
     * Posts AUTO_FOCUS (7) only when parameterHelper reports support; otherwise the callback is
     * never invoked. The callback must be non-null, because the focus result is delivered to it
     * without a check.
     */
    public final void autoFocus(ACCallbacks.FocusCallback callback) {
        LogCameraProxy.info("AntCameraManager", "autoFocus, callback=" + callback);

        if (parameterHelper.isAutoFocusSupported()) {
            Message message = handler.obtainMessage(7, -1, -1, callback);
            handler.sendMessage(message);
        }
    }

    /**
     * Uses the same support check as autoFocus; the focus result handler also calls this, so
     * continuous focusing resumes after a one-off focus.
     */
    public final void cancelAutoFocus() {
        LogCameraProxy.info("AntCameraManager", "cancelAutoFocus");

        if (parameterHelper.isAutoFocusSupported()) {
            handler.sendEmptyMessage(8);
        }
    }

    public final void openFlash() {
        LogCameraProxy.info("AntCameraManager", "openFlash");

        // The torch switches, and flashOn is set, only if preview is Running when message 14 runs.
        handler.sendEmptyMessage(14);
    }

    public final void closeFlash() {
        LogCameraProxy.info("AntCameraManager", "closeFlash");

        handler.sendEmptyMessage(15);
    }

    public final boolean isFlashOn() {
        return flashOn;
    }

    /**
     * zoom out(of telephoto lens)
     */
    public final void zoomOut() {
        // Posts 13, which the handler turns into parameterHelper.zoom(camera, 1); zoomIn posts 12,
        // which passes 2. Both are ignored unless preview is Running.
        LogCameraProxy.info("AntCameraManager", "zoomOut");

        handler.sendEmptyMessage(13);
    }

    /**
     * zoom in(of telephoto lens)
     */
    public final void zoomIn() {
        LogCameraProxy.info("AntCameraManager", "zoomIn");

        handler.sendEmptyMessage(12);
    }

    public final void recordPerformance(String tag) {
        // Forwards a named timing mark to the shared PerformStatistics instance; the handler calls
        // it around open, parameter setup and preview start.
        statistics.record(tag);
    }

    /**
     * get zoom value of preview
     */
    public final int getZoom() {
        // Reads the parameters directly on the caller thread, not through the handler. The result
        // is -1 when there is no camera, no parameters, or an exception while reading them.
        int zoom = -1;

        try {
            if (cameraInfo.camera != null) {
                Camera.Parameters parameters = CameraInterfaceUtils.getParameters(cameraInfo.camera);
                if (parameters != null) {
                    zoom = parameters.getZoom();
                }
            }
        } catch (Exception e) {
            LogCameraProxy.logException("AntCameraManager", e);
        }

        return zoom;
    }

    public final Camera getCamera() {
        // Null before open and after release; calling methods on the returned Camera from another
        // thread bypasses the handler's state checks.
        return cameraInfo.camera;
    }

    public final int getCameraId() {
        return cameraInfo.cameraId;
    }

    public final int getCameraOrientation() {
        return cameraInfo.cameraOrientation;
    }

    public final boolean isTorchOn() {
        // Checks the camera's current flash mode rather than the flashOn field, so the result is
        // true for either ON or TORCH. For example, a configuration that set mode ON gives true
        // even if openFlash was never called. The result is false with no camera or on a read
        // failure.
        boolean result = false;

        try {
            if (cameraInfo.camera != null) {
                Camera.Parameters parameters = CameraInterfaceUtils.getParameters(cameraInfo.camera);
                if (parameters != null) {
                    String flashMode = parameters.getFlashMode();
                    result = Camera.Parameters.FLASH_MODE_ON.equals(flashMode) || Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode);
                }
            }
        } catch (Exception e) {
            LogCameraProxy.logException("AntCameraManager", e);
        }

        return result;
    }

    /**
     * Runs for each frame once processParams or startPreview has registered this manager as the
     * buffered preview callback.
     */
    @Override
    public final void onPreviewFrame(byte[] data, Camera camera) {
        // When the weakly held listener has been collected, frames are still recycled and counted
        // but not delivered.
        if (previewCallback != null && previewCallback.get() != null) {
            previewCallback.get().onPreviewFrame(data, AntCameraInfoWrapper.wrap(cameraInfo));
        }

        // With a buffered preview callback each frame consumes a queued buffer, so a buffer is
        // queued again after the listener returns; without this, frames stop once the queue runs
        // empty.
        CameraInterfaceUtils.addCallbackBuffer(camera, cameraInfo.getPreviewBuffer());
        // Counts this frame toward the frame-rate measurement.
        fpsCalculator.calculate();
    }

    /**
     * processParams registers this method as the camera's error callback.
     */
    @Override
    public final void onError(int error, Camera camera) {
        switch (error) {
            case Camera.CAMERA_ERROR_SERVER_DIED:
                LogCameraProxy.warn("AntCameraManager", "Camera.CAMERA_ERROR_SERVER_DIED, try restart camera!");
                // When the camera service dies, the camera is released and the same face reopened
                // with preview restarted.
                switchCamera(false);
                break;
            case Camera.CAMERA_ERROR_EVICTED:
                LogCameraProxy.warn("AntCameraManager", "Camera.CAMERA_ERROR_EVICTED");
                if (errorCallback != null && errorCallback.get() != null) {
                    errorCallback.get();
                }
                break;
            default:
                LogCameraProxy.warn("AntCameraManager", "Camera.CAMERA_ERROR_UNKNOWN");
                if (errorCallback != null && errorCallback.get() != null) {
                    errorCallback.get();
                }
                break;
        }
    }

    /**
     * 单拍模式
     */
    private void takePicture(ACPictureCallbacks callbacks) {
        // Reached only from TAKE_PICTURE_ASYNC (16) after the Running check; with no camera,
        // nothing is taken and no listener fires. The four objects fill the shutter, raw, postview
        // and JPEG slots of Camera.takePicture, and each of the last three forwards to the
        // matching listener in callbacks.
        if (cameraInfo.camera != null) {
            cameraInfo.camera.takePicture(new AntCameraManager$1(this, callbacks),
                    new AntCameraManager$2(this, callbacks),
                    new AntCameraManager$3(this, callbacks),
                    new AntCameraManager$4(this, callbacks));
        }
    }

    /**
     * 相机的主控部分,负责:相机的打开释放、参数处理等
     */
    final class CameraHandler extends Handler {

        /**
         * Touched only on the camera thread. It starts Idle; open moves it through Preparing to
         * Prepared or Error, preview start to Running, stop-and-unlock to Paused, reconnect back
         * to Running, and release through Releasing to Released.
         */
        private State state;

        public CameraHandler(Looper looper) {
            super(looper);
            state = State.Idle;
        }

        /**
         * do open camera in sub-thread
         */
        private void doOpenCamera(ACCallbacks.PrepareCallback prepareCallback) {
            // An explicitly passed listener wins over the weakly held one, so at most one of them
            // receives onPrepared or onError.
            LogCameraProxy.debug("AntCameraManager", "openCamera, prepareCallback=" + prepareCallback);

            state = State.Preparing;

            try {
                // 内部主驱动相机
                cameraInfo.camera = cameraInterface.openCamera(configure.getCameraFace());
                recordPerformance("Open Camera Finished, process params now!");

                LogCameraProxy.debug("AntCameraManager", "openCamera, mCameraInterface.openCamera finished, mCameraInfo.camera=" + cameraInfo.camera);

                // A failure in here lands in the general catch below, which releases the camera
                // that was just opened.
                processParams();

                recordPerformance("Process Params Finished");

                // Prepared is the only state in which START_PREVIEW (5) acts.
                state = State.Prepared;

                if (prepareCallback != null) {
                    prepareCallback.onPrepared(AntCameraInfoWrapper.wrap(cameraInfo));
                } else if (AntCameraManager.this.prepareCallback != null && AntCameraManager.this.prepareCallback.get() != null) {
                    AntCameraManager.this.prepareCallback.get().onPrepared(AntCameraInfoWrapper.wrap(cameraInfo));
                }

                LogCameraProxy.debug("AntCameraManager", "openCamera done");
            } catch (HardwareException e) {
                // The open call itself threw, so no new camera was assigned; listeners get code
                // -1.
                state = State.Error;

                if (prepareCallback != null) {
                    prepareCallback.onError(-1, "Open camera failed, please check the permission!");
                } else if (AntCameraManager.this.prepareCallback != null && AntCameraManager.this.prepareCallback.get() != null) {
                    AntCameraManager.this.prepareCallback.get().onError(-1, "Open camera failed, please check the permission!");
                }

                LogCameraProxy.logException("AntCameraManager", e);
            } catch (Exception e) {
                // Any other failure, such as one thrown by processParams, releases the opened
                // camera and resets cameraInfo so later calls see no camera; listeners get code
                // -6.
                state = State.Error;

                if (cameraInfo.camera != null) {
                    try {
                        cameraInterface.releaseCamera(cameraInfo.camera);
                    } catch (Exception releaseException) {
                        LogCameraProxy.logException("AntCameraManager", releaseException);
                    }
                    cameraInfo.reset();
                }

                if (prepareCallback != null) {
                    prepareCallback.onError(-6, "process parameters failed!");
                } else if (AntCameraManager.this.prepareCallback != null && AntCameraManager.this.prepareCallback.get() != null) {
                    AntCameraManager.this.prepareCallback.get().onError(-6, "process parameters failed!");
                }

                LogCameraProxy.logException("AntCameraManager", e);
            }
        }

        /**
         * Runs right after open and again on reconnect. Parameters are applied before their
         * results are copied into cameraInfo, and the preview buffer and callback are registered
         * last.
         */
        private void processParams() {
            LogCameraProxy.debug("AntCameraManager", "processParams");

            // Routes camera errors to onError, which restarts the camera when the media server
            // dies.
            cameraInfo.camera.setErrorCallback(AntCameraManager.this);

            // 角度
            int previewOrientation = CameraUtils.getDisplayOrientation(configure.getDisplayRotation(), cameraInterface.getCameraId());
            // The angle combines the configured display rotation with the camera id held by
            // cameraInterface.
            CameraInterfaceUtils.setDisplayOrientation(cameraInfo.camera, previewOrientation);
            LogCameraProxy.debug("AntCameraManager","processParams, orientation=" + previewOrientation);

            // 开始走用户设置的参数配置,由参数模块执行
            parameterHelper.applyParameters(cameraInfo.camera, configure);

            // 然后将参数展开回传到cameraInfo
            cameraInfo.cameraId = parameterHelper.getCameraId();
            // These copies, which listeners and the getters see, are set only here; later zoom or
            // flash messages change the camera parameters without updating them.
            cameraInfo.cameraOrientation = parameterHelper.getCameraOrientation();
            cameraInfo.previewWidth = parameterHelper.getPreviewWidth();
            cameraInfo.previewHeight = parameterHelper.getPreviewHeight();

            cameraInfo.pictureWidth = parameterHelper.getPictureWidth();
            cameraInfo.pictureHeight = parameterHelper.getPictureHeight();
            cameraInfo.previewFormat = parameterHelper.getPreviewFormat();
            cameraInfo.focusMode = parameterHelper.getFocusMode();
            cameraInfo.flashMode = parameterHelper.getFlashMode();

            // add callback buffer
            CameraInterfaceUtils.addCallbackBuffer(cameraInfo.camera, cameraInfo.getPreviewBuffer());
            // set preview callback
            CameraInterfaceUtils.setPreviewCallbackWithBuffer(cameraInfo.camera, AntCameraManager.this);

            LogCameraProxy.debug("AntCameraManager","processParams done");
        }

        /**
         * Ends in Released whether or not a camera was open, so an OPEN can follow even after a
         * failed release.
         */
        private void doReleaseCamera() {
            LogCameraProxy.debug("AntCameraManager", "releaseCamera");
            state = State.Releasing;

            if (cameraInfo.camera != null) {
                try {
                    // The frame listener is detached before stopping so no frame is delivered
                    // during tear-down.
                    CameraInterfaceUtils.setPreviewCallbackWithBuffer(cameraInfo.camera, null);
                    cameraInfo.camera.stopPreview();
                } catch (Exception e) {
                    LogCameraProxy.logException("AntCameraManager", e);
                }

                // Kept apart from the stop block, so a failed stopPreview still lets the camera be
                // released.
                try {
                    cameraInterface.releaseCamera(cameraInfo.camera);
                } catch (Exception e) {
                    LogCameraProxy.logException("AntCameraManager", e);

                    if (errorCallback != null && errorCallback.get() != null) {
                        errorCallback.get();
                    }
                }

                // Reset even if release threw, so later getters and commands see no camera.
                cameraInfo.reset();
                flashOn = false;
            }

            state = State.Released;
            LogCameraProxy.debug("AntCameraManager", "releaseCamera finished");
        }

        /**
         * 开始预览,设置callback
         */
        private void startPreview() {
            // Called from START_PREVIEW in Prepared and from RECONNECT in Paused. State becomes
            // Running only when startPreview returns normally. On failure the state stays where it
            // was, so later focus, flash, zoom and picture commands are rejected.
            recordPerformance("Before StartPreview");

            if (cameraInfo.camera != null) {
                // 先设置surface
                if (surfaceHolder != null && surfaceHolder.get() != null) {
                    try {
                        cameraInfo.camera.setPreviewDisplay(surfaceHolder.get());
                    } catch (IOException e) {
                        LogCameraProxy.logException("AntCameraManager", e);
                    }
                } else if (surfaceTexture != null && surfaceTexture.get() != null) {
                    try {
                        cameraInfo.camera.setPreviewTexture(surfaceTexture.get());
                    } catch (IOException e) {
                        LogCameraProxy.logException("AntCameraManager", e);
                    }
                } else {
                    if (errorCallback != null && errorCallback.get() != null) {
                        errorCallback.get();
                    }
                    // Preview start is still attempted below, with no display target.
                    LogCameraProxy.warn("AntCameraManager", "has not set surface or texture before start preview");
                }

                try {
                    // The buffer and callback are set again because STOP_PREVIEW_AND_UNLOCK (3)
                    // clears the callback and RECONNECT (2) restarts preview through this method.
                    CameraInterfaceUtils.addCallbackBuffer(cameraInfo.camera, cameraInfo.getPreviewBuffer());
                    CameraInterfaceUtils.setPreviewCallbackWithBuffer(cameraInfo.camera, AntCameraManager.this);
                    // 最终开始预览
                    cameraInfo.camera.startPreview();
                    state = State.Running;
                } catch (Exception e) {
                    LogCameraProxy.logException("AntCameraManager", e);

                    if (errorCallback != null && errorCallback.get() != null) {
                        errorCallback.get();
                    }
                }

                recordPerformance("StartPreview Finished");
            }
        }

        @Override
        public final void handleMessage(Message msg) {
            // Runs on the camera thread once for each posted command. Every case checks the state
            // first and drops commands sent in the wrong state, logging an error for most of them,
            // so callers get no result or callback.
            ACCallbacks.PrepareCallback prepareCallback;
            switch (msg.what) {
                case 0:
                    {
                        // The configuration is stored before the state check, so even a rejected
                        // OPEN replaces the configuration a later switchCamera uses.
                        configure = (ACUserConfigure) msg.obj;
                        recordPerformance("Open " + configure.getCameraFace() + " Camera");

                        LogCameraProxy.info("AntCameraManager", "handleMessage, OPEN, mConfigure=" + configure);

                        // Rejected while a camera is open or opening; allowed from Idle, Released
                        // and Error, so a failed open can be retried directly.
                        if (state == State.Running
                                || state == State.Prepared
                                || state == State.Preparing
                                || state == State.Paused) {
                            LogCameraProxy.error("AntCameraManager", "State Error, mState=" + state);
                            break;
                        }

                        prepareCallback = null;
                        // msg.obj is the configuration, so a prepare listener is taken from it
                        // only when the configuration object itself implements PrepareCallback;
                        // otherwise doOpenCamera falls back to the weakly held listener.
                        if (msg.obj != null && msg.obj instanceof ACCallbacks.PrepareCallback) {
                            prepareCallback = (ACCallbacks.PrepareCallback) msg.obj;
                        }

                        // 内部处理相机Open
                        doOpenCamera(prepareCallback);
                        LogCameraProxy.info("AntCameraManager", "handleMessage, OPEN finished, mCameraInfo.camera=" + cameraInfo.camera);
                    }
                    break;

                case 1:
                    LogCameraProxy.info("AntCameraManager", "handleMessage, RELEASE");

                    // Allowed from any other state, including Idle and Error; with no camera held,
                    // only the state changes to Released.
                    if (state == State.Releasing || state == State.Released) {
                        LogCameraProxy.error("AntCameraManager", "State Error, mState=" + state);
                        break;
                    }

                    // 内部处理Release
                    doReleaseCamera();
                    LogCameraProxy.info("AntCameraManager", "handleMessage, RELEASE finished");
                    break;

                case 5:
                    LogCameraProxy.info("AntCameraManager", "handleMessage, START_PREVIEW_ASYNC");

                    // Ignored without a log outside Prepared, for example after a failed open or
                    // while preview is already Running.
                    if (state == State.Prepared) {
                        startPreview();
                    }
                    LogCameraProxy.info("AntCameraManager", "handleMessage, START_PREVIEW_ASYNC finished");
                    break;

                case 7:
                    {
                        LogCameraProxy.info("AntCameraManager", "handleMessage, AUTO_FOCUS");

                        if (state != State.Running) {
                            LogCameraProxy.error("AntCameraManager", "State Error, mState=" + state);
                            break;
                        }

                        // Cast without a null check; autoFocus posts this message only when
                        // support is reported.
                        final ACCallbacks.FocusCallback callback = (ACCallbacks.FocusCallback) msg.obj;
                        if (cameraInfo.camera != null) {
                            // The result arrives later through the camera's callback, not within
                            // this message.
                            cameraInfo.camera.autoFocus(new Camera.AutoFocusCallback() {
                                @Override
                                public final void onAutoFocus(boolean success,
                                                              Camera camera) {
                                    callback.onFocused(success, AntCameraInfoWrapper.wrap(cameraInfo));

                                    // In the continuous focus modes the camera keeps the focus it
                                    // found until cancelAutoFocus, so posting CANCEL (8) lets
                                    // continuous focusing resume. Both checks call getFocusMode,
                                    // which must not return null here.
                                    if (parameterHelper.getFocusMode().equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
                                            || parameterHelper.getFocusMode().equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                                        cancelAutoFocus();
                                    }
                                }
                            });
                        }

                        LogCameraProxy.info("AntCameraManager", "handleMessage, AUTO_FOCUS finished");
                    }
                    break;

                case 8:
                    LogCameraProxy.info("AntCameraManager", "handleMessage, CANCEL_AUTO_FOCUS");

                    if (state != State.Running) {
                        LogCameraProxy.error("AntCameraManager", "State Error, mState=" + state);
                        break;
                    }

                    if (cameraInfo.camera != null) {
                        cameraInfo.camera.cancelAutoFocus();
                    }
                    LogCameraProxy.info("AntCameraManager", "handleMessage, CANCEL_AUTO_FOCUS finished");
                    break;

                case 9:
                    LogCameraProxy.info("AntCameraManager", "handleMessage, SET_DISPLAY_ORIENTATION");

                    if (state != State.Running) {
                        LogCameraProxy.error("AntCameraManager", "State Error, mState=" + state);
                        break;
                    }

                    if (cameraInfo.camera != null) {
                        // arg1 carries the display rotation, turned into a preview angle the same
                        // way processParams does it.
                        int angle = CameraUtils.getDisplayOrientation(msg.arg1, cameraInterface.getCameraId());
                        CameraInterfaceUtils.setDisplayOrientation(cameraInfo.camera, angle);
                        LogCameraProxy.error("AntCameraManager","Open Camera, orientation=" + angle);
                    }
                    LogCameraProxy.info("AntCameraManager", "handleMessage, SET_DISPLAY_ORIENTATION finished");
                    break;

                case 10:
                    // Codes 10 and 11 check the state and otherwise do nothing.
                    if (state != State.Running) {
                        LogCameraProxy.error("AntCameraManager", "State Error, mState=" + state);
                        break;
                    }

                    break;

                case 11:
                    if (state != State.Running) {
                        LogCameraProxy.error("AntCameraManager", "State Error, mState=" + state);
                        break;
                    }

                    break;

                case 2:
                    LogCameraProxy.info("AntCameraManager", "handleMessage, RECONNECT");

                    // RECONNECT needs Paused, the state left by STOP_PREVIEW_AND_UNLOCK (3).
                    if (state != State.Paused) {
                        LogCameraProxy.error("AntCameraManager", "State Error, mState=" + state);
                        break;
                    }

                    if (cameraInfo.camera != null) {
                        try {
                            // reconnect takes the lock back, then the parameters are applied again
                            // and preview restarted; an IOException from reconnect leaves the
                            // state Paused.
                            cameraInfo.camera.reconnect();
                            processParams();
                            startPreview();
                        } catch (IOException e) {
                            LogCameraProxy.logException("AntCameraManager", e);
                        }
                    }
                    LogCameraProxy.info("AntCameraManager", "handleMessage, RECONNECT finished");
                    break;

                case 3:
                    LogCameraProxy.info("AntCameraManager", "handleMessage, STOP_PREVIEW_AND_UNLOCK");

                    // Only a Running preview can be paused this way.
                    if (state != State.Running) {
                        LogCameraProxy.error("AntCameraManager", "State Error, mState=" + state);
                        break;
                    }

                    if (cameraInfo.camera != null) {
                        try {
                            // Frames are detached, preview stopped, then the camera unlocked so
                            // another process such as MediaRecorder can use it; Paused is set only
                            // if all three succeed.
                            CameraInterfaceUtils.setPreviewCallbackWithBuffer(cameraInfo.camera, null);
                            cameraInfo.camera.stopPreview();
                            // 要求setParameter和reconnect前释放掉
                            cameraInfo.camera.unlock();
                            state = State.Paused;
                        } catch (Exception e) {
                            LogCameraProxy.logException("AntCameraManager", e);
                        }
                    }
                    LogCameraProxy.info("AntCameraManager", "handleMessage, STOP_PREVIEW_AND_UNLOCK finished");
                    break;

                case 14:
                    LogCameraProxy.info("AntCameraManager", "handleMessage, OPEN_FLASH_TORCH, mCameraInfo.camera=" + cameraInfo.camera);

                    if (state != State.Running) {
                        LogCameraProxy.error("AntCameraManager", "State Error, mState=" + state);
                        break;
                    }

                    if (cameraInfo.camera != null) {
                        // flashOn changes only when a camera is present, so with no camera the
                        // flag keeps its old value.
                        ParameterHelper.openFlashTorch(cameraInfo.camera);
                        flashOn = true;
                    }
                    LogCameraProxy.info("AntCameraManager", "handleMessage, OPEN_FLASH_TORCH finished");
                    break;

                case 15:
                    LogCameraProxy.info("AntCameraManager", "handleMessage, CLOSE_FLASH_TORCH");

                    if (state != State.Running) {
                        LogCameraProxy.error("AntCameraManager", "State Error, mState=" + state);
                        break;
                    }

                    if (cameraInfo.camera != null) {
                        ParameterHelper.closeFlashTorch(cameraInfo.camera);
                        flashOn = false;
                    }
                    LogCameraProxy.info("AntCameraManager", "handleMessage, CLOSE_FLASH_TORCH finished");
                    break;

                case 12:
                    LogCameraProxy.info("AntCameraManager", "handleMessage, DO_ZOOM_IN");

                    if (state != State.Running) {
                        LogCameraProxy.error("AntCameraManager", "State Error, mState=" + state);
                        break;
                    }

                    if (cameraInfo.camera != null) {
                        // Step argument 2 for zoom in (code 12); zoom out (code 13) passes 1.
                        parameterHelper.zoom(cameraInfo.camera, 2);
                    }
                    LogCameraProxy.info("AntCameraManager", "handleMessage, DO_ZOOM_IN finished");
                    break;

                case 13:
                    LogCameraProxy.info("AntCameraManager", "handleMessage, DO_ZOOM_OUT");

                    if (state != State.Running) {
                        LogCameraProxy.error("AntCameraManager", "State Error, mState=" + state);
                        break;
                    }

                    if (cameraInfo.camera != null) {
                        parameterHelper.zoom(cameraInfo.camera, 1);
                    }
                    LogCameraProxy.info("AntCameraManager", "handleMessage, DO_ZOOM_OUT finished");
                    break;

                case 17:
                    LogCameraProxy.info("AntCameraManager", "handleMessage, ZOOM_TO_VALUE");

                    if (state != State.Running) {
                        LogCameraProxy.error("AntCameraManager", "State Error, mState=" + state);
                        break;
                    }

                    if (cameraInfo.camera != null) {
                        // arg1 is the target zoom value, passed to parameterHelper unchanged.
                        int zoomValue = msg.arg1;
                        parameterHelper.zoomTo(cameraInfo.camera, zoomValue);
                    }
                    LogCameraProxy.info("AntCameraManager", "handleMessage, ZOOM_TO_VALUE finished");
                    break;

                // 异步拍照
                case 16:
                    LogCameraProxy.info("AntCameraManager", "handleMessage, TAKE_PICTURE_ASYNC");

                    if (state != State.Running) {
                        LogCameraProxy.error("AntCameraManager", "State Error, mState=" + state);
                        break;
                    }

                    // msg.obj must be an ACPictureCallbacks; any of its listeners may be null and
                    // is then skipped by the matching callback.
                    ACPictureCallbacks callbacks = (ACPictureCallbacks) msg.obj;
                    takePicture(callbacks);
                    LogCameraProxy.info("AntCameraManager", "handleMessage, TAKE_PICTURE_ASYNC finished");
                    break;
            }
        }
    }
}
