/*
 * Queries agenda data for a bizCode and userId, with neither ECODE nor a session required.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class QueryAgendaRequest extends BaseRequest {
    public String API_NAME = "mtop.film.tfoscar.agendaAPI.queryAgendaData";
    public String VERSION = "2.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public String bizCode;
    public String userId;
}
