package com.taobao.movie.android.common.authority60;

import java.util.ArrayList;

/**
 * The result PermissionActivity posts on EventBus for PermissionInstance: whether all requested
 * permissions were granted and, when not, the denied ones.
 */
public class PermissionEvent {

    private final boolean isGranted;
    private final ArrayList<String> deniedPermissions;

    public PermissionEvent(boolean isGranted, ArrayList<String> grantedPermissions) {
        this.isGranted = isGranted;
        this.deniedPermissions = grantedPermissions;
    }

    public PermissionEvent(boolean isGranted, boolean needNeverAskWarn, ArrayList<String> grantedPermissions) {
        this.isGranted = isGranted;
        this.deniedPermissions = grantedPermissions;
    }

    public boolean isGranted() {
        return isGranted;
    }

    public ArrayList<String> getDeniedPermissions() {
        return deniedPermissions;
    }
}
