package com.taobao.movie.android.common.authority60;

import java.util.ArrayList;

/**
 * Receives the outcome of a permission check: either all granted, or the denied subset.
 */
public interface PermissionListener {
    /**
     * Called when all requested permissions are granted
     */
    void onPermissionGranted();

    /**
     * Called when some permissions are denied
     *
     * @param permissions the denied permissions
     */
    void onPermissionDenied(ArrayList<String> permissions);
}
