/*
 * Declares no parameters of its own, only the API name, version 7.2 and the ECODE and session
 * flags, both true.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class HasTbTokenAndNoCommentRequest extends BaseRequest {
    public String API_NAME = "mtop.film.MtopCommentAPI.hastbtokenandnocomment";
    public String VERSION = "7.2";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
}
