package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.taobao.movie.appinfo.MovieAppInfo;

/**
 * The application context, the app's channel id and version, and a handler on the main thread.
 */
public class AppContextHolder {

    private static final AppContextHolder INSTANCE = new AppContextHolder();
    private static Handler mainHandler;

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return AppContext2.getApplication();
    }

    public static Application getApplication() {
        return AppContext2.getApplication();
    }

    public static Resources getResources() {
        return AppContext2.getApplication().getResources();
    }

    /** The channel the app was shipped through. */
    public String getChannelId() {
        return MovieAppInfo.getInstance().getChannel2();
    }

    /** The version of the app. */
    public String getVersionName() {
        return MovieAppInfo.getInstance().getProductVersion2();
    }

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static Handler getHandler() {
        return getMainHandler();
    }
}
