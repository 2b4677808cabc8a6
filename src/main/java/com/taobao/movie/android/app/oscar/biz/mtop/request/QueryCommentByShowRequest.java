/*
 * Request that fetches the current user's comment for one show, chosen by showId and type. setApi
 * assigns the API name, while the version and both flags come from the field initializers; setV
 * writes the same "5.0" again.
 */
package com.taobao.movie.android.app.oscar.biz.mtop.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

/**
 * 根据showid 获取当用户评论
 *
 */
public class QueryCommentByShowRequest extends BaseRequest{
	/**
	 * It has no initializer, and setApi is the only code here that assigns it.
	 */
	public String API_NAME;
	public long showId;
	public int type;
	public String VERSION = "5.0";
	public boolean NEED_ECODE = true;
	public boolean NEED_SESSION = true;
	public QueryCommentByShowRequest() {
		super();
	}
	@Override
	public void setApi() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		API_NAME = "mtop.film.MtopCommentAPI.queryUserCommentByShow";
	}
	@Override
	public void setV() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		VERSION = "5.0";
	}
	@Override
	public void setNeedEcode() {
		// NEED_ECODE 由字段初始值设定
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
	}
	@Override
	public void setNeedSid() {
		// NEED_SESSION 由字段初始值设定
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
	}

}
