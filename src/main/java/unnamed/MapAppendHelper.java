/*
 * Appends str and then str2 to the builder and returns map's value for str3; the builder is
 * already changed if the lookup throws.
 */
package unnamed;

import java.util.Map;

public final class MapAppendHelper {
    public static Object appendAndGet(StringBuilder sb, String str, String str2, Map map, String str3) {
        sb.append(str);
        sb.append(str2);
        return map.get(str3);
    }
}
