/*
 * Embeds a native RTC room view in an H5 page and relays messages both ways. getView reads the
 * ARTVC bundle name from ConfigService. If that bundle is missing it starts a silent download and
 * returns no view; otherwise it builds the room view through a factory loaded by reflection and
 * registers itself as the view's message receiver. Render parameters from JS are turned into a
 * RoomConfig at most once per getView, and later JS actions are dispatched by name to the room
 * view and answered on the bridge. Native events go back to H5 under a fixed prefix, and
 * destroying the view hands the view's tag to the same factory.
 */
package com.alipay.mobile.beehive.rtcroom.h5;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseApi;
import com.alipay.android.phone.mobilecommon.dynamicrelease.callback.DynamicReleaseCallback;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.rtcroom.RTCUtils;
import com.alipay.mobile.beehive.rtcroom.config.LayoutConfig;
import com.alipay.mobile.beehive.rtcroom.constants.RoomConfig;
import com.alipay.mobile.beehive.rtcroom.utils.BundleUtils;
import com.alipay.mobile.beehive.rtcroom.utils.InviteUserListener;
import com.alipay.mobile.beehive.rtcroom.utils.JSONUtils;
import com.alipay.mobile.beehive.rtcroom.utils.LogUtils;
import com.alipay.mobile.beehive.rtcroom.utils.MessageSendResultListener;
import com.alipay.mobile.beehive.rtcroom.utils.SnapShotListener;
import com.alipay.mobile.beehive.rtcroom.views.INativeMessageReceiver;
import com.alipay.mobile.beehive.rtcroom.views.IRtcRoomView;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulaappproxy.utils.TinyappUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * H5 view
 * Room view
 * Management room lifecycle
 */
public class H5RtcRoomEmbedView extends BeeBaseEmbedView implements INativeMessageReceiver {

    private static final String TAG = "H5RtcRoomEmbedView";

    /**
     * Prepended to every native event name before it is sent to H5, so an event "x" reaches JS as
     * "nbcomponent.rtc-room.x".
     */
    private static final String EVENT_PREFIX = "nbcomponent.rtc-room.";

    /**
     * Key read from ConfigService in getARTVCBundleName; its value is parsed as JSON that may hold
     * an ARTVCBundle object with a bundleName field.
     */
    private static final String CONFIG_KEY = "APMULTIMEDIA_ANDROID_ARTVC";

    /**
     * The factory is looked up by name with Class.forName, and both methods are invoked with a
     * null receiver, so they must be static methods taking a Context and a long respectively.
     */
    private static final String ROOM_VIEW_FACTORY_CLASS = "com.alipay.mobile.beehive.rtcroom.h5.RoomViewFactory";
    private static final String ROOM_VIEW_FACTORY_METHOD_CREATE = "createRoomView";
    private static final String ROOM_VIEW_FACTORY_METHOD_DESTROY = "destroyRoomView";

    /**
     * The only inviteType values onInviteUser accepts; any other value is rejected as
     * INVALID_PARAM, and INVITE_TYPE_APP is the fallback when the key is absent.
     */
    private static final int INVITE_TYPE_WEB = 0;
    private static final int INVITE_TYPE_APP = 1;

    /**
     * The only roomType values onInviteUser accepts; ROOM_TYPE_AUDIO_VIDEO is the fallback when
     * the key is absent.
     */
    private static final int ROOM_TYPE_AUDIO_VIDEO = 1;
    private static final int ROOM_TYPE_AUDIO = 2;

    /**
     * Default bundle name, used when the config is missing or unparsable or yields an empty name.
     */
    public static final String RTC_BUNDLE_NAME = "mobile-artvcs-v7a";

    /**
     * Null until the bundle exists and the factory returns a view; every message handler returns
     * early while it is null, and destruction sets it back to null.
     */
    private IRtcRoomView roomView;
    private Context mmContext;

    /**
     * Guards onReceivedRender so the room is configured at most once per getView; it becomes true
     * only when the built config carried a non-empty userId.
     */
    private boolean isRoomConfig = false;

