package com.taobao.movie.android.app.product.biz.motp.response;

import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

/**
 * 获取商品详情
 *
 */
public class SaleGoodsDetailResponse extends BaseResponseT<SaleGoodsDetailMo> {
}
