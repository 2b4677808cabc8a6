/*
 * Runs a remote call that needs a logged-in session, logging in first when the session is invalid.
 * invoke records the start time. On the main thread it hands the work to RemoteInvokeTask; on
 * other threads it calls innerInvoke directly. innerInvoke either signs the request and sends it
 * through the caller's IRemoteInvoker, or calls login, which registers a LoginRequestProxy$3
 * receiver and starts Login.login. That receiver calls back through the static access methods to
 * retry innerInvoke or report an error, and to set tryLoginTimes.
 */
package com.taobao.login4android.requestProxy;

import android.os.Bundle;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.alibaba.fastjson.JSON;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.login4android.Login;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.taobao.login4android.log.LoginTLogAdapter;
import com.taobao.login4android.session.SessionManager;
import com.taobao.login4android.thread.LoginThreadHelper;

import java.util.HashMap;

import mtopsdk.mtop.global.SDKConfig;

import unnamed.RemoteInvokeTask;
import unnamed.RemoteResponseHandler;
import unnamed.SecurityProvider;

public class LoginRequestProxy {
    private static final String TAG = "LoginRequestProxy";

    private IRemoteResponseProcessor processor;
    /**
     * Set to 1 by the login receiver after a login outcome; access$100 reads it.
     */
    public int tryLoginTimes = 0;

