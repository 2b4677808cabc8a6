/*
 * Describes a paged article query with the same paging and filter defaults as the entrance query,
 * sent without session or ECODE.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class QueryArticleByOptionRequest extends BaseRequest {

    public QueryArticleByOptionRequest() {
        API_NAME = "mtop.film.MtopArticleAPI.queryArticleByOption";
        VERSION = "5.0";
        NEED_ECODE = false;
        NEED_SESSION = false;
    }

    /**
     * Paging counts start at zero; needPic defaults to true and supportType to a fixed list.
     */
    public long pageStart = 0l;
    public long pageSize = 0l;
    public boolean needPic = true;
    public String supportType = "1,2,3";
    public String lastId;
    public String channel = null;
}
