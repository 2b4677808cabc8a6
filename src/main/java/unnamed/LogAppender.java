/*
 * Appends str to the caller's builder, then logs the builder's whole accumulated contents under
 * str2.
 */
package unnamed;

import com.alipay.mobile.common.transport.utils.LogCatUtil;

public final class LogAppender {
    public static void appendAndLog(StringBuilder sb, String str, String str2) {
        sb.append(str);
        LogCatUtil.info(str2, sb.toString());
    }
}
