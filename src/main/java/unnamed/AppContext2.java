package unnamed;

import android.app.Application;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Process;

import com.alibaba.pictures.cornerstone.common.IAppConfigProvider;

/**
 * The application context, reachable from anywhere. The application is the one set at start, or
 * else the one the process runs (found through ActivityThread). Also holds a little state of the
 * current pay flow (tag, biz id, loading and submitting flags).
 */
public class AppContext2 extends ContextWrapper {

    private static Application application;
    private static volatile AppContext2 sInstance;

    /** The app config provider, for callers that read it through this field. */
    public static final AppContext2Ref instance = new AppContext2Ref();

    private static String tag = "";
    private static String currentBizId;
    private boolean loadingShown;
    private boolean submitting;

    private AppContext2(Context base) {
        super(base);
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                application = null;
            }
        }
        return application;
    }

    public static AppContext2 getInstance() {
        if (sInstance == null) {
            synchronized (AppContext2.class) {
                if (sInstance == null) {
                    sInstance = new AppContext2(getApplication());
                }
            }
        }
        return sInstance;
    }

    public static Context getContext() {
        return getApplication();
    }

    public static Context get() {
        return getApplication();
    }

    public static String appPackageName() {
        Application app = getApplication();
        return app == null ? null : app.getPackageName();
    }

    /** Whether the app is built debuggable. */
    public static boolean isDebuggable() {
        Application app = getApplication();
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebug() {
        return isDebuggable();
    }

    public static boolean isDebugMode() {
        return isDebuggable();
    }

    /** Whether activity lifecycle tracking is on; it is while the application is known. */
    public static boolean isLifecycleEnabled() {
        return getApplication() != null;
    }

    /** The name of this process, or null when it is not listed. */
    public static String getProcessName() {
        Application app = getApplication();
        if (app == null) {
            return null;
        }
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /** The maker of the device's system build, in lower case. */
    public static String getRom() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(java.util.Locale.ROOT);
    }

    /** Clears the state of the finished pay flow. */
    public static void refresh() {
        tag = "";
        currentBizId = null;
        AppContext2 ctx = sInstance;
        if (ctx != null) {
            ctx.loadingShown = false;
            ctx.submitting = false;
        }
    }

    public static void setTag(String value) {
        tag = value;
    }

    /** The trade number of the current pay flow (its tag). */
    public static String getTradeNo() {
        return tag;
    }

    public static void setCurrentBizId(String bizId) {
        currentBizId = bizId;
    }

    public void setLoadingShown(boolean shown) {
        this.loadingShown = shown;
    }

    public boolean isLoadingShown() {
        return loadingShown;
    }

    public void setSubmitting(boolean submitting) {
        this.submitting = submitting;
    }

    /** The version name of the app, or "" when it cannot be read. */
    public String getAppVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** Reaches the app's config provider through AppEnvironment. */
    public static final class AppContext2Ref {
        public IAppConfigProvider getAppConfigProvider() {
            return AppEnvironment.INSTANCE.getAppConfigProvider();
        }
    }
}
