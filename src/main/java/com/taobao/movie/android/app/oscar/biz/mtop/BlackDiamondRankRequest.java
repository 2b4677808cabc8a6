/*
 * Request with no input fields. It only names the rank method at version 7.2 and asks for the
 * session.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class BlackDiamondRankRequest extends BaseRequest {
    public String API_NAME = "mtop.film.mtopmemberapi.getblackdiamondrank";
    public String VERSION = "7.2";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;
}
