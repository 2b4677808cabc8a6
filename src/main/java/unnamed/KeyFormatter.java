/*
 * Joins four values with no separator: "A", 3, "B", 7 gives "A3B7".
 */
package unnamed;

public final class KeyFormatter {
    public static String joinKey(final String year, final int moy, final String dom, int hod) {
        return year + moy + dom + hod;
    }
}
