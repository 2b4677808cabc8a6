/*
 * Request object for the loginByKey call at version 2.0. Its fields hold the API name, version,
 * session and encoding flags, two reply options and the login inputs, each behind a plain getter
 * and setter with no checks. LoginByKeyBusiness sets only key, type, needCookie and needSSOToken.
 * So unless another caller sets them, deviceKey, apdid and umidToken stay null, userId stays 0 and
 * both upper-case flags stay false.
 */
package com.taobao.login4android.biz.loginByKey.mtop;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopLoginLoginByKeyRequest implements IMTOPDataObject{
	private String API_NAME = "com.taobao.mtop.login.loginByKey";
	private String VERSION = "2.0";
	/**
	 * Both false here, unlike the cookies request, where both start true.
	 */
	private boolean NEED_ECODE = false;
	private boolean NEED_SESSION = false;
	/**
	 * Reply options that both default to false; LoginByKeyBusiness switches both on before
	 * sending.
	 */
	private boolean needCookie = false;
	/**
	 * Null means no device key is supplied; LoginByKeyBusiness never sets it.
	 */
	private String deviceKey = null;
	private boolean needSSOToken = false;
	/**
	 * Identity fields that default to null or 0, meaning not supplied; LoginByKeyBusiness fills
	 * none of them.
	 */
	private String apdid = null;
	private String umidToken = null;
	private long userId = 0;
	/**
	 * Held as a long; LoginByKeyBusiness passes an int, which widens without loss, so 3 becomes
	 * 3L.
	 */
	private long type = 0;
	/**
	 * The key string to log in with, stored as given, null included.
	 */
	private String key = null;

	public String getAPI_NAME() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return API_NAME;
	}
	public void setAPI_NAME(String aPI_NAME) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		API_NAME = aPI_NAME;
	}
	public String getVERSION() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return VERSION;
	}
	public void setVERSION(String vERSION) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		VERSION = vERSION;
	}
	public boolean isNEED_ECODE() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return NEED_ECODE;
	}
	public void setNEED_ECODE(boolean nEED_ECODE) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		NEED_ECODE = nEED_ECODE;
	}
	public boolean isNEED_SESSION() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return NEED_SESSION;
	}
	public void setNEED_SESSION(boolean nEED_SESSION) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		NEED_SESSION = nEED_SESSION;
	}
	public boolean isNeedCookie() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return needCookie;
	}
	public void setNeedCookie(boolean needCookie) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		this.needCookie = needCookie;
	}
	public String getDeviceKey() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return deviceKey;
	}
	public void setDeviceKey(String deviceKey) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		this.deviceKey = deviceKey;
	}
	public boolean isNeedSSOToken() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return needSSOToken;
	}
	public void setNeedSSOToken(boolean needSSOToken) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		this.needSSOToken = needSSOToken;
	}
	public String getApdid() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return apdid;
	}
	public void setApdid(String apdid) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		this.apdid = apdid;
	}
	public String getUmidToken() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return umidToken;
	}
	public void setUmidToken(String umidToken) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		this.umidToken = umidToken;
	}
	public long getUserId() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return userId;
	}
	public void setUserId(long userId) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		this.userId = userId;
	}
	public long getType() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return type;
	}
	/**
	 * Accepts any long; no range of valid types is enforced here.
	 */
	public void setType(long type) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		this.type = type;
	}
	public String getKey() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return key;
	}
	/**
	 * Stores the reference as passed; a later call replaces it before the request is built.
	 */
	public void setKey(String key) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		this.key = key;
	}
	
}
