/*
 * Describes the order-list call returning BizOrderInfo: paging, filter and type fields, plus a
 * cache key built from them.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.product.facade.BizOrderInfo;

public class BizOrdersRequest extends BaseRequest<BizOrderInfo> {
    private static transient ISurgeon $surgeonFlag;

    public String API_NAME = "mtop.film.MtopOrderAPI.getBizOrders";
    public String VERSION = "9.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public String field;
    public int currentPage;
    public int pageSize;
    public String orderFlag;
    public int bizType;
    public String mark;
    public int statusFilter;

    /**
     * Joins the fields after a "key:" prefix with '-' separators, so requests that differ in any
     * one field get different keys. Null strings are written as "null". For example, page 1, size
     * 10, null orderFlag, bizType 0, null mark and field, and statusFilter 2 give
     * "key:1-10-null-0-null-null-2".
     */
    public String getCacheKey() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (String) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        StringBuilder builder = new StringBuilder();
        builder.append("key:");
        builder.append(currentPage);
        builder.append("-");
        builder.append(pageSize);
        builder.append("-");
        builder.append(orderFlag);
        builder.append("-");
        builder.append(bizType);
        builder.append("-");
        builder.append(mark);
        builder.append("-");
        builder.append(field);
        builder.append("-");
        builder.append(statusFilter);
        return builder.toString();
    }
}
