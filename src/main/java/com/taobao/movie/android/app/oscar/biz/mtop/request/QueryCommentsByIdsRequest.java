/*
 * Request for comments looked up by commentId and userId. setApi assigns the API name, and setV
 * re-assigns the "5.0" the initializer already holds, so repeated calls leave the state unchanged.
 * Both flags start true from their initializers, and their setters leave them as they are.
 */
package com.taobao.movie.android.app.oscar.biz.mtop.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

/**
 * 根据评论id获取评论
 *
 */
public class QueryCommentsByIdsRequest extends BaseRequest{
	public String API_NAME;
	public long commentId;
	public long userId;
	public String VERSION = "5.0";
	public boolean NEED_ECODE = true;
	public boolean NEED_SESSION = true;
	public QueryCommentsByIdsRequest() {
		super();
	}
	@Override
	public void setApi() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		API_NAME = "com.taobao.film.wireless.api.MtopCommentAPI.queryCommentsByIds";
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
