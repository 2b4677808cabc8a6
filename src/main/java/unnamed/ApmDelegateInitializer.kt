/*
 * Implements the launcher's APM delegate. initApm either hands itself to the surgeonFlag
 * dispatcher, or reports an event, starts APM for the application and the current process name,
 * and then calls the inherited release.
 */
package unnamed

import android.app.Application
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.home.ApplicationInitHelp
import com.taobao.movie.appinfo.MovieAppInfo
import me.ele.altriax.launcher.biz.bridge.delegate.TppApmDelegate

class ApmDelegateInitializer(private val applicationX: Application) : AppTracker(applicationX),
    TppApmDelegate {
    override fun initApm() {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any>(this))
        } else {
            reportEvent("TppApmDelegateX")
            ApplicationInitHelp.getInstance().initApm(applicationX, MovieAppInfo.getProcessName())
            // release runs only on the local path, after the event and the APM start.
            release()
        }
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
