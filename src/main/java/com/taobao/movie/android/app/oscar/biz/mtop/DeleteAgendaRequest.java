/*
 * Deletes one agenda entry, identified by the numeric id together with the userId string. It needs
 * a session but not ecode.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class DeleteAgendaRequest extends BaseRequest {
    public long id;
    public String userId;
    public String API_NAME = "mtop.film.tfoscar.agendaAPI.deleteAgenda";
    public String VERSION = "2.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;
}
