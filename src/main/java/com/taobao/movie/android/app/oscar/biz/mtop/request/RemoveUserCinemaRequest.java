/*
 * Request to remove a liked cinema, given by cinemaId. None of its four config fields has an
 * initializer, so they hold null or false until setApi, setV, setNeedEcode and setNeedSid run; the
 * last two set both flags to true.
 */
package com.taobao.movie.android.app.oscar.biz.mtop.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

/**
 * 删除喜欢
 *
 *
 */
public class RemoveUserCinemaRequest extends BaseRequest {

	public String API_NAME;
	public boolean NEED_ECODE;
	public boolean NEED_SESSION;
	public String VERSION;
	public long cinemaId;


	public RemoveUserCinemaRequest() {
		super();

	}

	@Override
	public void setApi() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		API_NAME = "mtop.film.MtopUserAPI.removeUserCinema";

	}

	@Override
	public void setV() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		VERSION = "5.0";

	}

	@Override
	public void setNeedEcode() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		NEED_ECODE = true;

	}

	@Override
	public void setNeedSid() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		NEED_SESSION = true;

	}

}
