/*
 * Request for films coming soon in a city. It implements NetCacheAble and IMTOPDataObject directly
 * instead of extending BaseRequest, so its API name, version and flags are fixed by field
 * initializers.
 */
package com.taobao.movie.android.app.oscar.biz.mtop.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.integration.common.interfaces.NetCacheAble;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 按城市获得即将上映影片列表
 *
 */
public class UpcomingFilmListRequest implements NetCacheAble, IMTOPDataObject {
    public String API_NAME = "mtop.film.MtopShowAPI.getSoonShowsByCityCode";
    public String VERSION = "5.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public long platform = 4;
    public String cityCode;
    public String fieldExcludeOrInclude = null;
    public String deviceid = null;

    @Override
    public String getNetCacheUrl() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Returns null after the probe call, so this request supplies no cache URL.
        return null;
    }

}
