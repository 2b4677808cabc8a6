/*
 * Manages one process-wide link to LongLinkService. getInstance creates the manager with the
 * application context and init binds the service; ServiceConnectionImpl then stores the binder,
 * registers the notifier and connects unless a stop was requested. Calls made before the binder
 * arrives are handled too: setUserInfo caches the ids in LongLinkAppInfo, and startLink or
 * stopLink record the wish in ReconnCtrl, which onServiceConnected reads. Incoming packets and
 * link events reach the callback given to init through ILongLinkNotiferImpl and are dropped once
 * finish clears it. Most other setters write straight to shared config singletons.
 */
package com.alipay.mobile.rome.syncsdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncsdk.config.LongLinkHostAddr;
import com.alipay.mobile.rome.syncsdk.config.ReconnCtrl;
import com.alipay.mobile.rome.syncsdk.service.ConnStateFsm;
import com.alipay.mobile.rome.syncsdk.service.ILongLinkNotifer;
import com.alipay.mobile.rome.syncsdk.service.ILongLinkService;
import com.alipay.mobile.rome.syncsdk.service.LongLinkService;
import com.alipay.mobile.rome.syncsdk.util.LogUtiLink;

import org.json.JSONException;
import org.json.JSONObject;

public final class LongLinkServiceManager {

    private final static String LOGTAG  = "sync_link_" + LongLinkServiceManager.class.getSimpleName();

    /**
     * The inner callback classes read and write these fields without taking the manager's lock,
     * which is why they are volatile.
     */
    private volatile Context context;
    private volatile ILongLinkService longLinkService;
    /**
     * True once bindService has succeeded or the service has connected; finish checks it to decide
     * whether to unbind.
     */
    private volatile boolean isServiceBind;
    private volatile ILongLinkNotifer longLinkNotifer;
    private volatile ILongLinkCallBack longLinkCallback;
    private volatile ServiceConnection serviceConnection;

    private static LongLinkServiceManager instance;
    private LongLinkServiceManager(Context context) {
        this.context = context;

        longLinkNotifer = new ILongLinkNotiferImpl();
        serviceConnection  = new ServiceConnectionImpl();
    }

    /**
     * 获取LongLinkServiceManager实例对象（内部使用应用级Context）
     */
    public static synchronized LongLinkServiceManager getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used and later ones are ignored. Keeping the
            // application context stops the singleton from holding an Activity.
            instance = new LongLinkServiceManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 初始化：设置回调并绑定长连接服务
     * @param longlinkCallBack ： 回调接口
     */
    public synchronized void init(ILongLinkCallBack longlinkCallBack) {
        LogUtiLink.i(LOGTAG,"init longlink [ bindService ] : [ callback=" + longlinkCallBack + " ]");

        this.longLinkCallback = longlinkCallBack;
        // The field is overwritten before this check, so calling init with null after a successful
        // init also stops delivery to the earlier callback.
        if (longLinkCallback == null) {
            LogUtiLink.i(LOGTAG,"bindService: [ callback=null ]");
            return;
        }

        // The check is on the binder, not on isServiceBind, so binding is skipped only after
        // onServiceConnected has run.
        if (longLinkService == null) {
            Intent intent = new Intent(context, LongLinkService.class);
            isServiceBind = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
            LogUtiLink.w(LOGTAG,"bindService: already binded [ longLinkService=" + longLinkService + " ]");
        }
    }

    /**
     * 反初始化：断开长连接、解绑并停止服务
     */
    public synchronized void finish() {
        LogUtiLink.i(LOGTAG,"finish longlink [ unBindService ] : ");

        // Disconnects first, then drops the callback. Unbinds only if bindService succeeded, and calls
        // stopService either way.
        if (longLinkService != null) {
            longLinkService.disConnect();
        }
        longLinkCallback = null;
        if (isServiceBind) {
            context.unbindService(serviceConnection);
            isServiceBind = false;
        }
        context.stopService(new Intent(context, LongLinkService.class));
        // Clearing the binder makes later calls take their null-service branches until init binds
        // again.
        longLinkService = null;
    }

    /**
     * 设置用户ID和SessionID，服务未就绪时先缓存
     * userId ： 用户ID
     * sessionId ： 会话ID
     */
    public synchronized void setUserInfo(String userId, String sessionId) {
        LogUtiLink.i(LOGTAG,"setUserInfo： [ userId=" + userId + " ][ sessionId=" + sessionId + " ]");

        // With no binder yet, the ids are stored in LongLinkAppInfo instead of being forwarded.
        if (longLinkService == null) {
            LogUtiLink.w(LOGTAG,"setUserInfo： [ longLinkService=null ]");
            LongLinkAppInfo.getInstance().setUserId(userId);
            LongLinkAppInfo.getInstance().setSessionId(sessionId);
            return;
        }

        longLinkService.setUserInfo(userId, sessionId);
    }

