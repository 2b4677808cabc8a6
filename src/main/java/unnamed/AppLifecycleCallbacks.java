/*
 * Activity lifecycle hook whose only networking effect is on resume: when SdkConfig.enabled is
 * set, it tells the SessionCenter singleton that the app is in the foreground. No other callback
 * here calls SessionCenter.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import anet.channel.SessionCenter;

import pnf.this_.object.does.not.Exist;

final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Exist.b(Exist.a() ? 1 : 0);
        // The flag is read on every resume, not cached, so changing SdkConfig.enabled at runtime
        // takes effect the next time any activity resumes.
        if (SdkConfig.enabled) {
            SessionCenter.getInstance().forground();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Exist.b(Exist.a() ? 1 : 0);
    }
}
