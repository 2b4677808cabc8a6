/*
 * Response type whose generic base is parameterized with RefundOrderResponseMo and which adds no
 * members of its own.
 */
package com.taobao.movie.android.app.product.biz.motp.response;

import com.taobao.movie.android.integration.product.model.RefundOrderResponseMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class RefundOrderWithUserRightResponse extends BaseResponseT<RefundOrderResponseMo> {
}
