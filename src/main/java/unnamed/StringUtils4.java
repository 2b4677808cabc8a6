package unnamed;

import java.util.List;

public final class StringUtils4 {
    /**
     * A null argument becomes the text "null" in the result.
     */
    public static String concat(String febaseSuffix, Object param) {
        return (febaseSuffix + param).toString();
    }

    /** True for a null or empty list. */
    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
