/*
 * Lazily creates one process-wide diagnosis center by loading its implementation class
 * reflectively and initializing it with an application context, which comes from setAppContext or
 * from a platform lookup at first need. Both lazy values use double-checked locking on the class
 * monitor, and getCenterInstance calls getAppContext while holding that monitor, which works
 * because Java monitors are reentrant.
 */
package com.network.diagnosis;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class NetworkDiagnosis {

    private static boolean enabled = true;

    private static volatile INetworkDiagnosisCenter centerInstance;

    private static volatile Context appContext;

    public static INetworkDiagnosisCenter getCenterInstance() {

        // After any failed creation attempt, every later call returns null without retrying.
        if (!enabled) return null;

        if (centerInstance != null) {
            return centerInstance;
        }

        synchronized (NetworkDiagnosis.class) {
            if (centerInstance != null) {
                return centerInstance;

            } else {
                try {
                    String className = "com.network.diagnosis.NetworkDiagnosisCenter";
                    Class<?> myClass = Class.forName(className);

                    Constructor<?> constructor = myClass.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    INetworkDiagnosisCenter center = (INetworkDiagnosisCenter) constructor.newInstance();

                    center.initialize(getAppContext());
                    // Assigned only after initialize returns, so other threads reading the
                    // volatile field never see an uninitialized center.
                    centerInstance = center;

                } catch (Throwable e) {

                    // Any Throwable, whether a missing class or an exception from initialize,
                    // leaves centerInstance null.
                    enabled = false;

                }
            }
        }

        return centerInstance;
    }

    public static Context getAppContext() {

        if (appContext != null) {

            return appContext;
        }

        synchronized (NetworkDiagnosis.class) {

            if (appContext != null) {

                return appContext;
            }

            try {
                // Resolve the application through the hidden ActivityThread API.
                Class activityThreadClass = Class.forName("android.app.ActivityThread");

                Method method;

                method = activityThreadClass.getMethod("currentActivityThread");

                Object activityThread = method.invoke(activityThreadClass);

                method = activityThread.getClass().getMethod("getApplication");

                appContext = (Context) method.invoke(activityThread);

            } catch (Exception e) {

                // On failure appContext stays null, and the next call tries the lookup again.
                e.printStackTrace();
            }

            return appContext;
        }
    }

    public static void setAppContext(Context context) {

        // Null is ignored, so a context once set is never cleared.
        if (context == null) {
            return;
        }

        appContext = context;
    }
}
