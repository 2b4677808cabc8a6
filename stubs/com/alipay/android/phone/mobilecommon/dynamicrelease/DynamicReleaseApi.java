package com.alipay.android.phone.mobilecommon.dynamicrelease;

import android.content.Context;

import com.alipay.android.phone.mobilecommon.dynamicrelease.callback.DynamicReleaseCallback;

/**
 * Stand-in for the wallet's dynamic-release service (downloads code bundles on demand; not shipped
 * here): no bundle is installed and none can be fetched, so a request fails at once.
 */
public class DynamicReleaseApi {
    private static final DynamicReleaseApi instance = new DynamicReleaseApi();

    public static DynamicReleaseApi getInstance(Context context) {
        return instance;
    }

    public boolean isBundleExist(String bundleName) {
        return false;
    }

    public void requireBundle(String bundleName, DynamicReleaseCallback callback) {
        if (callback != null) {
            callback.onFailed(-1, "dynamic release unavailable");
        }
    }
}
