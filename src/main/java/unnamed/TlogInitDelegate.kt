/*
 * Sets up the remote logging library at app start. It reports an event, changes the crash
 * reporter's host, and collects the user id, app key, version, process name, device id and an RSA
 * publish key. These values go to TLogInitializer, and TLogDiagnose is started after that. The key
 * is read from the security guard's static data store, with an empty string as the fallback. Both
 * methods first offer their call to the patch hook in the companion's $surgeonFlag.
 */
package unnamed

import android.app.Application
import com.alibaba.motu.crashreporter.MotuCrashReporter
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.appinfo.MovieAppInfo
import com.taobao.tao.log.LogLevel
import com.taobao.tao.log.TLogInitializer
import com.taobao.tlog.remote.TLogDiagnose
import com.taobao.wireless.security.sdk.SecurityGuardManager
import com.ut.device.UTDevice
import me.ele.altriax.launcher.biz.bridge.delegate.TppTlogDelegate

class TlogInitDelegate constructor(applicationX: Application) : AppTracker(applicationX),
    TppTlogDelegate {

    private val applicationX: Application = applicationX

    override fun initTlog() {
        val patch = `$surgeonFlag`
        if (InstrumentAPI.support(patch, "2")) {
            patch!!.`surgeon$dispatch`("2", arrayOf(this))
            return
        }

        super.reportEvent("TppTlogDelegateX")

        MotuCrashReporter.getInstance().changeHost("crash-report.example")
        val userId: String? = SessionHolder.session.getUserId()
        val appKey: String = MovieAppInfo.getInstance().getAppKey()
        // An app key "12345" gives the log key "12345@android".
        val logKey = StringConcatUtils.concat(appKey, "@android")
        // A null key, for example from the hook, is passed on as an empty string.
        val publishRsa: String = getRsaKey() ?: ""
        TLogInitializer.init(
                applicationX,
                LogLevel.V,
                AppContextHolder2.getCurrentProcessName(),
                appKey,
                MovieAppInfo.getInstance().getAppVersion(),
                userId.orEmpty(),
                UTDevice.getUtdid(applicationX),
                logKey,
                publishRsa
        )
        TLogDiagnose.init()
        // release is reached only after TLogDiagnose.init returns, so an exception thrown earlier
        // in the setup skips it.
        super.release()
    }

    private fun getRsaKey() : String? {
        val patch = `$surgeonFlag`
        if (InstrumentAPI.support(patch, "3")) {
            return patch!!.`surgeon$dispatch`("3", arrayOf(this, applicationX)) as String?
        }
        var rsaKey: String? = null
        // A missing manager or missing store gives an empty key. Any exception while reading also
        // gives an empty string, after its stack trace is printed.
        try {
            val securityGuardManager =
                SecurityGuardManager.getInstance(applicationX)
            rsaKey = if (securityGuardManager != null) {
                val staticDataStoreComp = securityGuardManager.staticDataStoreComp
                if (staticDataStoreComp != null) staticDataStoreComp.getExtraData("TLogRsaPublishKey") else ""
            } else ""
        } catch (e: Exception) {
            e.printStackTrace()
            rsaKey = ""
        }
        return rsaKey
    }

    companion object {
        private var `$surgeonFlag`: ISurgeon? = null
    }

}
