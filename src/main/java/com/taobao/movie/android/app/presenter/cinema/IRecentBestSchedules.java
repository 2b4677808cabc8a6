/*
 * View contract for a block of best recent schedules and a recommended cinema, each with a title,
 * plus a switch to show or hide the recommendation block.
 */
package com.taobao.movie.android.app.presenter.cinema;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.BestCinemaScheduleVo;
import com.taobao.movie.android.integration.oscar.model.RecommendCinemaVo;

import java.util.List;

public interface IRecentBestSchedules extends ILceeView {
   void hideOrShowRecommendBlock(boolean show);

   void showBestSchedules(List<BestCinemaScheduleVo> schedules, String title);

   void showRecommendCinema(RecommendCinemaVo cinema, String title);
}
