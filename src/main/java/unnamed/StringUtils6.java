/*
 * Appends two strings to the caller's builder and returns the builder's whole content, including
 * anything appended earlier.
 */
package unnamed;

public final class StringUtils6 {
    public static String concat(StringBuilder stringBuilder, String source1, String source2) {
        stringBuilder.append(source1);
        stringBuilder.append(source2);
        return stringBuilder.toString();
    }
}
