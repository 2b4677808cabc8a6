/*
 * Creates a new WVResult and passes the key and data to its b method.
 */
package unnamed;

import android.taobao.windvane.jsbridge.WVResult;

public final class ResultFactory {
    public static WVResult createResult(String key, String data) {

        WVResult result = new WVResult();
        result.b(key, data);
        return result;
    }
}
