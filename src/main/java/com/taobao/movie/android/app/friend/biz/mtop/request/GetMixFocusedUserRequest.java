/*
 * Holds the parameters for fetching a followed user's profile model, typed to return a
 * FocusedUserModel.
 */
package com.taobao.movie.android.app.friend.biz.mtop.request;

import com.taobao.movie.android.integration.friend.model.FocusedUserModel;

public class GetMixFocusedUserRequest extends com.alibaba.pictures.request.BaseRequest<FocusedUserModel> {

    public String API_NAME = "mtop.film.MtopSnsAPI.getMixFocusedUser";
    public String VERSION = "7.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    /**
     * Deprecated in favour of mixUserId, which new callers should fill instead.
     */
    @Deprecated
    public String toUserId;
    public String mixUserId;
    /**
     * Each of the four flags defaults to false, so a caller must set to true every part it wants.
     */
    public boolean needAlipay;
    public boolean needSns;
    public boolean showWanted;
    public boolean showWatched;
}
