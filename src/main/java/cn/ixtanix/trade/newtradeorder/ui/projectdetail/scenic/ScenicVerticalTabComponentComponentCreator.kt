/*
 * Factory that builds a ScenicVerticalTabComponent from a Config, passing on the venue id it was
 * constructed with together with the config's context and node data.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.youku.arch.v3.IComponent
import com.youku.arch.v3.ICreator
import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.Config
import com.youku.arch.v3.core.Node

class ScenicVerticalTabComponentComponentCreator(private val venueIdValue: String?) : ICreator<IComponent<ComponentValue>, Node> {

    val venueId: String?
        get() {
            val surgeon = surgeonFlag as ISurgeon?
            return if (InstrumentAPI.support(surgeon, "1")) {
                surgeon?.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as String?
            } else {
                venueIdValue
            }
        }

    /**
     * create reads venueIdValue directly, so a value dispatched through the venueId getter does
     * not reach the new component; a supporting ISurgeon on key "2" returns its own component
     * instead.
     */
    override fun create(config: Config<Node>): IComponent<ComponentValue> {
        val surgeon = surgeonFlag as ISurgeon?
        return if (InstrumentAPI.support(surgeon, "2")) {
            surgeon?.`surgeon$dispatch`("2", arrayOf<Any?>(this, config)) as IComponent<ComponentValue>
        } else ScenicVerticalTabComponent(venueIdValue, config.context, config.data)
    }

    companion object {
        private var surgeonFlag: ISurgeon? = null
    }
}
