/*
 * Encodes strings and byte arrays into a ByteBuffer as a 4-byte int length followed by the raw
 * bytes, and decodes them back. A null or empty value is written as length 0. The size helpers
 * report how many bytes an encode will take so buffers can be allocated beforehand.
 */
package com.renretra.tv.lib.ali_tvsharelib.all.utils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class ByteBufPacketUtil {
    private String tag() {
        return LogEx.tag(this);
    }

    public static int getStringEncodeSize(String str) {
        int size = 0;
        if (StrUtil.isValidStr(str)) {
            // Size is the byte length plus the 4-byte length prefix; for example, "abc" gives 3 +
            // 4 = 7, and null or invalid text gives 4.
            size += str.getBytes().length;
        }
        size += 4;
        return size;
    }

    public static void encodeStringToByteBuffer(String str, ByteBuffer byteBuffer) {
        if (StrUtil.isValidStr(str)) {
            byte[] bytes = str.getBytes(Charset.forName("UTF-8"));
            byteBuffer.putInt(bytes.length);
            byteBuffer.put(bytes);
        } else {
            byteBuffer.putInt(0);
        }
    }

    public static String decodeStringFromByteBuffer(ByteBuffer byteBuffer) {
        String str = null;
        // A negative length, a zero length, or fewer remaining bytes than the length all produce
        // "". In the last two cases the position stays just past the length field.
        int len = byteBuffer.getInt();
        if (len >= 0) {
            if (len == 0) {
            } else {
                if (byteBuffer.remaining() >= len) {
                    // Reads straight from the backing array at the current position, so the buffer
                    // must be array-backed (array() throws otherwise); the position is then
                    // advanced past the text by hand.
                    str = new String(byteBuffer.array(), byteBuffer.position(), len, Charset.forName("UTF-8"));
                    byteBuffer.position(byteBuffer.position() + len);
                }
            }
        }
        return !StrUtil.isValidStr(str) ? "" : str;
    }

    public static int getByteArrEncodeSize(byte[] byteArr) {
        int size = 0;
        if (null != byteArr) {
            size += byteArr.length;
        }
        size += 4;
        return size;
    }

    public static void encodeByteArrToByteBuffer(byte[] byteArr, ByteBuffer byteBuffer) {
        // Null and empty both encode as length 0, and decoding gives back an empty array, so null
        // does not survive a round trip.
        if (null == byteArr || byteArr.length == 0) {
            byteBuffer.putInt(0);
        } else {
            byteBuffer.putInt(byteArr.length);
            byteBuffer.put(byteArr);
        }
    }

    /**
     * Unlike the string decoder, this returns null for a negative length or a short buffer, and an
     * empty array for length 0.
     */
    public static byte[] decodeByteArrFromByteBuffer(ByteBuffer byteBuffer) {
        byte[] byteArr = null;
        int len = byteBuffer.getInt();
        if (len >= 0) {
            if (len == 0) {
                byteArr = new byte[0];
            } else {
                if (byteBuffer.remaining() >= len) {
                    byteArr = new byte[len];
                    byteBuffer.get(byteArr);
                }
            }
        }
        return byteArr;
    }
}
