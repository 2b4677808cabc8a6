package com.alipay.android.app.statistic.logfield;

import com.pnf.dex2jar2;

/**
 * A single SDK field; a later one replaces it in a record.
 */
public class LogFieldSDK extends LogField {

	private String sdkName;
	private String sdkVersion;
	private String sdkBuild;
	private String sdkChannel;
	private String sdkExtra;
	private String sdkSession;
	private String padding;

	public LogFieldSDK() {
		super("sdk");
		this.padding = this.emptyValue;
	}

	@Override
	public String build() {
		dex2jar2.mark(dex2jar2.check() ? 1 : 0);
		// Nine columns: six values then three "-" fillers. Unset values print as "-".
		return joinValues(this.sdkName, this.sdkVersion, this.sdkBuild, this.sdkChannel,
				this.sdkExtra, this.sdkSession, padding, padding, padding);
	}

	/**
	 * @param sdkName
	 */
	public void setSdkName(String sdkName) {
		this.sdkName = sdkName;
	}

	/**
	 * @param sdkVersion
	 *            the sdkVersion to set
	 */
	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	/**
	 * @param sdkBuild
	 *            the sdkBuild to set
	 */
	public void setSdkBuild(String sdkBuild) {
		this.sdkBuild = sdkBuild;
	}

	/**
	 * @param sdkChannel
	 *            the sdkChannel to set
	 */
	public void setSdkChannel(String sdkChannel) {
		this.sdkChannel = sdkChannel;
	}

	/**
	 * @param sdkExtra
	 *            the sdkExtra to set
	 */
	public void setSdkExtra(String sdkExtra) {
		this.sdkExtra = sdkExtra;
	}

	/**
	 * @param sdkSession
	 *            the sdkSession to set
	 */
	public void setSdkSession(String sdkSession) {
		this.sdkSession = sdkSession;
	}
}
