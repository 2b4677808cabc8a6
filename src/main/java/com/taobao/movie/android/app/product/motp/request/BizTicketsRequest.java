/*
 * Holds the parameters for the paged getBizTickets call and builds a cache key from them. Two
 * requests with equal paging, ordering, type, mark, field and filter values give the same key.
 */
package com.taobao.movie.android.app.product.motp.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.integration.common.mtop.request.BaseRequest;

public class BizTicketsRequest extends BaseRequest
{
    public String API_NAME;
    public int bizType;
    public int currentPage;
    public String field;
    public String mark;
    public boolean NEED_ECODE;
    public boolean NEED_SESSION;
    public String VERSION;
    public String orderFlag;
    public int pageSize;
    public int statusFilter;

    public BizTicketsRequest()
    {
        API_NAME = "mtop.film.MtopOrderAPI.getBizTickets";
        VERSION = "5.0";
        NEED_ECODE = true;
        NEED_SESSION = true;
    }

    /**
     * Joins the prefix s and each filter field with dashes, so an unset String field appears as
     * the text null; e.g. s="u", page 1, size 10 and everything else unset give
     * key:u-1-10-null-0-null-null-0.
     */
    public String getCacheKey(String s)
    {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);

        return (new StringBuilder()).append("key:").append(s).append("-").append(currentPage).append("-").append(pageSize).append("-").append(orderFlag).append("-").append(bizType).append("-").append(mark).append("-").append(field).append("-").append(statusFilter).toString();
    }
}
