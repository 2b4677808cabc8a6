/*
 * Parameters for the addUserFeedback call, built on the untyped BaseRequest; type and emotion
 * default to "0" and "1", and content and userId stay null until the caller sets them.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class UserPortraitRequest extends BaseRequest {
    /**
     * 留言内容
     */
    public String content;
    /**
     * 用户ID
     */
    public String userId;
    public String type = "0";
    public String emotion = "1";

    public String API_NAME = "mtop.film.MtopUserFeedbackAPI.addUserFeedback";
    public String VERSION = "8.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
}
