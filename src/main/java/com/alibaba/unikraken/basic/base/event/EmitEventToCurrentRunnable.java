/*
 * On run, wraps the event name and payload in an EmitEvent with an empty context id and sends it
 * over the emitter's channel as "emitEventToCurrent", expecting no reply.
 */
package com.alibaba.unikraken.basic.base.event;

import android.text.TextUtils;

class EmitEventToCurrentRunnable implements Runnable {

    final KrakenEventEmitter emitter;
    final String eventName;
    final CustomEvent customEvent;

    EmitEventToCurrentRunnable(KrakenEventEmitter emitter, String eventName, CustomEvent customEvent) {
        this.emitter = emitter;
        this.eventName = eventName;
        this.customEvent = customEvent;
    }

    @Override
    public void run() {
        try {
            // Empty or null names, invalid events and thrown errors all end without a call; errors
            // are only printed.
            if (!TextUtils.isEmpty(eventName)) {
                EmitEvent event = new EmitEvent("", eventName, customEvent);
                if (event.isValid()) {
                    emitter.channel.invokeMethod("emitEventToCurrent", event.toArguments(), null);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
