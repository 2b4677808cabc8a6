/*
 * Request for the cinemas offering the item named by itemid, in a city and near given coordinates.
 * The setters write the API name and version "5.0". Both flags have false initializers, matching
 * what the setters write.
 */
package com.taobao.movie.android.app.oscar.biz.mtop.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

/**
 * API_NAME:MtopCinemaAPI VERSION:5.0
 */
public class ItemCinemaRequest extends BaseRequest {

    public String API_NAME;
    public String VERSION;
    public String field;
    public long activityid; // 活动Id
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    /**
     * Both coordinates default to 0.0 when the caller leaves them unset.
     */
    public double latitude; // 纬度
    public double longitude; // 经度
    public long itemid; // 商品id
    public String cityCode; // 城市编码

    @Override
    public void setApi() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        API_NAME = "mtop.film.MtopCinemaAPI.getItemCinemas";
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
        NEED_SESSION = false;
    }
}
