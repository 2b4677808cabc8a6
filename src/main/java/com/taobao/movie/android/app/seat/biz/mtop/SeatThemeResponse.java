/*
 * Response type whose generic base is parameterized with SeatThemeMo, adding no members.
 */
package com.taobao.movie.android.app.seat.biz.mtop;

import com.taobao.movie.android.integration.seat.model.SeatThemeMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class SeatThemeResponse extends BaseResponseT<SeatThemeMo> {

}
