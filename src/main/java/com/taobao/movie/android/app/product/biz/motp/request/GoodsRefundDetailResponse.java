/*
 * Response type whose generic base is parameterized with SaleRefundDetail and which adds no
 * members.
 */
package com.taobao.movie.android.app.product.biz.motp.request;

import com.taobao.movie.android.integration.product.model.SaleRefundDetail;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class GoodsRefundDetailResponse extends BaseResponseT<SaleRefundDetail> {
}
