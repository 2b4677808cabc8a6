/*
 * Describes the session-bound tab show-comment query on the generic BaseRequest, typed to yield
 * TabShowComment.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.TabShowComment;

public class QueryTabShowCommentsRequest extends BaseRequest<TabShowComment> {

    public QueryTabShowCommentsRequest() {
        API_NAME = "mtop.film.MtopCommentAPI.queryTabShowComments";
        VERSION = "7.0";
        NEED_ECODE = false;
        NEED_SESSION = true;
    }

    public String showId;
    public String lastId;
    public int pageSize;
    public int type;
    public String cityCode;
    public String tab;
    /**
     * Unlike the int fields, tabType is a boxed Integer and so stays null when unset.
     */
    public Integer tabType;
}
