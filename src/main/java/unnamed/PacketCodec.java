package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Strings in the packets of the TV connection: a 4-byte length, then that many bytes of UTF-8.
 * A null string is written as length 0 and read back as "".
 */
public final class PacketCodec {

    private PacketCodec() {
    }

    /** The encoded size of the string, length field included. */
    public static int lengthOf(String s) {
        return 4 + bytesOf(s).length;
    }

    public static void putString(String s, ByteBuffer out) {
        byte[] bytes = bytesOf(s);
        out.putInt(bytes.length);
        out.put(bytes);
    }

    public static String getString(ByteBuffer in) {
        int len = in.getInt();
        byte[] bytes = new byte[len];
        in.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static byte[] bytesOf(String s) {
        return s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
    }
}
