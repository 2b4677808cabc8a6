/*
 * Request for one page of the shows a user has commented on. It does not extend BaseRequest, so no
 * setters run: every setting is a field initializer. The class implements the cache interface
 * directly.
 */
package com.taobao.movie.android.app.oscar.biz.mtop.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.integration.common.interfaces.NetCacheAble;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class DoneFilmListRequest implements NetCacheAble, IMTOPDataObject {
    public String API_NAME = "mtop.film.MtopShowAPI.getCommentedShowsByUserId";

    public String VERSION = "5.1";

    public String userId; // 用户Id

    public int currentPage; // 页数

    public int pageSize; // 每页数量

    public boolean NEED_ECODE = false;

    public boolean NEED_SESSION = true;

    public long platform = 4;

    /**
     * Null until a caller sets it.
     */
    public String fieldExcludeOrInclude = null;

    /**
     * Returns null whatever the fields hold.
     */
    @Override
    public String getNetCacheUrl() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return null;
    }
}
