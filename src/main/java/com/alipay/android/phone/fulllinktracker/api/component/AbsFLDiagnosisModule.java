/*
 * Base for diagnosis modules: the host calls attach to hand over the diagnosis id, a chain point
 * worker, a lazily created Handler and a logger, then drives the onStart, onEnd, onCancel and
 * onError callbacks that subclasses implement. From those callbacks a subclass calls log, which
 * checks its input and posts a runnable to the handler. Both log overloads read the fields set by
 * attach, so attach must come first.
 */
package com.alipay.android.phone.fulllinktracker.api.component;

import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Keep;

import com.alipay.android.phone.fulllinktracker.api.data.FLDiagnosisInfo;
import com.alipay.android.phone.fulllinktracker.api.data.FLFunction;
import com.alipay.android.phone.fulllinktracker.api.util.Lazy;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.LogDiagnosisByFuncRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.LogDiagnosisRunnable;

@Keep
public abstract class AbsFLDiagnosisModule {

	private static final String TAG = "FLink.DMod";
	private IFLLog mLog;
	private String mDiagnosisId;
	private ChainPointWorker mCPWorker;
	private Lazy<Handler> mWorkHandler;

	public final void attach(final String diagnosisId,
			final ChainPointWorker cpWorker, final Lazy<Handler> handler,
			final IFLLog log) {
		mDiagnosisId = diagnosisId;
		mCPWorker = cpWorker;
		mWorkHandler = handler;
		mLog = log;
	}

	/**
	 * Default of 60 seconds; subclasses override to change it.
	 */
	public int getTimeoutInSeconds() {
		return 60;
	}

	public abstract void onStart(final FLDiagnosisInfo info);

	public abstract void onEnd(final FLDiagnosisInfo info);

	public abstract void onCancel(final FLDiagnosisInfo info);

	public abstract void onError(final int type);

	/**
	 * Any null among content, info and info's linkCode, pageId or sourceId only writes an error
	 * and posts nothing. The timestamp is read here on the caller's thread, so time spent in the
	 * handler queue does not shift it.
	 */
	protected final void log(final String content, final FLDiagnosisInfo info) {
		if (null == content || null == info || null == info.linkCode
				|| null == info.pageId || null == info.sourceId) {
			mLog.e(TAG, "log, failed to log, null params.");
			return;
		}
		mWorkHandler.get().post(
				new LogDiagnosisRunnable(mCPWorker, mLog, info.sourceId,
						info.linkCode, mDiagnosisId, content, SystemClock
								.elapsedRealtime()));
	}

	/**
	 * Same checks as the string overload; obj and func go to the runnable as they are instead of a
	 * ready string.
	 */
	protected final <T> void log(final T obj, final FLFunction<T, String> func,
			final FLDiagnosisInfo info) {
		if (null == info || null == obj || null == func || null == info.linkCode
				|| null == info.pageId || null == info.sourceId) {
			mLog.e(TAG, "log, failed to log, null params.");
			return;
		}
		mWorkHandler.get()
				.post(new LogDiagnosisByFuncRunnable<T>(mCPWorker, mLog,
						info.sourceId, info.linkCode, mDiagnosisId, obj, func,
						SystemClock.elapsedRealtime()));
	}

	/**
	 * volatile, so a value set by setClosed on one thread is seen by isClosed on others.
	 */
	private volatile boolean isClosed = false;

	public boolean isClosed() {
		return isClosed;
	}

	public void setClosed(final boolean closed) {
		this.isClosed = closed;
	}
}
