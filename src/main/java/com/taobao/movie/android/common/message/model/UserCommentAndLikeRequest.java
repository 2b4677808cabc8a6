/*
 * Paged request for the user's comments and likes, API version 7.4, with lastId unset by default
 * and pageSize 20.
 */
package com.taobao.movie.android.common.message.model;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class UserCommentAndLikeRequest extends BaseRequest {
    public String API_NAME = "mtop.film.MtopSNSAPI.getuserCommentAndLike";
    public String VERSION = "7.4";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public String lastId;
    public int pageSize = 20;
}
