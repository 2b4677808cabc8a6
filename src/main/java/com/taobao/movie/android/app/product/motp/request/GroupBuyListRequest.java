/*
 * Holds the parameters for the paged getItems call at version 4.0, narrowed by cinemaId, cityCode
 * and optional coordinates.
 */
package com.taobao.movie.android.app.product.motp.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.integration.common.mtop.request.BaseRequest;

public class GroupBuyListRequest extends BaseRequest
{
    public String API_NAME;
    public long cinemaId;
    public String cityCode;
    public int currentPage;
    public boolean NEED_ECODE;
    public boolean NEED_SESSION;
    public int pageSize;
    public String VERSION;
    public Double longitude;
    public Double latitude;

    public GroupBuyListRequest()
    {
        // Boxed Double lets longitude and latitude stay null until set, which a primitive double
        // could not represent.
        longitude = null;
        latitude = null;
        currentPage = 0;
        pageSize = 25;
        API_NAME = "mtop.film.MtopItemAPI.getItems";
        VERSION = "4.0";
        // Both flags are false here, the only request in this package built that way.
        NEED_ECODE = false;
        NEED_SESSION = false;
    }

    public void init()
    {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    }
}
