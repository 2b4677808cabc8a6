/*
 * Implements TppDataBoardDelegate on top of AppTracker: initDataBoard starts DataBoardHelper with
 * the application given to the constructor, but only when the package name of ApplicationHolder's
 * application is non-empty and ends in "inner".
 */
package unnamed

import android.app.Application
import android.text.TextUtils
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import me.ele.altriax.launcher.biz.bridge.delegate.TppDataBoardDelegate

class DataBoardInitializer(private val applicationX: Application) : AppTracker(applicationX), TppDataBoardDelegate {
    override fun initDataBoard() {
        // A surgeon that accepts key "2" takes over the whole call, so neither the package check
        // nor the init runs here.
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this))
            return
        }
        val process = ApplicationHolder.getApplication().packageName
        if (!TextUtils.isEmpty(process)) {
            // Only package names ending in "inner" get the data board
            if (process.endsWith("inner")) {
                DataBoardHelper.init(applicationX)
            }
        }
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
