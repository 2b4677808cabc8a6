/*
 * Shows a live-push camera preview and streams it by wrapping a SightCameraView created by the
 * multimedia video service. The setters only store settings until startPreview or start first runs
 * init. init builds the camera view from those settings, adds it as this layout's only child and
 * attaches recordListener. start pushes at once if the camera has already reported onPrepared;
 * otherwise it sets pendingStart, and onPrepared starts the push later. Both flags are guarded by
 * lock. Recorder callbacks become LiveState changes and error-listener calls. stop clears
 * initialized, so the next start builds a fresh view.
 */
package com.alipay.mobile.beehive.live.view;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoRecordRsp;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.CameraParams;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.VideoRecordParams;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView;
import com.alipay.mobile.beehive.live.listeners.ILiveErrorListener;
import com.alipay.mobile.beehive.live.listeners.INetStatusListener;
import com.alipay.mobile.beehive.live.listeners.IStateChangedListener;
import com.alipay.mobile.beehive.live.listeners.LiveState;
import com.alipay.mobile.beehive.live.utils.LogUtils;
import com.alipay.mobile.nebula.util.H5Utils;

public class LivePushView extends FrameLayout implements LivePushViewIF {

    static String logTag = "LivePushView";

    /**
     * Null until init runs. The public methods that use it check for null first, so before init
     * they only store values or do nothing.
     */
    SightCameraView cameraView;

    IStateChangedListener stateListener;

    ILiveErrorListener errorListener;

    /**
     * Camera handle used by toggleTorch. onPrepared takes it from the recorder response and
     * switchCamera replaces it with the camera it returns.
     */
    Camera camera;

    private String streamId;
    private String pushUrl;
    private int resolution;
    private int orientation;
    private boolean muted = false;
    private boolean autoFocus = true;
    private boolean initialized = false;

    /**
     * Reset to false by init and set to true by onPrepared. start reads it under lock to decide
     * whether to push now or wait.
     */
    boolean cameraReady = false;

    /**
     * True when start was called before the camera was ready. onPrepared consumes it, and
     * startPreview and stop cancel it.
     */
    boolean pendingStart = false;

    /**
     * Guards the check-and-set of cameraReady and pendingStart between start and the onPrepared
     * callback.
     */
    Object lock = new Object();

    /**
     * Chooses the default camera in init, is flipped by switchCamera, and is overwritten in
     * onPrepared with the facing of the camera actually opened.
     */
    int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;

    // 0: 灯关闭状态
    // 1: 灯打开状态
    private int torchState = 0;
    private Context context;
    private Object owner;

    /**
     * Kept so that init can apply it to each newly created camera view.
     */
    private int beautyValue = 60;

