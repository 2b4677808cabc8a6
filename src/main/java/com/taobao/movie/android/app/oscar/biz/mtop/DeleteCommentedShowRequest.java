/*
 * Removes a show from the commented list, keyed by showId and commentId. Ecode and session are
 * both required.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class DeleteCommentedShowRequest extends BaseRequest {
    public String commentId;
    public String showId;
    public String API_NAME = "mtop.film.MtopShowAPI.deleteCommentedShow";
    public String VERSION = "5.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
}
