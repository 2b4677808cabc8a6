/*
 * Request for the cinemas in a city, narrowed by show and activity and by the user's latitude and
 * longitude. The setters write the API name, version "4.0" and both flags. The flags also have
 * initializers with the same values, which run after the setters and so give the final result.
 */
package com.taobao.movie.android.app.oscar.biz.mtop.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

/**
 * API_NAME:MtopCinemaAPI VERSION:4.0
 */
public class CinemaListRequest extends BaseRequest {

    public String API_NAME;

    public String VERSION;
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;
    /**
     * Defaults to 1, and no setter changes it.
     */
    public int supportTypeCode = 1; // 支持类型

    public long activityid; // 活动id

    public String field; // 返回数据字段约束

    public String cityCode; // 城市编码

    /**
     * Both coordinates default to 0.0 when unset.
     */
    public double latitude; // 纬度

    public double longitude; // 经度

    public long showId; // 电影id


    @Override
    public void setApi() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        API_NAME = "mtop.film.MtopCinemaAPI.getMixupCinemas";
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
