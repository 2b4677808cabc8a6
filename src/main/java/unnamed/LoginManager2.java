/*
 * Sets up the login SDK once from MovieSdk settings and offers a few pass-through controls. init
 * or initWithSessionManager must run first, because they create the LoginProvider that
 * setNeedSsoLogin writes to. The shared initialized flag lets whichever runs first win, so a later
 * call to the other does nothing. The login environment follows the same online, pre-release,
 * otherwise-dev split.
 */
package unnamed;

import android.app.Application;

import com.ali.user.mobile.common.api.AliUserLogin;
import com.taobao.login4android.Login;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.login.DefaultTaobaoAppProvider;
import com.taobao.login4android.session.SessionManager;
import com.taobao.movie.android.sdk.infrastructure.login.MovieLoginBroadcastReceiver;

import mtopsdk.mtop.domain.EnvModeEnum;

public class LoginManager2 {
    /**
     * Set only after setup completes, so if Login.init throws, the flag stays false and a later
     * call runs setup again.
     */
    private static boolean initialized;
    private static LoginProvider loginProvider;

    /**
     * Any mode other than ONLINE or PREPARE, such as TEST, maps to DEV.
     */
    private static LoginEnvType getLoginEnv() {
        return MovieSdk.getInstance().getEnvMode() == EnvModeEnum.ONLINE
                ? LoginEnvType.ONLINE
                : (MovieSdk.getInstance().getEnvMode() == EnvModeEnum.PREPARE ? LoginEnvType.PRE : LoginEnvType.DEV);
    }

    /**
     * Full setup. It uses the SessionManager, registers the login broadcast receiver and starts a
     * login when no valid session exists.
     */
    public static void init() {
        if (!initialized) {
            Application application = MovieSdk.getInstance().getApplication();
            loginProvider = new LoginProvider();
            Login.init(
                    application,
                    MovieSdk.getInstance().getTtid(),
                    MovieSdk.getInstance().getAppVersion(),
                    getLoginEnv(),
                    SessionManager.getInstance(application),
                    loginProvider);
            LoginBroadcastHelper.registerLoginReceiver(application, MovieLoginBroadcastReceiver.getInstance());
            // The receiver is registered before this check, so it is already in place before any
            // login starts here.
            if (!Login.checkSessionValid()) {
                Login.login(false);
            }
            initialized = true;
        }
    }

    /**
     * Lighter setup, with the same SessionManager. It registers no broadcast receiver and never starts a
     * login. It shares the initialized flag with init.
     */
    public static void initWithSessionManager() {
        if (!initialized) {
            Application application = MovieSdk.getInstance().getApplication();
            loginProvider = new LoginProvider();
            Login.init(
                    application,
                    MovieSdk.getInstance().getTtid(),
                    MovieSdk.getInstance().getAppVersion(),
                    getLoginEnv(),
                    SessionManager.getInstance(application),
                    loginProvider);
            initialized = true;
        }
    }

    public static void setNeedSsoLogin(boolean b) {
        // Throws NullPointerException if neither init method has run, because loginProvider is
        // assigned only there.
        loginProvider.setNeedSso(b);
    }

    public static void setAppearance(int textColor, int backgroundColor) {
        // Builds a new appearance object on each call; passing 0 for either colour keeps the
        // default button style.
        AliUserLogin.setLoginAppreanceExtions(new LoginAppearance(textColor, backgroundColor));
    }

    public static void refreshCookies() {
        Login.refreshCookies();
    }

    /**
     * Both SSO checks return the same flag, so SSO login and its page are switched on or off
     * together; the flag starts false.
     */
    public static class LoginProvider extends DefaultTaobaoAppProvider {
        private boolean needSso;

        public void setNeedSso(boolean need) {
            needSso = need;
        }

        @Override
        public boolean needSsoLogin() {
            return needSso;
        }

        @Override
        public boolean needSsoLoginPage() {
            return needSso;
        }
    }
}
