/*
 * Paged comment-list request for a show, ordered by one of two option constants. Besides the
 * setters it shares with the other requests, it builds its own cache key from a suffix, showId and
 * type. Encoding starts off and session on, both from the initializers.
 */
package com.taobao.movie.android.app.oscar.biz.mtop.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

/**
 * 根据评论排序规则获取评论列表
 *
 */
public class QueryCommentsByOptionRequest extends BaseRequest{
	public String API_NAME;
	public long showId;
	public long lastId;
	/**
	 * Intended to take OPTION_WEIGHT or OPTION_TIME, but nothing here checks the value.
	 */
	public String orderBy;
	public int pageSize;
	public boolean checkFavored;
	public int type;
	public int pageCount;
	public static final String OPTION_WEIGHT="WEIGHT";
	public static final String OPTION_TIME="TIME";
	public String VERSION = "5.0";
	public boolean NEED_ECODE = false;
	public boolean NEED_SESSION = true;
	public QueryCommentsByOptionRequest() {
		super();
	}
	@Override
	public void setApi() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		API_NAME = "mtop.film.MtopCommentAPI.queryCommentsByOption";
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

	/**
	 * 自定义缓存key
	 */
	public String getCacheKey(String suffix) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		// Only showId and type enter the key, so requests that differ only in lastId, orderBy,
		// pageSize or pageCount get the same key. For example, suffix "list", showId 100 and type
		// 2 give "key:list-100-2".
		return "key:" + suffix+"-"+showId+"-"+type;
	}
}
