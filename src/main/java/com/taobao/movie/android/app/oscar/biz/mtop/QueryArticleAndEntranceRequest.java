/*
 * Builds one article-and-entrance query: the constructor fixes endpoint name, version and flags,
 * and public fields carry paging and filter values.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class QueryArticleAndEntranceRequest extends BaseRequest {

    public QueryArticleAndEntranceRequest() {
        API_NAME = "mtop.film.MtopArticleAPI.queryArticleEntrances";
        VERSION = "6.2";
        NEED_ECODE = false;
        NEED_SESSION = false;
    }

    /**
     * Both paging counts default to zero; lastId, fieldExcludeOrInclude and subChannel stay null
     * unless the caller sets them.
     */
    public long pageStart = 0l;
    public long pageSize = 0l;
    public boolean needPic = true;
    public String supportType = "1,2,3";
    public String lastId;
    public String channel = null;
    public String fieldExcludeOrInclude;
    public String subChannel;
}
