package cn.ixtanix.common.util;

import java.util.Collection;

/**
 * Null-safe size and emptiness checks for strings and lists.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /** Number of elements, 0 for null. */
    public static int sizeOf(Collection<?> list) {
        return list == null ? 0 : list.size();
    }

    /** Number of elements, 0 for null. */
    public static int getListSize(Collection<?> list) {
        return list == null ? 0 : list.size();
    }

    /** Number of elements, 0 for null. */
    public static int length(Collection<?> list) {
        return list == null ? 0 : list.size();
    }

    /** True for null, "" and text of blanks only. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
