/*
 * Holds the parameters for fetching comments related to a show: the show and comment ids, lastId,
 * pageSize and remark. ECODE and session are both required.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class GetRelatedCommentRequest extends BaseRequest {
    public String API_NAME = "mtop.film.mtopcommentapi.getrelatedshowcomment";
    public String VERSION = "8.3";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public String showId;
    public String commentId;
    public String lastId;
    public int pageSize;
    public int remark;
}
