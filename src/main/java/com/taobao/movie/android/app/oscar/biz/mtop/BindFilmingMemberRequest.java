/*
 * Request to the pfusercenter relation bind API, version 1.0, flagged as needing both session and
 * ecode, and carrying only a siteName.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class BindFilmingMemberRequest extends BaseRequest {
    public String API_NAME = "mtop.film.pfusercenter.relation.bind";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public String siteName;
}
