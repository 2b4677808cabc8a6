/*
 * A request for comment metadata with no parameters, decoded into CommentMetaResult and flagged
 * for both ecode and session.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;

public class CommentMetaRequest extends BaseRequest<CommentMetaResult> {
    public String API_NAME = "mtop.film.mtopcommentapi.comment.meta";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
}
