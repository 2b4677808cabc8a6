/*
 * Runs network tasks on one shared pool of seven daemon threads named nebula-network-N. The pool
 * is built on the first execute call under the class lock and then reused; null commands are
 * dropped.
 */
package com.alipay.mobile.nebulauc.impl.network;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AlipayNetworkExecutor {

    /**
     * Created once, lazily, and never shut down.
     */
    private static ThreadPoolExecutor executor;

    private static int sIndex = 0;

    private static ThreadPoolExecutor getExecutor() {
        synchronized (AlipayNetworkExecutor.class) {
            if(executor != null) {
                return executor;
            }
            // Core and maximum size are both 7 and the queue is unbounded, so at most 7 threads
            // run, extra tasks wait instead of being rejected, and the 60-second keep-alive has no
            // effect on core threads.
            executor = new ThreadPoolExecutor(7, 7, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new AlipayThreadFactory());
        }
        return executor;
    }

    public static final void execute(Runnable command) {
        // A null command is ignored without error.
        if(command != null) {
            ThreadPoolExecutor executor = getExecutor();
            executor.execute(command);
        }
    }

    static class AlipayThreadFactory implements ThreadFactory {

        private AlipayThreadFactory() {
        }

        @Override
        public Thread newThread(Runnable r) {
            // The pool calls this for each new thread, giving names nebula-network-0, -1 and so
            // on; daemon threads don't keep the process alive.
            Thread thread = new Thread(r,"nebula-network-"+sIndex);
            sIndex++;
            thread.setDaemon(true);
            return thread;
        }
    }
}
