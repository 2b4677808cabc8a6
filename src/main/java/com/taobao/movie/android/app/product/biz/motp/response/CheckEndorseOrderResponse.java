package com.taobao.movie.android.app.product.biz.motp.response;

import com.taobao.movie.android.integration.product.model.EndorseDetailMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

/**
 * 检查正在改签的订单
 *
 */
public class CheckEndorseOrderResponse extends BaseResponseT<EndorseDetailMo> {
}
