package unnamed;

import com.taobao.movie.android.utils.DateUtils;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the date back out of a schedule date tab's text ("今天 12月15日", "12月16日" ...), for
 * pre-selecting the tab a cinema list page asked for.
 */
public final class DateParseUtils {

    private static final Pattern MONTH_DAY = Pattern.compile("(\\d{1,2})月(\\d{1,2})日");

    private DateParseUtils() {
    }

    /**
     * Midnight of the tab's day in milliseconds; -1 when the text names no month and day (a
     * festival name, for one). Tabs only name coming days, so a month before the current one
     * belongs to next year.
     */
    public static long parseTabDate(String tabText) {
        if (tabText == null) {
            return -1L;
        }
        Matcher matcher = MONTH_DAY.matcher(tabText);
        if (!matcher.find()) {
            return -1L;
        }
        int month = Integer.parseInt(matcher.group(1)) - 1;
        int day = Integer.parseInt(matcher.group(2));
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        if (month < calendar.get(Calendar.MONTH)) {
            year++;
        }
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }

    /** Whether two times fall on the same day. */
    public static boolean isSameTimeMatch(long time, long tabTime) {
        return DateUtils.isSameDay(time, tabTime);
    }
}