    @Override
    public View getView(int id, int parentId, String tag, String params, Map<String, String> groupTags) {
        super.getView(id, parentId, tag, params, groupTags);
        // Reset on every getView so that a new render message can configure the room again, even
        // when roomView itself is reused.
        isRoomConfig = false;
        // The base class holds the context as a reference whose get() can return null; without a
        // context no bundle check or view creation is possible.
        if (mContext == null || mContext.get() == null) {
            LogUtils.d(TAG, "Context null ,return null!");
            return null;
        }
        mmContext = mContext.get();

        LogUtils.d(TAG, "Context = " + mmContext);

        //////////////////// if bundle not exist,download bundle
        View view = null;
        String bundleName = getARTVCBundleName();
        // When the bundle is missing, this call returns null while the download runs in the
        // background; nothing in this class calls getView again after the download ends.
        if (!BundleUtils.isRTCBundleExist(mmContext, bundleName)) {
            LogUtils.d(TAG, "Bundle not exist,call download bundle.");
            silentDownloadBundle(mmContext, bundleName);
        } else {
            LogUtils.d(TAG, "Bundle exist,check view exist.");
            // An existing view is reused across repeated getView calls instead of asking the
            // factory for a second one.
            if (roomView == null) {
                createRoomView();
                if (roomView != null) {
                    // Registers this object, as INativeMessageReceiver, so the view can call back
                    // into onReceivedNativeMessage.
                    roomView.setMessageReceiver(this);
                }
            }

            view = (roomView == null ? null : (View) roomView);
            if (view != null) {
                // Sent only when a view is actually returned, so the H5 side hears that rendering
                // is possible only after the native view exists.
                sendMsgToH5("nbcomponent.canrender");
            }
        }
        LogUtils.d(TAG, "getView### return = " + view);
        return view;
    }

