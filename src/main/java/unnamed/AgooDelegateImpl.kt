/*
 * Implements the launcher's Agoo delegate; initAgoo runs three inherited or shared steps in a
 * fixed order.
 */
package unnamed

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import me.ele.altriax.launcher.biz.bridge.delegate.TppAgooDelegate

@StabilityInferred(parameters = 0)
class AgooDelegateImpl(app: Application) : AppTracker(app), TppAgooDelegate {

    /**
     * Reports the event first, then calls AppStartup.onResume(), and calls release() last.
     */
    override fun initAgoo() {
        reportEvent("TppAgooDelegateX")
        AppStartup.onResume()
        release()
    }

}
