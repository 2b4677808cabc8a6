/*
 * Request for the show rank list; it carries no query fields beyond the API name, version and the
 * two flags.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class RankingRequest extends BaseRequest {
    public String API_NAME = "mtop.film.mtopshowapi.getranklist";
    public String VERSION = "7.1";

    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;
}
