/*
 * Sends an articleId and an integer operationType to the article favor method; the typed result is
 * a Boolean.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;

public class ChangeArticleFavorStatusRequest extends BaseRequest<Boolean> {
    public String API_NAME = "mtop.film.MtopMindAPI.changeArticleFavorStatus";
    public String VERSION = "5.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public String articleId;
    public int operationType;
}
