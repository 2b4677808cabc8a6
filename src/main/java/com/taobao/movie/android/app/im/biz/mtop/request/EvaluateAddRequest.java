/*
 * Request for the addEvaluate API, version 8.0, with id, type and an optional score that stays
 * null unless set; both NEED flags are true.
 */
package com.taobao.movie.android.app.im.biz.mtop.request;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class EvaluateAddRequest extends BaseRequest {
    public Long id;
    public String type;
    public Integer score = null;
    public String API_NAME = "mtop.film.MtopEvaluateAPI.addEvaluate";
    public String VERSION = "8.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
}
