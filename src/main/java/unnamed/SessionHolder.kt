package unnamed

import com.alibaba.pictures.cornerstone.protocol.ILoginManager

/**
 * The user's login session, under the names its callers use; the answers come from
 * [LoginManagerProxy] (not logged in while no login service is set).
 */
object SessionHolder {
    val instance: SessionHolder
        get() = this

    /** The login service itself. */
    val session: ILoginManager
        get() = LoginManagerProxy

    val isLogin: Boolean
        get() = LoginManagerProxy.isLogin()

    @JvmStatic
    fun getUserId(): String? = LoginManagerProxy.getUserId()
}
