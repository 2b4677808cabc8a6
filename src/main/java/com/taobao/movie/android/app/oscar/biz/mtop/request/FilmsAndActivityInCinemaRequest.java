/*
 * Request for the shows at the cinema named by cinemaid, together with their available activities,
 * within one city. setApi writes the API name. Version "5.0", ecode off and session on come from
 * initializers that match the setters.
 */
package com.taobao.movie.android.app.oscar.biz.mtop.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

public class FilmsAndActivityInCinemaRequest extends BaseRequest {
    public String API_NAME;
    public String VERSION = "5.0";
    public long cinemaid;
    public String field;
    public long activityid; // 活动Id
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;
    public String cityCode;
    /**
     * Defaults to false until the caller sets it.
     */
    public boolean includeJoined;


    @Override
    public void setApi() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        API_NAME = "mtop.film.MtopShowAPI.getShowsAvailableActivities";
    }


    @Override
    public void setV() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        VERSION = "5.0";
    }


    @Override
    public void setNeedEcode() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        NEED_ECODE = false;
    }


    @Override
    public void setNeedSid() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        NEED_SESSION = true;
    }
}
