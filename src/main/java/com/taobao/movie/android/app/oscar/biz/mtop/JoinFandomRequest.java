/*
 * Joins the fandom given by fandomId; the call needs both ECODE and a session.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class JoinFandomRequest extends BaseRequest {
    public String API_NAME = "mtop.film.MtopFandomAPI.joinFandom";
    public String VERSION = "8.3";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public String fandomId;
}
