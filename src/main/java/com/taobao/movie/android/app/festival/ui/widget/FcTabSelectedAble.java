/*
 * The three tab looks that FcTabPageIndicator asks each date view to show.
 */
package com.taobao.movie.android.app.festival.ui.widget;

public interface FcTabSelectedAble {
	void onViewSelected(boolean hasCalendar);

	void onViewUnselected(boolean isPast);

	void onViewSecondSelected(boolean isPast);
}
