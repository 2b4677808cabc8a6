/*
 * Plain serializable result that RecentBestSchedulesRequest names as its response type: one
 * recommended cinema plus its list of best schedules.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.BestCinemaScheduleVo;
import com.taobao.movie.android.integration.oscar.model.RecommendCinemaVo;

import java.io.Serializable;
import java.util.List;

public class RecentBestSchedulesResponse implements Serializable{
    public RecommendCinemaVo cinema;
    public List<BestCinemaScheduleVo> schedules;
}
