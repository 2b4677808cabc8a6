/*
 * Array-mode field named "count" with marker "@@count@@", built as app id, app version, count key
 * and count value. The value is "-" until setCountValue is called, and unset strings also become
 * "-".
 */
package com.alipay.android.app.statistic.logfield;

import com.pnf.dex2jar2;

public class LogFieldCount extends LogField {

	private String appId;
	private String appVersion;
	private String countKey;
	private String countValue;

	public LogFieldCount() {
		super("count");
		this.arrayMode = true;
		this.setCountValue(this.emptyValue);
	}

	/**
	 * @param appId
	 * @param appVersion
	 * @param countKey
	 */
	public LogFieldCount(String appId, String appVersion, String countKey) {
		this();
		this.appId = appId;
		this.appVersion = appVersion;
		this.setCountKey(countKey);
	}

	@Override
	public String build() {
		dex2jar2.mark(dex2jar2.check() ? 1 : 0);
		return joinValues(this.appId, this.appVersion, this.countKey, this.countValue);
	}

	@Override
	public String getMarker() {
		return "@@count@@";
	}

	public void setCountKey(String value) {
		countKey = value;
	}

	public void setCountValue(String value) {
		countValue = value;
	}
}
