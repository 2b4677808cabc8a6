/*
 * Relays each login stage to an OnLoginCaller and then reports back with an in-process local
 * broadcast. AliUserLoginResultReceiver calls preNotify, postNotify, failNotify or cancelNotify,
 * and each one hands the caller an AbsNotifyFinishCaller. No broadcast is sent until the caller
 * invokes that callback's notifyPacelable. The broadcast then uses the action
 * "com.ali.user.login.biz.NOTIFYLOGIN", with a "currentStep" of preFinish, postFinish, failFinish
 * or cancelFinish.
 */
package com.ali.user.mobile.common.api;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.login.AbsNotifyFinishCaller;
import com.ali.user.mobile.login.OnLoginCaller;
import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class LoginBizNotifier {
    private OnLoginCaller mLoginCaller;
    private Context mContext;
    /**
     * Created once in the constructor from mContext and shared by all four callbacks, so any
     * broadcast goes only to receivers registered in this app's process.
     */
    LocalBroadcastManager mLocalBroadcastManager;

    public LoginBizNotifier(Context context, OnLoginCaller loginCaller){
        mLoginCaller = loginCaller;
        mContext = context;
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
    }

    /**
     * The caller's filterLogin decides when, or whether, the "preFinish" broadcast goes out by
     * invoking the callback.
     */
    public void preNotify(final UnifyLoginRes res){
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        mLoginCaller.filterLogin(res, new AbsNotifyFinishCaller() {
            @Override
            public void notifyPacelable(Parcelable parcelable) {
                H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
                Intent intent = new Intent("com.ali.user.login.biz.NOTIFYLOGIN");
                intent.putExtra("currentStep", "preFinish");
                // res is final so the anonymous callback can capture it, which lets the original
                // login result travel back together with the caller's own Parcelable under
                // "bizRes".
                intent.putExtra("loginRes", res);
                intent.putExtra("bizRes", parcelable);
                // sendResult is false when no local receiver matched the action, so a false value
                // in the log means nobody was listening.
                boolean sendResult = mLocalBroadcastManager.sendBroadcast(intent);
                AliUserLog.i("LoginBizNotifier", "send BIZ_NOTIFY_LOGIN:step="
                        + intent.getStringExtra("currentStep") + ",sendResult=" + sendResult);
            }
        });
    }

    /**
     * Same pattern as preNotify, but it goes through postFinishLogin and tags the broadcast
     * "postFinish".
     */
    public void postNotify(final UnifyLoginRes res){
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        mLoginCaller.postFinishLogin(res, new AbsNotifyFinishCaller() {
            @Override
            public void notifyPacelable(Parcelable parcelable) {
                H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
                Intent intent = new Intent("com.ali.user.login.biz.NOTIFYLOGIN");
                intent.putExtra("currentStep", "postFinish");
                intent.putExtra("loginRes", res);
                intent.putExtra("bizRes", parcelable);
                boolean sendResult = mLocalBroadcastManager.sendBroadcast(intent);
                AliUserLog.i("LoginBizNotifier", "send BIZ_NOTIFY_LOGIN:step="
                        + intent.getStringExtra("currentStep") + ",sendResult=" + sendResult);
            }
        });
    }

    /**
     * Takes no login result, so the broadcast carries only the step "failFinish". Any Parcelable
     * the caller passes to the callback is dropped.
     */
    public void failNotify(){
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        mLoginCaller.failLogin(new AbsNotifyFinishCaller() {
            @Override
            public void notifyPacelable(Parcelable parcelable) {
                H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
                Intent intent = new Intent("com.ali.user.login.biz.NOTIFYLOGIN");
                intent.putExtra("currentStep", "failFinish");
                boolean sendResult = mLocalBroadcastManager.sendBroadcast(intent);
                AliUserLog.i("LoginBizNotifier", "send BIZ_NOTIFY_LOGIN:step="
                        + intent.getStringExtra("currentStep") + ",sendResult=" + sendResult);
            }
        });
    }


    /**
     * Like failNotify, it sends only the step "cancelFinish", after the caller's cancelLogin
     * triggers the callback.
     */
    public void cancelNotify(){
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        mLoginCaller.cancelLogin(new AbsNotifyFinishCaller() {
            @Override
            public void notifyPacelable(Parcelable parcelable) {
                H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
                Intent intent = new Intent("com.ali.user.login.biz.NOTIFYLOGIN");
                intent.putExtra("currentStep", "cancelFinish");
                boolean sendResult = mLocalBroadcastManager.sendBroadcast(intent);
                AliUserLog.i("LoginBizNotifier", "send BIZ_NOTIFY_LOGIN:step="
                        + intent.getStringExtra("currentStep") + ",sendResult=" + sendResult);
            }
        });
    }
}
