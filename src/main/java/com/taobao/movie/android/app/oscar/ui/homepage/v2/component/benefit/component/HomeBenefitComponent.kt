/*
 * Home benefit list component that sets up its own loader and request builder when constructed and
 * can be asked to reload. reload() hands an index of 1 to the loader, and building a request goes
 * through HomeRecommendFragment.RequestFactory with a fixed pattern name and version plus the
 * "nodeId" values of the parent module and of this component. Both reload() and build() first
 * check the surgeon hook and, when InstrumentAPI reports support for id "1", pass the call to that
 * hook instead of running their own body.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.benefit.component

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.loader.v2.GenericListComponentLoader
import com.youku.arch.v3.IComponent
import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.IContext
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.component.GenericComponent
import com.youku.arch.v3.io.IRequest
import com.youku.arch.v3.io.RequestBuilder
import com.taobao.movie.android.app.oscar.ui.homepage.v2.fragment.HomeRecommendFragment

class HomeBenefitComponent constructor(context: IContext, config: Node) : GenericComponent<ComponentValue>(context, config) {

    companion object {
        @JvmStatic private var surgeonFlag: ISurgeon? = null
    }

    /**
     * Both are assigned at construction, so they exist before any load; reload() still calls load
     * through a null-safe call.
     */
    init {
        componentLoader = HomeBenefitComponentLoader(this)
        requestBuilder = HomeBenefitRequestBuilder()
    }

    fun reload() {
        // When the hook is supported, it receives this component and the local load never runs.
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this))
            return
        }

        val properties: MutableMap<String, Any> = mutableMapOf()
        // The only property sent to the loader is an index of 1.
        properties["index"] = 1
        componentLoader?.load(properties)
    }

    inner class HomeBenefitComponentLoader(component: IComponent<ComponentValue>) : GenericListComponentLoader(component)

    inner class HomeBenefitRequestBuilder : RequestBuilder {
        /**
         * This builder keeps its own hook field, separate from the component's companion field of
         * the same name.
         */
        private var surgeonFlag: ISurgeon? = null

        override fun build(config: Map<String, Any>): IRequest {
            if (InstrumentAPI.support(surgeonFlag, "1")) {
                return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, config)) as IRequest
            }

            val patternMap: MutableMap<String, String> = hashMapOf("patternName" to "tpp_home", "patternVersion" to "3.0")
            // The module's and the component's node ids are null when their data has no "nodeId",
            // and a non-String value there makes the cast throw.
            return HomeRecommendFragment.RequestFactory.buildRequest(
                    pageContext.activity,
                    2L,
                    hashMapOf<String, Any>(),
                    patternMap,
                    module.property.data?.get("nodeId") as String?,
                    property.data?.get("nodeId") as String?
            )
        }
    }
}
