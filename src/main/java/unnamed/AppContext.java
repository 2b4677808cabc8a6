package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The application context and one background executor for the app's monitors. The context is the
 * one given by init or setContext, else the application of AppContext2.
 */
public class AppContext {

    private static final AppContext INSTANCE = new AppContext();
    private static Context context;

    private Application application;
    private ExecutorService executor;

    private AppContext() {
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public static AppContext get() {
        return INSTANCE;
    }

    /** Takes the application as the app context. */
    public void init(Application application) {
        this.application = application;
        if (context == null) {
            context = application;
        }
    }

    /** Makes sure a context is known (the application of AppContext2 when none was set). */
    public static void init() {
        getContext();
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        if (context == null) {
            context = AppContext2.getApplication();
        }
        return context;
    }

    public static Context getAppContext() {
        return getContext();
    }

    public Application getApplication() {
        if (application == null) {
            application = AppContext2.getApplication();
        }
        return application;
    }

    /** One background thread for the monitors' work, made on first use. */
    public synchronized Executor getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    public void submit(Runnable task) {
        getExecutor().execute(task);
    }

    public static boolean isDebug() {
        return AppContext2.isDebuggable();
    }

    public static boolean isDebuggable() {
        return AppContext2.isDebuggable();
    }

    /** Forgets the context that was set. */
    public static void reset() {
        context = null;
    }
}
