/*
 * Holds one parsed statistics record as plain string fields, filled either one at a time through
 * setters or all at once by initWithString. initWithString splits a "||"-separated line and picks
 * a layout by field count. With 37 fields they map in order starting at version. With 38 there is
 * an extra leading ip and every other field shifts right by one. Any other count yields null.
 */
package com.taobao.statistic;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class UTEventObj {

	/**
	 * Field 22 of a 37-field record, 23 of a 38-field one.
	 */
	private String sdkVersion;
	/**
	 * Field 29 of a 37-field record, 30 of a 38-field one.
	 */
	private String recordDate;
	/**
	 * Field 30 of a 37-field record, 31 of a 38-field one.
	 */
	private String recordTimestamp;
	/**
	 * Field 32 of a 37-field record, 33 of a 38-field one.
	 */
	private String eventID;
	/**
	 * Field 0 of a 37-field record, 1 of a 38-field one.
	 */
	private String version;
	/**
	 * Field 1 of a 37-field record, 2 of a 38-field one.
	 */
	private String imei;
	/**
	 * Field 2 of a 37-field record, 3 of a 38-field one.
	 */
	private String imsi;
	/**
	 * Set only from a 38-field record, where it is field 0; a 37-field record leaves it null.
	 */
	private String ip;
	/**
	 * Field 3 of a 37-field record, 4 of a 38-field one.
	 */
	private String brand;
	/**
	 * Field 4 of a 37-field record, 5 of a 38-field one.
	 */
	private String cpu;
	/**
	 * Field 5 of a 37-field record, 6 of a 38-field one.
	 */
	private String deviceID;
	/**
	 * Field 6 of a 37-field record, 7 of a 38-field one.
	 */
	private String deviceModel;
	/**
	 * Field 7 of a 37-field record, 8 of a 38-field one.
	 */
	private String resolution;
	/**
	 * Field 8 of a 37-field record, 9 of a 38-field one.
	 */
	private String carrier;
	/**
	 * Field 9 of a 37-field record, 10 of a 38-field one.
	 */
	private String access;
	/**
	 * Field 10 of a 37-field record, 11 of a 38-field one.
	 */
	private String accessSubtype;
	/**
	 * Field 11 of a 37-field record, 12 of a 38-field one.
	 */
	private String channel;
	/**
	 * Field 12 of a 37-field record, 13 of a 38-field one.
	 */
	private String appKey;
	/**
	 * Field 13 of a 37-field record, 14 of a 38-field one.
	 */
	private String appVersion;
	/**
	 * Field 15 of a 37-field record, 16 of a 38-field one, so in the line it comes after
	 * longLongUsernick.
	 */
	private String userNick;
	/**
	 * Field 14 of a 37-field record, 15 of a 38-field one, one position before userNick.
	 */
	private String longLongUsernick;
	/**
	 * Field 16 of a 37-field record, 17 of a 38-field one.
	 */
	private String phoneNumber;
	/**
	 * Field 17 of a 37-field record, 18 of a 38-field one.
	 */
	private String country;
	/**
	 * Field 18 of a 37-field record, 19 of a 38-field one.
	 */
	private String language;
	/**
	 * Field 19 of a 37-field record, 20 of a 38-field one.
	 */
	private String os;
	/**
	 * Field 20 of a 37-field record, 21 of a 38-field one.
	 */
	private String osVersion;
	/**
	 * Field 21 of a 37-field record, 22 of a 38-field one.
	 */
	private String sdkType;
	/**
	 * Field 23 of a 37-field record, 24 of a 38-field one.
	 */
	private String sessionId;
	/**
	 * Field 24 of a 37-field record, 25 of a 38-field one.
	 */
	private String utdid;
	/**
	 * Field 25 of a 37-field record, 26 of a 38-field one.
	 */
	private String reserve3;
	/**
	 * Field 26 of a 37-field record, 27 of a 38-field one.
	 */
	private String reserve4;
	/**
	 * Field 27 of a 37-field record, 28 of a 38-field one.
	 */
	private String reserve5;
	/**
	 * Field 28 of a 37-field record, 29 of a 38-field one.
	 */
	private String reserves;
	/**
	 * Field 31 of a 37-field record, 32 of a 38-field one.
	 */
	private String page;
	/**
	 * Field 33 of a 37-field record, 34 of a 38-field one.
	 */
	private String arg1;
	/**
	 * Field 34 of a 37-field record, 35 of a 38-field one.
	 */
	private String arg2;
	/**
	 * Field 35 of a 37-field record, 36 of a 38-field one.
	 */
	private String arg3;
	/**
	 * The last field, 36 or 37, so it also holds everything the split limit leaves unsplit at the
	 * end of the line.
	 */
	private String args;

	/**
	 * Leaves every field null until a setter or initWithString fills it.
	 */
	public UTEventObj() {
	}

	public String getAccess() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return access;
	}

	/**
	 * Setters store the value as given with no checks, so null or empty strings pass straight
	 * through.
	 */
	public void setAccess(String access) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.access = access;
	}

	public String getAccessSubtype() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return accessSubtype;
	}

	public void setAccessSubtype(String accessSubtype) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.accessSubtype = accessSubtype;
	}

	public String getChannel() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return channel;
	}

	public void setChannel(String channel) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.channel = channel;
	}

	public String getAppKey() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return appKey;
	}

	public void setAppKey(String appKey) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.appKey = appKey;
	}

	public String getAppVersion() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.appVersion = appVersion;
	}

	public String getUserNick() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return userNick;
	}

	public void setUserNick(String userNick) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.userNick = userNick;
	}

	public String getPhoneNumber() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.phoneNumber = phoneNumber;
	}

	public String getCountry() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return country;
	}

	public void setCountry(String country) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.country = country;
	}

	public String getLanguage() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return language;
	}

	public void setLanguage(String language) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.language = language;
	}

	public String getOs() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return os;
	}

	public void setOs(String os) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.os = os;
	}

	public String getOsVersion() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return osVersion;
	}

	public void setOsVersion(String osVersion) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.osVersion = osVersion;
	}

	public String getSdkType() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return sdkType;
	}

	public void setSdkType(String sdkType) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.sdkType = sdkType;
	}

	public String getSessionId() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.sessionId = sessionId;
	}

	public String getUtdid() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return utdid;
	}

	public void setUtdid(String utdid) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.utdid = utdid;
	}

	public String getReserve3() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return reserve3;
	}

	public void setReserve3(String reserve3) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.reserve3 = reserve3;
	}

	public String getReserve4() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return reserve4;
	}

	public void setReserve4(String reserve4) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.reserve4 = reserve4;
	}

	public String getReserve5() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return reserve5;
	}

	public void setReserve5(String reserve5) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.reserve5 = reserve5;
	}

	public String getReserves() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return reserves;
	}

	public void setReserves(String reserves) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.reserves = reserves;
	}

	public String getPage() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return page;
	}

	public void setPage(String page) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.page = page;
	}

	public String getArg1() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return arg1;
	}

	public void setArg1(String arg1) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.arg1 = arg1;
	}

	public String getArg2() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return arg2;
	}

	public void setArg2(String arg2) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.arg2 = arg2;
	}

	public String getArg3() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return arg3;
	}

	public void setArg3(String arg3) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.arg3 = arg3;
	}

	public String getArgs() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return args;
	}

	public void setArgs(String args) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.args = args;
	}

	public String getIp() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return ip;
	}

	public void setIp(String ip) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.ip = ip;
	}

	public String getLongLongUsernick() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return longLongUsernick;
	}

	public void setLongLongUsernick(String longLongUsernick) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.longLongUsernick = longLongUsernick;
	}

	public String getSdkVersion() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return sdkVersion;
	}

	public void setSdkVersion(String sdkVersion) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.sdkVersion = sdkVersion;
	}

	public String getRecordDate() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return recordDate;
	}

	public void setRecordDate(String recordDate) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.recordDate = recordDate;
	}

	public String getRecordTimestamp() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return recordTimestamp;
	}

	public void setRecordTimestamp(String recordTimestamp) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.recordTimestamp = recordTimestamp;
	}

	public String getEventID() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return eventID;
	}

	public void setEventID(String eventID) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.eventID = eventID;
	}

	public String getVersion() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return version;
	}

	public void setVersion(String version) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.version = version;
	}

	public String getImei() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return imei;
	}

	public void setImei(String imei) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.imei = imei;
	}

	public String getImsi() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return imsi;
	}

	public void setImsi(String imsi) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.imsi = imsi;
	}

	public String getBrand() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return brand;
	}

	public void setBrand(String brand) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.brand = brand;
	}

	public String getCpu() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return cpu;
	}

	public void setCpu(String cpu) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.cpu = cpu;
	}

	public String getDeviceID() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return deviceID;
	}

	public void setDeviceID(String deviceID) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.deviceID = deviceID;
	}

	public String getDeviceModel() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return deviceModel;
	}

	public void setDeviceModel(String deviceModel) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.deviceModel = deviceModel;
	}

	public String getResolution() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return resolution;
	}

	public void setResolution(String resolution) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.resolution = resolution;
	}

	public String getCarrier() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return carrier;
	}

	public void setCarrier(String carrier) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		this.carrier = carrier;
	}

	/**
	 * Builds a new object from one line, or returns null when the field count matches neither
	 * layout; a null line throws NullPointerException from split.
	 */
	public static UTEventObj initWithString(String string) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		UTEventObj obj = null;
		// The pipes are escaped because a bare | is regex alternation, which would match the empty
		// string and split between every character. The limit caps the result at 38 elements.
		// Everything after the 37th separator, including any further "||", stays in the last
		// element and ends up in args. A positive limit also keeps trailing empty fields, so a
		// record ending in "||" still counts its empty last field. Fewer separators give a shorter
		// array; "a||b" splits into 2 elements and the result is null.
		String[] paramsArray = string.split("\\|\\|", 38);
		// Layout without ip: field 0 is version and the last field, 36, is args, while ip stays
		// null.
		if (paramsArray.length == 37) {
			obj = new UTEventObj();
			obj.setVersion(paramsArray[0]);
			obj.setImei(paramsArray[1]);
			obj.setImsi(paramsArray[2]);
			obj.setBrand(paramsArray[3]);
			obj.setCpu(paramsArray[4]);
			obj.setDeviceID(paramsArray[5]);
			obj.setDeviceModel(paramsArray[6]);
			obj.setResolution(paramsArray[7]);
			obj.setCarrier(paramsArray[8]);
			obj.setAccess(paramsArray[9]);
			obj.setAccessSubtype(paramsArray[10]);
			obj.setChannel(paramsArray[11]);
			obj.setAppKey(paramsArray[12]);
			obj.setAppVersion(paramsArray[13]);
			// Field 14 goes to longLongUsernick and field 15 to userNick; swapping these two lines
			// would silently exchange the values.
			obj.setLongLongUsernick(paramsArray[14]);
			obj.setUserNick(paramsArray[15]);
			obj.setPhoneNumber(paramsArray[16]);
			obj.setCountry(paramsArray[17]);
			obj.setLanguage(paramsArray[18]);
			obj.setOs(paramsArray[19]);
			obj.setOsVersion(paramsArray[20]);
			obj.setSdkType(paramsArray[21]);
			obj.setSdkVersion(paramsArray[22]);
			obj.setSessionId(paramsArray[23]);
			obj.setUtdid(paramsArray[24]);
			obj.setReserve3(paramsArray[25]);
			obj.setReserve4(paramsArray[26]);
			obj.setReserve5(paramsArray[27]);
			obj.setReserves(paramsArray[28]);
			// Record date and timestamp sit at 29 and 30, directly after the reserve fields and
			// before page and eventID.
			obj.setRecordDate(paramsArray[29]);
			obj.setRecordTimestamp(paramsArray[30]);
			obj.setPage(paramsArray[31]);
			obj.setEventID(paramsArray[32]);
			obj.setArg1(paramsArray[33]);
			obj.setArg2(paramsArray[34]);
			obj.setArg3(paramsArray[35]);
			obj.setArgs(paramsArray[36]);
		} else if (paramsArray.length == 38) {
			obj = new UTEventObj();
			obj.setIp(paramsArray[0]);
			obj.setVersion(paramsArray[1]);
			obj.setImei(paramsArray[2]);
			obj.setImsi(paramsArray[3]);
			obj.setBrand(paramsArray[4]);
			obj.setCpu(paramsArray[5]);
			obj.setDeviceID(paramsArray[6]);
			obj.setDeviceModel(paramsArray[7]);
			obj.setResolution(paramsArray[8]);
			obj.setCarrier(paramsArray[9]);
			obj.setAccess(paramsArray[10]);
			obj.setAccessSubtype(paramsArray[11]);
			obj.setChannel(paramsArray[12]);
			obj.setAppKey(paramsArray[13]);
			obj.setAppVersion(paramsArray[14]);
			obj.setLongLongUsernick(paramsArray[15]);
			obj.setUserNick(paramsArray[16]);
			obj.setPhoneNumber(paramsArray[17]);
			obj.setCountry(paramsArray[18]);
			obj.setLanguage(paramsArray[19]);
			obj.setOs(paramsArray[20]);
			obj.setOsVersion(paramsArray[21]);
			obj.setSdkType(paramsArray[22]);
			obj.setSdkVersion(paramsArray[23]);
			obj.setSessionId(paramsArray[24]);
			obj.setUtdid(paramsArray[25]);
			obj.setReserve3(paramsArray[26]);
			obj.setReserve4(paramsArray[27]);
			obj.setReserve5(paramsArray[28]);
			obj.setReserves(paramsArray[29]);
			obj.setRecordDate(paramsArray[30]);
			obj.setRecordTimestamp(paramsArray[31]);
			obj.setPage(paramsArray[32]);
			obj.setEventID(paramsArray[33]);
			obj.setArg1(paramsArray[34]);
			obj.setArg2(paramsArray[35]);
			obj.setArg3(paramsArray[36]);
			obj.setArgs(paramsArray[37]);
		} else {
			// Only fewer than 37 fields reach this branch, because the limit of 38 stops the split
			// from ever producing more.
			obj = null;
		}
		return obj;
	}
}
