/*
 * Finishes a successful venue-detail load on the loader thread: the response JSON is parsed into a
 * Node, the outer component's module creates a component of that node's type, and
 * ReplaceVenueComponentAction is posted to the UI thread to insert it. An unusable reply posts a
 * failure action to the UI thread instead.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.youku.arch.v3.core.Config
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.io.IResponse

class LoaderThreadLoadSuccessAction(private val response: IResponse,
                                    private val loader: ScenicVerticalTabComponent.VenueDetailComponentLoader, private val outer: ScenicVerticalTabComponent) : Function0<Unit> {
    override fun invoke() {
        val surgeon = surgeonFlag as ISurgeon?
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon?.`surgeon$dispatch`("1", arrayOf<Any?>(this))
        } else {
            val jsonObject = response.jsonObject
            if (jsonObject != null) {
                // build the tab content component from the response and put it in place of this component
                val node = jsonObject.toJavaObject(Node::class.java)
                // Needs both the success flag and a parsed node; otherwise LoadFailureAction
                // reports the failure by page.
                if (response.isSuccess && node != null) {
                    val createComponent = outer.module.createComponent(Config(outer.pageContext, node.type, node))
                    outer.pageContext.runOnUIThread(ReplaceVenueComponentAction(outer, createComponent))
                } else {
                    outer.pageContext.runOnUIThread(LoadFailureAction(loader))
                }
            } else {
                // A response with no JSON object at all posts LoadFailureRetryAction for this
                // loader.
                loader.run {
                    outer.pageContext.runOnUIThread(LoadFailureRetryAction(this))
                }
            }
        }
    }

    companion object {
        private var surgeonFlag: ISurgeon? = null
    }
}
