package unnamed;

public final class StringUtils4 {
    /**
     * A null argument becomes the text "null" in the result.
     */
    public static String concat(String febaseSuffix, Object param) {
        return (febaseSuffix + param).toString();
    }
}
