/*
 * Appends a float and then a string to the caller's builder, and returns all of the builder's
 * text.
 */
package unnamed;

public final class FloatStringAppender {
    public static String appendFloatAndString(final StringBuilder sb, final float fl, final String str) {
        sb.append(fl);
        sb.append(str);
        return sb.toString();
    }
}
