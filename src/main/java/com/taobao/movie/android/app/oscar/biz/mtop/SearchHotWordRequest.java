/*
 * Request for a city's hot search word list, sent without a session, unlike the show keyword
 * search.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class SearchHotWordRequest extends BaseRequest {
    public String cityCode;

    public String API_NAME = "mtop.film.MtopSearchAPI.getHotWordList";
    public String VERSION = "8.8";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
}
