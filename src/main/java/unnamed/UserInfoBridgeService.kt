/*
 * Gates a JS bridge's getUserInfo action on the calling web view's URL and passes every other
 * action straight to the parent service.
 */
package unnamed

import android.taobao.windvane.jsbridge.WVCallBackContext
import com.taobao.login4android.jsbridge.JSBridgeService
import com.galvemex.android.h5container.config.ConfigUpdater

class UserInfoBridgeService : JSBridgeService() {

    override fun execute(
        action: String?,
        params: String?,
        callback: WVCallBackContext?
    ): Boolean {
        return if ("getUserInfo" == action) {
            // pages outside the API white list get no user info
            if (ConfigUpdater.inApiWhiteList(mWebView.url)) {
                super.execute(action, params, callback)
            } else {
                // Returning true reports the action as handled, so this branch neither reaches the
                // parent nor uses the callback.
                true
            }
        } else {
            super.execute(action, params, callback)
        }
    }
}
