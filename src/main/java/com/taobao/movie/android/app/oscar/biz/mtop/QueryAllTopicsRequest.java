/*
 * Fetches all topics with no parameters of its own, only version 6.8 and a required session.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class QueryAllTopicsRequest extends BaseRequest {
	public String API_NAME = "mtop.film.mtoptopicapi.querytopicofall";
	public String VERSION = "6.8";
	public boolean NEED_ECODE = false;
	public boolean NEED_SESSION = true;
}
