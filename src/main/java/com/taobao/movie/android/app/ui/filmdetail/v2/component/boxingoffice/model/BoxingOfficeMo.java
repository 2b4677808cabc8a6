/*
 * Serializable box-office data: two tip strings, a sort string, today's and total figures, and a
 * deprecated per-date trend list.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.boxingoffice.model;

import java.io.Serializable;
import java.util.List;

public class BoxingOfficeMo implements Serializable {
	public String sort;
	public String preTips;
	public String timeTips;
	/**
	 * Both figures are boxed Long, so an absent value stays null instead of 0.
	 */
	public Long todayBoxOffice;
	public Long totalBoxOffice;
	@Deprecated
	public List<BoxOfficeTrend> boxOfficeTrend;

	static class BoxOfficeTrend implements Serializable {
		public String date;
		public boolean presale;
		public long boxOffice;
	}
}
