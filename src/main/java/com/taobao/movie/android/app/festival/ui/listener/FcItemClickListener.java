/*
 * Callbacks for festival calendar items: deletion passes the calendar id together with its state,
 * and the other taps pass only the FestivalCalendarState.
 */
package com.taobao.movie.android.app.festival.ui.listener;

import unnamed.FestivalCalendarState;

public interface FcItemClickListener {
	void onCalendarDeleted(long calendarId, FestivalCalendarState state);

	void onTicketClicked(FestivalCalendarState state);

	void onOtherScheduleClicked(FestivalCalendarState state);

	void onBuybuttonClicked(FestivalCalendarState state);

	void onCinemaMapClicked(FestivalCalendarState state);
}