    /**
     * Static entry the login receiver uses to rerun innerInvoke after a successful login.
     */
    public static void access$000(LoginRequestProxy proxy, IRemoteInvoker loginRemoteInvoker, IRemoteErrorCallback loginRemoteErrorCallback, long loginRemoteTimeStampOffset, long currentTime, boolean isLoginNotRefresh, Bundle loginOptions) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        proxy.innerInvoke(loginRemoteInvoker, loginRemoteErrorCallback, loginRemoteTimeStampOffset, currentTime, isLoginNotRefresh, loginOptions);
    }

    public static int access$100(LoginRequestProxy proxy) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return proxy.tryLoginTimes;
    }

    static int access$102(LoginRequestProxy proxy, int tryLoginTimes) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        proxy.tryLoginTimes = tryLoginTimes;
        return tryLoginTimes;
    }

    /**
     * Static entry that starts login with caller-supplied params; these reach onError if the login
     * is cancelled or fails.
     */
    public static void access$200(LoginRequestProxy proxy, IRemoteInvoker loginRemoteInvoker, IRemoteErrorCallback loginRemoteErrorCallback, long loginRemoteTimeStampOffset, long currentTime, boolean isLoginNotRefresh, Bundle loginOptions, Object[] params) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        proxy.login(loginRemoteInvoker, loginRemoteErrorCallback, loginRemoteTimeStampOffset, currentTime, isLoginNotRefresh, loginOptions, params);
    }

    private LoginRequestProxy() {
    }

    public static LoginRequestProxy newInstance() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return new LoginRequestProxy();
    }

    public void invoke(IRemoteInvoker loginRemoteInvoker, IRemoteErrorCallback loginRemoteErrorCallback, long loginRemoteTimeStampOffset, boolean isLoginNotRefresh, Bundle loginOptions) {
        // Captured once here and carried through the hand-off and any login retry, so the request
        // timestamp measures time since this call.
        long currentTime = System.currentTimeMillis();
        if (LoginThreadHelper.isMainThread()) {
            LoginTLogAdapter.i("LoginRequestProxy", "call from main thread. Start new AsyncTask");
            (new RemoteInvokeTask(this, loginRemoteInvoker, loginRemoteErrorCallback, loginRemoteTimeStampOffset, currentTime, isLoginNotRefresh, loginOptions)).execute(new Void[0]);
        } else {
            LoginTLogAdapter.i("LoginRequestProxy", "call from subthread. retain current thread");
            this.innerInvoke(loginRemoteInvoker, loginRemoteErrorCallback, loginRemoteTimeStampOffset, currentTime, isLoginNotRefresh, loginOptions);
        }

    }

    public final void innerInvoke(IRemoteInvoker loginRemoteInvoker, IRemoteErrorCallback loginRemoteErrorCallback, long loginRemoteTimeStampOffset, long currentTime, boolean isLoginNotRefresh, Bundle loginOptions) {
        // With a null invoker or a null error callback, the call does nothing and reports no
        // error.
        if (loginRemoteInvoker != null && loginRemoteErrorCallback != null) {
            if (Login.checkSessionValid()) {
                // The timestamp is the caller's offset plus the time elapsed since invoke: with
                // offset 5000, start 1000 and now 1300, it is 5300.
                String remoteRequestParams = this.getRemoteRequestParams(System.currentTimeMillis() + loginRemoteTimeStampOffset - currentTime);
                loginRemoteInvoker.invoke(remoteRequestParams, new RemoteResponseHandler(this, loginRemoteInvoker, loginRemoteErrorCallback, loginRemoteTimeStampOffset, currentTime, isLoginNotRefresh, loginOptions), loginRemoteErrorCallback);
            } else {
                // login gets no params here, so a cancelled or failed login calls onError with an
                // empty array.
                this.login(loginRemoteInvoker, loginRemoteErrorCallback, loginRemoteTimeStampOffset, currentTime, isLoginNotRefresh, loginOptions);
            }
        }

    }

    public IRemoteResponseProcessor getResponseProcessor() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return this.processor;
    }

    public final void login(IRemoteInvoker loginRemoteInvoker, IRemoteErrorCallback loginRemoteErrorCallback, long loginRemoteTimeStampOffset, long currentTime, boolean isLoginNotRefresh, Bundle loginOptions, Object... params) {
        // The receiver is registered before Login.login starts, so a result broadcast sent during
        // that call is not missed.
        LoginBroadcastHelper.registerLoginReceiver(DataProviderFactory.getApplicationContext(), new LoginRequestProxy$3(this, loginRemoteInvoker, loginRemoteErrorCallback, loginRemoteTimeStampOffset, currentTime, isLoginNotRefresh, loginOptions, params));
        Login.login(isLoginNotRefresh, loginOptions);
    }

    /**
     * Builds the JSON parameters for mtop.user.getUserSimple, with the given timestamp stored as
     * field t.
     */
    private String getRemoteRequestParams(long timestamp) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        SessionManager loginContext = SessionManager.getInstance(DataProviderFactory.getApplicationContext());
        SecurityProvider sp = SDKConfig.getInstance().getGlobalSign();
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("ecode", loginContext.getEcode());
        // data holds the nick in the form {nick=NAME}, stored as a plain string value.
        dataMap.put("data", "{nick=" + loginContext.getNick() + "}");
        dataMap.put("t", String.valueOf(timestamp));
        dataMap.put("api", "mtop.user.getUserSimple");
        dataMap.put("v", "1.0");
        dataMap.put("sid", loginContext.getSid());
        dataMap.put("ttid", DataProviderFactory.getDataProvider().getTTID());
        dataMap.put("deviceId", DataProviderFactory.getDataProvider().getDeviceId());
        dataMap.put("appKey", DataProviderFactory.getDataProvider().getAppkey());
        // The whole map, ecode included, goes to the signer together with the app key.
        String sign = sp.sign(dataMap, DataProviderFactory.getDataProvider().getAppkey());
        LoginTLogAdapter.d("SignHelper", "getSign sign=" + sign);
        // ecode is removed after signing, so it is part of the signer's input but is not sent in
        // the JSON.
        dataMap.remove("ecode");
        dataMap.put("sign", sign);
        // Produces one flat JSON object of string values that contains sign and lacks ecode.
        String json = JSON.toJSONString(dataMap);
        // the params carry the session id, so they are not written to the log
        LoginTLogAdapter.d("SignHelper", "requestParams json built");
        return json;
    }
}
