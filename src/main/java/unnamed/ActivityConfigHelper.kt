package unnamed

import android.app.Activity
import android.content.res.Configuration
import com.alibaba.pictures.responsive.MoResponsiveManagerHelper

/**
 * Ties a page to the responsive layout state manager: register on create, unregister on destroy,
 * and configuration changes pass through the manager around the page's own handling.
 */
class ActivityConfigHelper {
    companion object {
        fun onConfigurationChanged(activity: Activity, configuration: Configuration, block: () -> Unit) {
            MoResponsiveManagerHelper.onConfigurationChanged(activity, configuration, block)
        }

        fun register(activity: Activity) {
            MoResponsiveManagerHelper.createOneActivityResponsiveManager(activity)
        }

        fun unregister(activity: Activity) {
            MoResponsiveManagerHelper.removeActivityManager(activity)
        }
    }
}
