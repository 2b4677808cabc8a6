/*
 * Breaks a count of seconds into day, hour, minute and second parts, either as numbers or as
 * padded strings for a countdown display. Both methods first ask InstrumentAPI whether
 * $surgeonFlag handles their id, and if so return its dispatched result instead of computing
 * locally.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.ui;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.StringBuilderUtil2;

public class ProjectDetailsHelper {
    /**
     * Shared by both methods and checked before any local arithmetic runs.
     */
    private static transient ISurgeon $surgeonFlag;

    // Splits a duration in seconds into days, hours, minutes and seconds.
    public static long[] splitDurationParts(long countdownSecs) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (long[]) iSurgeon.surgeon$dispatch("4", new Object[]{Long.valueOf(countdownSecs)});
        }
        // Hours wrap at 24 and minutes at 60 because the larger units take the rest, so 90061
        // gives {1, 1, 1, 1}; days are not capped.
        return new long[]{countdownSecs / 86400L, (countdownSecs / 3600L) % 24, (countdownSecs / 60) % 60, countdownSecs % 60};
    }

    // Same split as above, each part zero-padded to two digits; the day part is empty when zero.
    public static String[] formatDurationParts(long countdownSecs) {
        String dayStr;
        String hourStr;
        String minStr;
        String secStr;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (String[]) iSurgeon.surgeon$dispatch("3", new Object[]{Long.valueOf(countdownSecs)});
        }
        long day = countdownSecs / 86400L;
        long hour = (countdownSecs / 3600L) % 24;
        long min = (countdownSecs / 60) % 60;
        long sec = countdownSecs % 60;
        // An empty day string lets a caller hide the day field, so 3725 seconds gives {"", "01",
        // "02", "05"}.
        if (day == 0) {
            dayStr = "";
        } else {
            // Days of 100 or more keep all their digits, since only values under 10 get the "0"
            // prefix.
            StringBuilder dayBuilder = day < 10 ? StringBuilderUtil2.createBuilder("0") : StringBuilderUtil2.createBuilder("");
            dayBuilder.append(day);
            dayStr = dayBuilder.toString();
        }
        StringBuilder hourBuilder = hour < 10 ? StringBuilderUtil2.createBuilder("0") : StringBuilderUtil2.createBuilder("");
        hourBuilder.append(hour);
        hourStr = hourBuilder.toString();
        StringBuilder minBuilder = min < 10 ? StringBuilderUtil2.createBuilder("0") : StringBuilderUtil2.createBuilder("");
        minBuilder.append(min);
        minStr = minBuilder.toString();
        secStr = (sec < 10 ? StringBuilderUtil2.createBuilder("0") : StringBuilderUtil2.createBuilder("")).append(sec).toString();
        return new String[]{dayStr, hourStr, minStr, secStr};
    }
}
