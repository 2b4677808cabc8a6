/*
 * Static login entry points that forward each call to
 * com.taobao.movie.android.common.login.LoginHelper, which owns the session, so no state is held
 * here. Queries answer from that helper's current state. The login methods pass their callback
 * through for it to report the outcome, and the receiver methods add or remove broadcast receivers
 * there. Several names map to the same call, so callers may use either spelling.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;

import com.taobao.movie.android.integration.common.service.LoginExtService;

/**
 * Short login entry points for the pages; each hands the call to the app's login helper, so the
 * session state is the login SDK's.
 */
public final class LoginHelper {

    /**
     * The single instance has no fields and every method is static, so getInstance serves only
     * callers that expect an object.
     */
    private static final LoginHelper INSTANCE = new LoginHelper();

    private LoginHelper() {
    }

    public static LoginHelper getInstance() {
        return INSTANCE;
    }

    public static boolean isLoggedIn() {
        return com.taobao.movie.android.common.login.LoginHelper.isLoggedIn();
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    /**
     * Returns the app helper's getLoginInfo result unchanged.
     */
    public static UserInfo getCurrentUser() {
        return com.taobao.movie.android.common.login.LoginHelper.getLoginInfo();
    }

    public static void logout(Context context) {
        com.taobao.movie.android.common.login.LoginHelper.logout(context);
    }

    /**
     * Renews the session when it is missing or about to expire.
     */
    public static void refreshLoginState() {
        com.taobao.movie.android.common.login.LoginHelper.refreshSessionIfNeeded(false);
    }

    public static void login(Activity activity, LoginExtService.OnLoginResultInterface callback) {
        com.taobao.movie.android.common.login.LoginHelper.loginWithActivity(activity, callback);
    }

    public static void login(boolean fromPageLogin, Bundle bundle, LoginExtService.OnLoginResultInterface callback) {
        com.taobao.movie.android.common.login.LoginHelper.loginWithBundle(fromPageLogin, bundle, callback);
    }

    public static void loginFromActivity(Activity activity, Bundle bundle, LoginExtService.OnLoginResultInterface callback) {
        com.taobao.movie.android.common.login.LoginHelper.loginWithActivityBundle(activity, bundle, callback);
    }

    /**
     * Runs callback at once when already logged in; otherwise starts a login from activity.
     */
    public static void requireLogin(Activity activity, Bundle bundle, LoginExtService.OnLoginResultInterface callback) {
        // Makes the same call as loginFromActivity, handing activity, bundle and callback to
        // loginWithActivityBundle.
        com.taobao.movie.android.common.login.LoginHelper.loginWithActivityBundle(activity, bundle, callback);
    }

    /**
     * registerReceiver and registerLoginReceiver both go to registerReceiver2, and both unregister
     * methods go to unregisterReceiver2, so a receiver added under either name can be removed
     * under either. Pass the same receiver object to unregister that was passed to register.
     */
    public static void registerReceiver(BroadcastReceiver receiver) {
        com.taobao.movie.android.common.login.LoginHelper.registerReceiver2(receiver);
    }

    public static void registerLoginReceiver(BroadcastReceiver receiver) {
        com.taobao.movie.android.common.login.LoginHelper.registerReceiver2(receiver);
    }

    public static void unregisterReceiver(BroadcastReceiver receiver) {
        com.taobao.movie.android.common.login.LoginHelper.unregisterReceiver2(receiver);
    }

    public static void unregisterLoginReceiver(BroadcastReceiver receiver) {
        com.taobao.movie.android.common.login.LoginHelper.unregisterReceiver2(receiver);
    }
}
