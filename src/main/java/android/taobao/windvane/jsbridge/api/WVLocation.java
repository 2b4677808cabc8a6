package android.taobao.windvane.jsbridge.api;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

/** The location jsapi: getLocation answers that no location is known; subclasses locate. */
public class WVLocation extends WVApiPlugin {
    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        if ("getLocation".equals(action)) {
            getLocation(callback, params);
            return true;
        }
        return false;
    }

    public void getLocation(WVCallBackContext callback, String params) {
        requestLocation(callback, params);
    }

    /** Locates once and answers the callback; this base knows no location and answers failure. */
    public void requestLocation(WVCallBackContext callback, String params) {
        if (callback != null) {
            callback.error(new WVResult(WVResult.FAIL));
        }
    }
}
