package unnamed;

import com.taobao.movie.android.utils.DateUtils;

import java.util.Date;

/**
 * Compares a film's open day with the current time (milliseconds). A null date is never after,
 * nor on the same day.
 */
public final class DateCompareUtils {

    private DateCompareUtils() {
    }

    /** Strictly later than the given time. */
    public static boolean isAfter(Date date, long millisTime) {
        return DateUtils.isDateAfter(date, millisTime);
    }

    /** On the same calendar day as the given time. */
    public static boolean isSameDay(Date date, long millisTime) {
        return date != null && DateUtils.isSameDay(date.getTime(), millisTime);
    }

    /** On the same calendar day as the given time, or later. */
    public static boolean isSameOrAfterDay(Date date, long millisTime) {
        return isSameDay(date, millisTime) || isAfter(date, millisTime);
    }
}
