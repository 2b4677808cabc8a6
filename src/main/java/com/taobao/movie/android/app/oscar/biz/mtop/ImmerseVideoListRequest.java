/*
 * Asks for the videos related to one videoId in a city, paged by page and a numeric lastId. ECODE
 * and session are both off.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class ImmerseVideoListRequest extends BaseRequest {
    public String API_NAME = "mtop.film.MtopTinyVideoAPI.getRelatedVideo";
    public String VERSION = "7.5";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public String videoId;
    public String cityCode;
    public int page;
    public long lastId;
}
