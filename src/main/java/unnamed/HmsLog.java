/*
 * Info logging through HMSLog: the method name is the tag, and the text is the message with the
 * return code appended.
 */
package unnamed;

import com.huawei.hms.support.log.HMSLog;

public final class HmsLog {

    public static void logInfo(final String message, final int returnCode, final String methodName) {
        final String returnMsg = message + returnCode;
        HMSLog.i(methodName, returnMsg);
    }
}
