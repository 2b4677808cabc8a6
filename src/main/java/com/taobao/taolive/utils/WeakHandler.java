/*
 * A main-looper Handler that passes each message to an IHandler held only by weak reference.
 * Pending messages do not keep the target alive, and messages that arrive after it is collected
 * are dropped.
 */
package com.taobao.taolive.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
	private WeakReference<IHandler> handlerRef;

	public WeakHandler(IHandler handler) {
		super(Looper.getMainLooper());
		handlerRef = new WeakReference<IHandler>(handler);
	}

	@Override
	public void handleMessage(Message msg) {
		if (handlerRef != null) {
			IHandler runner = handlerRef.get();
			if (runner != null) {
				runner.handleMessage(msg);
			}
		}
	}
}
