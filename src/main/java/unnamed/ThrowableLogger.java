/*
 * Appends the throwable's message to the caller's builder, mutating it, then logs the result at
 * info level under tag str; a null message appends "null".
 */
package unnamed;

import com.alipay.mobile.verifyidentity.log.VerifyLogCat;

public final class ThrowableLogger {

    public static void logThrowable(Throwable th, StringBuilder sb, String str) {
        sb.append(th.getMessage());
        VerifyLogCat.i(str, sb.toString());
    }
}
