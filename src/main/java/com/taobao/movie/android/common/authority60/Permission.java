/*
 * Builds and launches a runtime permission request with a fluent API: the setters copy a listener,
 * the permission names and dialog options onto a PermissionInstance. The constructor creates that
 * instance, which subscribes itself to the default EventBus, so every setter and request() act on
 * the same shared object. request() must come last, after the listener and permissions are set.
 */
package com.taobao.movie.android.common.authority60;

import android.content.Context;
import android.os.Build;

import de.greenrobot.event.EventBus;

public class Permission {

    private PermissionInstance instance;

    public Permission(Context context) {
        instance = new PermissionInstance(context);
    }

    public Permission setPermissionListener2(PermissionListener permissionListener) {
        instance.listener = permissionListener;
        return this;
    }

    public Permission setPermissions2(String... permissions) {
        this.instance.permissions = permissions;
        return this;
    }

    public Permission setDenyMessage(String denyMessage) {
        instance.denyMessage = denyMessage;
        return this;
    }

    public Permission setShowBackground(boolean showBackground) {
        instance.showBackground = showBackground;
        return this;
    }

    public Permission setSettingButtonText(String settingButtonText) {
        instance.settingButtonText = settingButtonText;
        return this;
    }

    /**
     * Both checks throw before anything runs, so a missing listener or an empty permission array
     * never reaches the EventBus or the activity.
     */
    public void request() {
        if(instance.listener == null) {
            throw new NullPointerException("You must setPermissionListener() on TedPermission");
        }

        if(instance.permissions == null || instance.permissions.length == 0) {
            throw new NullPointerException("You must setPermissions() on TedPermission");
        }

        // Below API 23 (M), permissions are granted at install time, so the listener hears of
        // success at once. The instance is unregistered here because no PermissionEvent will ever
        // arrive for it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            EventBus.getDefault().unregister(instance);
            instance.listener.onPermissionGranted();
            return;
        }
        instance.requestPermissions();

    }

}
