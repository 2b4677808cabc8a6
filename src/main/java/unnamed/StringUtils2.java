/*
 * Joins three strings in argument order. A null first argument throws NullPointerException.
 */
package unnamed;

public final class StringUtils2 {
    public static String concat3(String a, String ekey, String str) {
        return new StringBuilder(a).append(ekey).append(str).toString();
    }
}
