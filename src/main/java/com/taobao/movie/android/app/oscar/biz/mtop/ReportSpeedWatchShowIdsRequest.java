/*
 * Request that sends a list of show ids to the reportSpeedWatchShowIds API; neither flag is set.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

import java.util.List;

public class ReportSpeedWatchShowIdsRequest extends BaseRequest {

    public String API_NAME = "mtop.film.MtopTinyVideoAPI.reportSpeedWatchShowIds";
    public String VERSION = "8.7";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    /**
     * Null unless the caller assigns a list.
     */
    public List<String> showIdList;
}
