package unnamed;

/**
 * 错误统计的处理工具
 */
public final class ErrorLogUtils {

    /**
     * 打印堆栈, 并返回以基础 log 字符串开头的 StringBuilder
     *
     * @param throwable
     * @param baseErrorMsg 基础的 log 字符串
     * @return
     */
    public static StringBuilder buildErrorMessage(Exception throwable, String baseErrorMsg) {
        // throwable must be non-null; the returned builder holds only baseErrorMsg for callers to
        // extend.
        throwable.printStackTrace();
        StringBuilder sb = new StringBuilder();
        sb.append(baseErrorMsg);

        return sb;
    }
}
