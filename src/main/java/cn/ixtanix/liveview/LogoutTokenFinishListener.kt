/*
 * Finish callback for the logout-token request that logs completion by user id.
 */
package cn.ixtanix.liveview

import unnamed.LiveViewLogger

class LogoutTokenFinishListener(val userId: String) :
    () -> Unit {
    override fun invoke() {
        LiveViewLogger.instance.d("", userId, "logoutToken doOnKTFinish")
    }
}
