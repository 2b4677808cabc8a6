/*
 * Failure callback for the logout-token request that only writes a debug log tagged with the user
 * id.
 */
package cn.ixtanix.liveview

import cn.ixtanix.liveview.token.LiveViewTokenLogoutBean
import unnamed.ApiResult2
import unnamed.LiveViewLogger

class LogoutTokenFailListener(val userId: String) :
    (ApiResult2<LiveViewTokenLogoutBean>) -> Unit {
    override fun invoke(it: ApiResult2<LiveViewTokenLogoutBean>) {
        LiveViewLogger.instance.d("", userId, "logoutToken doOnKTFail")
    }
}
