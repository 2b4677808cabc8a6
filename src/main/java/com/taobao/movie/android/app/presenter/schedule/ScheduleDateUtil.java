/*
 * Turns date strings into GMT+8 timestamps and compares two millisecond timestamps by calendar
 * day. The parsers never throw: empty input, an unmatched format or any parse error gives 0, so a
 * caller cannot tell a failure from the epoch.
 */
package com.taobao.movie.android.app.presenter.schedule;

import android.text.TextUtils;

import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class ScheduleDateUtil {
    /**
     * When InstrumentAPI.support reports a handler for a method's id, that method passes its
     * arguments to surgeon$dispatch and returns that result instead of running its own body.
     */
    private static transient ISurgeon $surgeonFlag;

    public static long parseMonthDay(String dateStr) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Long) surgeon.surgeon$dispatch("1", new Object[]{dateStr});
        }
        long ticket = 0L;
        if (TextUtils.isEmpty(dateStr)) {
            return ticket;
        }
        try {
            // Only the last five characters are kept, so "2024-03-15" becomes "03-15". With no
            // year in the pattern, the parse lands in 1970: 15 Mar 1970 00:00 GMT+8 is 6278400000
            // ms. Input shorter than five characters throws and yields 0.
            String date = dateStr.substring(dateStr.length() - 5);
            SimpleDateFormat sdf = new SimpleDateFormat();
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            sdf.applyPattern("MM-dd");
            ticket = sdf.parse(date).getTime();
        } catch (Throwable th) {
        }
        return ticket;
    }

    public static long parseDateToSeconds(String dateStr) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Long) surgeon.surgeon$dispatch("2", new Object[]{dateStr});
        }
        long ticket = 0L;
        if (TextUtils.isEmpty(dateStr)) {
            return ticket;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat();
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            // Exactly three shapes are accepted: "2024-03-15", "20240315" or a four-digit
            // month-day such as "0315". Anything else returns 0.
            if (dateStr.matches("\\d{4}-\\d{2}-\\d{2}")) {
                sdf.applyPattern("yyyy-MM-dd");
            } else if (dateStr.matches("\\d{8}")) {
                sdf.applyPattern("yyyyMMdd");
            } else if (dateStr.matches("\\d{4}")) {
                // month and day only: take the current year, or the next one if that day has already passed
                sdf.applyPattern("yyyyMMdd");
                long serverTime = TimeSyncer.INSTANCE.getServerTime();
                int year = Integer.parseInt(DateUtil.formatYear(new Date(serverTime)));
                // Example: server year 2024 and "0315" parse "20240315". If that is before the
                // date from DateUtil.getDateByDayOffset(0), "20250315" is parsed instead.
                Date parseDay = sdf.parse(year + dateStr);
                if (parseDay.before(DateUtil.getDateByDayOffset(0))) {
                    dateStr = (year + 1) + dateStr;
                } else {
                    dateStr = year + dateStr;
                }
            } else {
                return 0L;
            }
            // The result is in seconds, while parseMonthDay returns milliseconds.
            return sdf.parse(dateStr).getTime() / 1000;
        } catch (Exception e) {
        }
        return 0L;
    }

    public static boolean isSameDay(long timestamp1, long timestamp2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{timestamp1, timestamp2});
        }
        // Zero or negative timestamps never match; otherwise both DateUtil.formatDate strings must
        // be equal.
        if (timestamp1 > 0 && timestamp2 > 0) {
            return TextUtils.equals(DateUtil.formatDate(timestamp1), DateUtil.formatDate(timestamp2));
        }
        return false;
    }
}
