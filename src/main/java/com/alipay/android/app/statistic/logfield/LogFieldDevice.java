/*
 * Device field that collects device, system, network and time values through setters. It joins ten
 * of them, in a fixed order ending with timezone and timestamp, into one string.
 */
package com.alipay.android.app.statistic.logfield;

import com.pnf.dex2jar2;

public class LogFieldDevice extends LogField {

	private String deviceId;
	private String deviceModel;
	private String osVersion;
	private String brand;
	private String screenSize;
	private String locale;
	private String networkType;
	private String carrier;

	private String reserved;
	private String timezone;
	private String timestamp;

	public LogFieldDevice() {
		super("device");
		// Timezone and timestamp start as "-", so those slots are filled even if their setters are
		// never called.
		this.reserved = this.emptyValue;
		this.timezone = this.emptyValue;
		this.timestamp = this.emptyValue;
	}

	/**
	 * @param value
	 */
	public void setDeviceId(String value) {
		// Device id is the first joined value, which joinValues does not escape, so escaping here
		// is the only escaping it gets.
		this.deviceId = escapeValue(value);
	}

	/**
	 * @param value
	 */
	public void setDeviceModel(String value) {
		this.deviceModel = escapeValue(value);
	}

	/**
	 * @param value
	 */
	public void setOsVersion(String value) {
		this.osVersion = value;
	}

	/**
	 * @param value
	 */
	public void setBrand(String value) {
		this.brand = escapeValue(value);
	}

	/**
	 * @param value
	 */
	public void setScreenSize(String value) {
		this.screenSize = value;
	}

	/**
	 * @param value
	 */
	public void setLocale(String value) {
		this.locale = value;
	}

	/**
	 * 设置timezone
	 * 
	 * @param value
	 */
	public void setTimezone(String value) {
		this.timezone = value;
	}

	/**
	 * @param value
	 */
	public void setNetworkType(String value) {
		this.networkType = value;
	}

	/**
	 * @param value
	 */
	public void setCarrier(String value) {
		this.carrier = value;
	}

	/**
	 * 设置时间戳
	 * 
	 * @param value
	 */
	public void setTimestamp(long value) {
		// Stores the decimal text of the long, so 1500 becomes "1500".
		this.timestamp = value + "";
	}

	@Override
	public String build() {
		dex2jar2.mark(dex2jar2.check() ? 1 : 0);
		return joinValues(this.deviceId, this.deviceModel, this.osVersion, this.brand,
				this.screenSize, this.locale, this.networkType, this.carrier, this.timezone,
				this.timestamp);
	}
}
