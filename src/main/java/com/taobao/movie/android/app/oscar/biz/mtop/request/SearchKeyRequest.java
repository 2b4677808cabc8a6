/*
 * Request for search words that carries no query parameters of its own. All four config fields
 * start as null or false, and only the overrides fill them: the API name, version "5.0", and both
 * flags set explicitly to false.
 */
package com.taobao.movie.android.app.oscar.biz.mtop.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

/**
 * 根据关键字查尊
 *
 *
 */
public class SearchKeyRequest extends BaseRequest {

	public String API_NAME;
	public boolean NEED_ECODE;
	public boolean NEED_SESSION;
	public String VERSION;

	public SearchKeyRequest() {
		super();
	}

	@Override
	public void setApi() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		API_NAME = "mtop.film.MtopCinemaAPI.getSearchWords";

	}

	@Override
	public void setV() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		VERSION = "5.0";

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
