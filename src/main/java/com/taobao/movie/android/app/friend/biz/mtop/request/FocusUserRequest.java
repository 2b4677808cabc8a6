/*
 * Holds the parameters for following or unfollowing a user, with a Boolean result type. The source
 * field is passed along unchanged.
 */
package com.taobao.movie.android.app.friend.biz.mtop.request;

public class FocusUserRequest extends com.alibaba.pictures.request.BaseRequest<Boolean> {

    public String API_NAME = "mtop.film.MtopSnsAPI.focusUser";
    public String VERSION = "6.3";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    /**
     * Deprecated in favour of toMixUserId, so new callers should identify the target through that
     * field instead.
     */
    @Deprecated
    public String toUserId;
    public String toMixUserId;
    public boolean isFocused;//true 关注 false 取消关注
    public int source;
}
