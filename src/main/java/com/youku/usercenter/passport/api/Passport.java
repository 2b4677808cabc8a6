/*
 * Static client facade for a passport service that runs as a bound Android service and is reached
 * through the IPassportService AIDL interface. Each public query goes through checkReady, which
 * passes only when the binder is connected and initInner has finished. Otherwise, outside the main
 * process and blocked process names, it binds and initializes lazily. initInner also registers a
 * local broadcast receiver whose events call the package-private on* methods. Remote failures are
 * logged and tracked, and the query returns a default value.
 */
package com.youku.usercenter.passport.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.taobao.android.nav.Nav;
import com.youku.usercenter.passport.remote.ICallback;
import com.youku.usercenter.passport.remote.IPassportService;
import com.youku.usercenter.passport.remote.PassportConfig;
import com.youku.usercenter.passport.remote.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import mtopsdk.mtop.intf.Mtop;

import unnamed.CallbackHolder;
import unnamed.Logger;
import unnamed.PassportUtils;
import unnamed.SessionWorker;
import unnamed.StatsTracker;

/**
 * 账号SDK
 */
public final class Passport {

    /**
     * 屏蔽的进程的名字
     */
    private static HashSet<String> blockedNames = new HashSet<String>();

    /**
     * SDK是否初始化
     */
    private static boolean initialized = false;

    /**
     * BroadcastReceiver
     */
    private static PassportBroadCastReceiver broadcastReceiver;

    /**
     * 同步锁
     */
    private static final Object lock = new Object();

    /**
     * 是否debug模式
     */
    private static boolean debugEnabled = false;

    /**
     * 未初始化时的调用次数
     */
    private static int uninitCallCount = 0;

    /**
     * 未初始化提示
     */
    private static boolean uninitToastShown = false;

    /**
     * 初始化回调是否已返回
     */
    private static boolean initCallbackDone = false;

    /**
     * PassportService
     */
    private static IPassportService service;

    /**
     * Context
     */
    private static Context context;

    /**
     * ServiceConnection
     */
    private static ServiceConnection serviceConnection;

    /**
     * Supplies the pending SessionWorker that onUserLogin and onLoginCancel notify once and then
     * clear; when null, those events skip this step.
     */
    private static CallbackHolder holder;

    /**
     * Passed by checkReady to lazyInit, which does nothing while this is null.
     */
    private static PassportConfig config;

    /**
     * listeners
     */
    private static List<Object> listeners = new ArrayList<Object>();

    public static void setCallbackHolder(final CallbackHolder holder) {
        Passport.holder = holder;
    }

