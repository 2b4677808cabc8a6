package com.alipay.android.phone.fulllinktracker.api.component;

import android.support.annotation.Keep;

import com.alipay.android.phone.fulllinktracker.api.data.FLDiagnosisInfo;

import java.util.Map;

/**
 * A diagnosis module that watches a page between its start and end for exceptions; its result is
 * added to each exception that is logged. Callbacks are empty defaults; getResult returns null
 * unless overridden.
 */
@Keep
public abstract class AbsFLExceptionDiagnosisModule {

	/**
	 * Stays null until attach is called.
	 */
	private String mDiagnosisId;

	public final void attach(final String diagnosisId) {
		mDiagnosisId = diagnosisId;
	}

	public final String getDiagnosisId() {
		return mDiagnosisId;
	}

	public void onStart(FLDiagnosisInfo info) {
	}

	public void onEnd(FLDiagnosisInfo info) {
	}

	public Map<String, String> getResult() {
		return null;
	}
}
