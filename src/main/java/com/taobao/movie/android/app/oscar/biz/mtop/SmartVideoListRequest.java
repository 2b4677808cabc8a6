/*
 * Request for the video index by fetchType, cityCode and categoryId.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.interfaces.NetCacheAble;
import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class SmartVideoListRequest extends BaseRequest implements NetCacheAble {

    public String API_NAME = "mtop.film.MtopVideoAPI.getVideoIndex";
    public String VERSION = "7.7";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public String fetchType;
    public String cityCode;
    public String categoryId;

    /**
     * Returns null for every instance, so unlike ShowVideoRequest it supplies no cache key built
     * from its fields.
     */
    @Override
    public String getNetCacheUrl() {
        return null;
    }
}
