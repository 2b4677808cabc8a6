/*
 * Array-mode field named "pref" with marker "@@pref@@", built as app id, app version, preference
 * value and a "-" padding slot.
 */
package com.alipay.android.app.statistic.logfield;

import com.pnf.dex2jar2;

public class LogFieldPref extends LogField {

	private String padding;
	private String appId;
	private String appVersion;
	private String prefValue;

	public LogFieldPref() {
		super("pref");
		this.arrayMode = true;
		this.padding = this.emptyValue;
	}

	/**
	 * @param appId
	 * @param appVersion
	 * @param prefValue
	 */
	public LogFieldPref(String appId, String appVersion, String prefValue) {
		this();
		this.appId = appId;
		this.appVersion = appVersion;
		this.setPrefValue(prefValue);
	}

	@Override
	public String build() {
		dex2jar2.mark(dex2jar2.check() ? 1 : 0);
		return joinValues(this.appId, this.appVersion, this.prefValue, this.padding);
	}

	@Override
	public String getMarker() {
		return "@@pref@@";
	}

	public void setPrefValue(String value) {
		// The value is escaped here when set. Because it is not the first slot, it also passes
		// through escapeValue in joinValues at build time.
		value = escapeValue(value);
		prefValue = value;
	}
}
