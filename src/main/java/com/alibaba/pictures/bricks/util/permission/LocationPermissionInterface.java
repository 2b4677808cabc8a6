package com.alibaba.pictures.bricks.util.permission;

import android.content.Context;

import androidx.annotation.Nullable;

import com.alibaba.pictures.picpermission.custom.IPermissionListener;

/**
 * A replacement location-permission request that LocationPermissionHelper uses once one is set;
 * without one it asks through DMLocationPermission.
 */
public interface LocationPermissionInterface {

    void requestPermission(Context context, @Nullable IPermissionListener listener);
}
