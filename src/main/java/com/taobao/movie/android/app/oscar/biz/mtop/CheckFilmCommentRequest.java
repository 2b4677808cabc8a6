/*
 * Sends a commentId and an fid to the check-comment method at version 9.0; the typed result is a
 * ShowComment.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.model.comment.ShowComment;

public class CheckFilmCommentRequest extends BaseRequest<ShowComment> {
    public String API_NAME = "mtop.film.MtopCommentAPI.checkcomment";
    public String commentId;
    public String fid;
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public String VERSION = "9.0";
}
