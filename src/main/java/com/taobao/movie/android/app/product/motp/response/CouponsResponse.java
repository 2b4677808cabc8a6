/*
 * The reply to the coupons request, carrying a BizCouponsListMo in returnValue.
 */
package com.taobao.movie.android.app.product.motp.response;

import com.taobao.movie.android.integration.common.mtop.response.BaseResponse;
import com.taobao.movie.android.integration.product.model.BizCouponsListMo;

public class CouponsResponse extends BaseResponse
{
    public BizCouponsListMo returnValue;
}
