/*
 * Request object for the getWapLoginCookies call. It holds the API name, version, two flags that
 * start true, and the caller's referer, each behind a plain getter and setter.
 * GetWapLoginCookiesBusiness fills only apiReferer and leaves the rest at their defaults.
 */
package com.taobao.login4android.biz.getWapCookies.mtop;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopLoginGetWapLoginCookiesRequest implements IMTOPDataObject{
	/**
	 * The setters can replace these defaults on any instance, and no check is made on the new
	 * values.
	 */
	private String API_NAME = "com.taobao.mtop.login.getWapLoginCookies";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = true;
	private boolean NEED_SESSION = true;
	/**
	 * Public with no accessor and set directly before the request is built; it stays null if the
	 * caller passes null.
	 */
	public String apiReferer;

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


}
