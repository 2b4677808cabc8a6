/*
 * Request for the cinemas linked to the user, filtered by city, coordinates, show and activity.
 * The setters write the API name and version "4.0" and set both flags true. The flag initializers
 * then set the same true values after the constructor's init step.
 */
package com.taobao.movie.android.app.oscar.biz.mtop.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

/**
 * API_NAME:MtopCinemaAPI VERSION:4.0
 */
public class FavorCinemaListRequest extends BaseRequest {

    public String API_NAME;

    public String VERSION;

    /**
     * Null unless the caller sets it.
     */
    public String field; // 返回数据字段约束

    public String cityCode; // 城市编码

    public boolean NEED_ECODE = true;

    public boolean NEED_SESSION = true;

    /**
     * The coordinates, show id and activity id default to zero when the caller sets nothing.
     */
    public double latitude; // 纬度

    public double longitude; // 经度

    public long showId; // 电影id

    public long activityid; // 活动id


    @Override
    public void setApi() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        API_NAME = "mtop.film.MtopCinemaAPI.getCinemasByUserId";
    }


    @Override
    public void setV() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        VERSION = "4.0";
    }


    @Override
    public void setNeedEcode() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        NEED_ECODE = true;
    }


    @Override
    public void setNeedSid() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        NEED_SESSION = true;
    }
}
