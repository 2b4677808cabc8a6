/*
 * Calls VerifyLogCat.i with str3 as the first argument and str concatenated with str2 as the
 * second.
 */
package unnamed;

import com.alipay.mobile.verifyidentity.log.VerifyLogCat;

public final class VerifyLogHelper {
    public static void logInfo(String str, String str2, String str3) {
        VerifyLogCat.i(str3, str + str2);
    }
}
