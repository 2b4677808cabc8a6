/*
 * Registers one shared activity-lifecycle callback and one memory-trim callback with the
 * application; both are static fields, so repeated calls pass the same two instances.
 */
package unnamed;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.os.Build;

public class ActivityCallbackRegistrar {

    private static Application.ActivityLifecycleCallbacks activityCallbacks
            = new AppLifecycleCallbacks();

    private static ComponentCallbacks2 componentCallbacks
            = new TrimMemoryListener();

    /**
     * 注册activity监听
     */
    public static void registerCallbacks() {
        // Activity lifecycle callbacks need API 14 or higher; below that neither callback is
        // registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ((Application) SdkConfig.getContext().getApplicationContext())
                    .registerActivityLifecycleCallbacks(activityCallbacks);

            SdkConfig.getContext().registerComponentCallbacks(componentCallbacks);

        }
    }
}
