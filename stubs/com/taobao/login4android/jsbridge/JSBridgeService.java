// Stand-in for the sign-in SDK's web bridge service (com.taobao.login4android.jsbridge): getUserInfo answers the signed-in user (Login's session), or "not logged in".
package com.taobao.login4android.jsbridge;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import com.taobao.login4android.Login;

/**
 * The sign-in SDK's jsapi plugin. Only getUserInfo is known here: it answers the signed-in user's id and
 * nickname, or an error that says no user is logged in. Other actions are not handled (false).
 */
public class JSBridgeService extends WVApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        if ("getUserInfo".equals(action)) {
            if (callback != null) {
                if (Login.checkSessionValid()) {
                    WVResult result = new WVResult(WVResult.SUCCESS);
                    result.addData("userId", Login.getUserId());
                    result.addData("nick", Login.getNick());
                    callback.success(result);
                } else {
                    WVResult result = new WVResult(WVResult.FAIL);
                    result.addData("errorMsg", "not logged in");
                    callback.error(result);
                }
            }
            return true;
        }
        return false;
    }
}
