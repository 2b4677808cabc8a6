/*
 * Joins three strings and hands back the builder, so callers can keep appending before calling
 * toString.
 */
package unnamed;

/**
 * 字符串拼接工具类
 */
public final class StringConcatUtil {

    /**
     * 拼接字符串
     * 连续的字符串拼接
     */
    public static StringBuilder concat(String s1, String s2, String s3) {
        StringBuilder builder = new StringBuilder();
        // A null argument is appended as the text "null".
        builder.append(s1)
                .append(s2)
                .append(s3);
        return builder;
    }
}
