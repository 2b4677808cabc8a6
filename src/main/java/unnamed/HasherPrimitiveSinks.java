/*
 * Static forwarders that feed one boolean, number, byte array or buffer, or character sequence
 * into a Hasher. Each one calls the Hasher method of the same name with the same arguments and
 * returns the PrimitiveSink it gives back, so callers can chain further puts.
 */
package unnamed;

import com.alibaba.ut.abtest.internal.util.hash.Hasher;
import com.alibaba.ut.abtest.internal.util.hash.PrimitiveSink;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class HasherPrimitiveSinks {
    public static PrimitiveSink putBoolean(Hasher hasher, boolean bool) {
        return hasher.putBoolean(bool);
    }

    public static PrimitiveSink putByte(Hasher hasher, byte value) {
        return hasher.putByte(value);
    }

    public static PrimitiveSink putBytes(Hasher hasher, ByteBuffer byteBuffer) {
        return hasher.putBytes(byteBuffer);
    }

    public static PrimitiveSink putBytes(Hasher hasher, byte[] bytes) {
        return hasher.putBytes(bytes);
    }

    /**
     * offset and length pick a slice of bytes; any bounds check is left to the Hasher.
     */
    public static PrimitiveSink putBytes(Hasher hasher, byte[] bytes, int offset, int length) {
        return hasher.putBytes(bytes, offset, length);
    }

    public static PrimitiveSink putChar(Hasher hasher, char value) {
        return hasher.putChar(value);
    }

    public static PrimitiveSink putDouble(Hasher hasher, double value) {
        return hasher.putDouble(value);
    }

    public static PrimitiveSink putFloat(Hasher hasher, float value) {
        return hasher.putFloat(value);
    }

    public static PrimitiveSink putInt(Hasher hasher, int value) {
        return hasher.putInt(value);
    }

    public static PrimitiveSink putLong(Hasher hasher, long value) {
        return hasher.putLong(value);
    }

    public static PrimitiveSink putShort(Hasher hasher, short s) {
        return hasher.putShort(s);
    }

    /**
     * Passes the charset on with the characters, unlike putUnencodedChars below, which hands over
     * the characters with no charset at all.
     */
    public static PrimitiveSink putString(Hasher hasher, CharSequence charSequence, Charset charset) {
        return hasher.putString(charSequence, charset);
    }

    public static PrimitiveSink putUnencodedChars(Hasher hasher, CharSequence charSequence) {
        return hasher.putUnencodedChars(charSequence);
    }
}
