/*
 * Links the app's login SDK to the Shawshank network SDK and gives pages static login helpers.
 * init hands sessionCallback to ShawshankSdk, so the SDK asks Login whether the session is valid
 * and registers session data with RpcService. When the SDK needs a login, the callback starts
 * Login.login and forwards the broadcast result back. setLogger separately routes SDK logs to TLog
 * with an "MV." tag prefix. The static methods delegate to LoginHelper, and getAccount copies sid,
 * ecode, user id and nick from Login when the session is valid.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ali.user.mobile.service.RpcService;
import com.ali.user.mobile.service.ServiceFactory;
import com.taobao.login4android.Login;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.sdk.infrastructure.shawshank.LoginResultListener;
import com.taobao.movie.android.sdk.infrastructure.shawshank.MovieLoginBroadcastReceiver;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.shawshank.MovieShawshankSDKLogger;
import com.taobao.movie.shawshank.ShawshankLoginListener;
import com.taobao.movie.shawshank.convert.CompositeConverter;
import com.taobao.movie.shawshank.sdk.ShawshankSDKLoginCallback;
import com.taobao.tlog.adapter.AdapterForTLog;

public class LoginManager implements LoginHandler {

    private static LoginManager instance;

    private LoginManager() {

    }

    /**
     * Created on the first call; later calls return the same object.
     */
    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void init() {
        // sessionCallback is already set here, because field initialisers run in the private
        // constructor before getInstance returns.
        ShawshankSdk.init(MovieAppInfo.getInstance().getApplication(),
                MovieAppInfo.getInstance().getCacheKey(),
                new MovieDebugCallback(),
                sessionCallback,
                null, null, new CompositeConverter(),
                null
        );

        // The SDK is switched off with setEnabled(false) right after setup, before
        // AppInitializer2Kt.init runs.
        ShawshankSdk.setEnabled(false);

        AppInitializer2Kt.init();
    }


    /**
     * Separate from init, so SDK logging uses TLogAdapter only after this call.
     */
    public void setLogger() {
        ShawshankSdk.setLogger(new TLogAdapter());
    }

    /**
     * Every tag is prefixed with "MV.". API messages go to TrackLogger instead of TLog.
     */
    public class TLogAdapter extends MovieShawshankSDKLogger {

        @Override
        public void logApiMessage(final String message) {
            TrackLogger.trackMtopRequest(message);
        }

        @Override
        public void verbose(@NonNull String tag, @NonNull String msg) {
            AdapterForTLog.logv("MV." + tag, msg);
        }

        @Override
        public void debug(@NonNull String tag, @NonNull String msg) {
            AdapterForTLog.logd("MV." + tag, msg);
        }

        @Override
        public void info(@NonNull String tag, @NonNull String msg) {
            AdapterForTLog.logi("MV." + tag, msg);
        }

        @Override
        public void warn(@NonNull String tag, @NonNull String msg) {
            AdapterForTLog.logw("MV." + tag, msg);
        }

        @Override
        public void error(@NonNull String tag, @NonNull String msg) {
            AdapterForTLog.loge("MV." + tag, msg);
        }

        @Override
        public void error(@NonNull String tag, @NonNull Exception ex) {
            AdapterForTLog.loge(StringConcatUtils.concat("MV.", tag), ex.getMessage(), ex);
        }
    }

    private ShawshankSDKLoginCallback sessionCallback = new ShawshankSDKLoginCallback() {

        @Override
        public boolean isSessionValid() {
            return Login.checkSessionValid();
        }

        @Override
        public void registerSession(String tag) {
            // With no RpcService or no session, nothing is registered and no
            // "local_register_session" event is tracked.
            if (ServiceFactory.getService(RpcService.class) == null ||
                    Login.session == null) {
                return;
            }

            ServiceFactory.getService(RpcService.class).registerSessionInfo(
                    Login.session.getSid(),
                    Login.session.getUserId(),
                    Login.session.getSessionDisastergrd());

            UtTracker2.trackEvent("local_register_session", tag);
        }

        @Override
        public void doRegisterSessionFailedUt(String errorType) {
            UtTracker2.trackEvent("local_register_session_failed", errorType);
        }

        @Override
        public void login(boolean isVipAssociated, @NonNull final ShawshankLoginListener listener) {

            // A login still goes ahead when the session is already valid; only a tracking event
            // records that case.
            if (Login.checkSessionValid()) {
                UtTracker2.trackEvent("login_when_session_valid");
            }

            // Bridges login broadcasts to the SDK's listener: success, failure and cancel are
            // passed on, and logout is not.
            MovieLoginBroadcastReceiver.getInstance().addListener(new LoginResultListener() {
                @Override
                public void onLoginSuccess() {
                    listener.onLoginSuccess();
                }

                @Override
                public void onLoginFail() {
                    listener.onLoginFail();
                }

                @Override
                public void onLogOut() {
                    //ignore
                }

                @Override
                public void onLoginCancel() {
                    listener.onLoginCancel();
                }
            });

            // Started after the listener is added, so the result broadcast cannot arrive before
            // anyone hears it.
            Login.login(isVipAssociated);
        }
    };

    /*
     * Login entry points for the pages; each hands the call to LoginHelper, so the session state
     * is the login SDK's.
     */

    public static boolean isSessionValid() {
        return LoginHelper.isLoggedIn();
    }

    /** Whether the sign-in state can be asked: it can once the app has a context (the login SDK starts with the app). */
    public static boolean isReady(android.content.Context context) {
        // True for any non-null context; the login state itself is not checked.
        return context != null;
    }

    public static boolean isLogin() {
        return LoginHelper.isLoggedIn();
    }

    public static UserInfo getUserInfo() {
        return LoginHelper.getLoginInfo();
    }

    public static void login(Activity activity, LoginExtService.OnLoginResultInterface callback) {
        LoginHelper.loginWithActivity(activity, callback);
    }

    public static void login(Activity activity, Bundle bundle, LoginExtService.OnLoginResultInterface callback) {
        LoginHelper.loginWithActivityBundle(activity, bundle, callback);
    }

    public static void login(StateManagerFragment fragment, LoginExtService.OnLoginResultInterface callback) {
        LoginHelper.loginFromFragment(fragment, callback);
    }

    public static void login(boolean fromPageLogin, LoginExtService.OnLoginResultInterface callback) {
        LoginHelper.loginWithBundle(fromPageLogin, null, callback);
    }

    public static void login(boolean fromPageLogin, Bundle bundle, LoginExtService.OnLoginResultInterface callback) {
        LoginHelper.loginWithBundle(fromPageLogin, bundle, callback);
    }

    public static void registerLoginReceiver(BroadcastReceiver receiver) {
        LoginHelper.registerReceiver2(receiver);
    }

    public static void unregisterLoginReceiver(BroadcastReceiver receiver) {
        LoginHelper.unregisterReceiver2(receiver);
    }

    public static LoginUserInfo getLoginInfo() {
        // Same result as getLoginUserInfo: both read the account through the singleton.
        return getInstance().getAccount();
    }

    public static LoginUserInfo getLoginUserInfo() {
        return getInstance().getAccount();
    }

    /**
     * The listener, when given, hears success, failure or cancel; a logout is not reported to it.
     */
    @Override
    public void login(final LoginListener listener, boolean force) {
        // force is passed as LoginHelper's fromPageLogin argument, and no bundle is sent.
        LoginHelper.loginWithBundle(force, null, new LoginExtService.OnLoginResultInterface() {
            @Override
            public void OnResultStatus(int status) {
                // Status codes: 0 logged in, 1 failed, 2 cancelled, 3 logged out. A caller that
                // passed no listener hears the result through the login broadcast only.
                if (listener == null) {
                    return;
                }
                // Status 3 (logged out), and any other value, falls through without a call to the
                // listener.
                if (status == 0) {
                    listener.onLoginSuccess();
                } else if (status == 1) {
                    listener.onLoginFail();
                } else if (status == 2) {
                    listener.onLoginCancel();
                }
            }
        });
    }

    @Override
    public boolean isLoggedIn() {
        return LoginHelper.isLoggedIn();
    }

    @Override
    public LoginUserInfo getAccount() {
        // When the session is invalid, the returned object keeps its default field values, so sid,
        // ecode, userId and nick are not filled.
        LoginUserInfo info = new LoginUserInfo();
        if (Login.checkSessionValid()) {
            info.sid = Login.getSid();
            info.ecode = Login.getEcode();
            info.userId = Login.getUserId();
            info.nick = Login.getNick();
        }
        return info;
    }
}
