package com.youku.arch.v3.view.render

import com.youku.arch.v3.core.IContext
import java.util.concurrent.ConcurrentHashMap

/**
 * The render plugins registered for a component config file and view type. A view type with no
 * plugin is drawn by its presenter.
 */
class RenderPluginConfigCenter private constructor() {

    /**
     * Makes the plugin of one view type.
     */
    fun interface RenderPluginFactory {
        fun create(): AbsRenderPlugin
    }

    private val factories = ConcurrentHashMap<String, RenderPluginFactory>()

    companion object {
        @JvmStatic
        val instance: RenderPluginConfigCenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RenderPluginConfigCenter() }
    }

    private fun key(configPath: String?, viewType: String): String = "${configPath ?: ""}#$viewType"

    fun registerRenderPluginFactory(configPath: String?, viewType: String, factory: RenderPluginFactory) {
        factories[key(configPath, viewType)] = factory
    }

    fun isSupportRenderPlugin(pageContext: IContext?, configPath: String?, viewType: String): Boolean {
        return factories.containsKey(key(configPath, viewType))
    }

    fun getRenderPluginFactory(configPath: String?, viewType: String): RenderPluginFactory? {
        return factories[key(configPath, viewType)]
    }
}
