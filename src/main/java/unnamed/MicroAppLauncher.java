/*
 * Starts an activity named in a bundle through the app's micro-application context. The whole
 * bundle is passed on as intent extras. The method returns true only when the bundle is non-null,
 * names a class that loads, and the start call returns normally.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.framework.app.ActivityApplication;

import pnf.this_.object.does.not.Exist;

@Deprecated
public class MicroAppLauncher {
    private static final String logTag = MicroAppLauncher.class.getSimpleName();

    public static boolean launchActivity(ActivityApplication app, Bundle msData) {
        boolean launched;
        Exist.mark(Exist.check() ? 1 : 0);
        boolean result = false;
        if (msData != null) {
            // A missing or empty name gives false without any logging.
            String targetActivityName = msData.getString("target_activity_name");
            if (TextUtils.isEmpty(targetActivityName)) {
                launched = false;
            } else {
                try {
                    // The class is loaded only by name; whether it is an Activity is not checked
                    // here.
                    Class targetClass = Class.forName(targetActivityName);
                    Intent intent = new Intent();
                    intent.putExtras(msData);
                    intent.setClass(MovieSdk.getInstance().getContext(), targetClass);
                    app.getMicroApplicationContext().a(app, intent);
                    launched = true;
                } catch (ClassNotFoundException e) {
                    LogUtils.logException(logTag, e);
                    launched = false;
                }
            }
            result = launched;
        }
        return result;
    }
}
