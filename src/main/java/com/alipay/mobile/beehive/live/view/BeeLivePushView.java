/*
 * Embeds a live-streaming push engine in a layout and drives it through a gated lifecycle of
 * preview, start, pause, resume and stop. setLiveConfig requests camera and then microphone
 * permission, and only after that builds the engine in openPreview: it wires error and state
 * callbacks, applies the config and starts the preview. Every transition first goes through
 * checkAndNotifyState, which asks the shared LiveStateUtils whether the numeric state may be
 * entered; only accepted transitions reach the engine, the ILiveListener and PushStatistics.
 * Engine callbacks and the network listener feed back into the same state tracker, so states
 * requested by the caller and events reported by the engine share one record. rtcMode must be set
 * before the preview opens, and release should be called to unregister the network listener.
 */
package com.alipay.mobile.beehive.live.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.alipay.mobile.beehive.live.config.LivePushConfig;
import com.alipay.mobile.beehive.live.listeners.ILiveErrorListener;
import com.alipay.mobile.beehive.live.listeners.ILiveListener;
import com.alipay.mobile.beehive.live.listeners.INetStatusListener;
import com.alipay.mobile.beehive.live.listeners.IStateChangedListener;
import com.alipay.mobile.beehive.live.listeners.LiveState;
import com.alipay.mobile.beehive.live.statistics.PushReportEvent;
import com.alipay.mobile.beehive.live.statistics.PushStatistics;
import com.alipay.mobile.beehive.live.utils.LogUtils;
import com.alipay.mobile.nebula.permission.H5PermissionCallback;
import com.alipay.mobile.nebula.util.H5NetworkUtil;
import com.alipay.mobile.nebula.util.H5Utils;

import java.util.List;

public class BeeLivePushView extends FrameLayout {
  // Context
  private Context context;

  // Activity
  Activity activity;

  // PushView engine, maybe null
  private LivePushViewIF pushView;

  // Live Listener
  ILiveListener liveListener;

  // Push Config
  LivePushConfig config;

  // Live key
  private String key;

  // AppInfo
  private String appId;

  // Whether push RtcMode
  private boolean rtcMode;

  // Whether Engine's Push view is created and its preview started
  private boolean previewStarted;

  // DeviceListener
  boolean cameraOpened;
  /**
   * Together with cameraOpened, this makes 1101 and 1102 fire at most once per preview or push
   * session; openPreview and stop clear both flags so the next session reports them again.
   */
  boolean micOpened;

  // StateUtils
  private LiveStateUtils stateUtils;

  /**
   * construct
   * @param context
   */
  public BeeLivePushView(Context context) {
    super(context);
    init(context);
  }

  /**
   * construct
   * @param context
   * @param attrs
   */
  public BeeLivePushView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  /**
   * construct
   * @param context
   * @param attrs
   * @param defStyleAttr
   */
  public BeeLivePushView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * init
   * @param context
   */
  private void init(Context context) {
    this.context = context;
    // activity stays null when the view is inflated with a non-Activity context; it is the handle
    // passed to the permission requests.
    if (context != null && context instanceof Activity) {
      this.activity = (Activity) context;
    }
    // One tracker per view; every lifecycle method asks it through checkAndNotifyState whether a
    // state code may be entered.
    stateUtils = new LiveStateUtils();
  }

  /**
   * set app info
   * @param appId
   * @param appVersion
   */
  public void setAppInfo(String appId, String appVersion) {
    LogUtils.info("BeeLivePushView", "setAppInfo, appId="+appId+", appVersion="+appVersion);
    // Only appId is kept, and createReportEvent stamps it onto every statistics event; appVersion
    // is logged and then dropped.
    this.appId = appId;
  }

  /**
   * set live listener
   * @param listener
   */
  public void setLiveListener(ILiveListener listener) {
    this.liveListener = listener;
  }

  /**
   * set rtc mode
   * call before setLiveConfig
   * @param rtcMode
   */
  public void setIsRRtcMode(boolean rtcMode) {
    LogUtils.info("BeeLivePushView", "setIsRtcMode, isRtcMode="+rtcMode);
    // Read only when openPreview builds the engine, so a change has no effect on an engine that
    // already exists.
    this.rtcMode = rtcMode;
  }

