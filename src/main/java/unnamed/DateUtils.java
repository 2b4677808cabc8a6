/*
 * Formats and parses timestamps for display, mostly on the +08:00 calendar, measuring now by
 * TimeSync server time rather than the device clock. Formatting goes through two per-thread
 * SimpleDateFormat instances: dateFormat, whose pattern each method overwrites, and
 * dateTimeFormat, used only for parsing date-time text. The friendly formatters combine trimToDay,
 * getDateByOffset and isToday to choose labels such as today, tomorrow or a weekday. The week
 * checks first parse a date-time string with parseDateTime, then compare week-of-year numbers.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class DateUtils {
    /**
     * Every method calls applyPattern on this thread's instance before use, so a SimpleDateFormat
     * returned by getFormat or getDateFormat takes on a different pattern at the next DateUtils
     * call on the same thread.
     */
    private static ThreadLocal<SimpleDateFormat> dateFormat = new DateFormatThreadLocal();
    /**
     * Read only by parseDateTime; its pattern is never changed here.
     */
    private static ThreadLocal<SimpleDateFormat> dateTimeFormat = new ChinaDateTimeFormatHolder();

    @NonNull
    public static String formatDate(@NonNull Date date) {
        // The pattern is applied on each call because other methods leave the shared instance set
        // to their own pattern.
        SimpleDateFormat format = dateFormat.get();
        format.applyPattern("yyyy-MM-dd");
        return format.format(date);
    }

    @NonNull
    public static String formatDate(long date) {
        SimpleDateFormat format = dateFormat.get();
        format.applyPattern("yyyy-MM-dd");
        return format.format(date);
    }

    @NonNull
    public static String formatTime(@NonNull Date date) {
        SimpleDateFormat format = dateFormat.get();
        format.applyPattern("HH:mm");
        return format.format(date);
    }

    @NonNull
    public static String formatTime(long date) {
        SimpleDateFormat format = getFormat("HH:mm");
        format.applyPattern("HH:mm");
        return format.format(date);
    }

    @NonNull
    public static SimpleDateFormat getFormat(@NonNull String pattern) {
        SimpleDateFormat format = dateFormat.get();
        format.applyPattern(pattern);
        return format;
    }

    @NonNull
    public static SimpleDateFormat getDateFormat() {
        SimpleDateFormat format = dateFormat.get();
        format.applyPattern("yyyy-MM-dd");
        return format;
    }

    @NonNull
    public static Date trimToDay(@NonNull Date date) {
        // Drops the time of day by printing only year, month and day and parsing that back, which
        // yields that day's midnight in the formatter's zone; setLenient(false) stays set on this
        // thread's instance afterwards.
        SimpleDateFormat format = dateFormat.get();
        format.applyPattern("yyyyMMdd");
        format.setLenient(false);
        String dateStr = format.format(date);

        try {
            // If parsing fails, the original date is returned with its time of day intact.
            date = format.parse(dateStr);
        } catch (ParseException e) {
            // unlikely
        }

        return date;
    }

    /**
     * 编辑时间是否是今天
     */
    public static boolean isToday(long editTime) {
        // The target fields and the server-time fields are both read from this GMT+8 calendar, so
        // on a device in another zone today means the current +08:00 calendar day.
        Calendar currCalendar = Calendar.getInstance();
        currCalendar.setTimeInMillis(editTime);
        currCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        int targetDay = currCalendar.get(Calendar.DAY_OF_MONTH);
        int targetMonth = currCalendar.get(Calendar.MONTH);
        int targetYear = currCalendar.get(Calendar.YEAR);
        currCalendar.setTime(new Date(TimeSync.getServerTime()));
        int today = currCalendar.get(Calendar.DAY_OF_MONTH);
        int todayMonth = currCalendar.get(Calendar.MONTH);
        int todayYear = currCalendar.get(Calendar.YEAR);
        return targetDay == today && targetMonth == todayMonth && targetYear == todayYear;
    }

    /**
     * 从当前时间方向移动sevenDayOffset，返回对应的0点时刻
     */
    @NonNull
    public static Date getDateByOffset(int sevenDayOffset) {
        // Example: offset 2 at server time 15:00 moves to 15:00 two days later, and trimToDay
        // turns that into midnight starting that day, which is the end of tomorrow;
        // formatFriendlyDate uses offsets 2, 3 and 7 as upper bounds.
        Calendar currCalendar = Calendar.getInstance();
        currCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        currCalendar.setTime(new Date(TimeSync.getServerTime()));
        currCalendar.add(Calendar.DAY_OF_MONTH, sevenDayOffset);
        return trimToDay(currCalendar.getTime());
    }


    /**
     * 获取星期几
     */
    public static int getDayOfWeek(long targetTime) {
        // Returns Calendar.DAY_OF_WEEK on the +08:00 calendar, where 1 is Sunday and 7 is
        // Saturday.
        Calendar currCalendar = Calendar.getInstance();
        currCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        currCalendar.setTimeInMillis(targetTime);
        return currCalendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 获取星期几(中文）
     */
    public static String getChineseWeekday(long targetTime) {
        int weekDay = getDayOfWeek(targetTime);
        // Maps 1 (Sunday) through 7 (Saturday) to short Chinese weekday names; any other value
        // gives an empty string.
        switch (weekDay) {
            case 1:
                return "周日";
            case 2:
                return "周一";
            case 3:
                return "周二";
            case 4:
                return "周三";
            case 5:
                return "周四";
            case 6:
                return "周五";
            case 7:
                return "周六";
        }
        return "";
    }

    /**
     * 将起始时间转换为   "12-09 11:20  - 12-20 22:33"  or  "今天 13:24"
     */
    @NonNull
    public static String formatRange(long begin, long end) {
        // Example: a begin at 13:24 today and an end at 15:00 on the same +08:00 day give the
        // friendly begin text followed by " - 15:00"; an end on another day repeats the full
        // friendly form, and an end not after begin leaves only the begin text.
        String ret = formatDateTime(begin);
        if (end > begin) {
            String endStr;
            if (isSameDay(begin, end)) {
                endStr = getFormat("HH:mm").format(new Date(end));
            } else {
                endStr = formatDateTime(end);

            }
            ret = ret + " - " + endStr;
        }
        return ret;
    }

    @NonNull
    public static String formatDateTime(long targetTime) {
        return formatFriendlyDate(targetTime, true);
    }

    /**
     * yyyy-MM-dd  "今天 mm-dd"     - 日期格式化
     */
    @NonNull
    public static String formatFriendlyDate(long targetTime, boolean needTime) {
        String pattern = "yyyy-MM-dd";
        String sortPattern = "MM-dd";
        if (needTime) {
            pattern = "yyyy-MM-dd HH:mm";
            sortPattern = "MM-dd HH:mm";
        }

        StringBuilder ret = new StringBuilder();
        // Branches are tried in order against midnights: anything before today's midnight shows
        // the full pattern with year; today gets the today label; before the midnight two days
        // ahead gets tomorrow, before three days ahead the day after tomorrow, and before seven
        // days ahead a weekday name; anything later shows month and day with no label and no year.
        if (targetTime < trimToDay(new Date(TimeSync.getServerTime())).getTime()) {
            ret.append(getFormat(pattern).format(new Date(targetTime)));
        } else if (DateUtils.isToday(targetTime)) {
            ret.append("今天 ");
            ret.append(getFormat(sortPattern).format(new Date(targetTime)));

        } else if (targetTime < getDateByOffset(2).getTime()) {
            ret.append("明天 ");
            ret.append(getFormat(sortPattern).format(new Date(targetTime)));
        } else if (targetTime < getDateByOffset(3).getTime()) {
            ret.append("后天 ");
            ret.append(getFormat(sortPattern).format(new Date(targetTime)));
        } else if (targetTime < getDateByOffset(7).getTime()) {
            ret.append(getChineseWeekday(targetTime)).append(" ");
            ret.append(getFormat(sortPattern).format(new Date(targetTime)));
        } else {
            ret.append(getFormat(sortPattern).format(new Date(targetTime)));
        }
        return ret.toString();
    }

    /**
     * yyyy-MM-dd  "周一"  - 日期格式化
     */
    @NonNull
    public static String formatDateWithDayLabel(long targetTime, boolean needTime) {
        String pattern = "yyyy-MM-dd";
        if (needTime) {
            pattern = "yyyy-MM-dd HH:mm";
        }

        StringBuilder ret = new StringBuilder();
        // Unlike formatFriendlyDate, the full pattern with year is always printed and the label
        // goes after it: none for past days, then today, tomorrow, and otherwise the weekday name
        // however far ahead the date is.
        if (targetTime < trimToDay(new Date(TimeSync.getServerTime())).getTime()) {
            ret.append(getFormat(pattern).format(new Date(targetTime)));
        } else if (DateUtils.isToday(targetTime)) {
            ret.append(getFormat(pattern).format(new Date(targetTime)));
            ret.append(" 今天");
        } else if (targetTime < getDateByOffset(2).getTime()) {
            ret.append(getFormat(pattern).format(new Date(targetTime)));
            ret.append(" 明天");
        } else {
            ret.append(getFormat(pattern).format(new Date(targetTime)));
            ret.append(" ").append(getChineseWeekday(targetTime));
        }
        return ret.toString();
    }


    /**
     * 刚刚、分钟前、小时前、MM-dd HH:mm、yyyy-MM-dd HH:mm
     * 格式化目标时间
     */
    @NonNull
    public static String formatTimeAgo(long targetTimeInSeconds) {
        Calendar currCalendar = Calendar.getInstance();
        currCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        // The argument is in seconds and is scaled by 1000; the GMT+8 zone of this calendar only
        // affects the year comparison below.
        currCalendar.setTimeInMillis(TimeSync.getServerTime());
        long currTime = currCalendar.getTimeInMillis();
        currCalendar.setTimeInMillis(targetTimeInSeconds * 1000);
        long targetTime = currCalendar.getTimeInMillis();
        String ret;
        // Differences under one minute, including targets later than server time, read as just
        // now; under an hour whole minutes are shown, e.g. 150000 ms gives 2; under 12 hours
        // (43200000 ms) whole hours.
        if (currTime - targetTime < 60000L) {
            ret = "刚刚";
        } else if (currTime - targetTime < 3600000L) {
            ret = (currTime - targetTime) / 60000L + "分钟前";
        } else if (currTime - targetTime < 43200000L) {
            ret = (currTime - targetTime) / 3600000L + "小时前";
        } else {
            // Beyond 12 hours the year is left out only when target and server time fall in the
            // same GMT+8 year.
            currCalendar.setTimeInMillis(targetTime);
            int year = currCalendar.get(Calendar.YEAR);
            currCalendar.setTimeInMillis(currTime);
            int currYear = currCalendar.get(Calendar.YEAR);
            if (currYear == year) {
                ret = getFormat("MM-dd HH:mm").format(new Date(targetTimeInSeconds * 1000));
            } else {
                ret = getFormat("yyyy-MM-dd HH:mm").format(new Date(targetTimeInSeconds * 1000));
            }
        }
        return ret;
    }

    /**
     * 解析 yyyy-MM-dd HH:mm:ss
     *
     * @return 东八区(+08:00)对应
     */
    @NonNull
    public static Date parseDateTime(@NonNull String format) throws ParseException {
        // The parser reads the text in the device zone, and dec adds the device offset minus the
        // +08:00 offset so the result is the instant the text names at +08:00. Example: on a UTC
        // device dec is 0 - 28800000, so a 10:00:00 text parsed as 10:00 UTC becomes 02:00 UTC,
        // which is 10:00 at +08:00. Both offsets are taken at the current moment, not at the
        // parsed date.
        long dec = TimeZone.getDefault().getOffset(new Date().getTime()) - TimeZone.getTimeZone("GMT+8").getOffset(new Date().getTime());
        long time = dateTimeFormat.get().parse(format).getTime() + dec;
        return new Date(time);

    }

    /**
     * 解析 yyyy-MM-dd
     *
     * @return 东八区(+08:00)对应
     */
    @NonNull
    public static Date parseDate(@NonNull String format) throws ParseException {
        // Same offset shift as parseDateTime, applied to yyyy-MM-dd text, which parses as
        // midnight; getDateFormat leaves that pattern set on this thread's instance.
        long dec = TimeZone.getDefault().getOffset(new Date().getTime()) - TimeZone.getTimeZone("GMT+8").getOffset(new Date().getTime());
        long time = getDateFormat().parse(format).getTime() + dec;
        return new Date(time);
    }


    /**
     * A null date is never after; otherwise the date must be strictly later than date2
     * milliseconds.
     */
    public static boolean isAfter(@Nullable Date date, long date2) {
        return date == null ? false : date.after(new Date(date2));
    }

    /**
     * The year is read on the +08:00 calendar, so 20:00 UTC on the last day of a year already
     * gives the following year.
     */
    public static String getYear(@NonNull Date date) {
        Calendar currCalendar = Calendar.getInstance();
        currCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        currCalendar.setTime(date);
        return (currCalendar.get(Calendar.YEAR) + "");
    }

    public static boolean isSameDay(long targetTime1, long targetTime2) {
        // Adds the GMT+8 offset to each instant and divides by the milliseconds in a day to get a
        // +08:00 day number. Example: 15:59:59 and 16:00:00 UTC on one UTC day become 23:59:59 and
        // 00:00:00 at +08:00, so they count as different days.
        long day1 = (TimeZone.getTimeZone("GMT+8").getOffset(targetTime1) + targetTime1) / 86400000L;
        long day2 = (TimeZone.getTimeZone("GMT+8").getOffset(targetTime2) + targetTime2) / 86400000L;
        return day1 == day2;
    }

    //2017-02-02
    public static boolean isFullDate(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return false;
        } else {
            // The whole string must match, and only digit counts are checked: four digits for the
            // year, then one or two each for month and day, whatever their values.
            Pattern pattern = Pattern.compile("[0-9]{4}-[0-9]{1,2}-[0-9]{1,2}");
            return pattern.matcher(dateStr).matches();
        }
    }

    //2017-02
    public static boolean isYearMonth(String yearMonthStr) {
        if (TextUtils.isEmpty(yearMonthStr)) {
            return false;
        } else {
            // Only a four-digit year and a one- or two-digit month are accepted, with nothing
            // after them.
            Pattern pattern = Pattern.compile("[0-9]{4}-[0-9]{1,2}");
            return pattern.matcher(yearMonthStr).matches();
        }
    }

    //2017
    public static boolean isYear(String yearStr) {
        if (TextUtils.isEmpty(yearStr)) {
            return false;
        } else {
            Pattern pattern = Pattern.compile("[0-9]{4}");
            return pattern.matcher(yearStr).matches();
        }
    }

    public static boolean isSameWeek(String sourceStr) {
        boolean result = false;
        if (!TextUtils.isEmpty(sourceStr)) {
            Date sourceDate = null;
            try {
                // An empty or unparseable string gives false rather than an exception.
                sourceDate = parseDateTime(sourceStr);
            } catch (ParseException e) {
            }
            if (sourceDate != null) {
                Calendar currCalendar = Calendar.getInstance();
                currCalendar.setTimeInMillis(sourceDate.getTime());
                currCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                // Moving a Sunday back one day groups it with the Monday to Saturday before it,
                // whichever weekday the default calendar treats as first, so weeks effectively run
                // Monday to Sunday.
                if (currCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    currCalendar.add(Calendar.DATE, -1);
                }
                int targetWeek = currCalendar.get(Calendar.WEEK_OF_YEAR);

                currCalendar.setTime(new Date(TimeSync.getServerTime()));
                if (currCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    currCalendar.add(Calendar.DATE, -1);
                }
                int todayWeek = currCalendar.get(Calendar.WEEK_OF_YEAR);

                // Only week-of-year numbers are compared, not years.
                if (targetWeek == todayWeek) {
                    result = true;
                }
            }
        }
        return result;
    }

    public static boolean isNextWeek(String sourceStr) {
        boolean result = false;
        if (!TextUtils.isEmpty(sourceStr)) {
            Date sourceDate = null;
            try {
                sourceDate = parseDateTime(sourceStr);
            } catch (ParseException e) {
            }
            if (sourceDate != null) {
                Calendar currCalendar = Calendar.getInstance();
                currCalendar.setTimeInMillis(sourceDate.getTime());
                currCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                if (currCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    currCalendar.add(Calendar.DATE, -1);
                }
                int targetWeek = currCalendar.get(Calendar.WEEK_OF_YEAR);

                currCalendar.setTime(new Date(TimeSync.getServerTime()));
                // The target gets the same Sunday shift as in isSameWeek; server time is moved
                // seven days ahead unless it is a Sunday, in which case its own week number is
                // used unshifted.
                if (currCalendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                    currCalendar.add(Calendar.DATE, 7);
                }
                int todayWeek = currCalendar.get(Calendar.WEEK_OF_YEAR);

                if (targetWeek == todayWeek) {
                    result = true;
                }
            }
        }
        return result;
    }

}
