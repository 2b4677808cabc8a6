package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The application context for the monitors, a handler on the main thread and the base path of
 * the app's files.
 */
public class AppContextProvider {

    private static final AppContextProvider INSTANCE = new AppContextProvider();

    /** Reaches the application context as a property (appContext). */
    public static final ContextRef instance = new ContextRef();

    private Handler handler;

    public static AppContextProvider getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return AppContext2.getApplication();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** The app's files directory; callers add the separator and the file name. */
    public String getBasePath() {
        Context context = getContext();
        return context == null ? "" : context.getFilesDir().getAbsolutePath();
    }

    public static final class ContextRef {
        public Context getAppContext() {
            return AppContextProvider.getContext();
        }
    }
}
