/*
 * Request for the seats of one schedule, identified by a string schedule id plus an activity tag.
 * Its config fields are private and have no initializers, so only the overrides fill them: version
 * "4.0", encoding off and session on.
 */
package com.taobao.movie.android.app.oscar.biz.mtop.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

public class SeatsQuryRequest extends BaseRequest {
	/**
	 * Private like the other three config fields, and no getter in this class exposes any of them.
	 */
	private String API_NAME;
	private boolean NEED_ECODE;
	private boolean NEED_SESSION;
	private String VERSION;
	/**
	 * 排期id
	 */
	public String scheduleid;
	/**
	 * 活动标识
	 */
	public String actTag;

	public SeatsQuryRequest() {
		super();
	}

	@Override
	public void setApi() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		API_NAME = "mtop.film.MtopSeatAPI.getSeatsByScheduleId";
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
		NEED_SESSION = true;
	}

}
