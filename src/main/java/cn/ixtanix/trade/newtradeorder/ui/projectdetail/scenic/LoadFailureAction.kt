/*
 * Reports a failed venue-detail load to the loader's loading view on the UI thread, then sets the
 * loader's loadingState to 2.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class LoadFailureAction(private val loader: ScenicVerticalTabComponent.VenueDetailComponentLoader) : Function0<Unit> {
    override fun invoke() {
        val surgeon = surgeonFlag as ISurgeon?
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon?.`surgeon$dispatch`("1", arrayOf<Any?>(this))
        } else {
            // Page 1 gets onFailure; any other page number, including 0, gets onLoadNextFailure.
            if (loader.loadingPage == 1) {
                loader.loadingViewManager.onFailure(null)
            } else {
                loader.loadingViewManager.onLoadNextFailure(null)
            }
            loader.loadingState = 2
        }
    }

    companion object {
        private var surgeonFlag: ISurgeon? = null
    }
}
