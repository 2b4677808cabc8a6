/*
 * Reuses the LightView nodes already recorded in each GViewData instead of building new ones, and
 * refreshes only their size and start position from the new layout. Id and idPath are not
 * rewritten, and no node is added to or removed from a parent. If a soft reference has been
 * cleared or was never set, getRoot or getChild returns null for that node.
 */
package com.youku.gaiax.module.loader.function.merge

import app.visly.stretch.b
import com.youku.gaiax.GContext
import com.youku.gaiax.common.utils.Log
import com.youku.gaiax.module.layout.GViewData
import com.youku.gaiax.module.loader.function.VisualTreeMerge
import com.youku.gaiax.module.render.light.view.LightView
import com.youku.gaiax.module.render.view.ViewLayoutParamsUtils

/**
 * remark: 轻量级的合并器(增量合并)
 */
internal class LightViewTreeMergeRefresh(context: GContext, rootViewData: GViewData) : VisualTreeMerge<LightView>(context, rootViewData) {

    companion object {
        private const val TAG = "[GaiaX][LightMergeR]"
    }

    /**
     * 增量合并：获取(复用)根节点
     */
    override fun getRoot(context: GContext, data: GViewData, layout: b): LightView? {
        // When the root also has an Android view, its layout params are updated inside
        // context.withUi, with no offset.
        data.viewRef()?.let {
            context.withUi {
                ViewLayoutParamsUtils.updateLayoutParams(it, layout, 0F, 0F)
            }
        }
        return data.lightViewRef?.get()?.apply {
            this.width = layout.d()
            this.height = layout.e()
            this.startX = layout.b()
            this.startY = layout.c()

            if (Log.isLog()) {
                Log.d(TAG, "getRoot() called width = [$width] height = [$height] startX = [$startX] startY = [$startY]")
            }
        }
    }

    /**
     * 增量合并：获取(复用)子节点
     */
    override fun getChild(context: GContext, type: String, viewClass: String?, parent: LightView, data: GViewData, layout: b, mergeX: Float, mergeY: Float): LightView? {
        return data.lightViewRef?.get()?.apply {
            this.width = layout.d()
            this.height = layout.e()
            // For example, a child at layout x 10 inside a merged ancestor with mergeX 24 gets
            // startX 34.
            this.startX = layout.b() + mergeX
            this.startY = layout.c() + mergeY

            if (Log.isLog()) {
                Log.d(TAG, "getChild() called width = [$width] height = [$height] startX = [$startX] startY = [$startY]")
            }
        }
    }

}