    /**
     * If bundle has downloaded,create view through the reflect call mode.
     */
    private void createRoomView() {
        // Any failure in class lookup, method resolution, invocation or the cast to IRtcRoomView
        // is logged and leaves roomView unchanged, in which case getView returns null.
        try {
            LogUtils.d(TAG, "createRoomView###");
            Class clazz = Class.forName(ROOM_VIEW_FACTORY_CLASS);
            if (clazz != null) {
                Method method = clazz.getDeclaredMethod(ROOM_VIEW_FACTORY_METHOD_CREATE, Context.class);
                if (method != null) {
                    Object obj = method.invoke(null, new Object[]{mmContext});
                    if (obj != null) {
                        roomView = (IRtcRoomView) obj;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }
    }

    /**
     * Silent download third-party module.
     */
    private void silentDownloadBundle(final Context context, String bundleName) {
        // Progress UI is shown on start and dismissed on failure, cancellation or finish, and only
        // when the context is an ActivityResponsable; otherwise the download runs without any
        // dialog.
        LogUtils.d(TAG, "silentDownloadBundle###");
        DynamicReleaseApi dynamicReleaseApi = DynamicReleaseApi.getInstance(context);
        dynamicReleaseApi.requireBundle(bundleName, new DynamicReleaseCallback() {
            @Override
            public void onStart(List<String> fileList, List<Long> sizeList, long totalSize) {
                super.onStart(fileList, sizeList, totalSize);
                if (context instanceof ActivityResponsable) {
                    ((ActivityResponsable) context).showProgressDialog("下载依赖库...", false, null);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorInfo) {
                super.onFailed(errorCode, errorInfo);
                LogUtils.d(TAG, "onFailed###");
                if (context instanceof ActivityResponsable) {
                    ((ActivityResponsable) context).dismissProgressDialog();
                }
            }

            @Override
            public void onCancelled() {
                super.onCancelled();
                LogUtils.d(TAG, "onCancelled###");
                if (context instanceof ActivityResponsable) {
                    ((ActivityResponsable) context).dismissProgressDialog();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LogUtils.d(TAG, "onFinish###");
                if (context instanceof ActivityResponsable) {
                    ((ActivityResponsable) context).dismissProgressDialog();
                }
            }
        });
    }

    /**
     * Js sends message to the real view.
     * Js configuration
     */
    @Override
    public void onReceivedMessage(String action, JSONObject data, H5BridgeContext bridgeContext) {
        // Actions that answer the bridge themselves set isCallback; every other action, including
        // unknown ones that fall to default, gets a generic success after the switch. Any
        // exception thrown inside is reported to JS as UNKNOWN_ERROR.
        String actionType = action;
        LogUtils.d(TAG + "[DOWN]", "onReceivedMessage, actionType=" + actionType + ", data=" + data);

        // With no room view or an empty action the method returns without answering the bridge at
        // all.
        if (roomView == null || TextUtils.isEmpty(actionType)) {
            return;
        }

        try {
            boolean isCallback = false;

            switch (actionType) {
                case "enableCamera":
                    // enableCamera goes through RTCUtils rather than roomView; a missing enable
                    // key changes nothing but is still reported as success.
                    if (data != null && data.containsKey("enable")) {
                        if (data.getBooleanValue("enable")) {
                            RTCUtils.enableCamera(true);
                        } else {
                            RTCUtils.enableCamera(false);
                        }
                    }
                    break;
                case "switchCamera":
                    roomView.switchCamera();
                    break;
                case "audioMode":
                    if (data != null && data.containsKey("mode")) {
                        int audioMode = data.getIntValue("mode");
                        roomView.setAudioMode(audioMode);
                    }
                    break;
                case "mute":
                    if (data != null && data.containsKey("muted")) {
                        boolean mute = data.getBooleanValue("muted");
                        roomView.mute(mute);
                    }
                    break;
                case "showDebugInfo":
                    roomView.enableDebug();
                    break;
                // The snapshot, showPreView, inviteUser, sendMessage and startScreenCapture
                // handlers reply on the bridge themselves, possibly asynchronously, so no success
                // is sent here for them.
                case "snapshot":
                    doSnapshot(data, bridgeContext);
                    isCallback = true;
                    break;
                case "showPreView":
                    doSwitchMainWindow(data, bridgeContext);
                    isCallback = true;
                    break;
                case "inviteUser":
                    onInviteUser(data, bridgeContext);
                    isCallback = true;
                    break;
                case "sendMessage":
                    onSendMessageCalled(data, bridgeContext);
                    isCallback = true;
                    break;
                case "startScreenCapture":
                    roomView.startScreenCapture(bridgeContext);
                    isCallback = true;
                    break;
                case "stopScreenCapture":
                    roomView.stopScreenCapture();
                    break;
                case "stop":
                    roomView.stop();
                    break;
                case "start":
                    roomView.start();
                    break;
                default:
                    break;
            }

            if (!isCallback) {
                // make a success js callback!
                notifySuccess(bridgeContext);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
            // String.valueOf turns a null exception message into the text "null" instead of
            // passing null to the bridge.
            bridgeContext.sendError(H5Event.Error.UNKNOWN_ERROR.ordinal(), String.valueOf(e.getMessage()));
        }
    }

    private void doSwitchMainWindow(JSONObject data, final H5BridgeContext bridgeContext) {
        // A missing data object or an empty userId is answered with INVALID_PARAM; otherwise the
        // bridge context is handed to the room view, which then owns the reply.
        if (data == null || TextUtils.isEmpty(data.getString("userId"))) {
            LogUtils.d(TAG, "showPreView param invalid.");
            bridgeContext.sendError(H5Event.Error.INVALID_PARAM.ordinal(), "showPreView param invalid（UID NULL）.");
            return;
        }

        roomView.switchMainWindow(data.getString("userId"), bridgeContext);
    }

    private void doSnapshot(JSONObject data, final H5BridgeContext context) {
        // Both ids stay null when data is absent and are passed to the room view unchanged.
        String uid = null;
        String feedId = null;

        if (data != null) {
            uid = data.getString("uid");
            feedId = data.getString("feedId");
        }

        roomView.snapshot(uid, feedId, new SnapShotListener() {
            @Override
            public void onSnapshot(int errorCode, String errorMessage, String filePath, String uid, String feedId) {
                JSONObject resp = new JSONObject();
                // A negative code means failure and sends the code and message; zero or a positive
                // code counts as success and sends the saved file path under apFilePath.
                if (errorCode < 0) {
                    resp.put("success", false);
                    resp.put("error", errorCode);
                    resp.put("errorMessage", errorMessage);
                } else {
                    resp.put("success", true);
                    resp.put("apFilePath", filePath);
                }
                LogUtils.d(TAG, "notify onSnapshot : " + resp);
                context.sendBridgeResult(resp);
            }
        });
    }

    private void onSendMessageCalled(JSONObject data, final H5BridgeContext context) {
        if (data == null) {
            LogUtils.d(TAG, "sendMessage data null.");
            context.sendError(H5Event.Error.INVALID_PARAM.ordinal(), H5Event.Error.INVALID_PARAM.name());
            return;
        }

        final String message = JSONUtils.getString(data, "message");
        List<String> userIds = new LinkedList<String>();
        JSONArray array = data.getJSONArray("userIds");
        // Each element is converted with String.valueOf, so numeric ids become strings and a null
        // element becomes the string "null".
        if (array != null && !array.isEmpty()) {
            for (Object object : array) {
                userIds.add(String.valueOf(object));
            }
        }
        // Both a non-empty message and at least one recipient are required; otherwise
        // INVALID_PARAM is returned and the room view is never called.
        if (TextUtils.isEmpty(message) || userIds.isEmpty()) {
            LogUtils.d(TAG, "sendMessage param invalid.");
            context.sendError(H5Event.Error.INVALID_PARAM.ordinal(), H5Event.Error.INVALID_PARAM.name());
            return;
        }
        roomView.sendMessage(userIds, message, new MessageSendResultListener() {
            @Override
            public void onMessageSendResult(int errorCode, String errorMessage, long taskId) {
                JSONObject resp = new JSONObject();
                if (errorCode < 0) {
                    resp.put("success", false);
                    resp.put("error", errorCode);
                    resp.put("errorMessage", errorMessage);
                } else {
                    resp.put("success", true);
                }
                LogUtils.d(TAG, "notify onMessageSendResult : " + resp);
                context.sendBridgeResult(resp);
            }
        });
    }

    private void onInviteUser(JSONObject data, final H5BridgeContext context) {
        if (data == null) {
            LogUtils.d(TAG, "inviteUser data null.");
            context.sendError(H5Event.Error.INVALID_PARAM.ordinal(), H5Event.Error.INVALID_PARAM.name());
            return;
        }

        String url = JSONUtils.getString(data, "page");
        String userId = JSONUtils.getString(data, "inviteUid");
        // The third argument is the fallback when the key is absent, so a request without
        // inviteType or roomType is treated as an app invite to an audio-video room.
        int inviteType = JSONUtils.getInt(data, "inviteType", INVITE_TYPE_APP);
        // The value held in appId is read from the nickName key and must contain at least one
        // non-whitespace character to pass the check below.
        String appId = JSONUtils.getString(data, "nickName");
        JSONObject jsonParam = data.getJSONObject("params");
        int roomType = JSONUtils.getInt(data, "roomType", ROOM_TYPE_AUDIO_VIDEO);

        // A request is rejected if any of these holds: no inviteUid, no page, no params object, an
        // inviteType other than 0 or 1, a roomType other than 1 or 2, or a blank nickName.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(url) || jsonParam == null
                || (inviteType != INVITE_TYPE_APP && inviteType != INVITE_TYPE_WEB)
                || (roomType != ROOM_TYPE_AUDIO_VIDEO && roomType != ROOM_TYPE_AUDIO)
                || TextUtils.isEmpty(appId) || TextUtils.isEmpty(appId.trim())) {
            LogUtils.d(TAG, "inviteUser, invalid data");
            context.sendError(H5Event.Error.INVALID_PARAM.ordinal(), H5Event.Error.INVALID_PARAM.name());
            return;
        }

        roomView.inviteUser(userId, appId, inviteType, roomType, url
                , jsonParam, new InviteUserListener() {
                    @Override
                    public void onInviteUserResponse(String inviteId, int errorCode, String message) {
                        LogUtils.d(TAG, "onInviteResponse, taskId=" + inviteId + ", code=" + errorCode + ", message=" + message);
                        // A null inviteId is reported as a missing room whatever the error code;
                        // success requires both a non-null id and code 0, and any other code is
                        // passed to JS unchanged.
                        if (inviteId == null) {
                            context.sendError(H5Event.Error.INVALID_PARAM.ordinal(), "You must joined/created room");
                        } else if (errorCode == 0) {
                            context.sendSuccess();
                        } else {
                            context.sendError(errorCode, message);
                        }
                    }
                });


    }

    /**
     * Js sends message to the real view.
     * Js configuration
     */
    @Override
    public void onReceivedRender(JSONObject params, H5BridgeContext context) {
        // Strips extraInfo.serverType, passes app id, version and name from the hosting page to
        // the view, then builds a RoomConfig and applies it with a new default LayoutConfig.
        LogUtils.d(TAG + "[DOWN]", "onReceivedRender, jsonObject=" + params);

        if (roomView == null || params == null) {
            LogUtils.e(TAG + "[DOWN]", "onReceivedRender, roomView is null!");
            return;
        }

        if (isRoomConfig) {
            LogUtils.d(TAG, "Render before, ignore renderMsg.");
            return;
        }

        // Runs before getRoomConfig, so the extraInfo map placed in the config never contains
        // serverType.
        removeServerType(params);

        // These stay empty when the page reference is gone, which also means getRoomConfig adds no
        // tinyappId.
        String appId = "";
        String appVersion = "";
        String appName = "";

        if (mH5Page != null && mH5Page.get() != null) {
            appId = H5Utils.getString(mH5Page.get().getParams(), "appId");
            appVersion = H5Utils.getString(mH5Page.get().getParams(), "appVersion");
            appName = TinyappUtils.getAppName(appId, mH5Page.get());
        }

        LogUtils.d(TAG, "onReceivedRender, appId=" + appId + ", appVersion=" + appVersion + ", appName=" + appName);
        roomView.setAppInfo(appId, appVersion, appName);

        RoomConfig roomConfig = getRoomConfig(params, appId);
        roomView.configRoom(roomConfig, new LayoutConfig());

        // A config without userId leaves the flag false, so a later render message can try to
        // configure the room again.
        isRoomConfig = !TextUtils.isEmpty(roomConfig.userID);
    }

    private void removeServerType(JSONObject jsonObject) {
        // Mutates the caller's JSON in place; a missing extraInfo is simply skipped.
        JSONObject extra = jsonObject.getJSONObject("extraInfo");
        if (extra != null) {
            extra.remove("serverType");
        }
    }

    /**
     * Each getter receives the config's current value as its fallback, so a key absent from the
     * render params keeps RoomConfig's own default; for example, with no "fps" key config.fps is
     * left unchanged.
     */
    private RoomConfig getRoomConfig(JSONObject data, String appId) {
        LogUtils.d(TAG, "Render params = " + data);
        JSONObject extraInfo = data.getJSONObject("extraInfo");
        // The result selects which credential mapping pendingServerType applies.
        boolean isAliPay = isServerTypeAliPay(extraInfo);

        RoomConfig config = new RoomConfig();
        config.isEnvAlipay = isAliPay;
        // The extraInfo map is set before pendingServerType, which may read serverUrl from it or
        // add an aliyun entry to it.
        config.extraInfo = JSONUtils.getMap(data, "extraInfo");
        config.userID = JSONUtils.getString(data, "userId");
        pendingServerType(data, isAliPay, config);

        config.muted = JSONUtils.getBoolean(data, "mute", config.muted);
        config.resolution = JSONUtils.getInt(data, "resolution", config.resolution);
        config.fps = JSONUtils.getInt(data, "fps", config.fps);
        config.autoPlay = JSONUtils.getBoolean(data, "autoplay", config.autoPlay);
        config.debug = JSONUtils.getBoolean(data, "debug", config.debug);
        config.record = JSONUtils.getBoolean(data, "record", config.record);
        config.enableCamera = JSONUtils.getBoolean(data, "enableCamera", config.enableCamera);
        config.minBitrate = JSONUtils.getInt(data, "minBitrate", config.minBitrate);
        config.maxBitrate = JSONUtils.getInt(data, "maxBitrate", config.maxBitrate);

        config.memberType = JSONUtils.getInt(data, "memberType", config.memberType);
        config.renderType = JSONUtils.getInt(data, "renderType", config.renderType);
        config.maxPlayerCount = JSONUtils.getInt(data, "maxPlayerCount", config.maxPlayerCount);

        config.externalBizName = JSONUtils.getString(extraInfo, "bizName");
        config.externalSubBiz = JSONUtils.getString(extraInfo, "subBiz");

        // tinyappId is added only when the hosting page supplied an app id, creating the map if
        // the params had no extraInfo.
        if (!TextUtils.isEmpty(appId)) {
            if (config.extraInfo == null) {
                config.extraInfo = new HashMap<>();
            }
            config.extraInfo.put("tinyappId", appId);
        }

        return config;
    }

    /**
     * In Alipay mode a present privateMapKey becomes the token and the token field moves to
     * signature; for example, token "t" with privateMapKey "k" gives config.token "k" and
     * config.signature "t". Without privateMapKey, token and signature are used as given.
     */
    private void pendingServerType(JSONObject params, boolean isAliPay, RoomConfig config) {
        String roomId = JSONUtils.getString(params, "roomId");
        String token = JSONUtils.getString(params, "token");
        String privateMapKey = JSONUtils.getString(params, "privateMapKey");
        String signature = JSONUtils.getString(params, "signature");
        String channelId = JSONUtils.getString(params, "channelId");
        JSONObject aliyunInfo = params.getJSONObject("aliyunInfo");


        if (isAliPay) {
            config.roomId = roomId;
            if (!TextUtils.isEmpty(privateMapKey)) {
                config.token = privateMapKey;
                config.signature = token;
                LogUtils.d(TAG, "Serve as alipay, as new interface.");
            } else {
                config.token = token;
                config.signature = signature;
                LogUtils.d(TAG, "Serve as alipay, as old interface.");
            }
            // Alipay mode also takes serverUrl from extraInfo when one is present.
            parseServerUrl(config);
        } else {
            // Aliyun mode needs channelId, token and aliyunInfo; if any is missing it returns and
            // leaves roomId and token as RoomConfig set them.
            if (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(token) || aliyunInfo == null) {
                LogUtils.d(TAG, "Parse room config ,params invalid.");
                return;
            }
            LogUtils.d(TAG, "Serve as aliyun.");

            config.roomId = channelId;
            config.token = token;
            // aliyunInfo is modified in place with userid and token and then stored under the
            // "aliyun" key of extraInfo, so the room view gets these fields inside that entry.
            aliyunInfo.put("userid", config.userID);
            aliyunInfo.put("token", token);

            if (config.extraInfo == null) {
                config.extraInfo = new HashMap<>();
            }
            config.extraInfo.put("aliyun", aliyunInfo);

            // Runs after the object is stored, and it changes that same object, so the added appid
            // is also visible through extraInfo.
            covertAppId(aliyunInfo);
        }
    }

    /**
     * Copies the aliyun-appId value into appid and keeps the original key; the map passed in must
     * be a JSONObject for the cast to succeed.
     */
    private void covertAppId(Map map) {
        if (map.containsKey("aliyun-appId")) {
            String appId = ((JSONObject) map).getString("aliyun-appId");
            map.put("appid", appId);
            LogUtils.d(TAG, "Covert aliyun-appId to appId = " + appId);
        }
    }

    private void parseServerUrl(RoomConfig config) {
        // With no extraInfo there is nothing to read, and config.serverUrl keeps its previous
        // value.
        if (config.extraInfo == null) {
            return;
        }

        // extraInfo must be a JSONObject when it holds serverUrl, because of this cast; an empty
        // value leaves config.serverUrl as it was.
        if (config.extraInfo.containsKey("serverUrl")) {
            String serverUrl = ((JSONObject) config.extraInfo).getString("serverUrl");
            if (!TextUtils.isEmpty(serverUrl)) {
                config.serverUrl = serverUrl;
                LogUtils.d(TAG, "Parsed server url = " + serverUrl);
            }
        }
    }

    /**
     * Only a Boolean stored under isAliPay is honoured; a string "true" or a null value fails the
     * unboxing cast, which is caught and logged, and the result stays false.
     */
    private boolean isServerTypeAliPay(Map<String, Object> extraInfo) {
        boolean isAliPay = false;
        if (extraInfo != null && extraInfo.containsKey("isAliPay")) {
            try {
                isAliPay = ((boolean) extraInfo.get("isAliPay"));
            } catch (Exception e) {
                LogUtils.e(TAG, e);
            }
        }
        LogUtils.d(TAG, "isServerTypeAliPay = " + isAliPay);
        return isAliPay;
    }

    @Override
    public void onEmbedViewDestory(int nodeId, int parentId, String tag, String param, Map<String, String> extraData) {
        // The view's tag is unboxed to a long and handed to the factory's destroy method to
        // identify which view to release.
        super.onEmbedViewDestory(nodeId, parentId, tag, param, extraData);
        if (roomView instanceof View) {
            long viewTag = (long) ((View) roomView).getTag();
            callFactoryDestroy(viewTag);
        }
        // Cleared in every case, so later JS or native messages return early instead of reaching a
        // destroyed view.
        roomView = null;
    }

    private void callFactoryDestroy(long viewTag) {
        // Uses the same reflective lookup as creation; any failure is logged and swallowed, and
        // the embed view is still torn down.
        try {
            LogUtils.d(TAG, "callFactoryDestroy###");
            Class clazz = Class.forName(ROOM_VIEW_FACTORY_CLASS);
            if (clazz != null) {
                Method method = clazz.getDeclaredMethod(ROOM_VIEW_FACTORY_METHOD_DESTROY, long.class);
                if (method != null) {
                    method.invoke(null, new Object[]{viewTag});
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }
    }

    @Override
    public void onReceivedNativeMessage(int what, int arg1, String event, Bundle data) {
        LogUtils.d(TAG + "[UP]", "onReceivedNativeMessage#### " + event + ",data = " + data);

        if (roomView == null) {
            LogUtils.e(TAG, "onReceivedNativeMessage, roomView is null!");
            return;
        }

        // Each Bundle entry is copied under the same key with its value as stored; a null Bundle
        // is sent to H5 as null data.
        JSONObject jsonData = null;
        if (data != null) {
            jsonData = new JSONObject();
            for (String key : data.keySet()) {
                jsonData.put(key, data.get(key));
            }
        }

        // The native event name gets the component prefix, so H5 listeners subscribe to namespaced
        // names rather than raw native ones.
        String eventName = EVENT_PREFIX + event;
        LogUtils.d(TAG + "[UP]", eventName + "::" + jsonData);
        sendMsgToH5(eventName, jsonData);
        LogUtils.d(TAG, "onReceivedNativeMessage-sendMsgToH5, event=" + eventName + ", data=" + jsonData);
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionResult(requestCode, permissions, grantResults);
        // The base class handles the result first, and then the same result is forwarded to
        // RTCUtils.
        RTCUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public static String getARTVCBundleName() {
        // Static so it can be called without an embed view; it starts from the default and
        // replaces it only with a non-empty configured name.
        String bundleName = RTC_BUNDLE_NAME;
        ConfigService cs = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        String config = cs.getConfig(CONFIG_KEY);
        try {
            // A null or unparsable config value ends in the catch block, which restores the
            // default name.
            JSON jsonObject = JSON.parseObject(config);
            JSONObject obj = ((JSONObject) jsonObject).getJSONObject("ARTVCBundle");
            if (obj != null) {
                bundleName = obj.getString("bundleName");
            }
            // An ARTVCBundle object without a bundleName field yields null here, which is reset to
            // the default.
            if (bundleName == null || bundleName.length() == 0) {
                bundleName = RTC_BUNDLE_NAME;
            }
        } catch (Exception e) {
            LogUtils.d(TAG, "getARTVCBundleName failed, e = " + e.getMessage());
            bundleName = RTC_BUNDLE_NAME;
        }

        LogUtils.d(TAG, "getARTVCBundleName### ret = " + bundleName);
        return bundleName;
    }
}
