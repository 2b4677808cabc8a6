/*
 * Creates threads for a task helper, naming each with a fixed prefix plus a value taken from a
 * counter that this factory holds.
 */
package com.alipay.android.app.base;

import androidx.annotation.NonNull;

import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.CounterFormat;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-wallet-safepaybase")
final class SPTaskHelper$1  implements ThreadFactory {

    /**
     * Starts at 1 and is shared by every newThread call on this factory instance.
     */
    private final AtomicInteger threadNumber = new AtomicInteger(1);

    @Override
    public final Thread newThread(@NonNull Runnable r) {
        StringBuilder builder = new StringBuilder("SafepayTaskHelper #");
        // The helper receives both the counter and the prefix builder and returns the final thread
        // name.
        String name = CounterFormat.appendCounter(this.threadNumber, builder);
        return new Thread(r, name);
    }
}
