package unnamed;

import com.alipay.mobile.common.transport.utils.LogCatUtil;

public final class ErrorLogUtil {
    /**
     * Appends the description of "rootCause" to the builder and logs the result as an error
     * under the given tag together with "error".
     */
    public static void logThrowable(Throwable rootCause, StringBuilder sb, String tag, Throwable error) {
        // rootCause must not be null. The caller's builder is changed in place and keeps the
        // appended text.
        sb.append(rootCause.toString());
        LogCatUtil.error(tag, sb.toString(), error);
    }
}
