/*
 * Gives process-wide access to the Application, read from GlobalAppUtil on every call rather than
 * stored, and to one framework context object. That context keeps services in a concurrent map
 * seeded with a TaskScheduleServiceImpl, and remembers the last activity passed to updateActivity
 * for starting activities, showing dialogs and answering getTopActivity. App lookups, startApp and
 * the state methods do nothing or return null. Most Application-dependent methods return null
 * until the app has set its Application; getSharedPreferences requires it to be set.
 */
package com.alipay.mobile.framework;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.impl.TaskScheduleServiceImpl;
import com.taobao.movie.android.utils.GlobalAppUtil;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Entry to the framework from anywhere in the process: the application and the framework context.
 * This app runs no micro application engine, so the context keeps a plain service registry and
 * starts activities directly; starting a micro application by id has no engine to go to.
 */
public class LauncherApplicationAgent {
    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final LauncherApplicationAgent INSTANCE = new LauncherApplicationAgent();

    /**
     * One context for the whole process; every caller shares its service map and current activity.
     */
    private final MicroApplicationContext microApplicationContext = new SimpleContext();

    private LauncherApplicationAgent() {
    }

    public static LauncherApplicationAgent getInstance() {
        return INSTANCE;
    }

    /** True once the app has handed over its Application. */
    public static boolean isInited() {
        return GlobalAppUtil.getApplication() != null;
    }

    /** Null until the app has set its Application. */
    public Application getApplicationContext() {
        return GlobalAppUtil.getApplication();
    }

    public Context getBaseContext() {
        Application app = getApplicationContext();
        return app == null ? null : app.getBaseContext();
    }

    public SharedPreferences getSharedPreferences(String name, int mode) {
        return getApplicationContext().getSharedPreferences(name, mode);
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return microApplicationContext;
    }

    private static final class SimpleContext implements MicroApplicationContext {
        /**
         * Keyed by class name, seeded with TaskScheduleService's; ConcurrentHashMap rejects null
         * keys and values, which the null checks in findService and registerService keep away from
         * it.
         */
        private final Map<String, Object> services = new ConcurrentHashMap<>();
        /**
         * volatile so a change made on one thread is seen by others; it is a strong reference kept
         * until replaced.
         */
        private volatile Activity activity;

        SimpleContext() {
            services.put(TaskScheduleService.class.getName(), new TaskScheduleServiceImpl());
        }

        @Override
        public void updateActivity(Activity a) {
            activity = a;
        }

        @Override
        public Context getApplicationContext() {
            return GlobalAppUtil.getApplication();
        }

        @Override
        public void startActivity(MicroApplication application, String className) {
            // Without a current activity, the Application supplies the package for the component
            // name.
            Context context = activity != null ? activity : GlobalAppUtil.getApplication();
            startActivity(application, new Intent().setClassName(context, className));
        }

        @Override
        public void startActivity(MicroApplication application, Intent intent) {
            Activity a = activity;
            if (a != null) {
                a.startActivity(intent);
            } else {
                // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is
                // not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                GlobalAppUtil.getApplication().startActivity(intent);
            }
        }

        @Override
        public void startActivityForResult(MicroApplication application, Intent intent, int requestCode) {
            // Without a current activity the request is dropped, as results come back only to an
            // activity.
            Activity a = activity;
            if (a != null) {
                a.startActivityForResult(intent, requestCode);
            }
        }

        @Override
        public WeakReference<Activity> getTopActivity() {
            // Wraps the current value; the reference holds null when no activity has been set.
            return new WeakReference<>(activity);
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T> T findService(String key) {
            return key == null ? null : (T) services.get(key);
        }

        @Override
        public <T> boolean registerService(String key, T service) {
            if (key == null || service == null) {
                return false;
            }
            // A later registration under the same key replaces the earlier service.
            services.put(key, service);
            return true;
        }

        @Override
        public MicroApplication findAppById(String appId) {
            return null;
        }

        @Override
        public MicroApplication findTopRunningApp() {
            return null;
        }

        @Override
        public void startApp(String sourceAppId, String targetAppId, Bundle params) {
            // No micro application engine runs in this app.
        }

        @Override
        public String getAppId() {
            return null;
        }

        @Override
        public boolean isInitialized() {
            // Reflects whether the Application is set, not any state of this context.
            return isInited();
        }

        @Override
        public void toast(String msg, int duration) {
            Application app = GlobalAppUtil.getApplication();
            if (app != null) {
                Toast.makeText(app, msg, duration).show();
            }
        }

        @Override
        public void alert(String title, String msg, String btnText, DialogInterface.OnClickListener btnListener,
                String cancelBtnText, DialogInterface.OnClickListener cancelBtnListener) {
            Activity a = activity;
            // A dialog needs an activity window; without one nothing is shown and neither listener
            // runs.
            if (a == null) {
                return;
            }
            new android.app.AlertDialog.Builder(a).setTitle(title).setMessage(msg)
                    .setPositiveButton(btnText, btnListener)
                    .setNegativeButton(cancelBtnText, cancelBtnListener).show();
        }

        @Override
        public void saveState() {
        }

        @Override
        public void clearState() {
        }
    }
}
