/*
 * Holds the parameters for one page of friends' comments on a show. The result type is a plain
 * GetFriendCommentsResponse rather than a BaseResponseT wrapper.
 */
package com.taobao.movie.android.app.friend.biz.mtop.request;

import com.taobao.movie.android.app.friend.biz.mtop.response.GetFriendCommentsResponse;

public class GetFriendCommentsRequest extends com.alibaba.pictures.request.BaseRequest<GetFriendCommentsResponse> {
    public String API_NAME = "mtop.film.mtopcommentapi.queryfriendcomments";
    public String VERSION = "6.3";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    public String showId;
    public String lastId;
    public int pageSize;
    /**
     * type and pageStart both default to 1, while pageSize stays 0 and lastId stays null unless
     * set.
     */
    public int type = 1;
    public int pageStart = 1;

    /**
     * Returns a fixed label string. The NonNull annotation holds because a literal is returned.
     */
    @Override
    @androidx.annotation.NonNull
    public String markRequestLabel() {
        return "shawshank";
    }
}
