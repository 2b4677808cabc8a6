/*
 * Request payload for the mtop addUserWeiboInfo API at version 5.4, carrying a Weibo user's id,
 * access and refresh tokens and expiry values, with session required.
 */
package com.taobao.movie.android.app.share.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class AddUserWeiboInfoRequest extends BaseRequest {
    public String API_NAME = "mtop.film.MtopUserAPI.addUserWeiboInfo";
    public String VERSION = "5.4";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public String accessToken;
    public long expireIn;
    public String refreshToken;
    public String remindIn;
    public String weiboUserId;
}
