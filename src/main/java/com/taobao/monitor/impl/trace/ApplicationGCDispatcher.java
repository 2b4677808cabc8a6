/*
 * Signals garbage collection to ApplicationGCListener instances by passing a ListenerCaller that
 * calls gc() to the inherited forEachListener; no data goes with the signal.
 */
package com.taobao.monitor.impl.trace;

public class ApplicationGCDispatcher extends AbsDispatcher<ApplicationGCDispatcher.ApplicationGCListener> {

    public void dispatchGc() {
        forEachListener(new ListenerCaller<ApplicationGCListener>() {
            @Override
            public void callListener(ApplicationGCListener listener) {
                listener.gc();
            }
        });
    }

    public interface ApplicationGCListener {
        void gc();
    }

}
