/*
 * Response type whose generic base is parameterized with BizCouponsMo and which adds no members.
 */
package com.taobao.movie.android.app.product.biz.motp.response;

import com.taobao.movie.android.integration.product.model.BizCouponsMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class CouponDetailResponse extends BaseResponseT<BizCouponsMo> {
}
