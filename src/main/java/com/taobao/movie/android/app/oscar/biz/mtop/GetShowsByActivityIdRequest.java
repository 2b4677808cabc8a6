/*
 * Holds the parameters for listing the shows tied to an activityid in a city. The call needs
 * neither ECODE nor a session, and field stays null unless a caller sets it.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class GetShowsByActivityIdRequest extends BaseRequest {
    public String API_NAME = "mtop.film.MtopShowAPI.getShowsByActivityId";
    public String VERSION = "4.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public String cityCode;
    public String activityid;
    public String field = null;
}
