/*
 * Paged ticket list query against getBizTickets at version 5.0 with both flags true, returning
 * BizTicketListMo; it also builds a cache key from its own paging and filter values, so callers
 * must set those fields before asking for the key.
 */
package com.taobao.movie.android.app.product.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.product.model.BizTicketListMo;

public class BizTicketsRequest extends BaseRequest<BizTicketListMo> {

    public String API_NAME = "mtop.film.MtopOrderAPI.getBizTickets";
    public String VERSION = "5.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public int pageSize;
    public int currentPage;
    public String field;
    public String mark;
    public String orderFlag;
    public int bizType;
    public int statusFilter;
    public String isMergedCoupon;

    /**
     * Joins the caller's key with currentPage, pageSize, orderFlag, bizType, mark, field and
     * statusFilter, separated by dashes; unset strings print as "null", so key "k", page 1, size
     * 10 gives "key:k-1-10-null-0-null-null-0". isMergedCoupon is not part of it, so requests
     * differing only there share one key.
     */
    public String getCacheKey(String key){
        StringBuilder sb = new StringBuilder();
        sb.append("key:").append(key)
                .append("-").append(this.currentPage).append("-").append(this.pageSize)
                .append("-").append(this.orderFlag).append("-").append(this.bizType)
                .append("-").append(this.mark).append("-").append(this.field)
                .append("-").append(this.statusFilter);
        return sb.toString();
    }
}
