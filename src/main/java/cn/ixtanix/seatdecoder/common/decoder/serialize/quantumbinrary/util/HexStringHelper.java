/*
 * Converts a hex string into bytes written to a ByteBuffer, using a table that maps each ASCII
 * character code to its nibble value. initHexValues fills the table and must run before
 * writeHexBytes, since every entry is zero until then.
 */
package cn.ixtanix.seatdecoder.common.decoder.serialize.quantumbinrary.util;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.nio.ByteBuffer;

public class HexStringHelper {

    // hot-patch hook installed by the surgeon runtime
    private static transient ISurgeon $surgeonFlag;

    /**
     * Indexed by character code; a non-ASCII character yields a negative byte and throws
     * ArrayIndexOutOfBoundsException.
     */
    private static byte[] hexValues = new byte[128];

    public static void writeHexBytes(ByteBuffer buf, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{buf, str});
            return;
        }
        byte[] bytes = str.getBytes();
        long l = 0;
        int len = str.length();
        // mod is len modulo 16: for len 20 it is 20 - 16 = 4, so the first four characters become
        // two single bytes and the last 16 become one long.
        int mod = len - ((len >>> 4) << 4);
        for (int i = 0; i < mod / 2; i++) {
            // High nibble first: "3f" gives 3 << 4 | 15 = 0x3F.
            buf.put((byte) (hexValues[bytes[2 * i]] << 4 | hexValues[bytes[2 * i + 1]]  & 0xFF));
        }
        int i = mod;
        while (i < len) {
            for (int j = 0; j < 16; j++) {
                // Sixteen 4-bit shifts push exactly 64 bits, so the previous group's value is
                // fully shifted out; putLong then writes the long in the buffer's byte order.
                l = l << 4 | hexValues[bytes[i + j]];
            }
            buf.putLong(l);
            i += 16;
        }
    }

    public static void initHexValues() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[0]);
            return;
        }
        surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[0]);
            return;
        }
        // Digits map to 0-9 and both cases of A-F map to 10-15, for example 'c' gives 99 - 97 + 10
        // = 12; every other code gets -1.
        for (int i = 0; i < hexValues.length; i++) {
            switch (i) {
                case '0':
                case '1':
                case '2':
                case '3':
                case '4':
                case '5':
                case '6':
                case '7':
                case '8':
                case '9':
                    hexValues[i] = (byte) (i - '0');
                    break;
                case 'A':
                case 'B':
                case 'C':
                case 'D':
                case 'E':
                case 'F':
                    hexValues[i] = (byte) (i - 'A' + 10);
                    break;
                case 'a':
                case 'b':
                case 'c':
                case 'd':
                case 'e':
                case 'f':
                    hexValues[i] = (byte) (i - 'a' + 10);
                    break;
                default:
                    hexValues[i] = -1;

            }
        }
    }
}
