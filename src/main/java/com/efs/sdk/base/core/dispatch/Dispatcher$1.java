/*
 * Wraps one log event in a Runnable so that, whichever thread runs it, the event is handed to the
 * dispatcher's engine.
 */
package com.efs.sdk.base.core.dispatch;

import unnamed.LogEvent;

public final class Dispatcher$1 implements Runnable {
    final Dispatcher dispatcher;
    final LogEvent event;

    public Dispatcher$1(Dispatcher dispatcher, LogEvent log) {
        this.dispatcher = dispatcher;
        this.event = log;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.dispatcher.engine.dispatch(this.event);
    }
}
