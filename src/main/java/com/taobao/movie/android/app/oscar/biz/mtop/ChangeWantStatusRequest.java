/*
 * Sends a showId, a cityCode and an operationType to the show mind-status method. The method name
 * and version 6.0 are assigned in the constructor rather than in field initialisers.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class ChangeWantStatusRequest extends BaseRequest {
    public String API_NAME;
    public String VERSION;
    public String cityCode;
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public int operationType;
    public String showId;

    public ChangeWantStatusRequest() {
        this.API_NAME = "mtop.film.MtopMindAPI.changeShowMindStatus";
        this.VERSION = "6.0";
    }
}
