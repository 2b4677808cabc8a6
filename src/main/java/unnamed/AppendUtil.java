package unnamed;

/**
 * 功能描述：StringBuilder拼接功能
 */
public final class AppendUtil {
    /**
     * param1 拼接原字符串
     * param2 要拼接的参数1
     * param3 要拼接的参数2
     * return 输出最终拼接后的字符串
     */
    public static String appendAndToString(StringBuilder description, Object param1, String param2) {
        // Appends to the caller's builder, so the result includes its earlier content. "a" plus 1
        // and "b" gives "a1b".
        description.append(param1).append(param2);
        return description.toString();
    }

}
