/*
 * Describes a pre-schedule check for one show, sending both the ECODE and session flags with
 * showId as the only parameter.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class QueryIsPreScheduleRequest extends BaseRequest {

    public QueryIsPreScheduleRequest() {
        API_NAME = "mtop.film.mtopshowapi.ispreschedule";
        VERSION = "7.0";
        NEED_ECODE = true;
        NEED_SESSION = true;
    }
    public String showId;
}
