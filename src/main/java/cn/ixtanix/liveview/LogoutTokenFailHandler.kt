/*
 * Failure callback for a logout-token request: ignores the response and traces the failure with
 * userId in the token slot.
 */
package cn.ixtanix.liveview

import cn.ixtanix.liveview.token.LiveViewTokenLogoutBean
import com.alibaba.pictures.dolores.response.DoloresResponse

class LogoutTokenFailHandler(val userId: String) :
    (DoloresResponse<LiveViewTokenLogoutBean>) -> Unit {
    override fun invoke(response: DoloresResponse<LiveViewTokenLogoutBean>) {
        LiveViewTrace.trace("", userId, "logoutToken doOnKTFail")
    }
}
