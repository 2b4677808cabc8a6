/*
 * Appends three strings to the given builder, which keeps them, and returns its full text.
 */
package unnamed;

public final class StringBuildUtil {
    public static String concatTo(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }
}
