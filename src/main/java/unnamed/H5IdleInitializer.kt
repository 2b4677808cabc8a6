/*
 * On each idle() call, creates a new TppH5DelegateX over the application given at construction and
 * runs its initH5.
 */
package unnamed

import android.app.Application

import com.taobao.movie.android.app.home.launch.TppH5DelegateX

import me.ele.altriax.launcher.biz.bridge.delegate.TppIdleDelegate

class H5IdleInitializer(applicationX: Application) : AppTracker(applicationX), TppIdleDelegate {

    private val application7 = applicationX

    override fun idle() {
        TppH5DelegateX(application7).initH5()
    }
}
