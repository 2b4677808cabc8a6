// Stand-in for the sign-in SDK's web bridge service (com.taobao.login4android.jsbridge): nobody is logged in, so getUserInfo answers "not logged in".
package com.taobao.login4android.jsbridge;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

/**
 * The sign-in SDK's jsapi plugin. Only getUserInfo is known here: it answers an error that says
 * no user is logged in. Other actions are not handled (false).
 */
public class JSBridgeService extends WVApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        if ("getUserInfo".equals(action)) {
            if (callback != null) {
                WVResult result = new WVResult(WVResult.FAIL);
                result.addData("errorMsg", "not logged in");
                callback.error(result);
            }
            return true;
        }
        return false;
    }
}
