/*
 * Implements the launcher's security delegate. initSecurity either hands itself to the surgeonFlag
 * dispatcher, or reports an event, starts SecurityGuard's asynchronous initializer with the
 * application, and then calls the inherited release.
 */
package unnamed

import android.app.Application
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.alibaba.wireless.security.open.SecurityGuardManager
import me.ele.altriax.launcher.biz.bridge.delegate.TppSecurityDelegate

class SecurityDelegateInitializer(private val applicationX: Application) : AppTracker(applicationX),
    TppSecurityDelegate {
    override fun initSecurity() {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any>(this))
        } else {
            reportEvent("TppSecurityDelegateX")
            try {
                SecurityGuardManager.getInitializer().initializeAsync(
                    applicationX
                )
            } catch (e: Exception) {
                e.printStackTrace()
                FailureMonitor.commitFailureWithData("1200015", e)
            }
            release()
        }
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
