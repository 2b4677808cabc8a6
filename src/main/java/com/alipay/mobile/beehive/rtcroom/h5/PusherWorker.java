/*
 * Hosts a native live-pusher room inside an H5 page and bridges it to the page's script. getView
 * ensures the RTC bundle is present (downloading it otherwise), builds the room view by reflection
 * and wraps it in a FrameLayout. onReceivedRender configures the room once from render attributes
 * merged with the page URL's query. onReceivedMessage dispatches page commands to the room, some
 * answered at once and some through callbacks. onReceivedNativeMessage turns room events into page
 * events. roomManager is the shared state: every entry point returns early while it is null, and
 * onEmbedViewDestory clears it.
 */
package com.alipay.mobile.beehive.rtcroom.h5;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseApi;
import com.alipay.android.phone.mobilecommon.dynamicrelease.callback.DynamicReleaseCallback;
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
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulaappproxy.utils.TinyappUtils;

import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PusherWorker extends BeeBaseEmbedView implements INativeMessageReceiver {

    private static final String TAG = "PusherWorker";

    /**
     * Factory looked up by name at run time, so this class has no compile-time reference to it;
     * the two method names below must match its static methods.
     */
    private static final String ROOM_VIEW_FACTORY_CLASS = "com.alipay.mobile.beehive.rtcroom.h5.RoomViewFactory";
    private static final String ROOM_VIEW_FACTORY_METHOD_CREATE = "createPusherWorker";
    private static final String ROOM_VIEW_FACTORY_METHOD_DESTROY = "destroyRoomView";
    /**
     * Bundle requested for download when missing; the existence check in getView asks
     * H5RtcRoomEmbedView for its name instead.
     */
    public static final String RTC_BUNDLE_NAME = "mobile-artvcs-v7a";

    /**
     * Room view built by the factory; null until createRoomView succeeds and again after
     * onEmbedViewDestory, and each handler checks it before use.
     */
    private IRtcRoomView roomManager;
    private Context mmContext;
    /**
     * True once onReceivedRender has configured the room; getView resets it so each new view is
     * configured exactly once.
     */
    private boolean isRoomConfig;

    private static final int INVITE_TYPE_WEB = 0;
    private static final int INVITE_TYPE_APP = 1;

    private static final int ROOM_TYPE_AUDIO_VIDEO = 1;
    private static final int ROOM_TYPE_AUDIO = 2;

    @Override
    public View getView(int id, int parentId, String componentId, String url, Map<String, String> params) {
        // Reset the flag before anything else so a render message for this view is not ignored
        // because of an earlier one.
        super.getView(id, parentId, componentId, url, params);
        isRoomConfig = false;
        FrameLayout view = null;
        if (mContext == null || mContext.get() == null) {
            LogUtils.d(TAG, "Context null ,return null!");
        } else {
            mmContext = mContext.get();
            LogUtils.d(TAG, "Context = " + mmContext);

            String rtcBundleName = H5RtcRoomEmbedView.getARTVCBundleName();
            //Prepare the View.
            boolean rtcBundleExist =  BundleUtils.isRTCBundleExist(mmContext, rtcBundleName);
            // With the bundle missing, only a download starts; roomManager stays as it was, so on
            // a first call this returns null and the view appears on a later getView once the
            // bundle exists.
            if (!rtcBundleExist) {
                LogUtils.d(TAG, "Bundle not exist,call download bundle.");
                silentDownloadBundle(mmContext);
            }else {

                LogUtils.d(TAG, "Bundle exist,check view exist.");

                // Reuse an existing room view; the receiver is set only when the view is first
                // created, so native events reach this worker.
                if (roomManager == null) {
                    createRoomView();
                    if (roomManager != null) {
                        roomManager.setMessageReceiver(this);
                    }
                }
            }
            // The wrapper is returned only when a room view exists; any failure in createRoomView
            // leads to a null return.
            if (roomManager != null) {
                view = new FrameLayout(mmContext);
                view.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                roomManager.setPusherWrapper(view);
                //候选调用，用来查询canrender 指令
                sendMsgToH5("nbcomponent.canrender");
            }

            LogUtils.d(TAG, "getView### return = " + view);
        }
        return view;
    }



    /**
     * Calls the factory's static createPusherWorker(Context). A missing class or method, an invoke
     * failure or a ClassCastException from the cast is caught and logged, leaving roomManager
     * null, so getView returns no view.
     */
    private void createRoomView() {
        try {
            LogUtils.d(TAG, "createRoomView###");
            Class<?> factoryClass = Class.forName(ROOM_VIEW_FACTORY_CLASS);
            if (factoryClass != null) {
                Method m = factoryClass.getDeclaredMethod(ROOM_VIEW_FACTORY_METHOD_CREATE, Context.class);
                if (m != null) {
                    Object factoryInstance = m.invoke(null, mmContext);
                    if (factoryInstance != null) {
                        this.roomManager = (IRtcRoomView) factoryInstance;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }
    }


    /**
     * Asks the dynamic-release service for the RTC bundle. A progress dialog is shown on start
     * when the context is an ActivityResponsable, and cancel, failure and finish each dismiss it;
     * finishing does not build the room view itself.
     */
    private void silentDownloadBundle(final Context context) {
        //Download Bundle.
        LogUtils.d(TAG, "silentDownloadBundle###");
        DynamicReleaseCallback silentCallback = new DynamicReleaseCallback() {
            @Override
            public void onCancelled() {
                super.onCancelled();
                LogUtils.d(TAG, "onCancelled###");
                if (context instanceof ActivityResponsable) {
                    ((ActivityResponsable) context).dismissProgressDialog();
                }
            }

            @Override
            public void onFailed(int i, String s) {
                super.onFailed(i, s);
                LogUtils.d(TAG, "onFailed###");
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

            @Override
            public void onStart(List<String> list, List<Long> list1, long l) {
                super.onStart(list, list1, l);
                if (context instanceof ActivityResponsable) {
                    ((ActivityResponsable) context).showProgressDialog("下载依赖库...", false, null);
                }
            }
        };
        DynamicReleaseApi.getInstance(context).requireBundle(RTC_BUNDLE_NAME, silentCallback);
    }

    @Override
    public void onReceivedMessage(String action, JSONObject jsonObject, final H5BridgeContext context) {
        LogUtils.d(TAG + "[DOWN]", "onReceivedMessage, actionType=" + action
                + ", data=" + jsonObject);

        boolean otherAction = false;
        // With no room view or an empty action, the method returns without any reply to the
        // bridge.
        if (this.roomManager == null) {
            return;
        }

        if (TextUtils.isEmpty(action)) {
            return;
        }

        try {
            // An action not listed here matches no case, leaves otherAction false and is still
            // answered with success.
            switch (action) {
                case "start":
                    //Do start.
                    roomManager.start();
                    break;
                case "stop":
                    //Do End.
                    roomManager.stop();
                    break;
                case "switchCamera":
                    //Do Switch.
                    roomManager.switchCamera();
                    break;
                case "mute":
                    //Do Muted.
                    if (jsonObject != null && jsonObject.containsKey("muted")) {
                        boolean mute = jsonObject.getBooleanValue("muted");
                        roomManager.mute(mute);
                    }
                    break;
                case "audioMode":
                    //Do 音频性能.
                    if (jsonObject != null && jsonObject.containsKey("mode")) {
                        int performanceMode = jsonObject.getIntValue("mode");
                        roomManager.setAudioMode(performanceMode);
                    }
                    break;
                case "enableCamera":
                    // Enable Camera
                    if (jsonObject != null && jsonObject.containsKey("enable")) {
                        boolean enable = jsonObject.getBooleanValue("enable");
                        if (enable) {
                            // The camera switch goes through the static RTCUtils helper, not the
                            // room view.
                            RTCUtils.enableCamera(true);
                        } else {
                            RTCUtils.enableCamera(false);
                        }
                    }
                    break;
                case "showDebugInfo":
                    roomManager.enableDebug();
                    break;
                case "snapshot":
                    otherAction = true;
                    doSnapshot(jsonObject, context);
                    break;
                case "sendMessage":
                    otherAction = true;
                    onSendMessageCalled(jsonObject, context);
                    break;
                case "inviteUser":
                    otherAction = true;
                    onInviteUser(jsonObject, context);
                    break;
                case "showPreView"://播放被指定userId的预览。
                    otherAction = true;
                    doSwitchMainWindow(jsonObject, context);
                    break;
            }

            if (!otherAction) {
                notifySuccess(context);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
            context.sendError(H5Event.Error.UNKNOWN_ERROR.ordinal(), String.valueOf(e.getMessage()));
        }
    }

    //事件类型：showPreView，根据用户ID 来设定指定的房间用户预览。
    private void doSwitchMainWindow(final JSONObject jsonObject, final H5BridgeContext context) {
        // An empty or absent userId fails here with INVALID_PARAM; otherwise the room view
        // receives the bridge context and is responsible for replying.
        if (jsonObject != null && !TextUtils.isEmpty(jsonObject.getString("userId"))) {
            roomManager.switchMainWindow(jsonObject.getString("userId"), context);
        } else {
            LogUtils.d(TAG, "showPreView param invalid.");
            context.sendError(H5Event.Error.INVALID_PARAM.ordinal(), "showPreView param invalid（UID NULL）.");
        }
    }

    //事件类型：snapshot，用来截屏。
    private void doSnapshot(final JSONObject jsonObject, final H5BridgeContext context) {
        // Both ids stay null when no data is sent, and are passed through as null to the room
        // view.
        String uid = null;
        String aid = null;
        if (jsonObject != null) {
            uid = jsonObject.getString("userId");
            aid = jsonObject.getString("feedId");
        }
        roomManager.snapshot(uid, aid, new SnapShotListener() {
            @Override
            public void onSnapshot(int errorCode, String errorMess, String apFilePath, String srcFilePath, String msgJson) {
                final JSONObject resultData = new JSONObject();
                // A negative code is a failure carrying the code and message; zero or above is
                // success, and only apFilePath is returned to the page.
                if (errorCode < 0) {
                    resultData.put("success", false);
                    resultData.put("error", errorCode);
                    resultData.put("errorMessage", errorMess);
                } else {
                    resultData.put("success", true);
                    resultData.put("apFilePath", apFilePath);
                }
                //截图文件本地没有清理。
                LogUtils.d(TAG, "notify onSnapshot : " + resultData);
                context.sendBridgeResult(resultData);
            }
        });
    }

    /**
     * Collects "message" and the "userIds" array, replying INVALID_PARAM when the data is null,
     * the message is empty or no ids are given.
     */
    private void onSendMessageCalled(final JSONObject jsonObject, final H5BridgeContext context) {
        if (jsonObject != null) {
            String msg = JSONUtils.getString(jsonObject, "message");
            List<String> userIds = new LinkedList<>();
            JSONArray array = jsonObject.getJSONArray("userIds");
            if (null != array) {
                if (!array.isEmpty()) {
                    Iterator<Object> it = array.iterator();
                    while (it.hasNext()) {
                        Object childId = it.next();
                        // Each element is stringified, so ["a", 12] becomes ["a", "12"] and a null
                        // element becomes the text "null".
                        userIds.add(String.valueOf(childId));
                    }
                }
            }
            //Check empty
            if (TextUtils.isEmpty(msg) || userIds.isEmpty()) {
                LogUtils.d(TAG, "sendMessage param invalid.");
                context.sendError(H5Event.Error.INVALID_PARAM.ordinal(), H5Event.Error.INVALID_PARAM.name());
            } else {
                roomManager.sendMessage(userIds, msg, new MessageSendResultListener() {
                    @Override
                    public void onMessageSendResult(int errorCode, String errorMess, long handle) {
                        final JSONObject resultData = new JSONObject();
                        if (errorCode < 0) {
                            resultData.put("success", false);
                            resultData.put("error", errorCode);
                            resultData.put("errorMessage", errorMess);
                        } else {
                            resultData.put("success", true);
                        }
                        LogUtils.d(TAG, "notify onMessageSendResult : " + resultData);
                        context.sendBridgeResult(resultData);
                    }
                });
            }
        } else {
            LogUtils.d(TAG, "sendMessage data null.");
            context.sendError(H5Event.Error.INVALID_PARAM.ordinal(), H5Event.Error.INVALID_PARAM.name());
        }
    }

    /**
     * Validates an invite and forwards it to the room view, replying through the listener once the
     * room answers.
     */
    private void onInviteUser(final JSONObject data, final H5BridgeContext context) {
        if (data != null) {
            String page = JSONUtils.getString(data, "page");
            String inviteTo = JSONUtils.getString(data, "inviteUid");
            // An absent inviteType defaults to in-app (1) and an absent roomType to audio plus
            // video (1); any other number than 0/1 or 1/2 respectively is rejected.
            int type = JSONUtils.getInt(data, "inviteType", INVITE_TYPE_APP);
            String nickName = JSONUtils.getString(data, "nickName");
            JSONObject jsParams = data.getJSONObject("params");
            int roomType = JSONUtils.getInt(data, "roomType", ROOM_TYPE_AUDIO_VIDEO);

            // The plain empty check on nickName runs before trim(), so a null name fails there
            // instead of throwing; a name of only spaces, e.g. "  ", trims to empty and is also
            // rejected.
            if (TextUtils.isEmpty(inviteTo) || TextUtils.isEmpty(page) || jsParams == null
                    || !(type == INVITE_TYPE_APP || type == INVITE_TYPE_WEB) || !(roomType == ROOM_TYPE_AUDIO_VIDEO || roomType == ROOM_TYPE_AUDIO)
                    || TextUtils.isEmpty(nickName) || TextUtils.isEmpty(nickName.trim())) {
                LogUtils.d(TAG, "inviteUser, invalid data");
                context.sendError(H5Event.Error.INVALID_PARAM.ordinal(), H5Event.Error.INVALID_PARAM.name());
            } else {
                InviteUserListener listener = new InviteUserListener() {
                    @Override
                    public void onInviteUserResponse(String taskId, int code, String message) {
                        LogUtils.d(TAG, "onInviteResponse, taskId=" + taskId
                                + ", code=" + code + ", message=" + message);
                        // A null taskId is reported as not being in a room; otherwise code 0 means
                        // success and any other code is passed to the page unchanged as the error
                        // code.
                        if (taskId == null) {
                            //没有加入房间
                            context.sendError(H5Event.Error.INVALID_PARAM.ordinal(), "You must joined/created room");
                        } else {
                            if (code == 0) {
                                context.sendSuccess();
                            } else {
                                context.sendError(code, message);
                            }
                        }
                    }
                };
                roomManager.inviteUser(inviteTo, nickName, type, roomType, page, jsParams, listener);
            }
        } else {
            LogUtils.d(TAG, "inviteUser data null.");
            context.sendError(H5Event.Error.INVALID_PARAM.ordinal(), H5Event.Error.INVALID_PARAM.name());
        }
    }

    @Override
    public void onReceivedRender(JSONObject jsonObject, H5BridgeContext context) {
        LogUtils.d(TAG + "[DOWN]", "onReceivedRender, jsonObject=" + jsonObject);
        // Returns silently, with no bridge reply, when there is no room view or no data.
        if (this.roomManager == null || jsonObject == null) {
            LogUtils.e(TAG + "[DOWN]", "onReceivedRender, roomManager is null!");
            return;
        }
        if (isRoomConfig) {
            LogUtils.d(TAG, "Render before, ignore renderMsg.");
            return;
        }

        //Parse the attributes.
        removeServerType(jsonObject);
        String appId = "";
        String appVersion = "";
        String appName = "";
        if (mH5Page != null && mH5Page.get() != null) {//小程序AppId
            // appId, appVersion and appName stay empty strings when no page is attached.
            appId = H5Utils.getString(mH5Page.get().getParams(), "appId");
            appVersion = H5Utils.getString(mH5Page.get().getParams(), "appVersion");
            appName = TinyappUtils.getAppName(appId, mH5Page.get());
        }
        LogUtils.d(TAG, "onReceivedRender, appId=" + appId + ", appVersion=" + appVersion + ", appName=" + appName);
        this.roomManager.setAppInfo(appId, appVersion, appName);
        LayoutConfig layoutConfig = new LayoutConfig();
        this.roomManager.configRoom(getRoomConfig(jsonObject), layoutConfig);
        isRoomConfig = true;
    }

    private void removeServerType(JSONObject jsonObject) {
        jsonObject.remove("serverType");
    }

    /**
     * Builds the RoomConfig; each optional field passes its current RoomConfig value as the
     * fallback for an absent key.
     */
    private RoomConfig getRoomConfig(JSONObject jsonObject) {
        LogUtils.d(TAG, "Render params = " + jsonObject);
        Map<String, String> urlParams = getUrlParams(jsonObject);
        if (urlParams != null && !urlParams.isEmpty()) {
            // URL query values are merged first and replace same-named render attributes, so a url
            // "page?fps=15&isAlipay=true" sets fps to "15" and also selects the Alipay server in
            // the next step.
            jsonObject.putAll(urlParams);
        }
        boolean isAlipay = isServerTypeAliPay(jsonObject);
        RoomConfig roomConfig = new RoomConfig();
        roomConfig.isEnvAlipay = isAlipay;
        roomConfig.extraInfo = new HashMap<>();
        // userID is read before pendingServerType because the Aliyun branch copies it into its
        // parameter map.
        roomConfig.userID = JSONUtils.getString(jsonObject, "userId");
        pendingServerType(jsonObject, isAlipay, roomConfig);
        roomConfig.muted = JSONUtils.getBoolean(jsonObject, "muted", roomConfig.muted);
        roomConfig.resolution = JSONUtils.getInt(jsonObject, "resolution", roomConfig.resolution);
        roomConfig.fps = JSONUtils.getInt(jsonObject, "fps", roomConfig.fps);
        roomConfig.autoPlay = JSONUtils.getBoolean(jsonObject, "autopush", roomConfig.autoPlay);
        roomConfig.debug = JSONUtils.getBoolean(jsonObject, "debug", roomConfig.debug);
        roomConfig.record = JSONUtils.getBoolean(jsonObject, "record", roomConfig.record);
        roomConfig.enableCamera = JSONUtils.getBoolean(jsonObject, "enableCamera", roomConfig.enableCamera);
        roomConfig.minBitrate = JSONUtils.getInt(jsonObject, "minBitrate", roomConfig.minBitrate);
        roomConfig.maxBitrate = JSONUtils.getInt(jsonObject, "maxBitrate", roomConfig.maxBitrate);
        roomConfig.memberType = JSONUtils.getInt(jsonObject, "memberType", roomConfig.memberType);
        roomConfig.renderType = JSONUtils.getInt(jsonObject, "renderType", roomConfig.renderType);
        roomConfig.maxPlayerCount = JSONUtils.getInt(jsonObject, "maxPlayerCount", roomConfig.maxPlayerCount);
        return roomConfig;
    }


    /**
     * Parses the query of the "url" attribute into a map; returns null for an empty url or one
     * without a query.
     */
    private Map<String, String> getUrlParams(JSONObject jsonObject) {
        String url = jsonObject.getString("url");
        Map<String, String> urlParams = null;
        if (!TextUtils.isEmpty(url)) {
            try {
                // Only the text between the first and second "?" is used; a url with no "?" makes
                // index 1 fail, which is caught and leaves the result null.
                String params = url.split("\\?")[1];
                if (!TextUtils.isEmpty(params)) {
                    urlParams = new HashMap<>();
                    String[] paramPairs = params.split("&");
                    for (String paramPair : paramPairs) {
                        // The key is before the first "=", and the limit of 2 keeps later "="
                        // signs in the value: "sig=a=b" gives key "sig" and value "a=b". A pair
                        // with no "=" throws; pairs parsed before it remain in the returned map.
                        String key = paramPair.split("=")[0];
                        String value = URLDecoder.decode(paramPair.split("=", 2)[1], "UTF-8");
                        urlParams.put(key, value);
                    }
                }
            } catch (Throwable e) {
                LogUtils.error(TAG, new Throwable("Record parse urlParams exception." + e.getMessage(), e));
            }

        }
        return urlParams;
    }

    /**
     * Fills roomId, token and signature for the Alipay server, or roomId, token and an "aliyun"
     * parameter map in extraInfo for the Aliyun server.
     */
    private void pendingServerType(JSONObject jsonObject, boolean isAlipay, RoomConfig roomConfig) {
        String roomID = JSONUtils.getString(jsonObject, "roomId");
        String token = JSONUtils.getString(jsonObject, "token");
        String privateMapKey = JSONUtils.getString(jsonObject, "privateMapKey");
        String signature = JSONUtils.getString(jsonObject, "signature");
        String channelId = JSONUtils.getString(jsonObject, "channelId");
        String appId = JSONUtils.getString(jsonObject, "appId");
        // "userId" is read again here, so "userid" and "userId" in the Aliyun map carry the same
        // value.
        String userSig = JSONUtils.getString(jsonObject, "userId");
        String nonce = JSONUtils.getString(jsonObject, "nonce");
        String ts = JSONUtils.getString(jsonObject, "timestamp");
        String gslb = JSONUtils.getString(jsonObject, "gslb");
        String[] gslbNodes = parseGSLB(gslb);

        if (isAlipay) {
            roomConfig.roomId = roomID;
            // When privateMapKey is present, it becomes the token and the "token" attribute
            // becomes the signature; otherwise token and signature are taken as given.
            if (!TextUtils.isEmpty(privateMapKey)) {
                roomConfig.token = privateMapKey;
                roomConfig.signature = token;
                LogUtils.d(TAG, "Serve as alipay, as new interface.");
            } else {
                roomConfig.token = token;
                roomConfig.signature = signature;
                LogUtils.d(TAG, "Serve as alipay, as old interface.");
            }
        } else {
            // Without both channelId and token the Aliyun fields are left unset and only a log
            // line marks it.
            if (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(token)) {
                LogUtils.d(TAG, "Parse room config ,params invalid.");
            } else {
                LogUtils.d(TAG, "Serve as aliyun.");
                //阿里云参数单独设置
                Map<String, Object> tempParams = new HashMap<>();
                roomConfig.roomId = channelId;
                roomConfig.token = token;
                tempParams.put("userid", roomConfig.userID);
                tempParams.put("token", token);
                tempParams.put("nonce", nonce);
                tempParams.put("userId", userSig);
                tempParams.put("timeStamp", ts);
                // gslb is stored as a String array, or null when no nodes were given.
                tempParams.put("gslb", gslbNodes);
                tempParams.put("appId", appId);
                if (roomConfig.extraInfo == null) {
                    roomConfig.extraInfo = new HashMap<>();
                }
                roomConfig.extraInfo.put("aliyun", tempParams);
            }
        }
    }

    /**
     * Splits a comma list of nodes: "n1,n2" gives ["n1", "n2"]; empty or null input gives null.
     */
    private String[] parseGSLB(String gslb) {
        String[] gslbNodes = null;
        if (!TextUtils.isEmpty(gslb)) {
            gslbNodes = gslb.split(",");
        }
        LogUtils.debug(TAG, "Parse gslb " + gslb + " to " + Arrays.toString(gslbNodes));
        return gslbNodes;
    }

    private void parseServerUrl(RoomConfig roomConfig) {
        if (roomConfig.extraInfo.containsKey("serverUrl")) {
            String url = ((JSONObject) roomConfig.extraInfo).getString("serverUrl");
            if (!TextUtils.isEmpty(url)) {
                roomConfig.serverUrl = url;
                LogUtils.d(TAG, "Parsed server url = " + url);
            }
        }
    }

    /**
     * Aliyun is the default; a Boolean true or any casing of the string "true" selects Alipay, and
     * any other value, including a missing key, leaves false.
     */
    private boolean isServerTypeAliPay(Map<String, Object> map) {
        boolean isAlipay = false;//默认aliyun
        if (map.containsKey("isAlipay")) {
            try {
                Object b = map.get("isAlipay");
                if ("true".equalsIgnoreCase(String.valueOf(b))) {
                    isAlipay = true;
                }
            } catch (Exception e) {
                LogUtils.e(TAG, e);
            }
        }
        LogUtils.d(TAG, "isServerTypeAliPay = " + isAlipay);
        return isAlipay;
    }

    @Override
    public void onEmbedViewDestory(int id, int parentId, String componentId, String url, Map<String, String> params) {
        super.onEmbedViewDestory(id, parentId, componentId, url, params);
        if (this.roomManager instanceof View) {
            View view = (View) roomManager;
            // Unboxing requires the tag to hold a Long; any other value throws here before
            // roomManager is cleared.
            long tag = (Long) view.getTag();
            callFactoryDestroy(tag);
        }
        roomManager = null;//防治roomMessage loop 方法再次触发。
    }

    /**
     * Calls the factory's static destroyRoomView(long) by reflection; any failure is only logged.
     */
    private void callFactoryDestroy(long tag) {
        try {
            LogUtils.d(TAG, "callFactoryDestroy###");
            Class<?> factoryClass = Class.forName(ROOM_VIEW_FACTORY_CLASS);
            if (factoryClass != null) {
                Method m = factoryClass.getDeclaredMethod(ROOM_VIEW_FACTORY_METHOD_DESTROY, long.class);
                if (m != null) {
                    m.invoke(null, tag);
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }
    }

    //region Native Msg.
    @Override
    public void onReceivedNativeMessage(int mapID, int type, String key, Bundle bundle) {
        //状态回调-事件事件检测器
        LogUtils.d(TAG, "onReceivedNativeMessage#### " + key + ",data = " + bundle);
        if (roomManager == null) {
            LogUtils.e(TAG, "onReceivedNativeMessage, roomManager is null!");
            return;
        }
        if ("error".equalsIgnoreCase(key)) {
            onError(bundle);
        } else if ("networkQuality".equalsIgnoreCase(key)) {
            onNetStatus(bundle);
        } else {
            onStateChange(type, key, bundle);
        }
    }

    /**
     * Sends {"info": {"status": 1201, "message": {...}}} to the page, copying every bundle entry
     * into message; message is left out when the bundle is null or empty.
     */
    private void onNetStatus(Bundle bundle) {
        JSONObject info = new JSONObject();
        //盒子info
        info.put("status", 1201);
        //网络指标
        JSONObject params = new JSONObject();

        if (bundle != null) {
            for (String key : bundle.keySet()) {
                params.put(key, bundle.get(key));
            }
        }
        //网络指标
        if (!params.isEmpty()) {
            info.put("message", params);
        }
        JSONObject netStatusJson = new JSONObject();
        netStatusJson.put("info", info);
        LogUtils.debug(TAG, "Notify onNetStatus:" + netStatusJson);
        sendMsgToH5("nbcomponent.live-pusher.onNetStatus", netStatusJson);
    }

    /**
     * Forwards the bundle entries as a flat object; a null bundle sends an empty object.
     */
    private void onError(Bundle bundle) {
        JSONObject errorJson = new JSONObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                errorJson.put(key, bundle.get(key));
            }
        }
        LogUtils.debug(TAG, "Notify error:" + errorJson);
        sendMsgToH5("nbcomponent.live-pusher.onError", errorJson);
    }

    private void onStateChange(int type, String key, Bundle bundle) {
        // Only a positive type is forwarded, as "code", with the bundle entries under "message";
        // zero or negative types are just logged.
        if (type > 0) {
            JSONObject stateJson = new JSONObject();
            stateJson.put("code", type);
            JSONObject params = new JSONObject();
            if (bundle != null) {
                for (String myKey : bundle.keySet()) {
                    params.put(myKey, bundle.get(myKey));
                }
            }
            if (!params.isEmpty()) {
                stateJson.put("message", params);
            }
            LogUtils.debug(TAG, "Notify stateChange:" + stateJson);
            sendMsgToH5("nbcomponent.live-pusher.onChangeState", stateJson);
        } else {
            LogUtils.debug(TAG, "Ignore msg = " + key + ",content = " + bundle);
        }
    }
    //endregion

    /**
     * 权限申请结果处理
     *
     * @param requestCode  请求码
     * @param permissions  权限列表
     * @param grantResults 结果列表
     */
    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionResult(requestCode, permissions, grantResults);
        // Forwards the result to RTCUtils after the base class has handled it.
        RTCUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * page销毁，组件销毁
     */
    public void destroy() {
        // Only asks the room view to destroy itself; roomManager is kept, unlike in
        // onEmbedViewDestory.
        if (this.roomManager != null) {
            this.roomManager.destroy();
        }
    }

    /**
     * Returns the room view's wrapper for the given user, or null when no room view exists.
     */
    public View getPlayerView(String uid) {
        View playWindow = null;
        if (roomManager != null) {
            playWindow = this.roomManager.getPlayerWrapper(uid);
        } else {
            LogUtils.debug(TAG, "getPlayerView return null when manager is Null!");
        }
        LogUtils.debug(TAG, "getPlayerView return " + playWindow);
        return  playWindow;
    }
}
