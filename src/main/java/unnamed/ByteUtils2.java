/*
 * Turns up to eight bytes into a long.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ByteUtils2 {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Reads the bytes big-endian: {0x01, 0x02} gives 0x0102 = 258, and an empty array gives 0.
     * More than eight bytes returns -1.
     */
    public static long bytesToLong(byte[] bytes) {
        long result = 0;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            Object[] objArr = {bytes};
            return ((Long) iSurgeon.surgeon$dispatch("3", objArr)).longValue();
        } else if (bytes.length > 8) {
            return -1;
        } else {
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 255 stops a negative byte from sign-extending over the higher bits
                // already shifted in.
                result = (result << 8) | (bytes[i] & 255);
            }
            return result;
        }
    }
}