    /**
     * 懒加载初始化SDK
     */
    private static synchronized void lazyInit(final Context ctx, PassportConfig config) {
        // Both the context and the config must be non-null; otherwise nothing is bound, and the
        // recheck in checkReady reports failure.
        if (ctx != null && config != null) {
            try {
                Context context = ctx.getApplicationContext();
                // Drops any earlier binding and nulls service first, so waitForService waits for
                // the new connection instead of returning on the old binder.
                unbindService(context);
                Intent passportServiceIntent = new Intent();
                passportServiceIntent.setComponent(new ComponentName(context,
                        "com.youku.usercenter.passport.remote.PassportService"));
                serviceConnection = new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder service) {
                        Logger.log("YKLogin.PassportSDK-Api", PassportUtils.getProcessName(Passport.context) + " onServiceConnected");
                        // Sets service under the same lock that waitForService waits on, then
                        // wakes every waiter.
                        synchronized (lock) {
                            Passport.service = IPassportService.Stub.asInterface(service);
                            lock.notifyAll();
                        }
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                        Logger.log("YKLogin.PassportSDK-Api", PassportUtils.getProcessName(Passport.context) + " onServiceDisconnected");
                        // Clearing both fields makes the next checkReady miss its fast path, so a
                        // non-main process can rebind lazily.
                        synchronized (lock) {
                            Passport.service = null;
                            Passport.initialized = false;
                        }
                    }
                };
                context.bindService(passportServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
                // Blocks for up to 10000 ms. A TimeoutException is caught below and reported, so
                // initInner is skipped and initialized stays false.
                waitForService(10000);
                initInner(ctx, config, null);
            } catch (Exception e) {
                reportError(e, "lazyInit");
            }
        }
    }

    /**
     * 判断是否为主进程
     */
    private static boolean isMainProcess(final Context ctx) {
        // Defaults to true, so an empty package or process name, or any exception, counts as the
        // main process.
        boolean flag = true;

        try {
            String packageName = ctx.getPackageName();
            String processName = PassportUtils.getProcessName(ctx);

            // For example, package "com.example.app" with process "com.example.app:remote" differ,
            // so that process is not the main one.
            if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(processName) && !TextUtils.equals(packageName, processName)) {
                flag = false;
            }
        } catch (Exception e) {
            reportError(e, "isMainProcess");
        }

        return flag;
    }

    /**
     * 等待service
     */
    private static void waitForService(long timeout) throws InterruptedException, TimeoutException {
        // Checks once outside the lock as a fast path; the loop inside re-checks after each wake.
        // Trace with timeout 10000: an early wake at 4000 ms leaves elapsed time 4000, not over
        // 10000, so it waits again for up to 10000 ms, then elapsed 14000 > 10000 throws.
        if (service == null) {
            synchronized (lock) {
                long startTime = SystemClock.uptimeMillis();
                while (service == null) {
                    lock.wait(timeout);
                    if (SystemClock.uptimeMillis() - startTime > timeout) {
                        throw new TimeoutException();
                    }
                }
            }
        }
    }

    /**
     * 跳转登录页
     *
     * @return 是否能够跳转
     */
    public static boolean openLoginPage() {
        boolean flag = false;

        // Returns true only when the URI was handed to Nav; checkReady may start a lazy init
        // first.
        if (checkReady()) {
            flag = true;
            Nav.from(context).toUri("passport://login");
        }

        return flag;
    }

    /**
     * 获取Token
     */
    public static String getSToken() {
        // Returns null both when the SDK is not ready and when the remote call fails.
        try {
            if (checkReady()) {
                return service.getSToken();
            }
        } catch (RemoteException e) {
            reportError(e, "getSToken");
        }

        return null;
    }

    /**
     * 是否已经登录
     */
    public static boolean isLogin() {
        // False when not ready, so "not logged in" and "SDK unavailable" look the same to callers.
        try {
            if (checkReady()) {
                return service.isLogin();
            }
        } catch (RemoteException e) {
            reportError(e, "isLogin");
        }

        return false;
    }

    /**
     * 判断是否为登录中的状态
     */
    public static boolean isLogining() {
        try {
            if (checkReady()) {
                return service.isLogining();
            }
        } catch (RemoteException e) {
            reportError(e, "isLogining");
        }

        return false;
    }

    /**
     * 获取用户信息
     */
    public static UserInfo getUserInfo() {
        try {
            if (checkReady()) {
                return service.getUserInfo();
            }
        } catch (RemoteException e) {
            reportError(e, "getUserInfo");
        }

        return null;
    }

    /**
     * 处理Cookie的异常
     */
    public static boolean handleCookieError(int errorCode, long timeStamp) {
        // The service's answer when ready; true when not ready or when the remote call throws.
        try {
            if (checkReady()) {
                return service.handleCookieError(errorCode, timeStamp);
            }
        } catch (RemoteException e) {
            reportError(e, "handleCookieError");
        }

        return true;
    }

    /**
     * 用户登录成功的时候调用
     */
    static void onUserLogin() {
        // One-shot: the worker is notified and then removed, so a later login or cancel does not
        // notify it again.
        if (holder != null) {
            SessionWorker satoken = holder.getSessionWorker();
            if (satoken != null) {
                satoken.onLoginSuccess();
                holder.setSessionWorker(null);
            }
        }

        for (Object listener : listeners) {
        }
    }

    /**
     * Same one-shot pattern as onUserLogin, but reports a cancel.
     */
    static void onLoginCancel() {
        if (holder != null) {
            SessionWorker satoken = holder.getSessionWorker();

            if (satoken != null) {
                satoken.onLoginCancel();
                holder.setSessionWorker(null);
            }
        }
    }

    static void onUserLogout() {
        // Only the main process logs out of the "INNER" Mtop instance; other processes leave Mtop
        // untouched.
        if (isMainProcess(context)) {
            Mtop.instance("INNER", context).logout();
        }

        for (Object listener : listeners) {
        }
    }

    static void onExpireLogout() {
        if (isMainProcess(context)) {
            Mtop.instance("INNER", context).logout();
        }

        for (Object listener : listeners) {
        }
    }

    /**
     * In the main process, pushes the new token and sid into the "INNER" Mtop instance.
     */
    static void onTokenRefreshed(String token, String sid) {
        if (isMainProcess(context)) {
            Mtop.instance("INNER", context).registerSessionInfo(token, sid);
        }

        for (Object listener : listeners) {
        }
    }

    static void onCookieRefreshed(String cookie) {
        for (Object listener : listeners) {
        }
    }

    /**
     * 初始化SDK
     */
    private static void initInner(Context ctx, PassportConfig config, ResultCallback aCallback) {
        // Order: register the init callback with the service, replace the broadcast receiver, then
        // mark the SDK initialized. A RemoteException from initWithCallback skips the last two
        // steps.
        try {
            if (service != null) {
                service.initWithCallback(new IRemoteCallBack() {

                    @Override
                    public void onResult(int aCode, String aMessage) throws RemoteException {
                        try {
                            Logger.log("YKLogin.PassportSDK-Api", PassportUtils.getProcessName(Passport.context) + " initWithCallBack aCode = " + aCode + ", aMessage = " + aMessage);
                            // Flips once on the first result; later results are only logged.
                            if (!Passport.initCallbackDone) {
                                Passport.initCallbackDone = true;
                            }
                        } catch (Exception e) {
                            reportError(e, "initWithCallback onResult");
                        }
                    }
                }, config);
            }

            // Removing the previous receiver keeps a repeated init from delivering each broadcast
            // twice.
            if (broadcastReceiver != null) {
                LocalBroadcastManager.getInstance(ctx).unregisterReceiver(broadcastReceiver);
            }

            broadcastReceiver = new PassportBroadCastReceiver();
            IntentFilter aFilter = new IntentFilter();
            // The receiver only gets actions added to this filter.
            aFilter.addAction("passport_user_login");
            aFilter.addAction("passport_user_logout");
            aFilter.addAction("passport_expire_logout");
            aFilter.addAction("passport_token_refreshed");
            aFilter.addAction("passport_cookie_refreshed");
            LocalBroadcastManager.getInstance(ctx).registerReceiver(broadcastReceiver, aFilter);

            // Set last, so checkReady sees the SDK as ready only after the receiver is registered.
            initialized = true;
        } catch (RemoteException e) {
            reportError(e, "initInner");
        }
    }

    /**
     * 解绑Service
     */
    private static void unbindService(Context context) {
        // service is nulled before unbinding so that checkReady fails fast while rebinding. An
        // exception from unbindService is reported, not rethrown.
        try {
            Passport.service = null;
            if (serviceConnection != null) {
                Logger.log("YKLogin.PassportSDK-Api", PassportUtils.getProcessName(Passport.context) + " unBindService");
                context.unbindService(serviceConnection);
            }
        } catch (Exception e) {
            reportError(e, "unBindService");
        }

    }

    /**
     * Ready means the binder is connected and initialized is set. In the main process, or in a
     * process named in blockedNames, it never lazily inits: it logs and counts the call, and from
     * the 21st such call (count 21 > 20) it tracks an event on every call and shows one toast.
     */
    private static boolean checkReady() {
        boolean flag = false;

        if (service != null && Passport.initialized) {
            flag = true;
        } else {
            if (debugEnabled) {
                Log.e("PassportSDK-Api", PassportUtils.getProcessName(context) + " passport not init yet!");
            }

            // 只有非主进程且未被屏蔽时才懒加载
            if (isMainProcess(context) || blockedNames.contains(PassportUtils.getProcessName(context))) {
                Logger.log("YKLogin.PassportSDK-Api", "PassportSDK not ready! sPassportService is null = " + (service == null) + " sPassportInitted = " + Passport.initialized);
                Logger.log("YKLogin.PassportSDK-Api", "PassportSDK not ready! Trace = " + PassportUtils.getStackTrace());
                uninitCallCount++;
                if (uninitCallCount > 20) {
                    Map<String, String> aMap = new HashMap<String, String>();
                    aMap.put("spm", "a2h21.8530716.1.1");
                    StatsTracker.track("page_sdkelseinfo", "YKUninitializationOverTen", aMap);
                    if (!uninitToastShown) {
                        PassportUtils.showToast(context, "PassportSDK-Api 超过20次调用还是未初始化状态");
                        uninitToastShown = true;
                    }
                }
            } else {
                // Off the main thread, lazyInit runs inline and may block for up to 10 s. On the
                // main thread it runs on the AsyncTask pool and this call returns false right
                // away, because ServiceConnection callbacks arrive on the main thread and a wait
                // there could never be woken.
                if (Looper.getMainLooper() != Looper.myLooper()) {
                    lazyInit(context, config);
                } else {
                    Log.e("PassportSDK-Api", PassportUtils.getProcessName(context) + " passport called in Main Thread!");

                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... params) {
                            lazyInit(context, config);
                            return null;
                        }
                    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    return flag;
                }
                // Re-checks after the inline lazyInit, since binding or init may have failed or
                // timed out.
                if (service != null && Passport.initialized) {
                    flag = true;
                } else {
                    Log.e("PassportSDK-Api", PassportUtils.getProcessName(context) + " passport lazyinit fail!");
                }
            }
        }

        return flag;
    }

    /**
     * Shares uninitToastShown with checkReady, so the two paths together show at most one toast.
     */
    private static void reportError(Exception e, String key) {
        if (debugEnabled) {
            e.printStackTrace();
        }

        Logger.log("YKLogin.PassportSDK-Api", PassportUtils.getProcessName(context) + key + " Exception: " + e.toString());
        Map<String, String> aMap = new HashMap<String, String>();
        aMap.put("spm", "a2h21.8530716.1.3");
        StatsTracker.track("page_sdkelseinfo", "YKFarCallException", aMap);

        if (!uninitToastShown) {
            PassportUtils.showToast(context, "PassportSDK Service API调用异常");
            uninitToastShown = true;
        }
    }

    /**
     * Base for the AIDL ICallback implementations passed to the service; subclasses supply
     * onResult.
     */
    abstract static class IRemoteCallBack extends ICallback.Stub {

    }

}
