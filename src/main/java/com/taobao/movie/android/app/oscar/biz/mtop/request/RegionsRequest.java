/*
 * Request for hot and all regions that extends the integration BaseRequest, not the same-package
 * BaseRequest the other requests here use. It keeps its API name, version and flags in private
 * fields with getters and setters, not setApi-style overrides. The defaults come from
 * initializers: no encoding, no session, platform 4, and activityid and itemid set to 0. Each
 * accessor makes the probe call and then reads or writes only its own field, so a caller can
 * change the API name or version per instance.
 */
package com.taobao.movie.android.app.oscar.biz.mtop.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

/**
 * 获取热门及全部地区
 */
public class RegionsRequest extends com.taobao.movie.android.integration.common.mtop.request.BaseRequest{

	private String API_NAME = "mtop.film.MtopRegionAPI.getHotAndAllRegion";
	private String VERSION = "5.0";
	private boolean NEED_ECODE = false;
	private boolean NEED_SESSION = false;

	/**
	 *  platform：平台类型 
	 */
	public long platform = 4;

	public String getAPI_NAME() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return API_NAME;
	}

	public String getVERSION() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return VERSION;
	}

	public boolean isNEED_ECODE() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return NEED_ECODE;
	}
	
	public boolean isNEED_SESSION() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return NEED_SESSION;
	}
	
	public void setNEED_ECODE(boolean nEED_ECODE) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		NEED_ECODE = nEED_ECODE;
	}
	public void setAPI_NAME(String aPI_NAME) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		API_NAME = aPI_NAME;
	}

	public void setVERSION(String vERSION) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		VERSION = vERSION;
	}

	public void setNEED_SESSION(boolean nEED_SESSION) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		NEED_SESSION = nEED_SESSION;
	}

	public long getPlatform() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return platform;
	}

	public void setPlatform(long platform) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.platform = platform;
	}

	public long getActivityid() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return activityid;
	}

	public void setActivityid(long activityid) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.activityid = activityid;
	}

	/**
	 * Declared after its accessors, which Java allows for fields. Its initializer of 0 holds until
	 * setActivityid assigns a value.
	 */
	private long activityid = 0;
	
	public void setItemid(long itemid){
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.itemid = itemid;
	}
	
	public long getItemid() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return itemid;
	}
	
	/**
	 * Follows the same pattern as activityid: it stays 0 until setItemid assigns a value.
	 */
	private long itemid = 0;


}
