/*
 * Describes the paged order-list call. The constructor sets the API name, version and the ecode
 * and session flags, and the public fields are query parameters filled in by the presenter.
 */
package com.taobao.movie.android.arch;

import com.pnf.dex2jar0;
import com.taobao.movie.android.integration.common.mtop.request.BaseRequest;
import com.taobao.movie.android.integration.product.model.BizOrdersListMo;

@Deprecated
public class TicketRequest extends BaseRequest<BizOrdersListMo> {

    public String orderFlag;

    public int bizType;

    public int statusFilter;

    public String field;

    public String mark;

    public int currentPage;

    public int pageSize;

    public TicketRequest() {
        API_NAME = "mtop.film.MtopOrderAPI.getBizOrders";
        VERSION = "5.0";
        NEED_ECODE = true;
        NEED_SESSION = true;
    }

    public String getCacheKey() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // Joins every query field, so each page and filter combination gets its own key. For
        // example, page 0, size 10, no orderFlag and bizType 1 give a key starting
        // key:0-10-null-1-.
        return "key:" + currentPage + "-" + pageSize + "-" + orderFlag + "-" + bizType + "-" + mark + "-" + field + "-" + statusFilter;
    }
}
