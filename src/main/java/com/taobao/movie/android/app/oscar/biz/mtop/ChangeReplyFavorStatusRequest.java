/*
 * Sends a commentId and an integer operationType to the reply favor method at version 6.0.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class ChangeReplyFavorStatusRequest extends BaseRequest {
    public String API_NAME = "mtop.film.MtopCommentAPI.changeReplyFavorStatus";
    public String commentId;
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public int operationType;
    public String VERSION = "6.0";
}
