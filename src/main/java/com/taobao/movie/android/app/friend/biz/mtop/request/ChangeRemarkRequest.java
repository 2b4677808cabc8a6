/*
 * Holds the parameters for setting another user's remark name, with a Boolean result type.
 */
package com.taobao.movie.android.app.friend.biz.mtop.request;

public class ChangeRemarkRequest extends com.alibaba.pictures.request.BaseRequest<Boolean> {
    public String API_NAME = "mtop.film.MtopSnsAPI.updateFocusUserInfo";
    public String VERSION = "6.4";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    /**
     * Both the mixed and the plain target id are carried, and the caller fills whichever the call
     * needs.
     */
    public String toMixUserId;
    public String toUserId;
    public String markName; //修改的备注名
}
