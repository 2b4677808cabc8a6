/*
 * Appends the code and then the message to the caller's builder in place, and logs the builder's
 * full text through PackingUtils, earlier contents included.
 */
package unnamed;

import org.apache.commons.compress.harmony.pack200.PackingUtils;

public final class LogUtils2 {

    /**
     * 拼接字符串并打印日志
     */
    public static void appendAndLog(StringBuilder stringBuilder, int code, String errorMsg) {
        stringBuilder.append(code).append(errorMsg);
        PackingUtils.log(stringBuilder.toString());
    }
}
