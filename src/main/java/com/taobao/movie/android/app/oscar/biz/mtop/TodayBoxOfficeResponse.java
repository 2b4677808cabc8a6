/*
 * Response typed through BaseResponseT to carry a TodayBoxOfficeMo payload.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.TodayBoxOfficeMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class TodayBoxOfficeResponse extends BaseResponseT<TodayBoxOfficeMo> {
}
