/*
 * Owns the Flutter method channel "unikraken.plugins/event_dispatcher", which EventEmitTask also
 * sends through. dispatchEvent wraps the send in a runnable. That runnable builds an EventMessage
 * with an empty context id and calls "emitEventToCurrent" when the name is non-empty and the
 * message is valid. The runnable runs directly when the caller is on the main thread; otherwise it
 * is posted to a main-looper Handler. Calls arriving on the channel are accepted and ignored.
 */
package com.alibaba.unikraken.basic.base.event;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class KrakenEventEmitter implements MethodChannel.MethodCallHandler {
    final MethodChannel channel;


    KrakenEventEmitter(BinaryMessenger binaryMessenger) {
        channel = new MethodChannel(binaryMessenger, "unikraken.plugins/event_dispatcher");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    }

    /**
     * Created lazily on the first dispatch made off the main thread, then reused.
     */
    private Handler mainHandler;

    @UiThread
    public void dispatchEvent(String eventName, KrakenCustomEvent customEvent) {
        try {
            final String type = eventName;
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        if(!TextUtils.isEmpty(type)) {
                            EventMessage message = new EventMessage("", type, customEvent);
                            if (message.isValid()) {
                                channel.invokeMethod("emitEventToCurrent", message.toArguments(),null);
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            };
            // Events are always sent on the main thread
            if (Looper.myLooper() != Looper.getMainLooper()) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
                mainHandler.post(runnable);
            } else {
                // The caller is already on the main thread, so the event is sent before
                // dispatchEvent returns.
                runnable.run();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
