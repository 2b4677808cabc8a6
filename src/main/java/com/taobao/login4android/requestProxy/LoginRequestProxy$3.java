/*
 * Broadcast receiver that waits for the result of a login started by LoginRequestProxy.login, then
 * resumes or fails the pending remote call. It keeps everything needed to rerun the request. On a
 * success broadcast it reruns the proxy's request path through access$000. On cancel or failure it
 * passes the saved arguments to the error callback. In all three cases it sets the proxy's
 * tryLoginTimes to 1 and unregisters itself, so one registration handles at most one of these
 * outcomes.
 */
package com.taobao.login4android.requestProxy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.taobao.login4android.log.LoginTLogAdapter;
import com.taobao.login4android.thread.LoginThreadHelper;

class LoginRequestProxy$3 extends BroadcastReceiver {
    /**
     * Holds the pending call's arguments, so the retry after login reuses the original offset and
     * start time; the request timestamp therefore includes the time spent logging in.
     */
    LoginRequestProxy$3(LoginRequestProxy proxy, IRemoteInvoker invoker, IRemoteErrorCallback callback, long offset, long startTime, boolean forceLogin, Bundle bundle, Object[] args) {
        this.proxy = proxy;
        this.invoker = invoker;
        this.callback = callback;
        this.offset = offset;
        this.startTime = startTime;
        this.forceLogin = forceLogin;
        this.bundle = bundle;
        this.args = args;
    }

    final LoginRequestProxy proxy;
    final IRemoteInvoker invoker;
    final IRemoteErrorCallback callback;
    final long offset;
    final long startTime;
    final boolean forceLogin;
    final Bundle bundle;
    final Object[] args;

    @Override
    public void onReceive(Context context, Intent intent) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if(intent != null) {
            String action = intent.getAction();
            LoginTLogAdapter.d("LoginRequestProxy", "Process=" + LoginThreadHelper.getCurProcessName(context) + ", onReceive| action : " + action);
            LoginAction loginAction = LoginAction.valueOf(action);
            if(loginAction != null) {
                switch(loginAction) {
                    case NOTIFY_LOGIN_SUCCESS:
                        // Success reruns innerInvoke, which checks the session again; if the
                        // session is still invalid, that starts another login with a new receiver.
                        LoginRequestProxy.access$000(this.proxy, this.invoker, this.callback, this.offset, this.startTime, this.forceLogin, this.bundle);
                        LoginRequestProxy.access$102(this.proxy, 1);
                        LoginBroadcastHelper.unregisterLoginReceiver(DataProviderFactory.getApplicationContext(), this);
                        break;
                    case NOTIFY_LOGIN_CANCEL:
                    case NOTIFY_LOGIN_FAILED:
                        // The error callback gets exactly the params given to login, which may be
                        // a zero-length array.
                        this.callback.onError(this.args);
                        LoginRequestProxy.access$102(this.proxy, 1);
                        LoginBroadcastHelper.unregisterLoginReceiver(DataProviderFactory.getApplicationContext(), this);
                        break;
                    // Other actions leave the receiver registered, so it keeps waiting for
                    // success, cancel or failure.
                    default:
                        break;
                }
            }
        }
    }
}
