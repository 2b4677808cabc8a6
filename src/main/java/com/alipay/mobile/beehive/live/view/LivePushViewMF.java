/*
 * Offers the same live-push interface as the camera-view version, but backed by an MFLivePusher
 * that is itself added as the only child view. init creates the pusher and turns the stored
 * resolution, orientation, facing, mute and beauty settings plus an AEC mode config into
 * LivePushParams. It then registers a listener that maps pusher callbacks to LiveState changes and
 * error-listener calls. As before, start pushes immediately once onPrepared has marked the camera
 * ready, or sets pendingStart under lock for onPrepared to act on. While pushing, the hosting
 * Activity's window keeps the screen on; pause and stop release that.
 */
package com.alipay.mobile.beehive.live.view;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.alipay.mediaflow.MFLivePusher;
import com.alipay.mediaflow.livepush.DefaultLivePushListener;
import com.alipay.mediaflow.livepush.LivePushParams;
import com.alipay.mobile.beehive.live.listeners.ILiveErrorListener;
import com.alipay.mobile.beehive.live.listeners.INetStatusListener;
import com.alipay.mobile.beehive.live.listeners.IStateChangedListener;
import com.alipay.mobile.beehive.live.listeners.LiveState;
import com.alipay.mobile.beehive.live.utils.ConfigUtils;
import com.alipay.mobile.beehive.live.utils.LogUtils;

public class LivePushViewMF extends FrameLayout implements LivePushViewIF {

    static String logTag = "LivePushViewMF";

    /**
     * Null until init; each init creates a new pusher, which replaces the previous one as the
     * child view.
     */
    private MFLivePusher pusher;

    IStateChangedListener stateListener;

    ILiveErrorListener errorListener;

    private String pushUrl;
    private int resolution;
    private int orientation;
    private boolean muted = false;
    private boolean autoFocus = true;
    private boolean initialized = false;
    private INetStatusListener netStatusListener;

    /**
     * Reset by init, set to true in onPrepared, and read under lock by start.
     */
    boolean cameraReady = false;

    /**
     * Set by start when the camera is not yet ready, consumed by onPrepared, and cleared by
     * startPreview and stop.
     */
    boolean pendingStart = false;

    /**
     * Serializes start's readiness check with onPrepared's update of cameraReady and pendingStart.
     */
    Object lock = new Object();

    /**
     * Passed to the pusher in init and on switchCamera; onPrepared overwrites it with the facing
     * the pusher reports.
     */
    int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;

    // 0: 灯关闭状态
    // 1: 灯打开状态
    private int torchState = 0;
    private Context context;

    /**
     * Stored so that init can apply it to each new pusher.
     */
    private int beautyValue = 60;

