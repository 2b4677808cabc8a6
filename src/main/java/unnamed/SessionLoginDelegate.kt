/*
 * Implements the Dolores login delegate on top of the Login SDK. Session checks and login requests
 * go to Login, and login results come back through a forwarder registered on
 * MovieLoginBroadcastReceiver. Session registration passes the current Login session to
 * RpcService, and custom tracking events record logins started with a valid session and
 * registration outcomes. Every method, the forwarder's included, first offers the call to its
 * class's surgeonFlag under a numeric id and returns right after dispatch when
 * InstrumentAPI.support accepts it.
 */
package unnamed

import com.ali.user.mobile.service.RpcService
import com.ali.user.mobile.service.ServiceFactory
import com.alibaba.pictures.dolores.login.IDoloresLoginDelegate
import com.alibaba.pictures.dolores.login.IDoloresLoginListener
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.login4android.Login
import com.taobao.movie.android.sdk.infrastructure.shawshank.LoginResultListener
import com.taobao.movie.android.sdk.infrastructure.shawshank.MovieLoginBroadcastReceiver

class SessionLoginDelegate : IDoloresLoginDelegate {

    companion object {
        /**
         * The forwarder below has its own flag, so ids "1" to "4" here and there are separate.
         */
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }

    override fun isSessionValid(): Boolean {
        var iSurgeon = surgeonFlag
        return if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon?.`surgeon$dispatch`(
                "2",
                arrayOf<Any>(this)
            ) as Boolean
        } else Login.checkSessionValid()
    }

    override fun doLogin(forceLogin: Boolean, loginListener: IDoloresLoginListener) {
        var iSurgeon = surgeonFlag
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon?.`surgeon$dispatch`(
                "1",
                arrayOf<Any?>(this, forceLogin, loginListener)
            )
            return
        }

        // A login requested while the session is already valid still goes ahead; it is only
        // recorded with the "login_when_session_valid" event.
        if (Login.checkSessionValid()) {
            UtTracker2.trackCustomEvent("login_when_session_valid")
        }
        // Each call adds a fresh forwarder for the given listener before Login.login starts, so
        // the result broadcast can reach that listener.
        MovieLoginBroadcastReceiver.getInstance()
            .addListener(LoginResultForwarder(loginListener))
        Login.login(forceLogin)
    }

    override fun registerSession(event: String?) {
        var iSurgeon = surgeonFlag
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon!!.`surgeon$dispatch`(
                "3",
                arrayOf<Any?>(this, event)
            )
            return
        }

        val service = ServiceFactory.getService(
            RpcService::class.java
        )
        // Registration needs both the RpcService and a current session; if either is null, nothing
        // is sent and no event is tracked.
        if (service != null && Login.session != null) {
            service.registerSessionInfo(
                Login.session.sid,
                Login.session.userId,
                Login.session.sessionDisastergrd
            )
            // The tracked event carries the caller's event string, which may be null.
            UtTracker2.trackCustomEvent("local_register_session", event)
        }
    }

    override fun doRegisterSessionFail(event: String?) {
        var iSurgeon = surgeonFlag
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon?.`surgeon$dispatch`(
                "4",
                arrayOf<Any?>(this, event)
            )
            return
        }

        UtTracker2.trackCustomEvent("local_register_session_failed", event)
    }

    /**
     * Adapts the SDK's LoginResultListener to one IDoloresLoginListener, passing success, fail and
     * cancel straight through.
     */
    private class LoginResultForwarder(private val dispatcher: IDoloresLoginListener) :
        LoginResultListener {

        companion object {
            @Transient
            private var surgeonFlag: ISurgeon? = null
        }

        override fun onLoginSuccess() {
            var iSurgeon = surgeonFlag
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon?.`surgeon$dispatch`(
                    "1",
                    arrayOf<Any?>(this)
                )
                return
            }

            dispatcher.onLoginSuccess()
        }

        override fun onLoginFail() {
            var iSurgeon = surgeonFlag
            if (InstrumentAPI.support(iSurgeon, "2")) {
                iSurgeon?.`surgeon$dispatch`(
                    "2",
                    arrayOf<Any?>(this)
                )
                return
            }

            dispatcher.onLoginFail()
        }

        override fun onLoginCancel() {
            var iSurgeon = surgeonFlag
            if (InstrumentAPI.support(iSurgeon, "3")) {
                iSurgeon?.`surgeon$dispatch`(
                    "3",
                    arrayOf<Any?>(this)
                )
                return
            }

            dispatcher.onLoginCancel()
        }

        /**
         * Past the dispatch check this method does nothing; logout is not passed to the
         * dispatcher.
         */
        override fun onLogOut() {
            var iSurgeon = surgeonFlag
            if (InstrumentAPI.support(iSurgeon, "4")) {
                iSurgeon?.`surgeon$dispatch`(
                    "4",
                    arrayOf<Any?>(this)
                )
                return
            }
        }

    }
}
