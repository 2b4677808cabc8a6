/*
 * Deletes a comment by commentId and also sends pageCode and showId. The reply is decoded into
 * FilmCommentDeleteResult.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.FilmCommentDeleteResult;

public class DeleteCommentRequest extends BaseRequest<FilmCommentDeleteResult> {
    public String commentId;
    /**
     * pageCode is an int here, while the cinema requests send it as a String.
     */
    public int pageCode;
    public String showId;
    public String API_NAME = "mtop.film.MtopCommentAPI.deleteComment";
    public String VERSION = "9.3";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
}
