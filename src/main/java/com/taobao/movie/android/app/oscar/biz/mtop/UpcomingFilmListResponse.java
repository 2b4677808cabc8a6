/*
 * Response holder whose returnValue carries the UpcomingFilmList answering the upcoming-film
 * query.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.UpcomingFilmList;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class UpcomingFilmListResponse extends BaseResponse {
    public UpcomingFilmList returnValue;
}
