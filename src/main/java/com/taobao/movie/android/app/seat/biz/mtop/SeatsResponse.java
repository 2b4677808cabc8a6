/*
 * Response type that adds a public SeatMap returnValue field on top of BaseResponse.
 */
package com.taobao.movie.android.app.seat.biz.mtop;

import com.taobao.movie.android.integration.seat.model.SeatMap;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class SeatsResponse extends BaseResponse {
    public SeatMap returnValue;
}
