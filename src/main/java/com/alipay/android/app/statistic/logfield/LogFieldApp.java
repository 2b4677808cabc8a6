/*
 * App field whose build output has five slots: app id, app version, then three padding slots
 * holding the empty-value marker. An unset id or version also becomes "-".
 */
package com.alipay.android.app.statistic.logfield;

import com.pnf.dex2jar2;

public class LogFieldApp extends LogField {

	private String padding;
	private String appId;
	private String appVersion;

	public LogFieldApp() {
		super("app");
		padding = this.emptyValue;
	}

	/**
	 * @param appId
	 * @param appVersion
	 */
	public LogFieldApp(String appId, String appVersion) {
		this();
		this.appId = appId;
		this.appVersion = appVersion;
	}

	/**
	 * @return
	 */
	@Override
	public String build() {
		dex2jar2.mark(dex2jar2.check() ? 1 : 0);
		return joinValues(this.appId, this.appVersion, padding, padding, padding);
	}

	/**
	 * @return
	 */
	@Override
	public int getPriority() {
		return 0;
	}
}
