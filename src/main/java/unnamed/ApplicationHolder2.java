/*
 * Finds the process's Application lazily by reflection: it reads mInitialApplication from the
 * object returned by ActivityThread.currentActivityThread and caches the result in a static field,
 * with the getter synchronized so only one lookup runs at a time.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.UiThread;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ApplicationHolder2 {
    private static Application application;

    @UiThread
    public static synchronized Application getApplication() {
        if (application == null) {
            Application app = null;
            try {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Method currentActivityThread = activityThreadClass.getDeclaredMethod("currentActivityThread");
                Field mInitialApplication = activityThreadClass.getDeclaredField("mInitialApplication");
                mInitialApplication.setAccessible(true);
                Object activityThread = currentActivityThread.invoke(null);
                Object oApplication = mInitialApplication.get(activityThread);
                if (oApplication instanceof Application) {
                    app = (Application) oApplication;
                }
            } catch (Exception e) {
                // reflection failed; application stays null
            }
            // A failed lookup stores null, so the next call tries the reflection again instead of
            // keeping the failure.
            application = app;
        }
        return application;
    }
}
