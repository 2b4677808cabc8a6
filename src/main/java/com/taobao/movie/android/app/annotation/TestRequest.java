/*
 * A request whose response type is BizOrdersListMo, with paging, filter and mark values held in
 * public fields.
 */
package com.taobao.movie.android.app.annotation;

import com.taobao.movie.android.integration.product.model.BizOrdersListMo;
import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class TestRequest extends BaseRequest<BizOrdersListMo> {
    /**
     * None of these fields is initialised, so the strings start as null and the ints start as 0
     * until a caller sets them.
     */
    public String field;
    public String mark;
    public int currentPage;
    public int pageSize;
    public int bizType;
    public int statusFilter;
    public String orderFlag;

}