  /**
   * set push config
   * @param config
   */
  public void setLiveConfig(final LivePushConfig config) {
    // Stored before permission is requested because applyPushConfig, onPrepared, doStart and
    // createReportEvent all read the field, not the parameter.
    this.config = config;
    checkCameraAndMicPermission(new H5PermissionCallback() {
      @Override
      public void onRequestPermissionResult(List<String> list) {
        // The granted list is not inspected; the preview is opened once both permission requests
        // have returned.
        openPreview(config);
      }
    });
  }

  /**
   * open and init push engine
   */
  private void openPreview(LivePushConfig config) {
    // previewStarted makes repeated calls no-ops after a successful preview; state 1001 is entered
    // without notifying the listener.
    if (!previewStarted && checkAndNotifyState(1001, false)) {
      cameraOpened = false;
      micOpened = false;

      // 1.init engine
      if (rtcMode) {
        // rtcMode picks which engine class is built; both receive the same context twice and are
        // used only through LivePushViewIF.
        this.pushView = new LivePushViewMF(context, context);
      } else {
        this.pushView = new LivePushView(context, context);
      }
      // add to view tree
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT);
      // The cast requires the chosen engine to be a FrameLayout subclass. The engine is attached
      // before the config is validated, so it stays in the hierarchy even when validation fails
      // below.
      this.addView((FrameLayout)this.pushView, params);

      // 2.check config
      if (!isConfigValid(config)) {
        // On this path previewStarted stays false and no listeners are registered with the engine;
        // onPushError also moves the state to 1005.
        onPushError(-1000, "Param Invalid");
      } else {
        // 3.set listener
        // a).error listener
        this.pushView.setOnLiveErrorListener(new ILiveErrorListener() {
          @Override
          public void onCameraError() {
            LogUtils.error("BeeLivePushView", "onCameraError");
            onPushError(-1302, "Camera Error");
          }

          @Override
          public void onMicError() {
            LogUtils.error("BeeLivePushView", "onMicError");
            onPushError(-1303, "Microphone Error");
          }

          @Override
          public void onSDCardUnavailable() {
            LogUtils.error("BeeLivePushView", "onSDCardUnavailable");
            onPushError(-1401, "SDCard Unavailable");
          }

          @Override
          public void onDiskSpaceNotEnough() {
            LogUtils.error("BeeLivePushView", "onDiskSpaceNotEnough");
            onPushError(-1400, "Disk Space Not Enough");
          }

          @Override
          public void onNetWorkFailed() {
            LogUtils.error("BeeLivePushView", "onNetWorkFailed");
            onPushError(-1500, "Network Failed");
          }

          @Override
          public void onUnknownError() {
            LogUtils.error("BeeLivePushView", "onUnknownError");
            onPushError(-1000, "Unknown Error");
          }
        });

        // b).state chagned listener
        pushView.setOnStateChangedListener(new IStateChangedListener() {
          @Override
          public void onState(LiveState state) {
            LogUtils.debug("BeeLivePushView", "onState, state="+state);
            // Translates engine states into the numeric codes sent to ILiveListener: prepared goes
            // through onPrepared, start becomes 1003, and both finish and cancel become 1005.
            switch (state) {
              case STATE_PREPARED:
                onPrepared();
                break;
              case STATE_START:
                checkAndNotifyState(1003, true);
                break;
              case STATE_FINISH:
              case STATE_CANCEL:
                checkAndNotifyState(1005, true);
                break;
              case STATE_CAMERA_OPEN:
                // Camera-open and mic-open may be reported more than once by the engine; the flags
                // let only the first one through as 1101 or 1102.
                if (!cameraOpened && liveListener != null) {
                  liveListener.onStateChanged(1101);
                }
                cameraOpened = true;
                break;
              case STATE_MIC_OPEN:
                if (!micOpened && liveListener != null) {
                  liveListener.onStateChanged(1102);
                }
                micOpened = true;
                break;
              case STATE_NET_CONGESTION_START:
                // Congestion is reported through onNetworkChanged, not onStateChanged, so codes
                // 1000 and 1001 here do not touch the state tracker.
                notifyNetworkChanged(1000, "congestion start");
                break;
              case STATE_NET_CONGESTION_END:
                notifyNetworkChanged(1001, "congestion end");
                break;
              default:
                // do nothing
                break;
            }
          }
        });

        // c).net status listener
        pushView.setOnNetStatusListener(new INetStatusListener() {
        });

        // 4.network listener
        H5NetworkUtil.getInstance().addListener(networkListener);

        // 5.set config
        if (!applyPushConfig(pushView, this.config)) {
          onPushError(-1000, "Param Invalid");
          return;
        }

        // 6.start preview
        pushView.startPreview();

        // 7.update mark
        previewStarted = true;
      }
    }
  }

  /**
   * checkout camera and mic permission
   * @param callback
   */
  private void checkCameraAndMicPermission(final H5PermissionCallback callback) {
    String[] cameraPermission = {"android.permission.CAMERA"};
    final String[] micPermission = {"android.permission.RECORD_AUDIO"};
    LogUtils.debug("BeeLivePushView", "checkCameraAndMicPermission, request Camera Permission");
    // The requests are chained: the microphone request is only issued from the camera request's
    // callback, and the caller's callback runs after both.
    H5Utils.requestPermissions(activity, cameraPermission, new H5PermissionCallback() {
      @Override
      public void onRequestPermissionResult(List<String> list) {
        LogUtils.debug("BeeLivePushView", "checkCameraAndMicPermission, request Recording Permission");
        H5Utils.requestPermissions(activity, micPermission, callback);
      }
    });
  }

  /**
   * whether config is valid
   * @param config
   * @return
   */
  private static boolean isConfigValid(LivePushConfig config) {
    // Only null or an empty pushUrl is rejected here; the scheme is checked later in
    // applyPushConfig.
    if (config == null || TextUtils.isEmpty(config.pushUrl)) {
      return false;
    }
    return true;
  }

  /**
   * apply config
   * @param pushView
   * @param config
   * @return true if set
   */
  private boolean applyPushConfig(final LivePushViewIF pushView, final LivePushConfig config) {
    // 1.check args
    if (config == null || pushView == null) {
      return false;
    }
    LogUtils.info("BeeLivePushView", "setPushConfig, config="+config);
    // 2.check url
    if (TextUtils.isEmpty(config.pushUrl)) {
      return false;
    }
    // only support RTMP
    if (!config.pushUrl.startsWith("rtmp://")) {
      return false;
    }
    // 3.set config now
    pushView.setPushUrl(config.pushUrl);
    // Case-insensitive mapping: empty or "SD" gives 0, "HD" gives 1, "FHD" gives 2, and any other
    // value falls back to 0.
    if (TextUtils.isEmpty(config.resolution) || "SD".equalsIgnoreCase(config.resolution)) {
      pushView.setLiveResolution(0);
    } else if("HD".equalsIgnoreCase(config.resolution)) {
      pushView.setLiveResolution(1);
    } else if("FHD".equalsIgnoreCase(config.resolution)) {
      pushView.setLiveResolution(2);
    } else {
      pushView.setLiveResolution(0);
    }
    pushView.setAutoFocus(config.autoFocus);
    pushView.setCameraEnable(config.cameraEnable);
    //oritantion
    if (TextUtils.isEmpty(config.orientation) || "vertical".equalsIgnoreCase(config.orientation)) {
      // Empty or "vertical" gives 1 and "horizontal" gives 0, both case-insensitive; unknown
      // values also give 1.
      pushView.setLiveOrientation(1);
    } else if ("horizontal".equalsIgnoreCase(config.orientation)) {
      pushView.setLiveOrientation(0);
    } else {
      pushView.setLiveOrientation(1);
    }
    //camera facing
    if ("front".equals(config.cameraFacing)) {
      // Case-sensitive; any value other than "front" or "back" leaves the engine's own camera
      // facing untouched.
      pushView.setCameraFacing(0);
    }else if("back".equals(config.cameraFacing)){
      pushView.setCameraFacing(1);
    }
    //Beauty value: non-positive disables it, capped at 90
    int beauty = (int) this.config.beauty;
    // The cast truncates, so 45.7 becomes 45. Zero or a negative value becomes -1, and 120 is
    // capped to 90.
    if (beauty <= 0) {
      beauty = -1;
    } else if (beauty > 90) {
      beauty = 90;
    }
    pushView.setBeautyValue(beauty);
    return true;
  }

  /**
   * engine prepared callback
   */
  final void onPrepared() {
    // Prepared events that arrive with no engine or no config are ignored.
    if (this.pushView != null && this.config != null) {
      LogUtils.info("BeeLivePushView", "handlePrepared");
      // Switching to 1002 uses fireFlag false because the listener is notified just below, before
      // mute and auto-push are applied.
      if (checkAndNotifyState(1002, false)) {
        // a).prepared callback
        if (liveListener != null) {
          liveListener.onStateChanged(1002);
        }
        // b).mute push or not
        this.pushView.setMute(config.mute);
        // c).start push if autoPush is true
        if (config.autoPush) {
          LogUtils.info("BeeLivePushView", "handlePrepared, auto push, start now");
          // This goes back through start(), which requests permissions again before doStart runs
          // with previewStarted now true.
          start();
        }
      }
    }
  }

  /**
   * set live key
   * @param key
   */
  public void setKey(String key) {
    this.key = key;
  }

  /**
   * get live key
   * @return
   */
  public String getKey() {
    return this.key;
  }

  /**
   * start push
   */
  public void start() {
    LogUtils.info("BeeLivePushView", "start");
    checkCameraAndMicPermission(new H5PermissionCallback() {
      @Override
      public void onRequestPermissionResult(List<String> list) {
        doStart();
      }
    });
  }

  /**
   * real do
   */
  final void doStart() {
    LogUtils.info("BeeLivePushView", "realStart");
    // When start() comes before any preview, autoPush is forced on so that the engine's prepared
    // callback calls start() again and the actual push begins then.
    if (!previewStarted) {
      this.config.autoPush = true;
      openPreview(this.config);
    } else if(checkAndNotifyState(1003, true) && pushView != null) {
      // The engine starts pushing only after the tracker accepts 1003; that accepted switch has
      // already notified the listener.
      pushView.start();
      // statistics
      PushStatistics.report(createReportEvent("started", 1003));
      // notify if on mobile network
      String netType = H5NetworkUtil.getInstance().getNetworkString();
      // Only the exact strings "4G", "3G" or "2G" count as a mobile connection and trigger the
      // 1100 warning.
      if(!TextUtils.isEmpty(netType) && (netType.equals("4G") || netType.equals("3G") || netType.equals("2G"))){
        notifyNetworkChanged(1100, "");
      }
    }
    // The screen is kept on even when this call only opened the preview.
    updateKeepScreenOn(true);
  }

  /**
   * stop push
   */
  public void stop() {
    LogUtils.info("BeeLivePushView", "stop");
    // State 1006 is switched silently, and the statistics event records code 1005.
    if (checkAndNotifyState(1006, false) && pushView != null) {
      pushView.stop();
      // statistics
      PushStatistics.report(createReportEvent("stopped", 1005));
    }
    // The flags are cleared even when the switch is refused, so the next session reports camera
    // and mic opening again.
    cameraOpened = false;
    micOpened = false;
    updateKeepScreenOn(false);
  }

  /**
   * release push view
   */
  public void release() {
    LogUtils.info("BeeLivePushView", "release");
    // stop() runs first so the engine, state and keep-screen flag are wound down before the
    // network listener registered in openPreview is removed.
    stop();
    // remove network listener
    H5NetworkUtil.getInstance().removeListener(networkListener);
  }

  /**
   * pause push
   */
  public void pause() {
    LogUtils.info("BeeLivePushView", "pause, pushView="+pushView);
    // Pause and resume are gated by the tracker, so pausing from a state it does not accept
    // changes nothing on the engine but still clears keep-screen-on.
    if (checkAndNotifyState(1004, true) && pushView != null) {
      pushView.pause();
      // statistics
      PushStatistics.report(createReportEvent("paused", 1004));
    }
    updateKeepScreenOn(false);
  }

  /**
   * resume push
   */
  public void resume() {
    LogUtils.info("BeeLivePushView", "resume");
    if (checkAndNotifyState(1003, true) && pushView != null) {
      pushView.resume();
      // statistics
      PushStatistics.report(createReportEvent("resumed", 1003));
    }
    updateKeepScreenOn(true);
  }

  /**
   * switch camera
   */
  public void switchCamera() {
    LogUtils.info("BeeLivePushView", "switchCamera");
    if (pushView != null) {
      pushView.switchCamera();
    }
  }

  /**
   * take screen shot
   */
  public void snapShot() {
    LogUtils.info("BeeLivePushView", "snapShot, not implemented now");
  }

  /**
   * toggle torch
   */
  public void toggleTorch() {
    LogUtils.info("BeeLivePushView", "toggleTorch");
    if (pushView != null) {
      pushView.toggleTorch();
    }
  }

  /**
   * whether is pushing
   * @return
   */
  public boolean isPushing() {
    // Answers from the shared tracker, not from the engine, so it reflects the last accepted state
    // code.
    return stateUtils.isPushing();
  }

  /**
   * create push report event
   * @param action
   * @param code
   * @return
   */
  private PushReportEvent createReportEvent(String action, int code) {
    PushReportEvent reportEvent = new PushReportEvent(action);
    reportEvent.code = code;
    reportEvent.appId = this.appId;
    // Without a config, the event carries only the action, the code and appId.
    if (this.config != null) {
      reportEvent.bizType = this.config.bizType;
      reportEvent.pushUrl = this.config.pushUrl;
      reportEvent.resolution = this.config.resolution;
      reportEvent.extInfo = this.config.extInfo;
    }
    return reportEvent;
  }

  /**
   * network changed
   * @param code
   */
  private void notifyNetworkChanged(int code, String msg) {
    LogUtils.info("BeeLivePushView", "networkChanged, code="+code+", reason="+msg);
    if (liveListener != null) {
      liveListener.onNetworkChanged(code);
    }
    // Every network notice is also reported to statistics under the "pushing" action with the same
    // code.
    PushStatistics.report(createReportEvent("pushing", code));
  }

  /**
   * Built when the instance is created, so the same object is passed to addListener and to
   * removeListener in release.
   */
  private H5NetworkUtil.NetworkListener networkListener = new H5NetworkUtil.NetworkListener() {
    @Override
    public void onNetworkChanged(H5NetworkUtil.Network oldNetwork, H5NetworkUtil.Network nowNetwork) {
      LogUtils.info("BeeLivePushView", "onNetworkChanged, now="+nowNetwork);
      // No connection gives 1102, any mobile speed gives 1100 and Wi-Fi gives 1101; other network
      // values are ignored.
      switch (nowNetwork) {
        case NETWORK_NO_CONNECTION:
          notifyNetworkChanged(1102, "");
          break;
        case NETWORK_MOBILE_SLOW:
        case NETWORK_MOBILE_MIDDLE:
        case NETWORK_MOBILE_FAST:
          notifyNetworkChanged(1100, "");
          break;
        case NETWORK_WIFI:
          notifyNetworkChanged(1101, "");
          break;
        default:
          // do noting
          break;
      }
    }
  };

  /**
   * handle push error
   * @param code
   * @param error
   */
  final void onPushError(int code, String error) {
    // a).notify error
    if (checkAndNotifyState(-1, false) && liveListener != null) {
      // The error reaches the listener only if the tracker accepts state -1. The report and the
      // switch to 1005 that follow run either way.
      liveListener.onError(code, error);
    }
    // b).report error
    PushStatistics.report(createReportEvent("pushing", code));
    // c).notify finish
    checkAndNotifyState(1005, true);
  }

  /**
   * check whether can switch and fire notify
   * @param newState
   * @return
   */
  private boolean checkAndNotifyState(int newState, boolean fireFlag) {
    // Acts as the single gate for transitions. With fireFlag false the caller either notifies the
    // listener itself or keeps the transition silent, and the returned value decides whether the
    // caller touches the engine.
    boolean canSwitch = stateUtils.switchState(newState);
    if (canSwitch && fireFlag && liveListener != null) {
      liveListener.onStateChanged(newState);
    }
    return canSwitch;
  }

  /**
   * set keep screen on or not
   * @param flag
   */
  private void updateKeepScreenOn(boolean flag) {
    // A non-Activity context has no window to flag, so the call does nothing in that case.
    if (this.context != null && this.context instanceof Activity) {
      Activity activity = (Activity) this.context;
      if (flag) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      } else {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      }
    }
  }
}
