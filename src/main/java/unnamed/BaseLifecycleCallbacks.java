/*
 * Implements every Application.ActivityLifecycleCallbacks method as an empty body, so subclasses
 * override only the events they need and add a shouldHandle filter.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public abstract class BaseLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * None of the empty callbacks here call it; an overriding subclass must check it itself.
     */
    public abstract boolean shouldHandle(Activity activity);

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
