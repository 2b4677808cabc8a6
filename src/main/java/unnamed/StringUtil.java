package unnamed;

public final class StringUtil {

    /**
     * 返回从startIndex开始、到末尾偏移endOffset处为止的子串
     *
     * @param s
     * @param endOffset 相对字符串长度的偏移，传负数
     * @param startIndex 从0开始
     * @return
     */
    public static String substringRange(String s, int endOffset, int startIndex) {
        // Example: ("abcdef", -1, 1) gives "bcde"; a positive endOffset throws.
        return s.substring(startIndex, s.length() + endOffset);
    }

    /** Appends both parts to the builder and returns its text; a null part appends "null". */
    public static String concat(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }
}
