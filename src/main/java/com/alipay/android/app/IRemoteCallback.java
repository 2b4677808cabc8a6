package com.alipay.android.app;

import android.os.Bundle;

/** Asks the calling app to start one of the cashier's activities in its own task. */
public interface IRemoteCallback {
    void a(String packageName, String className, int callingPid, Bundle extras);
}
