/*
 * Connects an H5 page's embedded live-push component to a native BeeLivePushView. The container
 * calls getView to obtain a view from H5BeeLivePushFactory under a key built from the view id and
 * the page's "id" parameter, and onEmbedViewDestory releases the view under that same key. Render
 * messages from the page fill a shared LivePushConfig and hand it to the view, and action messages
 * drive start, stop, pause and the other controls; both do nothing until getView has stored a
 * view. The view's listener callbacks become "nbcomponent.live-pusher.*" events sent back through
 * the page bridge, while webview pause and resume stop and restart pushing through the
 * pausedByPage flag.
 */
package com.alipay.mobile.beehive.live.h5;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.live.config.LivePushConfig;
import com.alipay.mobile.beehive.live.listeners.ILiveListener;
import com.alipay.mobile.beehive.live.utils.LogUtils;
import com.alipay.mobile.beehive.live.view.BeeLivePushView;
import com.alipay.mobile.h5container.api.H5Bridge;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.view.H5BaseEmbedView;

import java.util.Map;

public class BeeLivePushViewWorker extends H5BaseEmbedView {
    // 是否应页面主动要求而进行暂停
    private boolean pausedByPage = false;

    /**
     * A single config instance is reused across renders. Keys missing from a later render keep
     * their previous value for most fields, but businessId, url, beauty and devicePosition fall
     * back to fixed defaults each time.
     */
    private LivePushConfig liveConfig = new LivePushConfig();
    private boolean rtcMode;
    /**
     * Holds the view from the most recent getView call. Lifecycle, message and listener callbacks
     * all act on this one reference.
     */
    BeeLivePushView livePushView;

    /**
     * rtcMode is fixed per worker and is applied to every view obtained in getView through
     * setIsRRtcMode.
     */
    public BeeLivePushViewWorker(boolean rtcMode) {
        LogUtils.info("H5BeeLivePushView", "H5BeeLivePushView, Construct, isRtcMode=" + rtcMode);
        this.rtcMode = rtcMode;
    }

    @Override
    public View getView(int i, int i1, String viewId, String mType, Map<String, String> stringStringMap) {
        LogUtils.info("H5BeeLivePushView[DOWN]", "getView, viewId=" + viewId + ", mType=" + mType + ", dimension=" + i + "x" + i1 + ", params=" + stringStringMap);

        // mContext can be cleared, and returning null here means no view is obtained and no
        // canrender event is sent.
        Context context = mContext.get();
        if (context == null) {
            return null;
        }

        // compId stays an empty string when the map has no "id". It becomes the view key reported
        // in listener events and the "elementid" of the canrender event.
        String compId = "";
        if (null != stringStringMap && stringStringMap.containsKey("id")) {
            compId = stringStringMap.get("id");
        }

        // Builds the factory key from viewId and "id". For example, viewId "v1" with id "pusher"
        // gives "v1_pusher", and without "id" the key is just "v1". onEmbedViewDestory derives the
        // key the same way, so the two must stay identical for the release to find this view.
        String keyWithPageId = (null != stringStringMap && stringStringMap.containsKey("id")) ? (viewId + "_" + stringStringMap.get("id")) : viewId;
        livePushView = H5BeeLivePushFactory.getInstance().obtainView(context, keyWithPageId);
        livePushView.setKey(compId);
        // The listener is what turns native state, error and network callbacks into web events.
        // Without it the page hears nothing back.
        livePushView.setLiveListener(liveListener);
        livePushView.setIsRRtcMode(rtcMode);

        // 通知Web“完成了画布的渲染，可以在NativeJS里获取画布信息了”
        JSONObject params = new JSONObject();
        params.put("elementid", compId);
        // The event is sent only after the view has its key, listener and mode, so the page can
        // talk to a configured view.
        sendEventToWeb("nbcomponent.canrender", params);

        return livePushView;
    }

    @Override
    public void onEmbedViewAttachedToWebView(int i, int i1, String viewId, String mType, Map<String, String> stringStringMap) {
        LogUtils.info("H5BeeLivePushView[DOWN]", "onEmbedViewAttachedToWebView, viewId=" + viewId + ", mType=" + mType + ", dimension=" + i + "x" + i1 + ", params=" + stringStringMap);
    }

