/*
 * Wraps the Login SDK behind static entry points that start a login, check or refresh the session,
 * and return the outcome to callers. A login start stores one result callback on the single shared
 * instance and, for activity starts, a weak reference to the activity showing a progress dialog.
 * When a result broadcast reaches loginReceiver, it is mapped to a status (0 success, 1 failure, 2
 * cancel, 3 logout). notifyResult then calls the stored callback, rebroadcasts the status locally
 * under "ACTION_LOGIN", clears the callback and dismisses the dialog. A successful login also
 * records a tracking event and reports the device's push token, and most public methods at the end
 * only forward to these paths.
 */
package com.taobao.movie.android.common.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;
import com.heytap.msp.push.HeytapPushManager;
import com.taobao.login4android.Login;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.movie.android.common.liveview.PushTokenReportRequest;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.sdk.infrastructure.monitor.business.CorePageStateMonitor;
import com.vivo.push.PushClient;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import unnamed.AppEntry;
import unnamed.DoloresRequestBuilder;
import unnamed.HonorTokenProvider;
import unnamed.Logger;
import unnamed.PushTokenFailAction;
import unnamed.PushTokenReportSuccessAction;
import unnamed.TrackLogger;
import unnamed.UserInfo;
import unnamed.UtTracker;

/**
 * Static methods reach one shared instance, so the pending callback, dialog activity and
 * page-login flag are shared by every caller; a second login started before the first result
 * overwrites the first one's state.
 */
public class LoginHelper {
    /**
     * Activity whose progress dialog notifyResult dismisses. It is weak so a pending login does
     * not keep a finished activity in memory, and it is null whenever no dialog was shown through
     * showProgress.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Created lazily on the first getInstance() and never reset, so every later call gets the same
     * object.
     */
    private static LoginHelper instance;

    /**
     * Every call, not only the first, rereads the user id and nick from the SDK, so the public
     * fields reflect the session as it stands at the time of the call.
     */
    public static LoginHelper getInstance() {if (instance == null) {instance = new LoginHelper();} instance.readUser(); return instance;}

    /** Builds the instance if needed and reads the logged-in user again (what getInstance() does). */
    public static void ensureInit() {
        getInstance();
    }

    /** The logged-in user's id and nick, read again on each getInstance(); null when logged out. */
    public String userId;
    public String nick;

    private void readUser() {
        userId = Login.getUserId();
        nick = Login.getNick();
    }

