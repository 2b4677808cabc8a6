/*
 * Sends a commentId, a relationId and an operationType to the comment favor method; the typed
 * result is a Boolean.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;

public class ChangeFavorStatusRequest extends BaseRequest<Boolean> {
    public String API_NAME = "mtop.film.MtopCommentAPI.changeFavorStatus";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public String VERSION = "5.0";
    public String commentId;
    public int operationType;
    public String relationId;
}