    @Override
    public void onEmbedViewDetachedFromWebView(int i, int i1, String viewId, String mType, Map<String, String> stringStringMap) {
        LogUtils.info("H5BeeLivePushView[DOWN]", "onEmbedViewDetachedFromWebView, viewId=" + viewId + ", mType=" + mType + ", dimension=" + i + "x" + i1 + ", params=" + stringStringMap);
    }

    @Override
    public void onEmbedViewDestory(int i, int i1, String viewId, String mType, Map<String, String> stringStringMap) {
        LogUtils.info("H5BeeLivePushView[DOWN]", "onEmbedViewDestory, viewId=" + viewId + ", mType=" + mType + ", dimension=" + i + "x" + i1 + ", params=" + stringStringMap);
        // Uses the same derivation as getView so the factory releases the view it handed out for
        // this component.
        String keyWithPageId = (null != stringStringMap && stringStringMap.containsKey("id")) ? (viewId + "_" + stringStringMap.get("id")) : viewId;
        H5BeeLivePushFactory.getInstance().releaseView(keyWithPageId);
    }

    @Override
    public void onEmbedViewParamChanged(int i, int i1, String viewId, String mType, Map<String, String> stringStringMap, String[] strings, String[] strings1) {
        LogUtils.info("H5BeeLivePushView[DOWN]", "onEmbedViewParamChanged, viewId=" + viewId + ", mType=" + mType + ", dimension=" + i + "x" + i1 + ", params=" + stringStringMap
                + ", name=" + strings + ", value=" + strings1);
    }

    @Override
    public void onEmbedViewVisibilityChanged(int i, int i1, String viewId, String mType, Map<String, String> stringStringMap, int i2) {
        LogUtils.info("H5BeeLivePushView[DOWN]", "onEmbedViewVisibilityChanged, viewId=" + viewId + ", mType=" + mType + ", dimension=" + i + "x" + i1 + ", params=" + stringStringMap
                + ", reason=" + i2);
    }

    @Override
    public Bitmap getSnapshot(int i, int i1, String viewId, String mType, Map<String, String> stringStringMap) {
        return null;
    }

    @Override
    public View getSpecialRestoreView(int i, int i1, String viewId, String mType, Map<String, String> stringStringMap) {
        LogUtils.info("H5BeeLivePushView[DOWN]", "getSpecialRestoreView, viewId=" + viewId + ", mType=" + mType + ", dimension=" + i + "x" + i1 + ", params=" + stringStringMap);
        return null;
    }

    @Override
    public void onWebViewResume() {
        LogUtils.info("H5BeeLivePushView[DOWN]", "onWebViewResume");
        // Resumes only a push that onWebViewPause paused. A push stopped at pause time, or paused
        // by the page through the "pause" action, stays as it is.
        if (pausedByPage) {
            pausedByPage = false;
            if (null != livePushView) {
                livePushView.resume();
            }
        }
    }

    @Override
    public void onWebViewPause() {
        LogUtils.info("H5BeeLivePushView[DOWN]", "onWebViewPause");
        // Pauses only while pushing and records that, so onWebViewResume knows whether it should
        // restart.
        if (null != livePushView && livePushView.isPushing()) {
            livePushView.pause();
            pausedByPage = true;
        }
    }

    @Override
    public void onWebViewDestory() {
        LogUtils.info("H5BeeLivePushView[DOWN]", "onWebViewDestroy");
    }

    @Override
    public void onReceivedMessage(String actionType, JSONObject data, H5BridgeContext context) {
        LogUtils.info("H5BeeLivePushView[DOWN]", "onReceivedMessage, actionType=" + actionType + ", data=" + data);

        // An empty action or a missing view returns without any bridge result, so the page's call
        // gets no success reply.
        if (TextUtils.isEmpty(actionType)) {
            return;
        }

        if (null == livePushView) {
            return;
        }

        try {
            // Unknown action types reach the default branch and still get a success reply below.
            switch (actionType) {
                case "start":
                    livePushView.start();
                    break;
                case "stop":
                    livePushView.stop();
                    break;
                case "pause":
                    livePushView.pause();
                    break;
                case "resume":
                    livePushView.resume();
                    break;
                case "switchCamera":
                    livePushView.switchCamera();
                    break;
                case "snapshot":
                    livePushView.snapShot();
                    break;
                case "toggleTorch":
                    livePushView.toggleTorch();
                    break;
                default:
                    break;
            }
            // Success is sent only after the view call returns. If the call throws, the exception
            // is logged and no reply is sent.
            notifySuccess(context);
        } catch (Exception e) {
            LogUtils.error("H5BeeLivePushView", e);
        }
    }

