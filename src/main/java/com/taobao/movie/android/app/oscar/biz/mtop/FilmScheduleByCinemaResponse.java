/*
 * Response whose returnValue is a SchedulePageResponseViewMo holding the schedule page data
 * returned for a cinema.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.viewmodel.response.SchedulePageResponseViewMo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class FilmScheduleByCinemaResponse extends BaseResponse {
    public SchedulePageResponseViewMo returnValue;
}
