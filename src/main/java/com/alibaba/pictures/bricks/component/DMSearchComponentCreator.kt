/*
 * Turns a config's numeric component type into a search-page component. The seven result-list
 * types share DMSearchComponent, which receives the creator's pattern name and version. Three
 * other types map to DMScriptComponent, and single types map to SearchInformationComponent and
 * DMScriptMoreComponent. Any other type yields null.
 */
package com.alibaba.pictures.bricks.component

import com.alibaba.pictures.bricks.search.DMScriptComponent
import com.alibaba.pictures.bricks.search.DMScriptMoreComponent
import com.youku.arch.v3.IComponent
import com.youku.arch.v3.ICreator
import com.youku.arch.v3.core.ComponentValue
import com.youku.arch.v3.core.Config
import com.youku.arch.v3.core.Node

/**
 * 按组件类型创建搜索页组件的Creator
 */
class DMSearchComponentCreator(private val requestPatternName: String, private val requestPatterVersion: String) : ICreator<IComponent<ComponentValue?>?, Node?> {
    /**
     * The context and data are asserted non-null with !!, so a config missing either throws
     * NullPointerException for a matched type.
     */
    override fun create(config: Config<Node?>): IComponent<ComponentValue?>? {
        return when (config.type) {
            7881,
            7590,
            7591,
            7592,
            7593,
            7594,
            7595,
                -> DMSearchComponent(requestPatternName, requestPatterVersion, config.context!!, config.data!!)
            7978 -> SearchInformationComponent(config.context!!, config.data!!)
            1011 -> DMScriptMoreComponent(config.context!!, config.data!!)
            7599,
            7600,
            7601,
                -> DMScriptComponent(config.context!!, config.data!!)

            else -> null
        }
    }
}
