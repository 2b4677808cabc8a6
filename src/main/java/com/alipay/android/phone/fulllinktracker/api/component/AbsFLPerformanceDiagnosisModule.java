/*
 * Base for performance diagnosis modules: attach stores the diagnosis id that getDiagnosisId
 * returns, and every callback has an empty default, so a subclass overrides only the events it
 * needs.
 */
package com.alipay.android.phone.fulllinktracker.api.component;

import android.support.annotation.Keep;

import com.alipay.android.phone.fulllinktracker.api.data.FLPage;

@Keep
public abstract class AbsFLPerformanceDiagnosisModule {

	public static final int CANCEL_CODE_EVICTION = 1;
	public static final int PAGE_END_TYPE_FRAMEWORK = 1;
	public static final int PAGE_END_TYPE_H5_FRAMEWORK = 2;
	public static final int PAGE_END_TYPE_BIZ = 3;

	private String mDiagnosisId;

	public final void attach(final String diagnosisId) {
		mDiagnosisId = diagnosisId;
	}

	public final String getDiagnosisId() {
		return mDiagnosisId;
	}

	public void onAppStart(String pageId, String appId, long elapsedRealtime) {
	}

	public void onPageStart(String appId, long elapsedRealtime) {
	}

	public void onSetPageInfo(String pageId, FLPage info) {
	}

	public void onStub(String appId, String pageId, long elapsedRealtime) {
	}

	public void onCost(String key, String appId, long elapsedRealtime) {
	}

	public void onCostStart(String key, String appId, long elapsedRealtime) {
	}

	public void onCostEnd(String key, String appId, long elapsedRealtime) {
	}

	public void onFrameworkFinished(String appId, long elapsedRealtime) {
	}

	public void onPageEnd(String appId, long elapsedRealtime, int type) {
	}

	public void onCancel(String appId, int code) {
	}

	/**
	 * Default returns null; a subclass overrides it to return a string for appId.
	 */
	public String onReport(final String appId) {
		return null;
	}
}
