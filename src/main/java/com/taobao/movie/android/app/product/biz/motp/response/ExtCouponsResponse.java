/*
 * Response type whose generic base is parameterized with ExtCouponInfo and which adds no members.
 */
package com.taobao.movie.android.app.product.biz.motp.response;

import com.taobao.movie.android.integration.product.facade.ExtCouponInfo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class ExtCouponsResponse extends BaseResponseT<ExtCouponInfo> {
}
