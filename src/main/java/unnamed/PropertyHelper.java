/*
 * Appends both strings to the builder, then stores its whole text, earlier content included, under
 * key str3.
 */
package unnamed;

import java.util.Properties;

public final class PropertyHelper {
    public static void appendToProperty(StringBuilder sb, String str, String str2, Properties properties, String str3) {
        sb.append(str);
        sb.append(str2);
        properties.setProperty(str3, sb.toString());
    }
}
