/*
 * Describes a paged query for films showing soon in a city, typed to return an UpcomingFilmList;
 * public fields carry the API name, version, flags and query parameters, and NetCacheAble is
 * implemented.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.UpcomingFilmList;
import com.taobao.movie.android.net.interfaces.NetCacheAble;

public class UpcomingFilmListRequest extends BaseRequest<UpcomingFilmList> implements NetCacheAble {
    public String API_NAME = "mtop.film.MtopShowAPI.getSoonShowsByCityCode";
    public String VERSION = "7.6";
    public boolean NEED_ECODE = false;

    public boolean NEED_SESSION = true;

    public String cityCode;
    public int pageIndex;
    public int pageSize;

    /**
     * 返回信息中排除或者只包含下列的所有的某些字段
     * 值可为：
     * 1. null:即不启用该技术
     * 2. dist:只返回 距离信息（dist）
     * 3."":用于返回除了距离信息（dist）的所有字段
     */
    public String fieldExcludeOrInclude = null;

    public String deviceid = null;

    public UpcomingFilmListRequest() {
    }

    @Override
    public String getNetCacheUrl() {
        // Returns null, so this request offers no cache URL even though it implements
        // NetCacheAble.
        return null;
    }
}
