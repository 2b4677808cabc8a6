/*
 * Holds the parameters for the paged getValidConpon coupon call and builds a cache key from page,
 * size, page type and status filter. The mark field is not part of that key.
 */
package com.taobao.movie.android.app.product.motp.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.integration.common.mtop.request.BaseRequest;

public class CouponsRequest extends BaseRequest
{
    public String API_NAME;
    public boolean NEED_ECODE;
    public boolean NEED_SESSION;
    public String VERSION;
    public int currentPage;
    public String mark;
    public int pageSize;
    public int pageType;
    public int statusFilter;

    public CouponsRequest()
    {
        // pageType starts at 1, so the key carries 1 in that slot unless the caller changes it.
        pageType = 1;
        API_NAME = "mtop.film.MtopFCodeAPI.getValidConpon";
        VERSION = "5.0";
        NEED_ECODE = true;
        NEED_SESSION = true;
    }

    /**
     * For example, s="a", page 2, size 20 and other defaults give key:a-2-20-1-0.
     */
    public String getCacheKey(String s)
    {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);

        return (new StringBuilder()).append("key:").append(s).append("-").append(currentPage).append("-").append(pageSize).append("-").append(pageType).append("-").append(statusFilter).toString();
    }
}
