/*
 * Success callback for the logout-token request: logs whether the response reported success, then
 * its model, tagged with the user id.
 */
package cn.ixtanix.liveview

import cn.ixtanix.liveview.token.LiveViewTokenLogoutBean
import unnamed.LiveViewLogger

class LogoutTokenSuccessListener(val userId: String) :
    (LiveViewTokenLogoutBean) -> Unit {
    override fun invoke(logoutBean: LiveViewTokenLogoutBean) {
        // A null success flag skips every log line, including the model one.
        logoutBean.success?.apply {
            if (this) {
                LiveViewLogger.instance.d("", userId, "logoutToken asyncRequest result: successfully")
            } else {
                LiveViewLogger.instance.d("", userId, "logoutToken asyncRequest result: failed")
            }
            LiveViewLogger.instance.d("", userId, "logoutToken asyncRequest msg: ${logoutBean.model}")
        }

    }
}
