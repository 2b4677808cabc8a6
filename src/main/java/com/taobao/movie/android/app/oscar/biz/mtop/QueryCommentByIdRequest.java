/*
 * Describes a comment-reply query: despite the class name, the constructor targets
 * queryReplysByOption and sends no session or ECODE.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class QueryCommentByIdRequest extends BaseRequest{
    public int pageSize = 10;
    public String lastId;
    public boolean needComment = true;
    /**
     * Boxed Integer, so unlike the int fields it can stay null when unset.
     */
    public Integer needShowDetail;
    public String commentId;
    public String showId;
    public int magic;
    public String cityCode;
    public int pageCount;

    public QueryCommentByIdRequest() {
        API_NAME = "mtop.film.MtopCommentAPI.queryReplysByOption";
        VERSION = "6.0";
        NEED_ECODE = false;
        NEED_SESSION = false;
    }
}
