package com.alipay.android.phone.mobilecommon.dynamicrelease.callback;

import java.util.List;

/** Stand-in for the dynamic-release service's progress callback (see DynamicReleaseApi). */
public abstract class DynamicReleaseCallback {
    public void onStart(List<String> bundleNames, List<Long> bundleSizes, long totalSize) {
    }

    public void onFinish() {
    }

    public void onFailed(int code, String msg) {
    }

    public void onCancelled() {
    }
}
