/*
 * Response wrapper binding BaseResponseT to VodOrderInfo, with no members of its own.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.taobao.movie.android.integration.order.model.VodOrderInfo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class CreateLongVideoResponse extends BaseResponseT<VodOrderInfo> {

}
