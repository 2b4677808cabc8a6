package com.taobao.movie.android.common.authority60;

import java.util.ArrayList;

/**
 * Both constructors discard their arguments, so instances carry no state.
 */
public class PermissionEvent {

    public PermissionEvent(boolean isGranted, ArrayList<String> grantedPermissions) {

    }

    public PermissionEvent(boolean isGranted, boolean needNeverAskWarn, ArrayList<String> grantedPermissions) {

    }
}
