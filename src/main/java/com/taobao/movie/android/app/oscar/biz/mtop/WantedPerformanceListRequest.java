/*
 * Describes a paged query for performances a user wants to see, returning a PerformanceModuleVO
 * and paged by pageNo or lastOrderId; it tags itself with the label damai and offers no cache URL.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.uiInfo.PerformanceModuleVO;
import com.taobao.movie.android.net.interfaces.NetCacheAble;

public class WantedPerformanceListRequest extends BaseRequest<PerformanceModuleVO> implements NetCacheAble {
    public String API_NAME = "mtop.damai.wireless.performance.wanna.list";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    public String referUserId;
    public String mixUserId;
    public String lastOrderId;
    public String targetMixHavanaId;
    public int orderBy;
    public int pageSize;
    public int pageNo;
    public String cityCode;
    /**
     * latitude and longitude start as empty strings, not null, when no location is set.
     */
    public String latitude = "";
    public String longitude = "";

    public WantedPerformanceListRequest() {

    }

    @Override
    public String markRequestLabel() {
        return "damai";
    }

    @Override
    public String getNetCacheUrl() {
        return null;
    }
}
