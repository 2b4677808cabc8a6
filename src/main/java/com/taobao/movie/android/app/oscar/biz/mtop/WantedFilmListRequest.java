/*
 * Describes a query for the films the user named by referUserId wants to see, paged by lastId, the
 * last item already received, with pageSize items per page; it implements NetCacheAble but returns
 * no cache URL.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.interfaces.NetCacheAble;
import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class WantedFilmListRequest extends BaseRequest implements NetCacheAble {
    public String API_NAME = "mtop.film.MtopShowAPI.getwantshowsbyuseridlastid";

    public String VERSION = "7.2";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    public String referUserId;
    public String lastId;
    public int orderBy;
    public int pageSize;
    public String cityCode;

    /**
     * 返回信息中排除或者只包含下列的所有的某些字段
     * 值可为：
     * 1. null:即不启用该技术
     * 2. dist:只返回 距离信息（dist）
     * 3."":用于返回除了距离信息（dist）的所有字段
     */
    public String fieldExcludeOrInclude = null;

    public WantedFilmListRequest() {
    }

    @Override
    public String getNetCacheUrl() {
        return null;
    }
}
