/*
 * Response type that adds a public returnValue field of type BizCouponsListMo on top of
 * BaseResponse.
 */
package com.taobao.movie.android.app.product.biz.motp.response;

import com.taobao.movie.android.integration.product.model.BizCouponsListMo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class CouponsResponse extends BaseResponse {
    public BizCouponsListMo returnValue;
}
