/*
 * Creates threads whose names combine the prefix "MovieTask 4Tab#" with a counter that belongs to
 * this factory.
 */
package com.taobao.movie.damai;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.LogMessageBuilder;
import unnamed.ThreadNameHelper;

public class DmSimpleThreadFactory implements ThreadFactory {

    private static transient IpChange $ipChange;
    /**
     * Starts at 1 and is shared by every call on this factory; being an AtomicInteger keeps it
     * consistent when threads are requested at the same time.
     */
    private final AtomicInteger threadNumber = new AtomicInteger(1);

    @Override // java.util.concurrent.ThreadFactory
    public Thread newThread(Runnable runnable) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-616565382")) {
            return (Thread) ipChange.ipc$dispatch("-616565382", new Object[]{this, runnable});
        }
        StringBuilder builder = LogMessageBuilder.of("MovieTask 4Tab#");
        // ThreadNameHelper.appendNext builds the name from the prefix builder and the counter.
        return new Thread(runnable, ThreadNameHelper.appendNext(this.threadNumber, builder));
    }
}
