/*
 * Response type whose generic base is parameterized with SeatPriceResult, adding no members.
 */
package com.taobao.movie.android.app.seat.biz.mtop;

import com.taobao.movie.android.integration.seat.model.SeatPriceResult;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class CacseatPriceResponse extends BaseResponseT<SeatPriceResult> {
}
