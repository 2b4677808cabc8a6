/*
 * Request for one show's details in one city, with a cache key built from the same show and city.
 * The setters write the API name and version "5.1". The flag initializers then set ecode false and
 * session true again, matching what the setters wrote.
 */
package com.taobao.movie.android.app.oscar.biz.mtop.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.integration.common.interfaces.NetCacheAble;

public class FilmDetailRequest extends BaseRequest implements NetCacheAble {
    public String API_NAME;

    public String VERSION;

    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;
    public long showid;
    public String field; // 返回数据字段约束
    public String fieldExcludeOrInclude;
    public String cityCode; // 城市编码

    @Override
    public void setApi() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        API_NAME = "mtop.film.MtopShowAPI.getShowByIdAndCity";
    }


    @Override
    public void setV() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        VERSION = "5.1";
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


    /**
     * Returns null whatever the fields hold.
     */
    @Override
    public String getNetCacheUrl() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return null;
    }


    /**
     * Joins the prefix, the base URL, showid and cityCode with dashes: baseUrl "u", showid 12 and
     * cityCode "A" give "key:u-12-A". A null baseUrl or cityCode shows up as the text "null"
     * through string concatenation, so two requests that differ only in city still get different
     * keys.
     */
    public String getCacheKey(String baseUrl) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return "key:" + baseUrl + "-" + showid + "-" + cityCode;
    }
}
