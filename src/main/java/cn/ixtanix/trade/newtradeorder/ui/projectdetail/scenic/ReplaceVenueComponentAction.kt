/*
 * Posted to the UI thread by LoaderThreadLoadSuccessAction; it inserts the newly created component
 * into the module owned by the given ScenicVerticalTabComponent.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.youku.arch.v3.IComponent
import com.youku.arch.v3.core.ComponentValue

class ReplaceVenueComponentAction(private val component: ScenicVerticalTabComponent, private val createComponent: IComponent<ComponentValue>) : Function0<Unit> {

    override fun invoke() {
        val surgeon = surgeonFlag as ISurgeon?
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon?.`surgeon$dispatch`("1", arrayOf<Any?>(this))
        } else {
            // replace the first ScenicVerticalTabComponent, or add at the top if there is none
            val components = component.module.components
            val size = components.size
            // -1 marks no match, and the loop breaks at the first hit, so later tab components
            // stay. Example: [A, tab, B, tab] gives index 1 and only that slot is replaced; [A, B]
            // gives -1 and the new component goes to position 0.
            var index = -1
            for (i in 0 until size) {
                if (components[i] is ScenicVerticalTabComponent) {
                    index = i
                    break
                }
            }
            if (index >= 0) {
                component.module.replaceComponent(index, createComponent, true)
            } else {
                component.module.addComponent(0, createComponent, true)
            }
        }
    }

    companion object {
        private var surgeonFlag: ISurgeon? = null
    }
}
