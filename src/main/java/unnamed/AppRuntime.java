package unnamed;

import android.app.Application;
import android.content.Context;

import com.taobao.movie.appinfo.MovieAppInfo;

/**
 * The running app, as the request and comment code reads it: its context and user from
 * {@link MovieSdk}, the activity token (asac) from the SDK's session provider, and whether the
 * app is in front.
 */
public final class AppRuntime {

    private static final AppRuntime INSTANCE = new AppRuntime();

    private AppRuntime() {
    }

    public static AppRuntime getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return MovieSdk.getInstance().getApplication();
    }

    public Context getContext() {
        return MovieSdk.getInstance().getContext();
    }

    public UserInfo getUserInfo() {
        return MovieSdk.getInstance().getUserInfo();
    }

    public boolean isH5PluginEnabled() {
        return MovieSdk.getInstance().isH5PluginEnabled();
    }

    /** The activity token for requests; null without a login or when switched off. */
    public String getAsac() {
        return MovieSdk.getInstance().getSessionId();
    }

    public boolean isForeground() {
        return MovieAppInfo.getInstance().isForeground();
    }
}
