/*
 * Request parameters for a show's comments, fetched page by page after lastId and sorted by TIME
 * or WEIGHT; getCacheKey builds a lookup key from the API name, version, url, showId and type.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class QueryCommentsByOptionRequest extends BaseRequest {
    public String showId;// 电影id
    public int type;// 评论类型
    public String lastId;// 最后一条评论的id
    public int pageCount;
    public int pageSize;// 评论数量
    public String orderBy;// 评论排序方式
    public boolean checkFavored;// 是否需要查看用户是否已经点赞过

    public static final String OPTION_TIME = "TIME";
    public static final String OPTION_WEIGHT = "WEIGHT";

    public String API_NAME = "mtop.film.MtopCommentAPI.queryCommentsByOption";
    public String VERSION = "5.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    /**
     * Paging and sort fields are left out of the key, so requests that differ only in lastId,
     * pageSize or orderBy share one key; for example, url "u", showId "1" and type 0 give
     * "mtop.film.MtopCommentAPI.queryCommentsByOption-5.0-u-1-0", and a null showId appears as
     * "null".
     */
    public String getCacheKey(String url) {
        return API_NAME + "-" + VERSION + "-" + url + "-" + showId + "-" + type;
    }

}
