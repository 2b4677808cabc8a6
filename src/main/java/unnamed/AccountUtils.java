package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.taobao.movie.android.integration.common.service.LoginExtService;

/**
 * The user's login state and the login entry points, through the app's LoginExtService. A login
 * request shows the login dialog; its result goes to the given listener (which may be null).
 */
public class AccountUtils {

    private static final AccountUtils INSTANCE = new AccountUtils();

    /** The id of the logged-in user when getInstance was called; null when nobody is logged in. */
    public String userId;

    private static LoginExtService service() {
        return (LoginExtService) ServiceLocator.getService(LoginExtService.class.getName());
    }

    /** The account helper, holding the current user's id. */
    public static AccountUtils getInstance() {
        UserInfo info = isLogin() ? getUserInfo() : null;
        INSTANCE.userId = info == null ? null : info.userId;
        return INSTANCE;
    }

    public static boolean isLogin() {
        LoginExtService service = service();
        return service != null && service.checkSessionValid();
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    public static UserInfo getUserInfo() {
        LoginExtService service = service();
        return service == null ? null : service.getLoginInfo();
    }

    public static void login(Activity activity, LoginExtService.OnLoginResultInterface listener) {
        LoginExtService service = service();
        if (service != null) {
            service.preLoginWithDialog(activity, listener);
        }
    }

    public static void loginForResult(Activity activity, LoginExtService.OnLoginResultInterface listener) {
        login(activity, listener);
    }

    public static void requireLogin(Activity activity, LoginExtService.OnLoginResultInterface listener) {
        login(activity, listener);
    }

    public static void requestLogin(Activity activity, LoginExtService.OnLoginResultInterface listener) {
        login(activity, listener);
    }

    /** Reports success at once when logged in; otherwise asks the user to log in. */
    public void checkLogin(Fragment fragment, LoginExtService.OnLoginResultInterface listener) {
        if (isLogin()) {
            if (listener != null) {
                listener.OnResultStatus(LoginExtService.LOGIN_SUCC);
            }
        } else {
            login(fragment.getActivity(), listener);
        }
    }
}
