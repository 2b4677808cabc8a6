/*
 * A load that reuses the GViewData tree preloaded onto the context. prepare consumes that tree, so
 * it serves only once.
 */
package com.youku.gaiax.module.loader.load.normal

import com.youku.gaiax.GContext

/**
 * @Description: Normal pre-load
 * 普通的预加载
 */
class GModulePreLoadNormalLoad(context: GContext) : GModuleBaseNormalLoad(context) {

    override fun prepare(): Boolean {
        // 还原预加载的 GViewData
        rootViewData = context.preloadViewData
        context.preloadViewData = null

        return rootViewData != null
    }

}