    @Override
    public void onReceivedRender(JSONObject domConfig, H5BridgeContext context) {
        LogUtils.info("H5BeeLivePushView[DOWN]", "onReceivedRender, jsonObject=" + domConfig);

        if (null == livePushView) {
            LogUtils.warn("H5BeeLivePushView", "onReceivedRender, playerView is null!");
            return;
        }

        String appId = "";
        String appVersion = "";
        // Both the page reference and its target are checked. If the page is gone, appId and
        // appVersion stay empty strings.
        if (mH5Page != null && mH5Page.get() != null) {
            appId = H5Utils.getString(mH5Page.get().getParams(), "appId");
            appVersion = H5Utils.getString(mH5Page.get().getParams(), "appVersion");
        }
        LogUtils.info("H5BeeLivePushView", "onReceivedRender, appId=" + appId + ", appVersion=" + appVersion);
        livePushView.setAppInfo(appId, appVersion);

        // setAppInfo runs first, then the config is parsed and passed to the view, so the view
        // receives the values from this render.
        parseConfig(domConfig);
        livePushView.setLiveConfig(liveConfig);

        notifySuccess(context);
    }

    @Override
    public void triggerPreSnapshot() {

    }

    /**
     * Each key goes through a helper that keeps the given default when the key is absent or its
     * conversion throws. One bad value therefore does not stop the remaining keys from being read.
     */
    private void parseConfig(JSONObject domConfig) {
        LogUtils.info("H5BeeLivePushView[DOWN]", "parseConfigJson, jsonObject=" + domConfig.toJSONString());

        try {
            liveConfig.businessId = getStringConfig(domConfig, "business-id", "NBLivePushComponent");
            liveConfig.url = getStringConfig(domConfig, "url", "");
            liveConfig.mode = getFloatConfig(domConfig, "mode", liveConfig.mode);
            liveConfig.autoPush = getBooleanConfig(domConfig, "autopush", liveConfig.autoPush);
            liveConfig.muted = getBooleanConfig(domConfig, "muted", liveConfig.muted);
            liveConfig.enableCamera = getBooleanConfig(domConfig, "enableCamera", liveConfig.enableCamera);
            liveConfig.autoFocus = getBooleanConfig(domConfig, "autoFocus", liveConfig.autoFocus);
            liveConfig.orientation = getFloatConfig(domConfig, "orientation", liveConfig.orientation);
            // beauty is scaled by ten and defaults to 0 instead of the previous value. For
            // example, "beauty": 0.5 becomes 5.0, and an absent key becomes 0.
            liveConfig.beauty = 10.0f * getFloatConfig(domConfig, "beauty", 0.0f);
            liveConfig.aspect = getFloatConfig(domConfig, "aspect", liveConfig.aspect);
            liveConfig.minBitrate = getFloatConfig(domConfig, "minBitrate", liveConfig.minBitrate);
            liveConfig.maxBitrate = getFloatConfig(domConfig, "maxBitrate", liveConfig.maxBitrate);
            liveConfig.whiteness = getFloatConfig(domConfig, "whiteness", liveConfig.whiteness);
            liveConfig.waitingImage = getStringConfig(domConfig, "waiting-image", liveConfig.waitingImage);
            liveConfig.waitingImageHash = getStringConfig(domConfig, "waiting-image-hash", liveConfig.waitingImageHash);
            liveConfig.zoom = getFloatConfig(domConfig, "zoom", liveConfig.zoom);
            liveConfig.backgroundMute = getBooleanConfig(domConfig, "backgroundMute", liveConfig.backgroundMute);
            liveConfig.bitrate = getFloatConfig(domConfig, "bitrate", liveConfig.bitrate);
            // devicePosition resets to "front" on every render that omits it.
            liveConfig.devicePosition = getStringConfig(domConfig, "devicePosition", "front");
        } catch (Exception e) {
            LogUtils.error("H5BeeLivePushView", e);
        }
    }

