package unnamed;

import android.content.Context;

import com.taobao.movie.appinfo.MovieAppInfo;

/**
 * The app state that the network layers read: foreground or background, the application
 * context, the signed-in user and the user agent. It comes from {@link MovieAppInfo}; before that
 * is created the app counts as in the foreground, with no context and no user.
 */
public final class XStateLoader {

    private XStateLoader() {
    }

    private static MovieAppInfo appInfo() {
        try {
            return MovieAppInfo.getInstance();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static boolean isBackground() {
        MovieAppInfo info = appInfo();
        return info != null && !info.isAppForeground();
    }

    public static Context getContext() {
        MovieAppInfo info = appInfo();
        return info == null ? null : info.getApplication();
    }

    private static UserInfo user() {
        MovieAppInfo info = appInfo();
        return info == null ? null : info.getLoginInfo2();
    }

    public static String getCurrentUserId() {
        UserInfo user = user();
        return user == null ? null : user.userId;
    }

    public static String getEcode() {
        UserInfo user = user();
        return user == null ? null : user.ecode;
    }

    /** One state value by key: "ua", "uid", "sid" or "ecode"; null for others. */
    public static String getState(String key) {
        if (key == null) {
            return null;
        }
        switch (key) {
            case "ua":
                return System.getProperty("http.agent");
            case "uid":
                return getCurrentUserId();
            case "sid": {
                UserInfo user = user();
                return user == null ? null : user.sid;
            }
            case "ecode":
                return getEcode();
            default:
                return null;
        }
    }
}
