/*
 * Provides an inert IFLBackTraceApi. Each wrapper method hands back the very object it received,
 * so tasks, timer tasks and messages run exactly as they would unwrapped. Every lookup or creation
 * method returns null, and isEnabled reports false, so callers must treat a null FLBackTrace as
 * the normal result.
 */
package com.alipay.android.phone.fulllinktracker.internal.core;

import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alipay.android.phone.fulllinktracker.api.backtrace.IFLBackTraceApi;
import com.alipay.android.phone.fulllinktracker.api.data.FLBackTrace;

import java.util.TimerTask;
import java.util.concurrent.Callable;

public class FLBackTraceApiNoImpl implements IFLBackTraceApi {

	/**
	 * The wrappers add no back-trace context; posting the returned object is the same as posting
	 * the original.
	 */
	@Override
	public Runnable wrapperRunnable(Runnable target) {
		return target;
	}

	@Override
	public <V> Callable<V> wrapperCallable(Callable<V> target) {
		return target;
	}

	@Override
	public TimerTask wrapperTimerTask(TimerTask target) {
		return target;
	}

	@Override
	public Message wrapperMessage(Message target) {
		return target;
	}

	/**
	 * Null is returned for any message, including one wrapped by another implementation.
	 */
	@Override
	public FLBackTrace unwrapperFromMessage(Message message) {
		return null;
	}

	/**
	 * Returns null even when a non-null back trace is passed in.
	 */
	@Override
	public FLBackTrace deployTraceData(@Nullable FLBackTrace backTrace) {
		return null;
	}

	@Override
	public void undeployTraceData(FLBackTrace backTrace) {

	}

	@Override
	public boolean isEnabled() {
		return false;
	}

	@Override
	public FLBackTrace findBackTrace() {
		return null;
	}

	@Override
	public FLBackTrace autoCreateBackTrace() {
		return null;
	}

	/**
	 * Both createBackTrace overloads ignore their arguments and return null.
	 */
	@Override
	public FLBackTrace createBackTrace(@NonNull String originPageId,
	    @NonNull String originUserInfo) {
		return null;
	}

	@Override
	public FLBackTrace createBackTrace(@NonNull String entrance, @NonNull String pageId,
	    StackTraceElement caller, @Nullable FLBackTrace parent) {
		return null;
	}
}
