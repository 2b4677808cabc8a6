/*
 * Holds the parameters for one page of a user's comments filtered by an option, with a plain
 * Serializable response type.
 */
package com.taobao.movie.android.app.friend.biz.mtop.request;

import com.taobao.movie.android.app.friend.biz.mtop.response.GetUserCommentsByOptionResponse;

public class GetUserCommentsByOptionRequest extends com.alibaba.pictures.request.BaseRequest<GetUserCommentsByOptionResponse>{

    public String API_NAME = "mtop.film.mtopcommentapi.queryusercommentsbyoption";
    public String VERSION = "6.4";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    public String mixUserId;
    public String userId;
    public String lastId;
    public int pageSize;
    /**
     * Unlike in GetFriendCommentsRequest, type has no default here and is 0 unless set.
     */
    public int type;

    /**
     * Returns the same fixed label as the other comment requests.
     */
    @Override
    public String markRequestLabel() {
        return "shawshank";
    }
}
