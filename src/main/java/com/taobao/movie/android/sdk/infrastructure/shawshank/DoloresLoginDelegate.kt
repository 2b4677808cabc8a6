/*
 * Connects the app's login library to the prefetch SDK's login interface. doLogin adds a listener
 * on the shared login broadcast receiver, then starts login, relaying success, failure and cancel
 * to the caller and ignoring logout. Session checks and RPC session registration read the login
 * library's current session; registration and its failures are recorded as tracking events.
 */
package com.taobao.movie.android.sdk.infrastructure.shawshank

import com.ali.user.mobile.service.RpcService
import com.ali.user.mobile.service.ServiceFactory
import com.alibaba.pictures.dolores.login.IDoloresLoginDelegate
import com.alibaba.pictures.dolores.login.IDoloresLoginListener
import com.taobao.login4android.Login
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade

class DoloresLoginDelegate : IDoloresLoginDelegate {
    override fun doLogin(useH5: Boolean, listener: IDoloresLoginListener) {
        // Logs an event when login is requested while a session is still valid; login proceeds
        // anyway.
        if (Login.checkSessionValid()) {
            UTFacade.trackCustomEvent("login_when_session_valid")
        }
        MovieLoginBroadcastReceiver.getInstance()
            .addListener(object : LoginResultListener {
                override fun onLoginSuccess() {
                    listener.onLoginSuccess()
                }

                override fun onLoginFail() {
                    listener.onLoginFail()
                }

                override fun onLoginCancel() {
                    listener.onLoginCancel()
                }

                override fun onLogOut() {
                }

            })
        Login.login(useH5)
    }

    override fun isSessionValid(): Boolean {
        return Login.checkSessionValid()
    }

    override fun registerSession(label: String?) {
        // Registration is skipped silently if either the RPC service or the session is absent.
        if (ServiceFactory.getService(RpcService::class.java) != null && Login.session != null) {
            ServiceFactory.getService(RpcService::class.java).registerSessionInfo(
                Login.session.sid,
                Login.session.userId,
                Login.session.sessionDisastergrd
            )
            UTFacade.trackCustomEvent("local_register_session", label)
        }
    }

    override fun doRegisterSessionFail(code: String?) {
        UTFacade.trackCustomEvent("local_register_session_failed", code)
    }
}
