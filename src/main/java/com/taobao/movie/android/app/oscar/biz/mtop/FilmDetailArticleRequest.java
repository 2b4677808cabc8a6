/*
 * Request for the articles of one show, keyed by the showId string, sent with a session but
 * without ecode.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class FilmDetailArticleRequest extends BaseRequest {
    public String API_NAME = "mtop.film.MtopArticleAPI.queryArticleForShow";
    public String VERSION = "5.0";
    public String showId;
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;
}
