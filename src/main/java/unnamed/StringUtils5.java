/*
 * Appends str's characters from i up to i2, then str2, to sb and returns sb's whole content.
 */
package unnamed;

public final class StringUtils5 {
    public static String appendSubstring(String str, int i, int i2, StringBuilder sb, String str2) {
        sb.append(str.substring(i, i2));
        sb.append(str2);
        return sb.toString();
    }
}
