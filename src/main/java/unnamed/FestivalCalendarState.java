/*
 * Mutable holder pairing a FestivalCalendarMo with update, start and end long values.
 */
package unnamed;

import com.taobao.movie.android.integration.oscar.model.FestivalCalendarMo;

public class FestivalCalendarState {
    public FestivalCalendarMo calendar;
    public long updateTime;
    public long startTime;
    public long endTime;
}
