// Stand-in for the mini-app container's resource layer (cross-process lock): the container is not in this build;
// one process runs here, so an in-process lock stands for it.
package com.alipay.mobile.nebulax.resource.biz.process;

import java.io.File;
import java.util.concurrent.locks.ReentrantLock;

public class ProcessLock {
    private static final ReentrantLock LOCK = new ReentrantLock();

    public ProcessLock(File file) {
    }

    public void lock() {
        LOCK.lock();
    }

    public void unlock() {
        LOCK.unlock();
    }
}
