/*
 * Splits a count of seconds into zero-padded day, hour, minute and second strings, and parses
 * longs with 0 as the fallback. Every method first offers the call to an ISurgeon handler through
 * InstrumentAPI.support and returns its result when the method's id is supported.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class TimeFormatter2 {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Returns days (empty when zero), then hours, minutes and seconds, with any value below 10
     * prefixed by "0". For example, 90061 gives ["1", "01", "01", "01"].
     */
    public static String[] splitDuration(long j) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return (String[]) iSurgeon.surgeon$dispatch("7", new Object[]{new Long(j)});
        }
        String str = "0";
        String str2 = "";
        long j2 = j / 86400;
        long j3 = (j / 3600) % 24;
        long j4 = (j / 60) % 60;
        long j5 = j % 60;
        String[] strArr = new String[4];
        strArr[0] = j2 == 0 ? str2 : StringJoinUtil.concatWithLong(str2, j2);
        StringBuilder createBuilder = StringBuilderUtil2.createBuilder(j3 < 10 ? str : str2);
        createBuilder.append(j3);
        strArr[1] = createBuilder.toString();
        StringBuilder createBuilder2 = StringBuilderUtil2.createBuilder(j4 < 10 ? str : str2);
        createBuilder2.append(j4);
        strArr[2] = createBuilder2.toString();
        strArr[3] = j5 < 10 ? StringJoinUtil.concatWithLong(str, j5) : StringJoinUtil.concatWithLong(str2, j5);
        return strArr;
    }

    /**
     * Days stay unpadded and unbounded while the other parts use %02d; for example, 3725 gives
     * ["0", "01", "02", "05"]. Zero or negative input returns only three elements, so callers
     * cannot count on index 3.
     */
    public static String[] splitClockZeroPadded(long j) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (String[]) iSurgeon.surgeon$dispatch("4", new Object[]{new Long(j)});
        }
        if (j <= 0) {
            return new String[]{"00", "00", "00"};
        }
        long j3 = j / 86400;
        long j2 = 24 * j3 * 60 * 60;
        long j4 = (j - j2) / 3600;
        long j5 = 60;
        long j6 = (j - ((j4 * j5) * j5)) - j2;
        long j7 = j6 / j5;
        return new String[]{NumberFormatter.concat(j3, ""), String.format("%02d", new Object[]{Long.valueOf(j4)}), String.format("%02d", new Object[]{Long.valueOf(j7)}), String.format("%02d", new Object[]{Long.valueOf(j6 - (j7 * j5))})};
    }

    public static long parseLongSafely(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Long) iSurgeon.surgeon$dispatch("2", new Object[]{str})).longValue();
        }
        try {
            return Long.parseLong(str);
        } catch (Exception e) {
            // Any parse failure, including null or non-numeric text, gives 0, so a real 0 cannot
            // be told apart from a failed parse.
            e.getMessage();
            return 0L;
        }
    }

    /**
     * Returns hours, minutes and seconds, with hours not capped at 24. For example, 3725 gives
     * ["01", "02", "05"], and input under an hour gets "00" as its hour.
     */
    public static String[] splitMinutesSeconds(long j) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (String[]) iSurgeon.surgeon$dispatch("3", new Object[]{new Long(j)});
        }
        String[] strArr = new String[3];
        int i = 0;
        if (j <= 0) {
            strArr[0] = "00";
            strArr[1] = "00";
            strArr[2] = "00";
            return strArr;
        }
        int i2 = (int) (j / 60);
        if (i2 < 60) {
            i = (int) (j % 60);
            String[] strArr2 = {"00", padTwoDigits(i2), padTwoDigits(i)};
            return strArr2;
        }
        int i3 = i2 / 60;
        int i4 = i2 % 60;
        String hourText = padTwoDigits(i3);
        String minuteText = padTwoDigits(i4);
        strArr[2] = padTwoDigits((int) ((j - (i3 * 3600)) - (i4 * 60)));
        strArr[0] = hourText;
        strArr[1] = minuteText;
        return strArr;
    }

    /**
     * Adds a leading zero only for 0 through 9; negatives and values of 10 or more are printed as
     * they are.
     */
    private static String padTwoDigits(int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (String) iSurgeon.surgeon$dispatch("5", new Object[]{new Integer(i)});
        } else if (i < 0 || i >= 10) {
            return StringUtils3.appendInt("", i);
        } else {
            StringBuilder createBuilder = StringBuilderUtil2.createBuilder("0");
            createBuilder.append(Integer.toString(i));
            return createBuilder.toString();
        }
    }
}
