/*
 * Response wrapper whose returnValue carries a SoldSeatMapMo, on top of the fields inherited from
 * BaseResponse.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.taobao.movie.android.integration.seat.model.SoldSeatMapMo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class GetSoldSeatMapByScheduleIdResponse extends BaseResponse {
    public SoldSeatMapMo returnValue;
}
