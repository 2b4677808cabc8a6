/*
 * On initOrangePre, reports an event, loads the splash configuration through a new
 * SplashConfigLoader, then calls the inherited release.
 */
package unnamed

import android.app.Application
import me.ele.altriax.launcher.biz.bridge.delegate.TppOrangePreDelegate

public class TppOrangePreInitializer(application: Application)  : AppTracker(application), TppOrangePreDelegate {
    public override fun initOrangePre() {
        this.reportEvent("TppOrangePreDelegateX")
        SplashConfigLoader().loadSplashConfig()
        this.release()
    }
}
