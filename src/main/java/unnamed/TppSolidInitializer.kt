/*
 * Startup delegate whose initSolid reports an event, runs ApplicationInitHelp's initSolid for the
 * application, then calls release.
 */
package unnamed

import android.app.Application
import com.taobao.movie.android.app.home.ApplicationInitHelp
import me.ele.altriax.launcher.biz.bridge.delegate.TppSolidDelegate

class TppSolidInitializer(private val applicationX: Application) : AppTracker(applicationX), TppSolidDelegate {

    override fun initSolid() {
        reportEvent("TppSolidDelegateX")
        ApplicationInitHelp.getInstance().initSolid(applicationX)
        release()
    }

}
