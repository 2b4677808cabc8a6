/*
 * Splits a count of seconds into three strings for hours, minutes and seconds. splitDuration does
 * the division and calls padTwoDigits for each part. Both methods first check the static
 * $surgeonFlag, and when InstrumentAPI.support accepts the method's key they forward the call with
 * boxed arguments and skip their own body.
 */
package cn.ixtanix.commonbusiness.dynamicx.customwidget.temp;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class DMTimeCountDownUitl {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Splits a duration in seconds into zero-padded hour, minute and second strings.
     */
    public static String[] splitDuration(long seconds) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String[]) surgeon.surgeon$dispatch("3", new Object[]{new Long(seconds)});
        }
        String[] parts = new String[3];
        // Zero and negative durations both give all-zero parts, never negative digits.
        if (seconds <= 0) {
            parts[0] = "00";
            parts[1] = "00";
            parts[2] = "00";
            return parts;
        }
        int totalMinutes = (int) (seconds / 60);
        // Under an hour the hours part stays "00": 125 seconds gives totalMinutes 2, then "00",
        // "02", "05".
        if (totalMinutes < 60) {
            int remainingSeconds = (int) (seconds % 60);
            parts[0] = "00";
            parts[1] = padTwoDigits(totalMinutes);
            parts[2] = padTwoDigits(remainingSeconds);
        } else {
            // Hours are not wrapped at 24 and may run past two digits. For example 3725 seconds
            // gives totalMinutes 62, hours 1, minutes 2 and 3725 - 3600 - 120 = 5 seconds, so the
            // parts are "01", "02", "05".
            int hours = totalMinutes / 60;
            int minutes = totalMinutes % 60;
            parts[0] = padTwoDigits(hours);
            parts[1] = padTwoDigits(minutes);
            parts[2] = padTwoDigits((int) ((seconds - (hours * 3600)) - (minutes * 60)));
        }
        return parts;
    }

    private static String padTwoDigits(int value) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (String) surgeon.surgeon$dispatch("4", new Object[]{new Integer(value)});
        } else if (value < 0 || value >= 10) {
            return "" + value;
        } else {
            return "0" + Integer.toString(value);
        }
    }
}
