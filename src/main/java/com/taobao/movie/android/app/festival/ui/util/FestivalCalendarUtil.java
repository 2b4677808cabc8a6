/*
 * Date helpers for the festival calendar. The festival range is held in two static yyyy-MM-dd
 * strings, checked against TimeSyncer's current time, and used to build text labels for days and
 * durations. load in FestivalCalendarResult overwrites the range whenever a response has agendas,
 * so the checks use the last such response, or the defaults before one arrives. The range checks
 * parse with a GMT+8 formatter, count the end date as a whole day, and read 0 for a date that
 * fails to parse. Each method hands off to $ipChange.ipc$dispatch when
 * AndroidInstantRuntime.support reports it.
 */
package com.taobao.movie.android.app.festival.ui.util;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.utils.DateUtil;
import com.taobao.movie.shawshank.time.TimeSyncer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.StringConcat;
import unnamed.TextFormatter3;

public class FestivalCalendarUtil {

    private transient static IpChange $ipChange;

    /**
     * Shared mutable range, read on every call by isFestivalOver, isFestivalNotStarted and
     * isInFestival.
     */
    public static String startDate = "2016-06-11";
    public static String endDate = "2016-06-19";

    public static boolean isFestivalOver() {

        if (!AndroidInstantRuntime.support($ipChange, "266826947")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            TimeZone timeZone = TimeZone.getTimeZone("GMT+8");
            sdf.setTimeZone(timeZone);

            // The formatter parses in GMT+8, and parseToMillis then adds the default-minus-GMT+8
            // offset, which is zero on a GMT+8 device.
            long endDateMillis = parseToMillis(sdf, endDate);
            // 24*3600*1000 = 86,400,000 ms is one day, so the festival counts as over only after
            // the whole end day has passed.
            return TimeSyncer.getCurrentTimeMillis() > endDateMillis + 24 * 3600 * 1000;
        } else {
            return ((Boolean)$ipChange.ipc$dispatch("266826947", new Object[]{}));
        }
    }

    public static boolean isFestivalNotStarted() {

        if (!AndroidInstantRuntime.support($ipChange, "1410817506")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            TimeZone timeZone = TimeZone.getTimeZone("GMT+8");
            sdf.setTimeZone(timeZone);

            long startDateMillis = parseToMillis(sdf, startDate);
            // A strict comparison, so at exactly the start instant the festival already counts as
            // started.
            return TimeSyncer.getCurrentTimeMillis() < startDateMillis;
        } else {
            return ((Boolean)$ipChange.ipc$dispatch("1410817506", new Object[]{}));
        }
    }

    public static long parseToMillis(SimpleDateFormat sdf, String str) {

        if (!AndroidInstantRuntime.support($ipChange, "1082206087")) {
            try {
                // Example: on a GMT+8 device the offset is 0; on GMT+0 it is -28,800,000, which
                // moves the result eight hours earlier.
                long offsetHourMillis = TimeZone.getDefault().getOffset(new Date().getTime())
                        - TimeZone.getTimeZone("GMT+8").getOffset(new Date().getTime());
                return sdf.parse(str).getTime() + offsetHourMillis;
            } catch (Exception e) {
            }
            // A null or malformed date gives 0, the epoch; an unparsable endDate then makes
            // isFestivalOver true, and an unparsable startDate makes isFestivalNotStarted false.
            return 0;
        } else {
            return ((Long)$ipChange.ipc$dispatch("1082206087", new Object[]{sdf, str}));
        }
    }

