/*
 * Packages a named event, its target JS context id and payload, and on run sends them over the
 * emitter's channel as an "emitEvent" call with no reply handler.
 */
package com.alibaba.unikraken.basic.base.event;

import android.text.TextUtils;

class EmitEventRunnable implements Runnable {

    final KrakenEventEmitter emitter;
    final String eventName;
    final String jsContextId;
    final CustomEvent customEvent;

    EmitEventRunnable(KrakenEventEmitter emitter, String eventName, String jsContextId, CustomEvent customEvent) {
        this.emitter = emitter;
        this.eventName = eventName;
        this.jsContextId = jsContextId;
        this.customEvent = customEvent;
    }

    @Override
    public void run() {
        try {
            // Empty or null names are dropped without building an event; invalid events are
            // dropped too, and any failure is only printed.
            if (!TextUtils.isEmpty(eventName)) {
                EmitEvent event = new EmitEvent(jsContextId, eventName, customEvent);
                if (event.isValid()) {
                    emitter.channel.invokeMethod("emitEvent", event.toArguments(), null);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
