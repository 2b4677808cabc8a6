package cn.ixtanix.seatdecoder.common.utils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * HashUtil.java hash utility class
 */
public class HashUtil {
    // hot-patch hook installed by the surgeon runtime
    private static transient ISurgeon $surgeonFlag;

    static {
        new HashUtil();
    }

    private HashUtil() {
    }

    /**
     * hashCode of a Long value
     *
     * @param value the value
     * @return the hash code of the Long value
     */
    public static int hashLong(final Long value) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return ((Integer) surgeon.surgeon$dispatch("5", new Object[]{value})).intValue();
        }
        // A null value throws NullPointerException, and the same holds for hashString.
        return value.hashCode();
    }

    /**
     * hashCode of a String value
     *
     * @param value the String value
     * @return the hash code value of the String
     */
    public static int hashString(final String value) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return ((Integer) surgeon.surgeon$dispatch("6", new Object[]{value})).intValue();
        }
        return value.hashCode();
    }

    /**
     * hashCode of a double value
     *
     * @param value the double value
     * @return the hashcode of the double value
     */
    public static int hashDouble(final double value) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return ((Integer) surgeon.surgeon$dispatch("7", new Object[]{Double.valueOf(value)})).intValue();
        }
        // Scales by 100 and truncates toward zero, so close values collide: 1.234 and 1.239 both
        // give 123. NaN gives 0, and out-of-range values clamp to the int limits.
        return (int) (value * 100);
    }

    /**
     * hashCode of a int value
     *
     * @param value the value
     * @return value itself
     */
    public static int hashInt(final int value) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Integer) surgeon.surgeon$dispatch("2", new Object[]{Integer.valueOf(value)})).intValue();
        }
        return value;
    }

    /**
     * hashCode of a primitive long value
     *
     * @param value the value
     * @return the upper and lower 32 bits of the value xor-ed together
     */
    public static int hashPrimitiveLong(final long value) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return ((Integer) surgeon.surgeon$dispatch("4", new Object[]{Long.valueOf(value)})).intValue();
        }
        // Same fold as Long.hashCode, so it matches hashLong for equal values; for example, 1L <<
        // 32 gives 1.
        return (int) (value ^ (value >>> 32));
    }
}
