/*
 * Network response wrapper that exposes a BizOrdersListMo payload through its public returnValue
 * field.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.taobao.movie.android.integration.product.model.BizOrdersListMo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class BizOrdersResponse extends BaseResponse {
    public BizOrdersListMo returnValue;
}
