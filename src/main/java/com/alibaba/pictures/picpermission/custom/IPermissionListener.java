/*
 * Permission reports each outcome here; after onShowRationale, handleCancel may later call
 * onPermissionDenied for the same permissions.
 */
package com.alibaba.pictures.picpermission.custom;

import androidx.annotation.NonNull;

/** Told how a permission request ended. */
public interface IPermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(@NonNull String[] deniedPermissions);

    void onShowRationale(@NonNull String[] deniedPermissions);
}
