/*
 * Sends one named event for a given JS context id over the emitter's Flutter method channel as an
 * "emitEvent" call. It builds an EventMessage from the context id, the event name and the custom
 * event. It sends only when the name is non-empty and the message reports itself valid, and any
 * throwable is printed and swallowed.
 */
package com.alibaba.unikraken.basic.base.event;

import android.text.TextUtils;

class EventEmitTask implements Runnable {
    final KrakenEventEmitter outer;
    final String eventName;
    final String jsContextId;
    final KrakenCustomEvent customEvent;

    EventEmitTask(KrakenEventEmitter emitter, String eventName, String jsContextId, KrakenCustomEvent customEvent) {
        this.outer = emitter;
        this.eventName = eventName;
        this.jsContextId = jsContextId;
        this.customEvent = customEvent;
    }

    @Override
    public void run() {
        try {
            if (!TextUtils.isEmpty(eventName)) {
                EventMessage message = new EventMessage(jsContextId, eventName, customEvent);
                if (message.isValid()) {
                    outer.channel.invokeMethod("emitEvent", message.toArguments(), null);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
