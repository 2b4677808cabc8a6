/*
 * Puts a number's decimal text in front of a string, e.g. concat(7, "px") gives "7px"; a null str
 * gives "7null".
 */
package unnamed;

public final class StringConcat {
    public static String concat(int i, String str) {
        return i + str;
    }

    public static String concat(long value, String str) {
        return value + str;
    }

    /** The same as concat(int, String). */
    public static String join(int i, String str) {
        return i + str;
    }
}
