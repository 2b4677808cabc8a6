/*
 * Thread factory used inside this package that wraps each runnable in a new, unnamed thread.
 */
package com.taobao.monitor.terminator.common;

import java.util.concurrent.ThreadFactory;

class DefaultThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(Runnable runnable) {
        // Name, priority and daemon flag are left at their defaults, so the last two come from the
        // calling thread.
        return new Thread(runnable);
    }

}
