package com.alipay.mobile.framework;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.app.MicroApplication;

import java.lang.ref.WeakReference;

/**
 * The framework context: a registry of services by name, the current activity, and the starting of
 * micro applications and their activities.
 */
public interface MicroApplicationContext {

    void updateActivity(Activity activity);

    Context getApplicationContext();

    /** Short name some callers use for {@link #getApplicationContext()}. */
    default Context a() {
        return getApplicationContext();
    }

    /** Short name some callers use for {@link #startActivity(MicroApplication, Intent)}. */
    default void a(MicroApplication application, Intent intent) {
        startActivity(application, intent);
    }

    /** Short name some callers use for {@link #findService(String)}. */
    default <T> T c(String key) {
        return findService(key);
    }

    void startActivity(MicroApplication application, String className);

    void startActivity(MicroApplication application, Intent intent);

    void startActivityForResult(MicroApplication application, Intent intent, int requestCode);

    WeakReference<Activity> getTopActivity();

    <T> T findService(String key);

    <T> boolean registerService(String key, T service);

    /** Services are registered under their interface's class name, so this is a plain lookup. */
    default <T> T findServiceByInterface(String interfaceName) {
        return findService(interfaceName);
    }

    MicroApplication findAppById(String appId);

    MicroApplication findTopRunningApp();

    void startApp(String sourceAppId, String targetAppId, Bundle params);

    String getAppId();

    boolean isInitialized();

    void toast(String msg, int duration);

    void alert(String title, String msg, String btnText, DialogInterface.OnClickListener btnListener,
            String cancelBtnText, DialogInterface.OnClickListener cancelBtnListener);

    /** Engines, descriptions and the isolated-app stack are not kept here: these do nothing. */
    default void registerApplicationEngine(String engineType, com.alipay.mobile.framework.app.IApplicationEngine engine) {
    }

    default void addDescription(com.alipay.mobile.framework.app.ApplicationDescription description) {
    }

    default void moveToIsolate(MicroApplication application) {
    }

    default void setStartActivityContext(Context context) {
    }

    default MicroApplication getTopApplication() {
        return findTopRunningApp();
    }

    void saveState();

    void clearState();
}
