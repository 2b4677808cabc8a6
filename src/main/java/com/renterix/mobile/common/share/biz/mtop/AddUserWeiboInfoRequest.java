/*
 * Holds the Weibo access token, refresh token, expiry, user id and remindIn sent to the
 * addUserWeiboInfo API, which is called with NEED_ECODE and NEED_SESSION both true.
 */
package com.renterix.mobile.common.share.biz.mtop;

import com.taobao.movie.android.integration.common.mtop.request.BaseRequest;

public class AddUserWeiboInfoRequest extends BaseRequest {

	public String accessToken;
	public String refreshToken;
	public long expireIn;
	public String weiboUserId;
	public String remindIn;
	
	public String API_NAME = "mtop.film.MtopUserAPI.addUserWeiboInfo";
    public String VERSION = "5.4";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

}
