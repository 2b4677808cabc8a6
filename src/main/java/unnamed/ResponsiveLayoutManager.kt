package unnamed

import android.app.Activity
import android.content.res.Configuration
import com.alibaba.pictures.responsive.page.IResponsivePage
import java.util.WeakHashMap

/**
 * Keeps one ResponsiveLayoutController per activity: made when the activity is created, told of
 * each configuration change around the activity's own handling, released when it is destroyed.
 */
object ResponsiveLayoutManager {

    private val controllers = WeakHashMap<Activity, ResponsiveLayoutController>()

    fun create(activity: Activity): ResponsiveLayoutController {
        val controller = ResponsiveLayoutController(activity, activity as? IResponsivePage)
        controllers[activity] = controller
        return controller
    }

    fun release(activity: Activity) {
        controllers.remove(activity)?.onDestroy()
    }

    /** The controller records the new configuration, the activity handles it (superCall), then the page is told. */
    fun handleConfigurationChanged(activity: Activity, newConfig: Configuration, superCall: () -> Unit) {
        val controller = controllers[activity]
        controller?.onConfigurationChanged(newConfig)
        superCall()
        controller?.notifyLayout(newConfig)
    }
}
