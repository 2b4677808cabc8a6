/*
 * Response type carrying a single primitive boolean payload, which reads false when never set.
 */
package com.taobao.movie.android.app.product.biz.motp.response;

import com.taobao.movie.android.integration.common.mtop.response.BaseResponse;

public class RefundOrderResponse  extends BaseResponse {

    /**
     * 退款结果，成功为true
     */
    public boolean returnValue;
}
