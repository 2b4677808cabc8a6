/*
 * Traces completion of a logout-token request, tagged with userId.
 */
package cn.ixtanix.liveview

class LogoutTokenFinishHandler(val userId: String) : () -> Unit {
    override fun invoke() {
        LiveViewTrace.trace("", userId, "logoutToken doOnKTFinish")
    }
}