    /**
     * Each callback sends a payload shaped as {"data": {"element": key, ...}}, where key is the
     * compId set in getView. Callbacks that arrive before any view exists are dropped with a
     * warning.
     */
    private ILiveListener liveListener = new ILiveListener() {
        @Override
        public final void onLiveStateChanged(int code) {
            LogUtils.debug("H5BeeLivePushView[UP]", "onLiveStateChanged, code=" + code);

            if (null == livePushView) {
                LogUtils.warn("H5BeeLivePushView", "onLiveStateChanged, livePushView is null!");
                return;
            }

            JSONObject json = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("element", livePushView.getKey());
            data.put("code", code);
            json.put("data", data);

            LogUtils.info("H5BeeLivePushView", "onLiveStateChanged, json=" + json.toJSONString());
            sendEventToWeb("nbcomponent.live-pusher.onChangeState", json);
        }

        @Override
        public final void onError(int code, String msg) {
            LogUtils.warn("H5BeeLivePushView[UP]", "onError, code=" + code);

            if (livePushView == null) {
                LogUtils.warn("H5BeeLivePushView", "onError, livePushView is null!");
                return;
            }

            JSONObject json = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("element", livePushView.getKey());
            data.put("error", code);
            // errorMessage is included only when msg is non-null, so the page must treat it as
            // optional.
            if (null != msg) {
                data.put("errorMessage", msg);
            }
            json.put("data", data);

            LogUtils.warn("H5BeeLivePushView", "onError, json=" + json.toJSONString());
            sendEventToWeb("nbcomponent.live-pusher.onError", json);
        }

        @Override
        public final void onNetStatusChanged(int code) {
            LogUtils.debug("H5BeeLivePushView[UP]", "onNetStatusChanged, code=" + code);
            if (null == livePushView) {
                LogUtils.warn("H5BeeLivePushView", "onNetStatusChanged, livePushView is null!");
                return;
            }

            JSONObject json = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("element", livePushView.getKey());
            // Network status is nested as data.info.status, while state changes put code directly
            // in data.
            JSONObject info = new JSONObject();
            info.put("status", code);
            data.put("info", info);

            json.put("data", data);

            LogUtils.warn("H5BeeLivePushView", "onNetStatusChanged, json=" + json.toJSONString());
            sendEventToWeb("nbcomponent.live-pusher.onNetStatus", json);
        }
    };

    /**
     * A null context means there is no caller waiting for a reply, so nothing is sent.
     */
    private static void notifySuccess(H5BridgeContext context) {
        if (null != context) {
            LogUtils.info("H5BeeLivePushView", "notifySuccess");
            JSONObject jo = new JSONObject();
            jo.put("success", true);
            context.sendBridgeResult(jo);
        }
    }

    /**
     * Events are dropped without notice when the page is gone or has no bridge. The null third
     * argument means no reply from the web is awaited.
     */
    final void sendEventToWeb(final String event, final JSONObject params) {
        H5Page page = mH5Page.get();
        if (null != page) {
            H5Bridge h5Bridge = page.getBridge();
            if (null != h5Bridge) {
                h5Bridge.sendToWeb(event, params, null);
            }
        }
    }

    /**
     * Returns defval when the key is absent. When the key is present, the value is converted with
     * getBooleanValue, and a conversion exception is logged and defval returned.
     */
    private static boolean getBooleanConfig(JSONObject config, String name, boolean defval) {
        boolean v = defval;
        try {
            if (config.containsKey(name)) {
                v = config.getBooleanValue(name);
            }
        } catch (Exception e) {
            LogUtils.error("H5BeeLivePushView", e);
        }
        return v;
    }

    /**
     * Same contract as getBooleanConfig, but it converts with getFloatValue.
     */
    private static float getFloatConfig(JSONObject config, String name, float defval) {
        float v = defval;
        try {
            if (config.containsKey(name)) {
                v = config.getFloatValue(name);
            }
        } catch (Exception e) {
            LogUtils.error("H5BeeLivePushView", e);
        }
        return v;
    }

    /**
     * A key that is present but holds JSON null yields null rather than defVal, because getString
     * returns null for a null value.
     */
    private static String getStringConfig(JSONObject config, String name, String defVal) {
        String v = defVal;
        try {
            if (config.containsKey(name)) {
                v = config.getString(name);
            }
        } catch (Exception e) {
            LogUtils.error("H5BeeLivePushView", e);
        }
        return v;
    }
}
