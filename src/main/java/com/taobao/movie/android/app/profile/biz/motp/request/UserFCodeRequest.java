/*
 * Requests the user's valid fcode entries and carries no parameters beyond the endpoint, version
 * and flag fields.
 */
package com.taobao.movie.android.app.profile.biz.motp.request;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class UserFCodeRequest extends BaseRequest{

	public String API_NAME = "mtop.film.mtopfcodeapi.getuservalidfcode";
	public String VERSION = "6.4";
	public boolean NEED_ECODE = true;
	public boolean NEED_SESSION = true;

}
