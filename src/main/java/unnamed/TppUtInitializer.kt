/*
 * Starts user tracking for the app through initUt. It reports an event and runs
 * UtAnalyticsInitializer on the stored application. In debuggable builds it then loads a debug
 * class by name and calls its init with the app key, the version and an environment code from
 * getEnvModeCode. Failures in that debug step are only logged, and release() runs afterward either
 * way.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.alibaba.pictures.cornerstone.util.hack.HackHandleThrowable
import com.alibaba.pictures.cornerstone.util.hack.a_2
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.appinfo.MovieAppInfo
import me.ele.altriax.launcher.biz.bridge.delegate.TppUtDelegate
import mtopsdk.mtop.domain.EnvModeEnum
import java.lang.reflect.InvocationTargetException

class TppUtInitializer(applicationX: Application) :
    AppTracker(applicationX),
    TppUtDelegate {

    /**
     * Application passed to the constructor, kept for initUt.
     */
    private val application4: Application

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    init {
        application4 = applicationX
    }

    override fun initUt() {
        val mApp = application4
        var surgeon: ISurgeon? = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf(this))
            return
        }
        reportEvent("TppUtDelegateX")
        UtAnalyticsInitializer().initUt(mApp)
        surgeon = `$surgeonFlag`
        // Key 3 replaces only the debug step, and release() still runs afterward.
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf(this))
        } else if (MovieAppInfo.getInstance().isDebuggable()) {
            try {
                // When the debug class is absent this throws ClassNotFoundException, which is
                // caught below and only logged.
                val cls = Class.forName("com.ut.mini.debug.UTDebugMgr")
                val debugMethod = a_2.a.b(
                    cls,
                    "init",
                    Context::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java
                )
                // Arguments follow the parameter list given above: a Context and three Strings.
                debugMethod.a(
                    null,
                    application,
                    MovieAppInfo.getInstance().getAppKey(),
                    MovieAppInfo.getInstance().getAppVersion(),
                    getEnvModeCode()
                )
                AppEntry.getDeviceInfo().w("UTDebugMgr", "init success")
            } catch (e2: HackHandleThrowable) {
                AppEntry.getDeviceInfo().w("UTDebugMgr", e2.message)
                e2.printStackTrace()
            } catch (e3: InvocationTargetException) {
                AppEntry.getDeviceInfo().w("UTDebugMgr", e3.message)
                e3.printStackTrace()
            } catch (e4: ClassNotFoundException) {
                AppEntry.getDeviceInfo().w("UTDebugMgr", e4.message)
                e4.printStackTrace()
            }
        }
        // Skipped only when dispatch key 2 took over at the start.
        release()
    }

    /**
     * Maps the debug service's environment to a code string, e.g. TEST gives "2"; any mode not
     * listed gives "-1".
     */
    private fun getEnvModeCode(): String {
        var surgeon: ISurgeon? = `$surgeonFlag`
        return if (InstrumentAPI.support(surgeon, "4")) {
            surgeon!!.`surgeon$dispatch`("4", arrayOf<Any>()) as String
        } else {
            return when (MovieAppInfo.getInstance().getDebugService().getEnvMode()) {
                EnvModeEnum.ONLINE -> "0"
                EnvModeEnum.PREPARE -> "1"
                EnvModeEnum.TEST -> "2"
                else -> "-1"
            }
        }
    }
}
