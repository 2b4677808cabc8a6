/*
 * Tells whether a millisecond time falls on the current date in the default time zone, by
 * comparing the year and day of year with now.
 */
package unnamed;

import java.util.Calendar;

/** Calendar checks on times in milliseconds. */
public class DateTimeUtil {

    public static boolean isToday(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }
}
