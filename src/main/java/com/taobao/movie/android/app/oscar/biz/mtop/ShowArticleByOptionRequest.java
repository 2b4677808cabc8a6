/*
 * Request for articles of one show, filtered by type, with pageStart and pageSize plus a lastId
 * for paging.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class ShowArticleByOptionRequest extends BaseRequest {

    public String API_NAME = "mtop.film.MtopArticleAPI.queryShowArticleByOption";
    public String VERSION = "5.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;
    /**
     * Both paging counters start at 0 and stay there unless the caller sets them.
     */
    public int pageStart = 0;
    public int pageSize = 0;
    public String lastId;
    public String showId;
    public int type;
}
