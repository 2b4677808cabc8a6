/*
 * Handles the two buttons of the want-see guide dialog. The want-see button opens the my-want-see
 * page and the close button does not navigate. Each sends a click event only when a provider is
 * present, carrying the provider's spmB and argument map.
 */
package unnamed

import android.app.Activity
import cn.ixtanix.common.app.widget.WantSeeGuideDialog
import cn.ixtanix.wantsee.GuideUtProvider

internal class GuideDialogListener internal constructor(
    private val activity: Activity,
    private val provider: GuideUtProvider?
) : WantSeeGuideDialog.Listener {

    override fun onWantSeeBtnClick() {
        // Navigation runs before the provider check and does not depend on it.
        NavigatorProxy.handleUri(activity,NavUris.myWantSeeUri().build())
        if (provider != null) {
            val argMap = provider.guideGoMineBtnArgMap
            val spmB = provider.spmB
            val cat = UtTracker.tracker.click().newCat(spmB, "pop", "see")
                .setNavEnabled(true)
            // A null map still sends the event, just without extra arguments.
            if (argMap != null) {
                for ((key, value) in argMap.entries) {
                    cat.addArg(key, value)
                }
            }
            cat.send()
        }
    }

    override fun onCloseBtnClick() {
        if (provider != null) {
            val argMap = provider.guideCloseBtnArgMap
            val spmB = provider.spmB
            val cat = UtTracker.tracker.click().newCat(spmB, "pop", "close")
                .setNavEnabled(false)
            if (argMap != null) {
                for ((key, value) in argMap.entries) {
                    cat.addArg(key, value)
                }
            }
            cat.send()
        }
    }
}
