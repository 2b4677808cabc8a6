/*
 * Routes a login result back to a WindVane bridge call. OnResultStatus passes the stored callback
 * context and the status code to LoginBridgePlugin.notifyLoginResult when type is 0, and to
 * notifyLoginResultAlt otherwise.
 */
package unnamed;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.taobao.movie.android.integration.common.service.LoginExtService;

public final class LoginResultCallback implements LoginExtService.OnLoginResultInterface {
    public final int type;
    public final WVCallBackContext callbackContext;

    public LoginResultCallback(WVCallBackContext wVCallBackContext, int i) {
        this.type = i;
        this.callbackContext = wVCallBackContext;
    }

    @Override // com.taobao.movie.android.integration.common.service.LoginExtService.OnLoginResultInterface
    public final void OnResultStatus(int i) {
        WVCallBackContext wVCallBackContext = this.callbackContext;
        switch (this.type) {
            case 0:
                LoginBridgePlugin.notifyLoginResult(wVCallBackContext, i);
                return;
            // Every nonzero type, negative values included, uses the alternate notifier.
            default:
                LoginBridgePlugin.notifyLoginResultAlt(wVCallBackContext, i);
                return;
        }
    }
}
