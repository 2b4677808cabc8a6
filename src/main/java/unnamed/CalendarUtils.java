/*
 * Reads the current year, month and day of month from a fresh Calendar.getInstance() on each call,
 * in the default time zone and locale, unless the $surgeonFlag hook takes the method's id.
 * Separate calls each read the clock, so calls that straddle midnight can return parts of
 * different dates.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Calendar;

public class CalendarUtils {
    private static transient ISurgeon $surgeonFlag;

    public static int getYear() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[0]);
        }
        return Calendar.getInstance().get(Calendar.YEAR);
    }
    public static int getMonth() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[0]);
        }
        // Calendar.MONTH counts from 0, so adding 1 makes January 1 and December 12.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }
    public static int getDayOfMonth() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[0]);
        }
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }
}
