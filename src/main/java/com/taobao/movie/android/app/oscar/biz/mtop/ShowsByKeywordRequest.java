/*
 * Keyword search request for shows in a city, paged by currentPage and pageSize and sent with a
 * session.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

/**
 * 搜索影片关键字
 */
public class ShowsByKeywordRequest extends BaseRequest {
    public String API_NAME = "mtop.film.MtopShowAPI.getShowsByKeyword";
    public String VERSION = "5.4";
    public String keyword;
    public String cityCode;
    public int currentPage;
    public int pageSize;

    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;
}
