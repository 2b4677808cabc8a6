/*
 * Request for a show's short videos by showId and cityCode, with the page size sent as the String
 * "250" by default.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.interfaces.NetCacheAble;
import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class ShowVideoRequest extends BaseRequest implements NetCacheAble {


    public String API_NAME = "mtop.film.MtopTinyVideoAPI.getShowVideos";
    public String VERSION = "8.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    public String showId;
    public String cityCode;
    public String pageSize = "250";


    /**
     * Builds the cache key from API name, version and showId only, so showId "42" yields
     * "mtop.film.MtopTinyVideoAPI.getShowVideos-8.0-42"; cityCode and pageSize do not change it,
     * and a null showId gives a key ending in "-null".
     */
    @Override
    public String getNetCacheUrl() {
        return API_NAME + "-" + VERSION + "-" + showId;
    }

}
