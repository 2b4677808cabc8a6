/*
 * Wraps one key/value pair in a WVResult and passes it to the given WindVane callback context.
 */
package unnamed;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

public final class BridgeResultUtil {
    public static void sendResult(String key, String value, WVCallBackContext wVCallBackContext) {
        WVResult wVResult = new WVResult();
        wVResult.b(key, value);
        wVCallBackContext.c(wVResult);
    }
}