    /**
     * 设置长连接host和端口
     * host ： 长连接host
     * port ：长连接端口
     * sslFlag：是否使用ssl
     */
    public synchronized void setHostAddr(String host, int port, boolean sslFlag) {
        LogUtiLink.i(LOGTAG,"setHostAddr： [ host=" + host + "][ port=" + port + " ][ sslFlag=" + sslFlag + " ]");
        LongLinkHostAddr.getInstance().setLongLinkAddr(host, port, sslFlag);
    }

    /**
     * 设置AppName
     */
    public synchronized void setAppName(String appName) {
        LogUtiLink.i(LOGTAG,"setAppName: [ appName=" + appName + " ]");
        LongLinkAppInfo.getInstance().setAppName(appName);
    }

    /**
     * 设置ProductVersion
     */
    public synchronized void setProductVersion(String productVersion) {
        LogUtiLink.i(LOGTAG,"setProductVersion: [ productVersion=" + productVersion + " ]");
        LongLinkAppInfo.getInstance().setProductVersion(productVersion);
    }

    /**
     * 设置ProductId
     */
    public synchronized void setProductId(String productId) {
        LogUtiLink.i(LOGTAG,"setProductId: [ productId=" + productId + " ]");
        LongLinkAppInfo.getInstance().setProductId(productId);
    }

    /**
     * 设置Tid
     */
    public synchronized void setTid(String tid) {
        LogUtiLink.i(LOGTAG,"setTid: [ tid=" + tid + " ]");
        LongLinkAppInfo.getInstance().setTid(tid);

    }

    /**
     * 设置DeviceId
     */
    public synchronized void setDeviceId(String deviceId) {
        LogUtiLink.i(LOGTAG,"setDeviceId: [ deviceId=" + deviceId + " ]");
        LongLinkAppInfo.getInstance().setDeviceId(deviceId);
    }

    /**
     * 标记为设备主动连接
     */
    public synchronized void setConnActionActive() {
        LogUtiLink.i(LOGTAG,"setConnActionActive: ");
        ReconnCtrl.setConnActionActive();
    }

    /**
     * 设置调试模式
     * isDebugEnable ：true调试模式、false线上模式
     */
    public synchronized void setDebugMode(boolean isDebugEnable) {
        LogUtiLink.i(LOGTAG,"setDebugMode: [ isDebugEnable=" + isDebugEnable + " ]");
        LogUtiLink.setIsDebugMode(isDebugEnable);
    }

    /**
     * 获取cdid
     */
    public synchronized String getCdid(){
        String cdid = LongLinkAppInfo.getInstance().getCdid(context);
        LogUtiLink.i(LOGTAG, "getCdid: [ cdid=" + cdid + " ]");
        return cdid;
    }

    /**
     * 获取长连接是否已连接
     */
    public synchronized boolean isConnected(){
        if (longLinkService == null) {
            LogUtiLink.e(LOGTAG, "isConnected： [ longLinkService=null ]");
            return false;
        }
        boolean isConnected = longLinkService.isConnected();
        LogUtiLink.d(LOGTAG, "isConnected: [ isConnected=" + isConnected + " ]");
        return isConnected;
    }

    /**
     * 获取长连接是否被人为停止
     */
    public synchronized boolean isForceStopped(){
        return ReconnCtrl.isForceStopped();
    }

    /**
     * 启动长连接
     */
    public synchronized void startLink(){
        LogUtiLink.i(LOGTAG,"startLink： ");

        // With no binder yet, clearing force-stop is enough, because onServiceConnected connects
        // when isForceStopped is false.
        if (longLinkService == null) {
            LogUtiLink.w(LOGTAG,"startLink： [ longLinkService is being creating, after several ms link will auto connect]");
            ReconnCtrl.setForceStopped(false);
            return;
        }

        if (longLinkService.isConnected()) {
            LogUtiLink.w(LOGTAG, "startLink: [ already connected ] ");
            // Already connected, so only the flag is cleared.
            ReconnCtrl.setForceStopped(false);
            return;
        }

        longLinkService.connect();
    }

    /**
     * 停止长连接
     */
    public synchronized void stopLink(){
        LogUtiLink.i(LOGTAG,"stopLink： ");
        if (longLinkService == null) {
            LogUtiLink.e(LOGTAG,"stopLink： [ longLinkService=null ]");
            // Setting force-stop makes onServiceConnected skip connecting when the binder arrives.
            // When a binder exists, disConnect is called instead and this method leaves the flag
            // alone.
            ReconnCtrl.setForceStopped(true);
            return;
        }
        longLinkService.disConnect();
    }

