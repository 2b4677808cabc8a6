/*
 * Network response wrapper whose returnValue field carries a SeatLockedMo, on top of the
 * BaseResponse fields.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.taobao.movie.android.integration.order.model.SeatLockedMo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class AsyLockSeatResponse extends BaseResponse {
    public SeatLockedMo returnValue;
}
