/*
 * Appends the hex form of an int to a caller's builder and returns the whole builder text,
 * including any earlier content.
 */
package unnamed;

public final class HexAppender {
    public static String toHexAppend(int n, StringBuilder sBuilder) {
        // Negative values print in two's complement, for example -1 becomes "ffffffff".
        sBuilder.append(Integer.toHexString(n));
        return sBuilder.toString();
    }

    public static String appendHex(int n, StringBuilder sBuilder) {
        return toHexAppend(n, sBuilder);
    }
}
