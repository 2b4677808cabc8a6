/*
 * Traces the logout-token result: a null success logs nothing; otherwise one line for success or
 * failure, then the bean's model as the message.
 */
package cn.ixtanix.liveview

import cn.ixtanix.liveview.token.LiveViewTokenLogoutBean

class LogoutTokenResultHandler(val userId: String) : (LiveViewTokenLogoutBean) -> Unit {
    override fun invoke(bean: LiveViewTokenLogoutBean) {
        bean.success?.let {
            if (it) {
                LiveViewTrace.trace("", userId, "logoutToken asyncRequest result: successfully")
            } else {
                LiveViewTrace.trace("", userId, "logoutToken asyncRequest result: failed")
            }
            LiveViewTrace.trace("", userId, "logoutToken asyncRequest msg: ${bean.model}")
        }
    }
}
