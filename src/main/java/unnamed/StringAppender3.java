/*
 * Appends amount then tag and returns the builder's text; an empty builder with 5 and "px" gives
 * "5px".
 */
package unnamed;

public final class StringAppender3 {
    public static String appendPair(StringBuilder stringBuilder, long amount, String tag) {
        stringBuilder.append(amount);
        stringBuilder.append(tag);

        return stringBuilder.toString();
    }
}
