/*
 * Request to edit an existing comment by commentId, sending a new subject, content and remark
 * value. setApi assigns the API name. The version and both flags, which are true, come from the
 * initializers, and setV and the flag setters leave them as they are.
 */
package com.taobao.movie.android.app.oscar.biz.mtop.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

/**
 * 修改评论
 *
 */
public class UpdateCommentRequest extends BaseRequest{
	public String API_NAME;
	public long commentId;
	public String subject;
	public String content;
	public int remark;
	public String VERSION = "5.0";
	public boolean NEED_ECODE = true;
	public boolean NEED_SESSION = true;
	public UpdateCommentRequest() {
		super();
	}
	@Override
	public void setApi() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		API_NAME = "mtop.film.MtopCommentAPI.updateComment";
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
