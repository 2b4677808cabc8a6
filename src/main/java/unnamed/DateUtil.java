/*
 * Turns dates and long times into display text and checks dates against times. Long inputs go
 * through toMillis first, so seconds and milliseconds give the same text; formatDateFromMillis
 * alone takes its value as given. Each call builds a new SimpleDateFormat, so no formatter state
 * is shared between threads.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Date formatting for lists and headers. Times given as long may be seconds or milliseconds: a
 * value below 100,000,000,000 is read as seconds.
 */
public class DateUtil {

    private static final Pattern DATE_FORMAT = Pattern.compile("^\\d{4}-\\d{1,2}-\\d{1,2}.*");
    private static final Pattern MONTH_FORMAT = Pattern.compile("^\\d{4}-\\d{1,2}$");

    /**
     * For example 1,700,000,000 is below the bound and becomes 1,700,000,000,000 ms, while a value
     * above the bound passes unchanged. Negative values also count as seconds.
     */
    private static long toMillis(long time) {
        return time < 100000000000L ? time * 1000L : time;
    }

    /**
     * Locale.CHINA fixes the digits and names; the time zone stays the default one.
     */
    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    private static boolean sameDay(long a, long b) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(a);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(b);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static String formatDate(long time) {
        return format("yyyy-MM-dd", toMillis(time));
    }

    public static String formatDate(Date date) {
        return date == null ? "" : format("yyyy-MM-dd", date.getTime());
    }

    /**
     * Unlike formatDate(long), this skips toMillis, so a time in seconds gives a date near the
     * epoch.
     */
    public static String formatDateFromMillis(long millis) {
        return format("yyyy.MM.dd", millis);
    }

    /** "MM月dd日" for a date header. */
    public static String formatDateTitle(Date date) {
        return date == null ? "" : format("MM月dd日", date.getTime());
    }

    /** Open day text, "yyyy-MM-dd". */
    public static String b(Date date) {
        return formatDate(date);
    }

    /** 刚刚, N分钟前, N小时前, then MM-dd HH:mm within this year, else yyyy-MM-dd HH:mm. */
    public static String formatTime(long time) {
        long target = toMillis(time);
        long diff = System.currentTimeMillis() - target;
        // A time in the future gives a negative diff, which also lands in this first branch.
        if (diff < 60000L) {
            return "刚刚";
        } else if (diff < 3600000L) {
            // Integer division floors the result, so a diff of 3,599,999 ms gives 59分钟前.
            return diff / 60000L + "分钟前";
        } else if (diff < 86400000L) {
            return diff / 3600000L + "小时前";
        }
        // Past one day the text is a date, and the year is left out only when it matches the
        // current year.
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(target);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return format("MM-dd HH:mm", target);
        }
        return format("yyyy-MM-dd HH:mm", target);
    }

    public static String formatFeedTime(long time) {
        return formatTime(time);
    }

    public static String formatPublishTime(long time) {
        return formatTime(time);
    }

    public static String formatPubTime(Date date) {
        return date == null ? "" : formatTime(date.getTime());
    }

    /** Seconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatDuration(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // For example 3725 seconds gives h 1, m 2 and s 5, shown as 1:02:05, while 125 gives
        // 02:05.
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    /**
     * Throws ParseException when the start of the text does not fit the pattern.
     */
    public static Date parseDate(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
    }

    /**
     * The long goes through toMillis, so both seconds and milliseconds work here.
     */
    public static boolean isSameDay(Date date, long time) {
        return date != null && sameDay(date.getTime(), toMillis(time));
    }

    public static boolean isSameDay(Date date, Date other) {
        return date != null && other != null && sameDay(date.getTime(), other.getTime());
    }

    public static boolean a(Date date, long time) {
        return isSameDay(date, time);
    }

    public static boolean a(Date date, Date other) {
        return isSameDay(date, other);
    }

    public static boolean isAfter(Date date, long time) {
        return date != null && date.getTime() > toMillis(time);
    }

    /** True for text that starts with "yyyy-M-d". */
    public static boolean isDateFormat(String text) {
        // matches() must cover the whole text, and the trailing .* allows text after the day, such
        // as a time.
        return text != null && DATE_FORMAT.matcher(text).matches();
    }

    /** True for "yyyy-M" text. */
    public static boolean isMonthFormat(String text) {
        return text != null && MONTH_FORMAT.matcher(text).matches();
    }
}
