/*
 * Request for the shows in a city, given as citycode, with activityid and field as further inputs.
 * setApi writes the API name. Version "4.0" and both false flags come from initializers that match
 * the setters. The class also implements the cache interface, and its URL method returns null.
 */
package com.taobao.movie.android.app.oscar.biz.mtop.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.integration.common.interfaces.NetCacheAble;

/**
 * API_NAME:MtopShowAPI VERSION:4.0
 */
public class FilmListRequest extends BaseRequest implements NetCacheAble {
    public String API_NAME;
    public String VERSION = "4.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    /**
     * activityid is a String here, unlike the long used in the cinema requests.
     */
    public String activityid;
    public String citycode;
    public String field;


    @Override
    public void setApi() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        API_NAME = "mtop.film.MtopShowAPI.getShowsByCityCode";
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
        NEED_SESSION = false;
    }


    /**
     * Returns null regardless of the fields.
     */
    @Override
    public String getNetCacheUrl() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return null;
    }
}
