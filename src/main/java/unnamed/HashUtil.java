/*
 * Static helpers that reduce ints, longs, boxed Longs, Strings and doubles to an int, each first
 * letting $surgeonFlag take over the call through InstrumentAPI.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class HashUtil{
    private static transient ISurgeon $surgeonFlag;

    public static int identityInt(int v){
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (int) $surgeonFlag.surgeon$dispatch("2", new Object[]{v});
        }
        return v;
    }
    public static int hashOfLong(long v){
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (int) $surgeonFlag.surgeon$dispatch("4", new Object[]{v});
        }
        // Folds the high 32 bits into the low ones: for v = 0x100000001 the shifted value is 1,
        // the XOR is 0x100000000, and the int cast keeps 0.
        return (int) (v ^ (v >>> 32));
    }
    public static int hashOfBoxedLong(Long v){
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (int) $surgeonFlag.surgeon$dispatch("5", new Object[]{v});
        }
        // A null v throws NullPointerException here.
        return v.hashCode();
    }
    public static int hashOfString(String v){
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            return (int) $surgeonFlag.surgeon$dispatch("6", new Object[]{v});
        }
        return v.hashCode();
    }
    public static int toHundredths(double v){
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            return (int) $surgeonFlag.surgeon$dispatch("7", new Object[]{v});
        }
        // Multiplies, then truncates toward zero, so 1.239 yields 123 and -0.759 yields -75.
        return (int)(100*v);
    }
}
