/*
 * Request for a show's schedules at a cinema over a span of days, 50 by default, using version
 * "4.0". The session initializer is true, but setNeedSid sets it to false, so the final value
 * depends on whether that setter has run.
 */
package com.taobao.movie.android.app.oscar.biz.mtop.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

/**
 * 获得排期
 */
public class ScheduleRequest extends BaseRequest{
	public String API_NAME;
	/**
	 * Unlike the flags, this field has no initializer; only setV assigns it, to "4.0".
	 */
	public String VERSION;
	public long showid;
	public long cinemaid;
	public long activityid;
	public int days = 50;
	public boolean NEED_ECODE = false;
	public boolean NEED_SESSION = true;
	public ScheduleRequest() {
		super();
	}
	@Override
	public void setApi() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		API_NAME = "mtop.film.MtopScheduleAPI.getSchedulesByDays";
	}
	@Override
	public void setV() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		VERSION = "4.0";
	}
	@Override
	public void setNeedEcode() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		NEED_ECODE = false;
	}
	@Override
	public void setNeedSid() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		NEED_SESSION = false;
	}

}
