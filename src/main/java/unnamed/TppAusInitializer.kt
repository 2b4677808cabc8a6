/*
 * Carries out the launcher's AUS delegate: it reports an event, starts the uploader with the
 * application, then calls AppTracker's release.
 */
package unnamed

import android.app.Application
import me.ele.altriax.launcher.biz.bridge.delegate.TppAusDelegate

class TppAusInitializer(private val applicationX: Application): AppTracker(applicationX), TppAusDelegate {
    override fun initAus() {
        reportEvent("TppAusDelegateX")
        // aus
        UploaderInitializer().init(applicationX)
        release()
    }
}
