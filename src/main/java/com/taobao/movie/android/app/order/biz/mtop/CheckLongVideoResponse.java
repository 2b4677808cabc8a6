/*
 * Response wrapper binding BaseResponseT to VodCheckOrderInfo; it adds no members of its own.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.taobao.movie.android.integration.order.model.VodCheckOrderInfo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class CheckLongVideoResponse extends BaseResponseT<VodCheckOrderInfo> {

}
