/*
 * Carries the API name, version, ecode and session flags and an openId for an authentication call
 * built on BaseRequest.
 */
package com.taobao.movie.android.app.performance.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class AuthenticationRequest extends BaseRequest {
    public String API_NAME = "mtop.film.MtopDamaiAPI.authenticationRequest";
    public String VERSION = "5.9";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public String openId = null;
}
