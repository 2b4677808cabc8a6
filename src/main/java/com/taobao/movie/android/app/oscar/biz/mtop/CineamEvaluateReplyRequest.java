/*
 * Sends one long suggestId to the cinema-suggest method with ecode and session. The method name
 * and version 8.2 are assigned in the constructor.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class CineamEvaluateReplyRequest extends BaseRequest {
    public String API_NAME;
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public long suggestId;
    public String VERSION;

    public CineamEvaluateReplyRequest() {
        this.API_NAME = "mtop.film.MtopCinemaAPI.getCinemaSuggest";
        this.VERSION = "8.2";
    }
}
