/*
 * Request for the films a user wants to see, paged by pageSize and currentPage. Like the
 * upcoming-film request, it is a data object whose config is fixed by initializers, here version
 * "5.1" with session on.
 */
package com.taobao.movie.android.app.oscar.biz.mtop.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.integration.common.interfaces.NetCacheAble;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 获得用户想看的影片列表
 *
 */
public class WantedFilmListRequest implements NetCacheAble, IMTOPDataObject {
    public String API_NAME = "mtop.film.MtopShowAPI.getWantShowsByUserId";
    public String VERSION = "5.1";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;
    public long platform = 4;// 平台类型android(4)
    public String fieldExcludeOrInclude = null;
    public String cityCode;
    public String userId;// 用户id
    public int pageSize;// 每页条数
    public int currentPage;// 当前页码

    @Override
    public String getNetCacheUrl() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Returns null, so this request supplies no cache URL.
        return null;
    }

}
