/*
 * Launcher delegate whose initABTest reports an event, runs SdkBootstrap.init with the stored
 * application, and then calls the inherited release.
 */
package unnamed

import android.app.Application
import me.ele.altriax.launcher.biz.bridge.delegate.TppABTestDelegate

public class TppABTestInitializer public constructor(applicationX: Application)  : AppTracker(applicationX), TppABTestDelegate {
    private final val hostApplication: Application = applicationX

    public override fun initABTest() {
        this.reportEvent("TppABTestDelegateX")
        SdkBootstrap.init(this.hostApplication)
        this.release()
    }
}