    /**
     * Single slot for the pending login result: each new login replaces it, so an earlier caller's
     * callback never hears a result, and notifyResult clears it after one delivery.
     */
    private LoginExtService.OnLoginResultInterface callback;

    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra defaults to the failure ordinal, so an intent without a result is
            // handled as a failed login; values matching no case are ignored.
            int action = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", LoginAction.NOTIFY_LOGIN_FAILED.ordinal());
            if (action == LoginAction.NOTIFY_LOGOUT.ordinal()) {
                onLogout();
            } else if (action == LoginAction.NOTIFY_LOGIN_SUCCESS.ordinal()) {
                onLoginSuccess();
            } else if (action == LoginAction.NOTIFY_LOGIN_CANCEL.ordinal()) {
                onLoginCancel();
            } else if (action == LoginAction.NOTIFY_LOGIN_FAILED.ordinal()) {
                onLoginFail();
            }
        }
    };

    /**
     * Set by each login start; onLoginSuccess and onLoginFail only send page-state and result
     * tracking when it is true.
     */
    private boolean fromPageLogin;//是否为页面自己触发的登录;

    @Deprecated//不建议使用
    public static void loginWithBundle(boolean fromPageLogin, Bundle bundle, LoginExtService.OnLoginResultInterface callback) {
        // Already logged in: the callback gets 0 at once and no login UI or SDK call is started.
        if (LoginHelper.getInstance().isLoggedIn()) {
            getInstance().notifyAlreadyLoggedIn(callback);
        } else {
            getInstance().loginInternal(fromPageLogin, callback, bundle);
        }
    }

    /**
     * Unlike loginWithBundle, starts the login even when a session is already valid.
     */
    public static void loginWithFlag(boolean fromPageLogin, Bundle bundle, LoginExtService.OnLoginResultInterface callback) { getInstance().loginInternal(fromPageLogin, callback, bundle); }

    @Deprecated
    public static void login(boolean fromPageLogin, LoginExtService.OnLoginResultInterface callback) {
        loginWithBundle(fromPageLogin, null, callback);
    }

    public static void startLogin(Activity activity, Bundle bundle, LoginExtService.OnLoginResultInterface loginResultInterface) {
        // Shows the dialog and starts the login whether or not a session is valid;
        // loginWithActivityBundle checks first.
        getInstance().doActivityLogin(activity, loginResultInterface, bundle);
    }

    public static void loginWithActivity(Activity activity, LoginExtService.OnLoginResultInterface callback) {
        loginWithActivityBundle(activity, null, callback);
    }

    public static void loginWithActivityBundle(Activity activity, Bundle bundle, LoginExtService.OnLoginResultInterface callback) {
        if (LoginHelper.getInstance().isLoggedIn()) {
            getInstance().notifyAlreadyLoggedIn(callback);
        } else {
            getInstance().doActivityLogin(activity, callback, bundle);
        }
    }

    public static void loginFromFragment(StateManagerFragment fragment, LoginExtService.OnLoginResultInterface callback) {
        if (LoginHelper.getInstance().isLoggedIn()) {
            getInstance().notifyAlreadyLoggedIn(callback);
        } else {
            // The dialog is shown only while the fragment is attached, since otherwise
            // getActivity() has no activity to show it in; the login itself starts either way and
            // counts as page-triggered.
            if (fragment.isAdded()) {
                getInstance().showProgress(fragment.getActivity());
            }
            getInstance().loginInternal(true, callback, null);
        }
    }

    private void showProgress(Activity activity) {
        // Only a BaseActivity can show and later dismiss the dialog, so other activities get no
        // dialog and no reference is stored; a second call replaces the stored activity.
        if (activity != null && activity instanceof BaseActivity) {
            activityRef = new WeakReference<>(activity);
            ((BaseActivity) activity).showProgressDialog(null, true, null);
        }
    }

    private void notifyAlreadyLoggedIn(LoginExtService.OnLoginResultInterface callback) {
        if (callback != null) {
            // 0 is the success status, the same value notifyResult sends after a completed login.
            callback.OnResultStatus(0);
        }
    }

    private void doActivityLogin(Activity activity, LoginExtService.OnLoginResultInterface callback, Bundle bundle) {
        showProgress(activity);
        // Activity starts are always page-triggered, so result tracking runs on both success and
        // failure.
        loginInternal(true, callback, bundle);
    }

    private void loginInternal(boolean fromPageLogin, LoginExtService.OnLoginResultInterface callback, Bundle bundle) {
        // Flag and callback are stored before Login.login runs so that a result arriving during or
        // after the call finds them set.
        this.fromPageLogin = fromPageLogin;
        this.setCallback(callback);
        // loginSource changes only when the bundle names one; a login without the key leaves the
        // earlier value in place.
        if (bundle != null && bundle.getString("loginSource") != null) {
            loginSource = bundle.getString("loginSource");
        }
        // The SDK gets the page-login flag and the whole bundle, not just loginSource.
        Login.login(fromPageLogin, bundle);
    }

    public static void refreshSessionIfNeeded(boolean fromPageLogin) {
        // 会话在两小时内过期即视为需要刷新
        boolean isSessionExpired = TimeSyncer.instance.getServerTimeMillis() / 1000 >= Login.session.getSessionExpiredTime() - 2 * 3600;
        // A page-triggered call always refreshes; otherwise only an invalid or nearly expired
        // session does, and the refresh passes false to Login.login whatever the argument was.
        if (fromPageLogin || !Login.checkSessionValid() || isSessionExpired) {
            Login.login(false);
        }
    }

    public static void runWhenLoggedIn(Runnable run) {
        if (isLoggedIn()) {
            // With a valid session the runnable runs at once on the calling thread, with no login
            // and no callback.
            run.run();
        } else {
            // This callback replaces any pending one before the login starts; the runnable runs
            // only on result status 0.
            LoginHelper.getInstance().setCallback(new LoginExtService.OnLoginResultInterface() {
                @Override
                public void OnResultStatus(int resultCode) {
                    if (resultCode == 0) {
                        run.run();
                    }
                }
            });
            // Set directly because this path bypasses loginInternal; it turns on the page-login
            // tracking in onLoginSuccess and onLoginFail. No progress dialog is shown here.
            LoginHelper.getInstance().fromPageLogin = true;
            Login.login(true, null);
        }
    }

    private void setCallback(LoginExtService.OnLoginResultInterface callback) {this.callback = callback;}

    private void onLogout() {
        Logger.info("LoginHelper", "LOGOUT");
        // 3 is the logout status; it also reaches a pending login callback, which is then cleared.
        notifyResult(3);
    }

    private void onLoginSuccess() {
        Logger.info("LoginHelper", "LOGIN_SUCC");
        HashMap<String, String> map = new HashMap<>();
        // The id is read from the SDK here, not from the cached userId field, which only
        // getInstance() and syncUserInfo() refresh.
        map.put("havanaid", Login.getUserId());
        // Login time in whole server seconds, e.g. 12345678 ms becomes "12345".
        map.put("logintime", "" + TimeSyncer.instance.getServerTimeMillis() / 1000L);
        UtTracker.INSTANCE.builder().page("page_login").event("record").args(map).commit();
        // The callback runs before the tracking and token report; an exception from it is caught
        // in notifyResult, so those steps still run.
        notifyResult(0);
        if (fromPageLogin) {
            CorePageStateMonitor.Companion.reportPageState(0, "login", "login", "pageLogin",  "", "");
            TrackLogger.trackLoginResult(true);
        }
        // Reported on every successful login, page-triggered or not.
        reportPushToken();
    }

    private void onLoginCancel() {
        Logger.info("LoginHelper", "LOGIN_CANCEL");
        // 2 is the cancel status; no tracking is sent, even for page-triggered logins.
        notifyResult(2);
    }

    private void onLoginFail() {
        Logger.info("LoginHelper", "LOGIN_FAIL");
        // 1 is the failure status; unlike success, no push token is reported.
        notifyResult(1);
        if (fromPageLogin) {
            TrackLogger.trackLoginResult(false);
            CorePageStateMonitor.Companion.reportPageState(2, "login", "login", "pageLogin", "", "");
        }
    }

    public static void logout(Context application) {
        // Only asks the SDK to log out; the status 3 reaches callers when a logout result comes
        // through loginReceiver.
        Login.logout(application);
    }

    public static boolean isLoggedIn() {
        // Validity is asked of the SDK on each call; the cached userId and nick play no part.
        return Login.checkSessionValid();
    }

    @NonNull
    public static UserInfo getLoginInfo() {
        UserInfo info = new UserInfo();
        info.sid = Login.getSid();
        info.ecode = Login.getEcode();
        info.userId = Login.getUserId();
        // The token is the value last passed to setToken, not one read from the SDK, and stays
        // null until set.
        info.token = LoginHelper.getInstance().getToken();
        info.nick = Login.getNick();
        // userNick simply mirrors nick.
        info.userNick = info.nick;
        info.displayNick = Login.getDisplayNick();
        Logger.info("LoginHelper", info.toString());
        return info;
    }

    public static void registerReceiver2(BroadcastReceiver receiver) {
        if (receiver == null) {
            return;
        }
        // Receivers registered here get the broadcast notifyResult sends, with the status in the
        // "ACTION_LOGIN_RESULT_KEY" extra; a null receiver is ignored.
        IntentFilter intentFilter = new IntentFilter("ACTION_LOGIN");
        LocalBroadcastManager.getInstance(AppEntry.instance.getAppContext()).registerReceiver(receiver, intentFilter);
    }

    public static void unregisterReceiver2(BroadcastReceiver receiver) {
        if (receiver == null) {
            return;
        }
        LocalBroadcastManager.getInstance(AppEntry.instance.getAppContext()).unregisterReceiver(receiver);
    }

    /**
     * Order matters: the stored callback first, then the local broadcast, then clearing the slot
     * so a later result cannot reach this callback again, then dismissing the dialog shown for
     * this login.
     */
    private void notifyResult(int status) {
        if (callback != null) {
            // An exception from the callback is logged and swallowed so the broadcast and cleanup
            // below still happen.
            try {
                callback.OnResultStatus(status);
            } catch (Exception e) {
                Logger.error("LoginHelper", e);
            }
        }
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(AppEntry.instance.getAppContext());
        Intent intent = new Intent("ACTION_LOGIN");
        intent.putExtra("ACTION_LOGIN_RESULT_KEY", status);
        localBroadcastManager.sendBroadcast(intent);
        setCallback(null);
        if (null != activityRef) {
            Activity activity = activityRef.get();
            if (null != activity && activity instanceof BaseActivity) {
                ((BaseActivity) activity).dismissProgressDialog();
            }
            // Cleared even when the activity was already collected, so the next result never
            // reaches the old activity.
            activityRef = null;
        }
    }

    /**
     * Push token kept by setToken and read by getLoginInfo; null until set.
     */
    private String token;

    public void setToken(String token1) { token = token1; }

    public void scheduleTokenReport() {
        // The no-argument Handler posts to the calling thread's looper, so this must be called on
        // a thread that has one; the report runs after 10000 ms.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                reportPushToken();
            }
        }, 10000);
    }

    public String getToken() {return token;}

    /** The source named in the bundle of the last login started here ("loginSource"); "" when none was named. */
    private String loginSource = "";

    public String getLoginSource() {return loginSource;}

    /** Reads the logged-in user's id and nick again and refreshes a session that is about to expire. */
    public void syncUserInfo() {
        readUser();
        refreshSessionIfNeeded(false);
    }

    public void registerLoginReceiver() {
        IntentFilter intentFilter = new IntentFilter("MovieConstants.ACTION_LOGIN");
        // Only intents carrying this filter's action reach loginReceiver, and it must be
        // registered before a result is sent for callbacks to hear it.
        LocalBroadcastManager.getInstance(AppEntry.instance.getAppContext()).registerReceiver(loginReceiver, intentFilter);
    }

    public void reportPushToken() {
        PushTokenReportRequest request = new PushTokenReportRequest();
        // Lowercased so the manufacturer checks ignore case; the first matching branch picks the
        // push channel number and where its token comes from.
        String manufacturer = Build.getMANUFACTURER().toLowerCase();
        if (manufacturer.contains("oppo") || manufacturer.contains("oneplus") || manufacturer.contains("realme")) {
            request.tokenPassage = 3;
            request.token = HeytapPushManager.getRegisterID();
            Logger.info("LoginHelper", "oppo push token: " + request.token);
        } else if (manufacturer.contains("honor")) {
            request.tokenPassage = 5;
            request.token = HonorTokenProvider.Companion.fetchHonorToken(AppEntry.instance.getAppContext());
            Logger.info("LoginHelper", "honor push token: " + request.token);
        } else if (manufacturer.contains("vivo")) {
            request.tokenPassage = 4;
            request.token = PushClient.getInstance(AppEntry.getDispatcher().getApplication()).getRegId();
            Logger.info("LoginHelper", "vivo push token: " + request.token);
        }
        // A report needs both a channel number and a non-empty token; a null or empty token skips
        // it.
        if (request.tokenPassage != null && !TextUtils.isEmpty(request.token)) {
            // Runs asynchronously: this method returns at once, and the two shared actions handle
            // success and failure later.
            DoloresRequestBuilder.ofBaseRequest(request)
                    .executeAsync()
                    .doOnSuccess(PushTokenReportSuccessAction.INSTANCE)
                    .doOnFail(PushTokenFailAction.instance);
        }
    }

    // Other names under which pages ask for the login state, log in and listen.

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static boolean hasLogin() {
        return isLoggedIn();
    }

    public static boolean checkSessionValid() {
        return isLoggedIn();
    }

    public static boolean g() {
        return isLoggedIn();
    }

    public static boolean h() {
        return isLoggedIn();
    }

    @NonNull
    public static UserInfo getUserInfo() {
        return getLoginInfo();
    }

    public static void refresh() {
        refreshSessionIfNeeded(false);
    }

    public static void refresh(boolean fromPageLogin, Bundle bundle) {
        refreshSessionIfNeeded(fromPageLogin);
    }

    public static void refreshUserInfo(boolean fromPageLogin, Bundle bundle) {
        refreshSessionIfNeeded(fromPageLogin);
    }

    public static void syncLoginState() {
        refreshSessionIfNeeded(false);
    }

    public static void loginFromActivityDefault(Activity activity, LoginExtService.OnLoginResultInterface callback) {
        loginWithActivity(activity, callback);
    }

    public static void loginFromActivitySimple(Activity activity, LoginExtService.OnLoginResultInterface callback) {
        loginWithActivity(activity, callback);
    }

    public static void requireLogin(Activity activity, LoginExtService.OnLoginResultInterface callback) {
        loginWithActivity(activity, callback);
    }

    public static void requestLogin(Activity activity, LoginExtService.OnLoginResultInterface callback) {
        loginWithActivity(activity, callback);
    }

    public static void requestLogin(boolean fromPageLogin, LoginExtService.OnLoginResultInterface callback) {
        // Goes through the deprecated path, which answers 0 at once when already logged in.
        login(fromPageLogin, callback);
    }

    public static void requestLogin(boolean fromPageLogin, Bundle bundle, LoginExtService.OnLoginResultInterface callback) {
        loginWithBundle(fromPageLogin, bundle, callback);
    }

    public static void loginWithCallback(boolean fromPageLogin, LoginExtService.OnLoginResultInterface callback) {
        login(fromPageLogin, callback);
    }

    public static void registerLoginReceiver(BroadcastReceiver receiver) {
        registerReceiver2(receiver);
    }

    public static void addLoginReceiver(BroadcastReceiver receiver) {
        registerReceiver2(receiver);
    }

    public static void x(BroadcastReceiver receiver) {
        registerReceiver2(receiver);
    }

    public static void unregisterLoginReceiver(BroadcastReceiver receiver) {
        unregisterReceiver2(receiver);
    }

    public static void removeLoginReceiver(BroadcastReceiver receiver) {
        unregisterReceiver2(receiver);
    }

    public static void C(BroadcastReceiver receiver) {
        unregisterReceiver2(receiver);
    }

    public static void runWithLogin(Runnable run) {
        runWhenLoggedIn(run);
    }

    public static void runAfterLogin(Runnable run) {
        runWhenLoggedIn(run);
    }

    public static void doAfterLogin(Runnable run) {
        runWhenLoggedIn(run);
    }

    public static void checkLogin(Runnable run) {
        runWhenLoggedIn(run);
    }

    /** Answers 0 at once when someone is logged in, otherwise starts the login. */
    public static void checkLogin(Activity activity, LoginExtService.OnLoginResultInterface callback) {
        if (isLoggedIn()) {
            callback.OnResultStatus(0);
        } else {
            loginWithActivity(activity, callback);
        }
    }

    public static void login(Activity activity, LoginExtService.OnLoginResultInterface callback) {
        loginWithActivity(activity, callback);
    }

    public static void loginFromActivity(Activity activity, LoginExtService.OnLoginResultInterface callback) {
        loginWithActivity(activity, callback);
    }

    /**
     * Package-level hooks that run the same handlers loginReceiver calls but without any
     * broadcast; each notifies the helper's pending callback and local listeners.
     */
    static void invokeLogout(LoginHelper helper) {
        helper.onLogout();
    }

    static void invokeLoginSuccess(LoginHelper helper) {
        helper.onLoginSuccess();
    }

    static void invokeLoginCancel(LoginHelper helper) {
        helper.onLoginCancel();
    }

    static void invokeLoginFail(LoginHelper helper) {
        helper.onLoginFail();
    }
}
