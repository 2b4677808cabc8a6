/*
 * Request for the shows at the cinema named by cinemaid, optionally for one activity. setApi
 * writes the API name. The version and both flags have field initializers, which run after the
 * inherited constructor's setter calls, so the initializers give the values the object keeps.
 */
package com.taobao.movie.android.app.oscar.biz.mtop.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

/**
 * API_NAME:MtopShowAPI VERSION:4.0
 */
public class FilmsInCinemaRequest extends BaseRequest {
    public String API_NAME;
    public String VERSION = "4.0";
    public long cinemaid;
    public String field;
    /**
     * Defaults to 0 when the caller leaves it unset.
     */
    public long activityid; // 活动Id
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;


    @Override
    public void setApi() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        API_NAME = "mtop.film.MtopShowAPI.getShowsByCinemaId";
    }


    @Override
    public void setV() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        VERSION = "4.0";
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