    public LivePushView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public LivePushView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public LivePushView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }
    /**
     * Only this constructor sets owner, which init passes to createCameraView; the others leave it
     * null.
     */
    public LivePushView(Context context, Object owner) {
        super(context);
        this.context = context;
        this.owner = owner;
    }

    @Override
    public void setPushUrl(String url) {
        // Each new URL gets a fresh stream id, the decimal string of the current epoch
        // milliseconds. startLive and resume send it to the view together with the URL.
        streamId = "" + System.currentTimeMillis();
        pushUrl = url;
    }

    @Override
    public void setLiveResolution(int level) {
        // Read only in init, into VideoRecordParams.recordResolution, so a change after init waits
        // for the next init.
        resolution = level;
    }

    @Override
    public void setMute(boolean muted) {
        // switchMute() flips the state instead of setting it, so it is called only when the
        // requested value differs. Calling setMute(true) twice leaves the stream muted. Without a
        // camera view the value is kept and applied in init().
        if (this.muted ^ muted) {
            if (cameraView != null) {
                cameraView.switchMute();
            }
            this.muted = muted;
        }
    }

    @Override
    public void setAutoFocus(boolean autoFocus) {
        // Read only in init, so a change takes effect on the next view created.
        this.autoFocus = autoFocus;
    }

    @Override
    public void setCameraEnable(boolean enable) {
        // do nothing
    }

    @Override
    public void setBeautyValue(int beauty) {
        LogUtils.debug(logTag, "setBeautyValue, beauty=" + beauty);
        // Applied immediately only when a view exists that supports live beauty. The value is
        // always stored, and init applies it, or -1 on API levels where supportsBeauty is false.
        if (cameraView != null && cameraView.isSupportLiveBeauty()) {
            cameraView.setBeautyValue(beauty);
        }
        beautyValue = beauty;
    }

    @Override
    public void setLiveOrientation(int orientation) {
        LogUtils.debug(logTag, "setLiveOrientation, orientation=" + orientation);
        // Read in init, where 0 gives a landscape video and any other value gives portrait.
        this.orientation = orientation;
    }

    @Override
    public void startPreview() {
        if (!initialized) {
            init();
        }
        // Clearing pendingStart here cancels a start that was still waiting for the camera,
        // leaving only the preview.
        pendingStart = false;
    }

    @Override
    public void start() {
        if (!initialized) {
            init();
        }
        // The decision is made under lock so it cannot interleave with onPrepared setting
        // cameraReady. When the camera is not ready, the push is left for onPrepared.
        synchronized (lock) {
            if (cameraReady) {
                pendingStart = false;
            } else {
                pendingStart = true;
            }
        }
        if (!pendingStart) {
            startLive();
        }
    }

    /**
     * Called either from start, when the camera is ready, or from onPrepared, for a deferred
     * start. It sets the stream target before recording begins.
     */
    final void startLive() {
        if (cameraView != null) {
            cameraView.setLive(streamId, pushUrl);
            cameraView.startRecord();
        }
    }

    @Override
    public void stop() {
        // Only when a view exists does this stop recording, cancel any pending start and clear
        // initialized. The next start or startPreview then runs init again, which replaces the old
        // view.
        if (cameraView != null) {
            cameraView.stopRecord();
            synchronized (lock) {
                pendingStart = false;
            }
            initialized = false;
        }
    }

    @Override
    public void pause() {
        if (cameraView != null) {
            cameraView.pauseLiveRecord();
        }
    }

    @Override
    public void resume() {
        if (cameraView != null) {
            // Stream id and URL are sent again before retrying, so a URL set while paused is used
            // on resume.
            cameraView.setLive(streamId, pushUrl);
            cameraView.retryLiveRecord();
        }
    }

    @Override
    public void switchCamera() {
        if (cameraView != null) {
            // torchState is reset to off and the facing is flipped locally; onPrepared may later
            // correct it to the real facing.
            camera = cameraView.switchCamera();
            torchState = 0;
            if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
            } else {
                cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
            }
        }
    }

    @Override
    public void toggleTorch() {
        // The torch only applies to a non-front camera. abs(1 - torchState) maps 0 to 1 and 1 to
        // 0. The state flips before the parameters are changed, and any exception from getting or
        // setting them is only logged, so torchState stays flipped.
        if (cameraFacing != Camera.CameraInfo.CAMERA_FACING_FRONT) {
            torchState = Math.abs(1 - torchState);
            try {
                Camera.Parameters mParams = camera.getParameters();
                if(torchState == 1) {
                    mParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                } else {
                    mParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                }
                camera.setParameters(mParams);
            } catch (Exception e) {
                LogUtils.debugWithThrowable(logTag, "switch flash fail", e);
            }
        }

    }

    @Override
    public void setOnStateChangedListener(IStateChangedListener listener) {
        stateListener = listener;
    }

    @Override
    public void setCameraFacing(int face) {
        // 0 selects front and 1 selects back; any other value is ignored. It is only used by the
        // next init.
        if (face == 0) {
            cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        } else if (face == 1) {
            cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
        }
    }

    @Override
    public void setOnNetStatusListener(INetStatusListener listener) {
        // do nothing
    }

    @Override
    public void setOnLiveErrorListener(ILiveErrorListener listener) {
        errorListener = listener;
    }

    private void init() {
        // A new view must report onPrepared again before start may push, so readiness and torch
        // state are reset.
        cameraReady = false;
        torchState = 0;
        LogUtils.debug(logTag, "init");
        // The video service is looked up through H5Utils by interface name, and its camera view is
        // built from paramsCam.
        MultimediaVideoService videoService = (MultimediaVideoService) H5Utils.getExtServiceByInterface(MultimediaVideoService.class.getName());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        CameraParams paramsCam = new CameraParams();
        paramsCam.bZoomEnable = false;
        if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            paramsCam.setDefaultCameraFront(false);
        } else {
            paramsCam.setDefaultCameraFront(true);
        }
        paramsCam.recordType = 1;
        if (orientation == 0) {
            paramsCam.mLandscapeVideo = true;
        } else {
            paramsCam.mLandscapeVideo = false;
        }
        if (!supportsBeauty()) {
            paramsCam.enableBeauty(false);
        } else {
            paramsCam.enableBeauty(true);
        }
        paramsCam.autoFucus = autoFocus;
        cameraView = videoService.createCameraView(owner, context, paramsCam);
        VideoRecordParams vrps = new VideoRecordParams();

        vrps.recordResolution = resolution;

        // setRetryParam below takes an interval in milliseconds and a retry count, as its comment
        // states.
        cameraView.setRecordParamas(vrps);

        // retry interval in ms, retry times
        cameraView.setRetryParam(2000L, 2);

        // switchMute toggles rather than sets, so it is called once and only when muted was
        // requested before the view existed.
        if (muted) {
            cameraView.switchMute();
        }

        // Where supportsBeauty is false, -1 is passed instead of the stored value.
        if (supportsBeauty()) {
            LogUtils.debug(logTag, "init, set beauty, peautyPercent=" + beautyValue);
            cameraView.setBeautyValue(beautyValue);
        } else {
            cameraView.setBeautyValue(-1);
        }
        cameraView.setOnRecordListener(recordListener);
        cameraView.setLayoutParams(params);
        // Removing the old children first means a re-init after stop replaces the previous camera
        // view instead of stacking a second one.
        removeAllViews();
        addView(cameraView, 0, params);
        initialized = true;
        LogUtils.debug(logTag, "init finished");
    }

    /**
     * True on API levels above JELLY_BEAN_MR1, that is level 18 and up.
     */
    private static boolean supportsBeauty() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    /**
     * One listener instance per LivePushView, set on each camera view that init creates. It
     * forwards recorder events to stateListener and errorListener when these are set.
     */
    private SightCameraView.OnRecordListener recordListener = new SightCameraView.OnRecordListener() {
        @Override
        public void onStart() {
            if (stateListener != null) {
                stateListener.onStateChanged(LiveState.STATE_START);
            }
        }

        @Override
        public void onError(APVideoRecordRsp resp) {
            LogUtils.warn(logTag, "onError, code=" + resp.mRspCode);
            // Codes 1 through 6 report a device error, 8 a network error, 100 a recorder type
            // error, 200 live not supported and 300 a private error. Any other code, such as 7,
            // reports onOtherError. Without an errorListener only the warning is logged.
            switch (resp.mRspCode) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    if (errorListener != null) {
                        errorListener.onDeviceError();
                    }
                    break;
                case 8:
                    if (errorListener != null) {
                        errorListener.onNetworkError();
                    }
                    break;
                case 100:
                    if (errorListener != null) {
                        errorListener.onRecorderTypeError();
                    }
                    break;
                case 200:
                    if (errorListener != null) {
                        errorListener.onLiveNotSupported();
                    }
                    break;
                case 300:
                    if (errorListener != null) {
                        errorListener.onPrivateError();
                    }
                    break;
                default:
                    if (errorListener != null) {
                        errorListener.onOtherError();
                    }
                    break;
            }
        }

        @Override
        public void onFinish(APVideoRecordRsp resp) {
            if (stateListener != null) {
                stateListener.onStateChanged(LiveState.STATE_FINISH);
            }
        }

        @Override
        public void onCancel() {
            if (stateListener != null) {
                stateListener.onStateChanged(LiveState.STATE_CANCEL);
            }
        }

        @Override
        public void onInfo(int what, Bundle bundle) {
            LogUtils.info(logTag, "owner，onInfo code " + what + " extra " + bundle);
            // 7001 and 7002 map to retry start and end, 7101 and 7102 to network congestion start
            // and end, 7201 to camera open and 7202 to mic open. Other codes are only logged.
            if (what == 7001) {
                if (stateListener != null) {
                    stateListener.onStateChanged(LiveState.STATE_RETRY_START);
                }
            } else if (what == 7002) {
                if (stateListener != null) {
                    stateListener.onStateChanged(LiveState.STATE_RETRY_END);
                }
            } else if (what == 7101) {
                LogUtils.warn(logTag, "network congestion start~~~~~~~~~~");
                if (stateListener != null) {
                    stateListener.onStateChanged(LiveState.STATE_NET_CONGESTION_START);
                }
            } else if (what == 7102) {
                LogUtils.warn(logTag, "network congestion end~~~~~~~~~~");
                if (stateListener != null) {
                    stateListener.onStateChanged(LiveState.STATE_NET_CONGESTION_END);
                }
            } else if (what == 7201) {
                LogUtils.warn(logTag, "network congestion end~~~~~~~~~~");
                if (stateListener != null) {
                    stateListener.onStateChanged(LiveState.STATE_CAMERA_OPEN);
                }
            } else if (what == 7202) {
                LogUtils.warn(logTag, "network congestion end~~~~~~~~~~");
                if (stateListener != null) {
                    stateListener.onStateChanged(LiveState.STATE_MIC_OPEN);
                }
            }
        }

        @Override
        public void onPrepared(APVideoRecordRsp resp) {
            LogUtils.info(logTag, "Camera onPrepared");
            // The camera id reported by the view is looked up so that cameraFacing matches the
            // camera really opened. Under lock, readiness is then set and any deferred start runs
            // before STATE_PREPARED is reported.
            camera = resp.mCamera;
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraView.getCameraId(), info);
            cameraFacing = info.facing;
            synchronized (lock) {
                cameraReady = true;
                if (pendingStart) {
                    startLive();
                    pendingStart = false;
                }
            }
            if (stateListener != null) {
                stateListener.onStateChanged(LiveState.STATE_PREPARED);
            }
        }
    };
}
