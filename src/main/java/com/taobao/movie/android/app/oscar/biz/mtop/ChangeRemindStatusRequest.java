/*
 * Sends a showId, a cityCode and an operationType to the remind-status method. Here operationType
 * is a long, where most of the change requests use an int.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class ChangeRemindStatusRequest extends BaseRequest {
    public String API_NAME = "mtop.film.MtopMindAPI.changeRemindStatus";
    public String cityCode;
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public long operationType;
    public String showId;
    public String VERSION = "5.1";
}
