/*
 * Implements the launcher's orange init hook: it reports an event, initializes the Cornerstone
 * config with the application, then calls the base release.
 */
package unnamed

import android.app.Application
import com.alibaba.pictures.cornerstone.Cornerstone
import me.ele.altriax.launcher.biz.bridge.delegate.TppOrangeDelegate

class TppOrangeInitializer(private val applicationX: Application) : AppTracker(applicationX), TppOrangeDelegate {
    override fun initOrange() {
        reportEvent("TppOrangeDelegateX")
        Cornerstone.config().init(applicationX)
        release()
    }
}