    /**
     * 发送数据
     * biz：业务标识，作为appId发送
     * appData : JSONObject的字符串，作为payload发送
     */
    public synchronized void sendPacketUplink(String biz, String appData) {
        LogUtiLink.d(LOGTAG,"sendPacketUplink： [ biz=" + biz + "][ appData=" + appData + " ]");

        if (longLinkService == null) {
            LogUtiLink.e(LOGTAG,"sendPacketUplink： [ longLinkService=null ]");
            return;
        }
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("appId", biz);
            // appData must be the text of a JSON object; otherwise the JSONException is logged and
            // nothing is sent. For example, biz "b" and appData {"k":1} send
            // {"appId":"b","payload":{"k":1}}.
            jsonBody.put("payload", new JSONObject(appData));
            longLinkService.sendPacketUplink(jsonBody.toString());
        } catch (JSONException e ) {
            LogUtiLink.e(LOGTAG,"sendPacketUplink: [ JSONException=" + e + " ]");
        }
    }

    /**
     * 同步发送数据
     * data : 要发送的数据
     */
    public synchronized void sendPacketUplinkSync(String data) {
        LogUtiLink.d(LOGTAG,"sendPacketUplinkSync： [ data=" + data + " ]");
        if (longLinkService == null) {
            LogUtiLink.e(LOGTAG,"sendPacketUplinkSync： [ longLinkService=null ]");
            return;
        }
        // The string is passed on unchanged, with no appId wrapper, unlike sendPacketUplink.
        longLinkService.sendPacketUplinkSync(data);
    }

    /**
     * 查询长连接状态
     */
    public synchronized ConnStateFsm.State queryLinkState() {
        // A static query on LongLinkService, so it answers even when no binder is held.
        return LongLinkService.queryLinkState();
    }


    /**
     * ServiceConnection服务连接回调
     */
    class ServiceConnectionImpl implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtiLink.i(LOGTAG, "onServiceConnected: ");

            // A binder that is not an ILongLinkService is ignored; the binding is kept for finish to release.
            if (!(service instanceof ILongLinkService)) {
                LogUtiLink.e(LOGTAG, "onServiceConnected: service not instanceof ILongLinkService");
                return;
            }

            longLinkService = (ILongLinkService) service;
            // The notifier is set before connect is called.
            longLinkService.setLonkLinkNotifer(longLinkNotifer);
            // Also set in init when bindService succeeds, so finish unbinds a pending binding too.
            isServiceBind = true;

            if (!ReconnCtrl.isForceStopped()){
                longLinkService.connect();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtiLink.i(LOGTAG, "onServiceDisconnected: ");
            // Dropping the binder sends later calls down their null branches; ReconnCtrl is not
            // touched here.
            longLinkService = null;
            isServiceBind = false;
        }
    }

    /**
     * ILongLinkNotifer数据回调
     */
    class ILongLinkNotiferImpl implements ILongLinkNotifer {

        @Override
        public void onReceivedPacket(String data) {
            LogUtiLink.i(LOGTAG,"onReceivedPacket： [ packet=" + data + " ]");
            try {
                JSONObject jsonObject = new JSONObject(data);
                // optString returns "" for a missing key and the JSON text of a nested object, so
                // a payload object reaches the callback as a string. Packets missing either part
                // are dropped by the next check.
                String appId = jsonObject.optString("appId");
                String appData = jsonObject.optString("payload");
                if (appId == null || appId.isEmpty() || appData == null || appData.isEmpty()) {
                    LogUtiLink.e(LOGTAG, "onReceivedPacket: [ appId or appData =null or empty ]");
                    return;
                }
                if (longLinkCallback == null) {
                    LogUtiLink.e(LOGTAG, "onReceivedPacket: [ packetHanlder=null ]");
                    return;
                }

                longLinkCallback.processPacket(appId, appData);
            } catch (JSONException e) {
                LogUtiLink.e(LOGTAG, "onReceivedPacket: [ Exception=" + e + " ]");
            }
        }

        @Override
        public void onReceivedPacketSync(String data) {
            LogUtiLink.i(LOGTAG,"onReceivedPacketSync： ");
            // Sync packets are forwarded as raw text, without parsing or the appId and payload
            // checks.
            if (longLinkCallback == null) {
                LogUtiLink.e(LOGTAG, "onReceivedPacketSync: [ packetHanlder=null ]");
                return;
            }
            longLinkCallback.processPacketSync(data);
        }

        @Override
        public void onLongLinkRegistered() {
            LogUtiLink.i(LOGTAG,"onLongLinkRegistered： ");
            if (longLinkCallback == null) {
                LogUtiLink.e(LOGTAG, "onLongLinkRegistered: [ packetHanlder=null ]");
                return;
            }
            longLinkCallback.onLongLinkRegistered();

        }

        @Override
        public void onLongLinkDeviceBinded() {
            LogUtiLink.i(LOGTAG,"onLongLinkDeviceBinded： ");
            if (longLinkCallback == null) {
                LogUtiLink.e(LOGTAG, "onLongLinkDeviceBinded: [ packetHanlder=null ]");
                return;
            }
            longLinkCallback.onLongLinkDeviceBinded();
        }

        @Override
        public void onLongLinkUserBinded() {
            LogUtiLink.i(LOGTAG,"onLongLinkUserBinded： ");
            if (longLinkCallback == null) {
                LogUtiLink.e(LOGTAG, "onLongLinkUserBinded: [ packetHanlder=null ]");
                return;
            }
            longLinkCallback.onLongLinkUserBinded();
        }
    }
}
