/*
 * Builds a WVResult holding two key/value pairs, passed in order to the result's b method, first
 * pair then second.
 */
package unnamed;

import android.taobao.windvane.jsbridge.WVResult;

public final class WVResultBuilder {
    public static WVResult createResult(String key1, String value1, String key2, String value2) {
        WVResult wVResult = new WVResult();
        wVResult.b(key1, value1);
        wVResult.b(key2, value2);
        return wVResult;
    }
}
