package unnamed;

public final class StringJoiner2 {

    /**
     * use to return a string which be concat from two part (and another)
     *
     * @param first     first part
     * @param separator separator to join first and last
     * @param last      last part
     */
    public static String join(String first, char separator, String last) {
        // join("a", '/', "b") gives "a/b"; a null part is appended as "null".
        StringBuilder sb = new StringBuilder();
        sb.append(first).append(separator).append(last);
        return sb.toString();
    }
}
