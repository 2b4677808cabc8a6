/*
 * Factory that turns a Config<Node> into a HomeBenefitComponent, passing along the config's
 * context and node data. When the surgeon hook supports id "1", the hook's result is cast to the
 * component type and returned instead.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.benefit.component

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.youku.arch.v3.IComponent
import com.youku.arch.v3.ICreator
import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.Config
import com.youku.arch.v3.core.Node

class HomeBenefitComponentCreator : ICreator<IComponent<ComponentValue>, Node> {
    companion object {
        @JvmStatic private var surgeonFlag: ISurgeon? = null
    }

    override fun create(config: Config<Node>): IComponent<ComponentValue> {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, config)) as IComponent<ComponentValue>
        }
        // A new component is built on every call, and nothing is cached.
        return HomeBenefitComponent(config.context, config.data)
    }
}
