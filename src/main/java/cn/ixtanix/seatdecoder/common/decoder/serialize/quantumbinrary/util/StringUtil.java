package cn.ixtanix.seatdecoder.common.decoder.serialize.quantumbinrary.util;

import java.nio.ByteBuffer;

/**
 * Hex text of binary data, for the decoder's debug dumps.
 */
public class StringUtil {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /** The bytes between position and limit as hex; the buffer's position is left as it was. */
    public static String bufferToString(ByteBuffer buf) {
        if (buf == null) {
            return "null";
        }
        ByteBuffer view = buf.duplicate();
        byte[] bytes = new byte[view.remaining()];
        view.get(bytes);
        return bytesToString(bytes);
    }

    /** Two lower-case hex digits per byte, no separators: {0x31, 0x32} gives "3132". */
    public static String bytesToString(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            out[2 * i] = HEX[v >>> 4];
            out[2 * i + 1] = HEX[v & 0x0F];
        }
        return new String(out);
    }
}
