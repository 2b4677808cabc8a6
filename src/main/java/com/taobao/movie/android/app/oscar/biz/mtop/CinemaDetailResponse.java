/*
 * Response whose returnValue carries a single CinemaMo returned for one cinema.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class CinemaDetailResponse extends BaseResponse {
    public CinemaMo returnValue;
}
