/*
 * Posts one shared runnable to the monitor handler; when it runs, it drops any copies still
 * queued, asks the dispatcher registered as the application GC dispatcher to dispatch a GC event
 * if it has that type, and logs it.
 */
package com.taobao.monitor.impl.data.gc;

import com.taobao.monitor.impl.common.ApmContext;
import com.taobao.monitor.impl.common.DispatcherRegistry;
import com.taobao.monitor.impl.trace.ApplicationGCDispatcher;
import com.taobao.monitor.impl.trace.IDispatcher;

import unnamed.ApmLogger;

class GCSignalSender {

    private static InnerRunnable innerRunnable = new InnerRunnable();

    private static class InnerRunnable implements Runnable {

        @Override
        public void run() {
            // Removing queued copies first means several signals sent before the handler runs lead
            // to a single dispatch.
            ApmContext.instance().getHandler().removeCallbacks(innerRunnable);
            IDispatcher dispatcher = DispatcherRegistry.getDispatcher("APPLICATION_GC_DISPATCHER");
            if (dispatcher instanceof ApplicationGCDispatcher) {
                ((ApplicationGCDispatcher) dispatcher).dispatchGc();
            }
            ApmLogger.log("gc");
        }
    }

    static void sendSignal() {
        ApmContext.instance().getHandler().post(innerRunnable);
    }
}
