/*
 * Request to post a reply to a comment, addressed by rootCommentId and parentId, carrying the
 * content, a nickname and platform 4. The version and both flags come from the initializers. setV
 * writes "5.0" again, and the flag setters change nothing.
 */
package com.taobao.movie.android.app.oscar.biz.mtop.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

/**
 * 回复评论
 */
public class ReplyCommentRequest extends BaseRequest{
	public String API_NAME;
	public long rootCommentId;
	public long parentId;
	public String content;
	public String nickName;
	/**
	 * The value 4 matches the platform default of the other requests in this package that carry a
	 * platform.
	 */
	public int platform = 4;
	public String VERSION = "5.0";
	public boolean NEED_ECODE = true;
	public boolean NEED_SESSION = true;
	public ReplyCommentRequest() {
		super();
	}
	@Override
	public void setApi() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		API_NAME = "mtop.film.MtopCommentAPI.replyComment";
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
