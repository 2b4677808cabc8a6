/*
 * Request for the shows tied to one activity. It stands apart from BaseRequest, so no setters run
 * and every setting is a plain field initializer.
 */
package com.taobao.movie.android.app.oscar.biz.mtop.request;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class GetShowsByActivityIdRequest implements IMTOPDataObject {
    public String API_NAME = "mtop.film.MtopShowAPI.getShowsByActivityId";
    public String VERSION = "4.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    public String activityid;

    /**
     * Null unless the caller sets it.
     */
    public String field = null;

    public long platform = 4;
}
