/*
 * Fixes BaseResponseT's generic payload type to FCodeDetailMo, adding no fields or methods of its
 * own.
 */
package com.taobao.movie.android.app.product.biz.motp.response;

import com.taobao.movie.android.integration.product.model.FCodeDetailMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class GetFCodeDetailResponse extends BaseResponseT<FCodeDetailMo> {
}