    public static String getDayOfMonth(long timeMillis) {

        if (!AndroidInstantRuntime.support($ipChange, "-2123462680")) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            cal.setTimeInMillis(timeMillis);

            // Returns the day number in GMT+8 with no padding, for example "5" and not "05".
            return cal.get(Calendar.DAY_OF_MONTH) + "";
        } else {
            return ((String)$ipChange.ipc$dispatch("-2123462680", new Object[]{timeMillis}));
        }
    }

    public static String formatDuration(int duration) {

        if (!AndroidInstantRuntime.support($ipChange, "-1211260739")) {
            // duration is in minutes: 90 gives h=1, m=30 for hours plus minutes; 120 gives h=2,
            // m=0 for hours only; 45 or 0 gives h=0 for minutes only.
            int h = duration / 60;
            int m = duration % 60;

            return h > 0 ? h + "小时" + (m > 0 ? StringConcat.concat(m, "分钟") : "") : StringConcat
                    .concat(m, "分钟");
        } else {
            return ((String)$ipChange.ipc$dispatch("-1211260739", new Object[]{duration}));
        }
    }

    public static String formatDateLabel(long timeMillis, boolean isYesOrTom, boolean currMonth) {

        if (!AndroidInstantRuntime.support($ipChange, "1890716902")) {
            // Today is checked before the flag, so today gets its label even when isYesOrTom is
            // false.
            if (DateUtil.isToday(timeMillis)) {
                return "今天";
            }

            if (isYesOrTom) {
                // Tomorrow spans from the midnight one day ahead up to the midnight two days
                // ahead, using DateUtil.getDateOffsetDays; yesterday below spans the day before
                // today's midnight.
                if (timeMillis >= DateUtil.getDateOffsetDays(1).getTime()
                        && timeMillis < DateUtil.getDateOffsetDays(2).getTime()) {
                    return "明天";
                }

                if (timeMillis >= DateUtil.getDateOffsetDays(-1).getTime()
                        && timeMillis < DateUtil.getDateOffsetDays(0).getTime()) {
                    return "昨天";
                }
            }

            String weekText = DateUtil.weekText(timeMillis);

            // When currMonth is false, the plain weekday text is returned without a week prefix.
            if (!currMonth) {
                return weekText;
            }

            return addWeekPrefix(timeMillis, weekText);
        } else {
            return ((String)$ipChange.ipc$dispatch("1890716902", new Object[]{timeMillis, isYesOrTom, currMonth}));
        }
    }

    // Prefixes this, next or last week relative to the current server time; weeks start on Monday
    private static String addWeekPrefix(long seq, String weekText) {

        if (!AndroidInstantRuntime.support($ipChange, "-1950822780")) {
            Date date = null;
            try {
                long offsetHourMillis = TimeZone.getDefault().getOffset(new Date().getTime())
                        - TimeZone.getTimeZone("GMT+8").getOffset(new Date().getTime());
                // Same default-minus-GMT+8 shift as in parseToMillis.
                date = new Date(seq + offsetHourMillis);
            } catch (Exception e) {
            }
            if (date == null) {
                return weekText;
            }

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(date.getTime());
            // Setting the zone after the instant makes the fields below come out in GMT+8; the
            // same calendar is reused for the current time, so both weeks are read in that zone.
            calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            int week_offset1 = calendar.get(Calendar.DAY_OF_WEEK);
            // DAY_OF_WEEK 1 is Sunday; stepping back one day counts Sunday in the week of the
            // Saturday before it.
            if (week_offset1 == 1) {
                calendar.add(Calendar.DATE, -1);
            }
            int weekIndex1 = calendar.get(Calendar.WEEK_OF_YEAR);

            calendar.setTime(new Date(TimeSyncer.getCurrentTimeMillis()));
            int week_offset2 = calendar.get(Calendar.DAY_OF_WEEK);
            if (week_offset2 == 1) {
                calendar.add(Calendar.DATE, -1);
            }
            int weekIndex2 = calendar.get(Calendar.WEEK_OF_YEAR);

            // Only WEEK_OF_YEAR numbers are compared, not years: key week 10 against current week
            // 9 gives the next-week prefix, while weeks 1 and 52 get no prefix.
            if (weekIndex1 == weekIndex2) {
                return TextFormatter3.concat("本", weekText);
            } else if (weekIndex1 == weekIndex2 + 1) {
                return TextFormatter3.concat("下", weekText);
            } else if (weekIndex1 == weekIndex2 - 1) {
                return TextFormatter3.concat("上", weekText);
            }
            return weekText;
        } else {
            return ((String)$ipChange.ipc$dispatch("-1950822780", new Object[]{seq, weekText}));
        }
    }

    public static boolean isInFestival() {

        if (!AndroidInstantRuntime.support($ipChange, "1658137522")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            TimeZone timeZone = TimeZone.getTimeZone("GMT+8");
            sdf.setTimeZone(timeZone);

            long startDateMillis = parseToMillis(sdf, startDate);
            long endDateMillis = parseToMillis(sdf, endDate);
            // Inclusive at both ends, from startDate's midnight through the end of endDate's day,
            // so it is true exactly when neither isFestivalNotStarted nor isFestivalOver is.
            return TimeSyncer.getCurrentTimeMillis() >= startDateMillis
                    && TimeSyncer.getCurrentTimeMillis() <= endDateMillis + 24 * 3600 * 1000;
        } else {
            return ((Boolean)$ipChange.ipc$dispatch("1658137522", new Object[]{}));
        }
    }
}
