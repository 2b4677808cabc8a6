package com.alipay.android.phone.mobilesdk.apm.memory.guard;

import android.support.annotation.Nullable;

/**
 * Told when the system CloseGuard reports a resource that was not closed.
 */
interface ClosableLeakListener {

    void onClosableLeaked(String message, @Nullable Throwable allocationSite);
}
