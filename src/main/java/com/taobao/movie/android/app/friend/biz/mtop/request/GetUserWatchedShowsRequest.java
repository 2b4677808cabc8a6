/*
 * Holds the parameters for one page of shows a user has watched, using lastId and pageSize cursor
 * paging.
 */
package com.taobao.movie.android.app.friend.biz.mtop.request;

import com.taobao.movie.android.app.friend.biz.mtop.response.GetUserWatchedShowsResponse;

public class GetUserWatchedShowsRequest extends com.alibaba.pictures.request.BaseRequest<GetUserWatchedShowsResponse> {
    public String API_NAME = "mtop.film.mtopshowapi.getuserwatchedshows";
    public String VERSION = "6.4";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    /**
     * Both userId and mixUserId are carried, so the caller sets whichever identifier it has.
     */
    public String userId;
    public String mixUserId;
    public String lastId;
    public int pageSize;

    /**
     * Returns a fixed, non-null label, matching the comment requests.
     */
    @Override
    @androidx.annotation.NonNull
    public String markRequestLabel() {
        return "shawshank";
    }
}
