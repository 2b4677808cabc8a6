package unnamed;

import android.content.Context;

import com.taobao.movie.android.app.abtest.ABTestUpdateOperator;

/**
 * The application context and process facts for the shared helpers (from AppContext2 and
 * ProcessHelper), and the AB-test layer's account updater, which the main page tells when the
 * user logs in or out.
 */
public final class AppContextHolder2 implements ABTestUpdateOperator {

    private static final AppContextHolder2 INSTANCE = new AppContextHolder2();

    /** The user the AB-test groups are for; null when logged out. */
    private volatile String userId;

    private AppContextHolder2() {
    }

    public static AppContextHolder2 getInstance() {
        return INSTANCE;
    }

    public static Context get() {
        return AppContext2.getApplication();
    }

    public static boolean isDebug() {
        return AppInfoUtil.isDebuggable(get());
    }

    public static String getCurrentProcessName() {
        return ProcessHelper.getCurrentProcessName();
    }

    public static String currentProcessName() {
        return ProcessHelper.getCurrentProcessName();
    }

    public static String mainProcessName() {
        return ProcessHelper.getMainProcessName();
    }

    @Override
    public void doNotifyUserLogin(String session) {
        userId = session;
    }

    @Override
    public void doNotifyUserLogout() {
        userId = null;
    }

    @Override
    public void doNotifyCityChanged() {
    }

    public String getUserId() {
        return userId;
    }
}