    public LivePushViewMF(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public LivePushViewMF(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public LivePushViewMF(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }
    public LivePushViewMF(Context context, Object owner) {
        super(context);
        this.context = context;
    }

    @Override
    public void setPushUrl(String url) {
        // Only stored; startLive and resume pass it to the pusher through setParams.
        pushUrl = url;
    }

    @Override
    public void setLiveResolution(int level) {
        // init maps 0 to 640x360, 1 to 960x540 and 2 to 1280x720 preview sizes. Other values set
        // no preview size.
        resolution = level;
    }

    @Override
    public void setMute(boolean muted) {
        if (this.muted ^ muted) {
            // Unlike the camera view, switchMute() here takes the target value. The XOR only skips
            // calls that would not change anything. Without a pusher the value is kept and applied
            // in init().
            if (pusher != null) {
                pusher.switchMute(muted);
            }
            this.muted = muted;
        }
    }

    @Override
    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    @Override
    public void setCameraEnable(boolean enable) {
        // do nothing
    }

    @Override
    public void setBeautyValue(int beauty) {
        LogUtils.debug(logTag, "setBeautyValue, beauty=" + beauty);
        // Applied at once only if a pusher exists and supports live beauty. It is always stored
        // for the next init.
        if (pusher != null && pusher.isSupportLiveBeauty()) {
            pusher.setBeautyValue(beauty);
        }
        beautyValue = beauty;
    }

    @Override
    public void setLiveOrientation(int orientation) {
        LogUtils.debug(logTag, "setLiveOrientation, orientation=" + orientation);
        // In init, 0 becomes a videoOrientation of 0 and any other value becomes 90.
        this.orientation = orientation;
    }

    @Override
    public void startPreview() {
        LogUtils.debug(logTag, "startPreview");
        if (!initialized) {
            init();
        }
        // Cancels a start that was waiting for onPrepared, so only the preview runs.
        pendingStart = false;
    }

    @Override
    public void start() {
        LogUtils.debug(logTag, "start");
        if (!initialized) {
            init();
        }
        // Checked under lock against onPrepared. When the pusher is not ready yet, onPrepared will
        // call startLive.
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
     * Reached from start or from onPrepared. After the pusher starts, the screen is kept on.
     */
    final void startLive() {
        LogUtils.debug(logTag, "startLive");
        if (pusher != null) {
            pusher.setParams(pushUrl, true);
            pusher.start();
            setScreenOn(true);
        }
    }

    @Override
    public void stop() {
        LogUtils.debug(logTag, "stop");
        // Without a pusher nothing changes. Otherwise the pending start is cancelled and
        // initialized is cleared, so the next start or startPreview builds a new pusher through
        // init.
        if (pusher != null) {
            LogUtils.debug(logTag, "real call stop");
            pusher.stop();
            synchronized (lock) {
                pendingStart = false;
            }
            initialized = false;
            setScreenOn(false);
        }
    }

    @Override
    public void pause() {
        LogUtils.debug(logTag, "pause");
        if (pusher != null) {
            LogUtils.debug(logTag, "real call pause");
            // The keep-screen-on flag is released while paused.
            pusher.pause();
            setScreenOn(false);
        }
    }

    @Override
    public void resume() {
        LogUtils.debug(logTag, "resume");
        if (pusher != null) {
            LogUtils.debug(logTag, "real call resume");
            // The URL is passed again before resuming, so a URL changed while paused is used, and
            // the screen is kept on again.
            pusher.setParams(pushUrl, true);
            pusher.resume();
            setScreenOn(true);
        }
    }

    @Override
    public void switchCamera() {
        LogUtils.debug(logTag, "switchCamera");
        if (pusher != null) {
            // The new facing is computed first and handed to the pusher as the target, then the
            // torch state is reset to off.
            if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
            } else {
                cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
            }
            LogUtils.debug(logTag, "real call switchCamera");
            pusher.switchCamera(cameraFacing);
            torchState = 0;
        }
    }

    @Override
    public void toggleTorch() {
        LogUtils.debug(logTag, "toggleTorch");
        if (cameraFacing != Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The torch only applies to a non-front camera. 0 becomes 1 and 1 becomes 0, and the
            // pusher receives true for on. Without a pusher the stored state still flips.
            torchState = Math.abs(1 - torchState);
            if (pusher != null) {
                LogUtils.debug(logTag, "real call toggleTorch");
                pusher.toggleTorch(torchState == 1);
            }
        }
    }

    @Override
    public void setOnStateChangedListener(IStateChangedListener listener) {
        stateListener = listener;
    }

    @Override
    public void setCameraFacing(int face) {
        // 0 selects front and 1 selects back; other values are ignored. It is used at the next
        // init and in switchCamera.
        if (face == 0) {
            cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        } else if (face == 1) {
            cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
        }
    }

    @Override
    public void setOnNetStatusListener(INetStatusListener listener) {
        netStatusListener = listener;
    }

    @Override
    public void setOnLiveErrorListener(ILiveErrorListener listener) {
        errorListener = listener;
    }

    private void init() {
        // Readiness is reset so that start waits for the new pusher's onPrepared.
        cameraReady = false;
        torchState = 0;
        LogUtils.debug(logTag, "init");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pusher = new MFLivePusher(this.context);
        LivePushParams pusherParams = new LivePushParams();
        pusherParams.cameraFacing = cameraFacing;
        pusherParams.videoOrientation = (orientation == 0) ? 0 : 90;
        if (resolution == 0) {
            pusherParams.previewWidth = 640;
            pusherParams.previewHeight = 360;
        } else if (resolution == 1) {
            pusherParams.previewWidth = 960;
            pusherParams.previewHeight = 540;
        } else if (resolution == 2) {
            pusherParams.previewWidth = 1280;
            pusherParams.previewHeight = 720;
        }
        // When the config value is empty or missing, rtcMode is 1. When it equals "soft" ignoring
        // case, such as "SOFT", rtcMode is 2. Any other value, such as "hard", gives 0.
        String rtcMode = ConfigUtils.getConfig("mediaflow_live_push_aec_mode");
        if (TextUtils.isEmpty(rtcMode)) {
            pusherParams.rtcMode = 1;
        } else if("soft".equalsIgnoreCase(rtcMode)){
            pusherParams.rtcMode = 2;
        } else {
            pusherParams.rtcMode = 0;
        }
        pusher.setRecordParams(pusherParams);
        // This switchMute takes the target value, so a mute requested before the pusher existed is
        // applied as true.
        if (muted) {
            pusher.switchMute(true);
        }

        // Where supportsBeauty is false, -1 is passed instead of the stored value.
        if (supportsBeauty()) {
            LogUtils.debug(logTag, "init, set beauty, beautyPercent=" + beautyValue);
            pusher.setBeautyValue(beautyValue);
        } else {
            pusher.setBeautyValue(-1);
        }

        // A new listener is registered on each new pusher. It reads and writes this view's fields,
        // including the lock-guarded flags.
        pusher.setOnInfoListener(new DefaultLivePushListener() {
            @Override
            public void onPrepared(LivePushParams params) {
                LogUtils.info(logTag, "onPrepared, params=" + params);
                // The pusher's reported facing replaces the requested one. Under lock, readiness
                // is then set and a deferred start runs before STATE_PREPARED is sent.
                cameraFacing = params.cameraFacing;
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

            @Override
            public void onStart(LivePushParams params) {
                if (stateListener != null) {
                    stateListener.onStateChanged(LiveState.STATE_START);
                }
            }

            @Override
            public void onStop(LivePushParams params) {
                if (stateListener != null) {
                    stateListener.onStateChanged(LiveState.STATE_FINISH);
                }
            }

            @Override
            public void onPaused(LivePushParams params) {
            }

            @Override
            public void onResume(LivePushParams params) {
            }

            @Override
            public void onError(int error, int errorSub,int errorType, String info, Bundle bundle) {
                // Only the primary error code picks the callback. -1 is a network error, -10 to
                // -15 a device error, -20 a recorder type error, -2 live not supported and -3 a
                // private error. Anything else is onOtherError.
                switch (error) {
                    case -1:
                        if (errorListener != null) {
                            errorListener.onNetworkError();
                        }
                        break;
                    case -15:
                    case -14:
                    case -13:
                    case -12:
                    case -11:
                    case -10:
                        if (errorListener != null) {
                            errorListener.onDeviceError();
                        }
                        break;
                    case -20:
                        if (errorListener != null) {
                            errorListener.onRecorderTypeError();
                        }
                        break;
                    case -2:
                        if (errorListener != null) {
                            errorListener.onLiveNotSupported();
                        }
                        break;
                    case -3:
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
            public void onInfo(int what, int arg1, int arg2, String extra, Bundle bundle) {
                LogUtils.info(logTag, "owner，onInfo what=" + what + ", arg1=" + arg1 + ", arg2=" + arg2 + ", extra=" + bundle);
                // 10 and 11 map to retry start and end, 12 and 13 to congestion start and end, 14
                // to camera open and 15 to mic open. Other values are only logged.
                if (what == 10) {
                    if (stateListener != null) {
                        stateListener.onStateChanged(LiveState.STATE_RETRY_START);
                    }
                } else if (what == 11) {
                    if (stateListener != null) {
                        stateListener.onStateChanged(LiveState.STATE_RETRY_END);
                    }
                } else if (what == 12) {
                    LogUtils.warn(logTag, "network congestion start~~~~~~~~~~");
                    if (stateListener != null) {
                        stateListener.onStateChanged(LiveState.STATE_NET_CONGESTION_START);
                    }
                } else if (what == 13) {
                    LogUtils.warn(logTag, "network congestion end~~~~~~~~~~");
                    if (stateListener != null) {
                        stateListener.onStateChanged(LiveState.STATE_NET_CONGESTION_END);
                    }
                } else if (what == 14) {
                    LogUtils.warn(logTag, "network congestion end~~~~~~~~~~");
                    if (stateListener != null) {
                        stateListener.onStateChanged(LiveState.STATE_CAMERA_OPEN);
                    }
                } else if (what == 15) {
                    LogUtils.warn(logTag, "network congestion end~~~~~~~~~~");
                    if (stateListener != null) {
                        stateListener.onStateChanged(LiveState.STATE_MIC_OPEN);
                    }
                }
            }
        });

        // Old children are removed first, so re-initializing after stop replaces the previous
        // pusher view instead of adding another.
        removeAllViews();
        pusher.setLayoutParams(params);
        addView(pusher, 0, params);
        initialized = true;
        LogUtils.debug(logTag, "init finished");
    }

    /**
     * True on API levels above JELLY_BEAN_MR1, that is level 18 and up.
     */
    private static boolean supportsBeauty() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    private void setScreenOn(boolean on) {
        // Only an Activity context has a window to flag; any other context, or null, makes this a
        // no-op.
        if (context != null && (context instanceof Activity)) {
            Activity activity = (Activity) context;
            if (on) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }
}
