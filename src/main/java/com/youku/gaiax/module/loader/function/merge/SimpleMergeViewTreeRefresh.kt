/*
 * Updates an existing Android view tree in place. Instead of creating views, it takes the ones
 * recorded in GViewData and reapplies the new layout to their params inside context.withUi. A
 * cleared or absent reference yields null for that node.
 */
package com.youku.gaiax.module.loader.function.merge

import android.view.View
import app.visly.stretch.b
import com.youku.gaiax.GContext
import com.youku.gaiax.module.layout.GViewData
import com.youku.gaiax.module.loader.function.VisualTreeMerge
import com.youku.gaiax.module.render.view.ViewLayoutParamsUtils

/**
 * remark: 普通的合并器(增量合并)
 */
internal class SimpleMergeViewTreeRefresh(context: GContext, rootViewData: GViewData) : VisualTreeMerge<View>(context, rootViewData) {

    /**
     * 增量合并：获取(复用)根节点
     */
    override fun getRoot(context: GContext, data: GViewData, layout: b): View? {
        // As in the creator, this reads rootViewData rather than data, and it applies no merge
        // offset.
        return rootViewData.viewRef?.get()?.apply {
            context.withUi {
                ViewLayoutParamsUtils.updateLayoutParams(this, layout, 0F, 0F)
            }
        }
    }

    /**
     * 增量合并：获取(复用)子节点
     */
    override fun getChild(context: GContext, type: String, viewClass: String?, parent: View, data: GViewData, layout: b, mergeX: Float, mergeY: Float): View? {
        return data.viewRef?.get()?.apply {
            context.withUi {
                // The shadow view is updated with the same layout and offset as its content view,
                // so the two stay aligned.
                if (data.isNeedShadow) {
                    data.boxLayoutViewRef?.get()?.let { shadowView ->
                        ViewLayoutParamsUtils.updateLayoutParams(shadowView, layout, mergeX, mergeY)
                    }
                }

                ViewLayoutParamsUtils.updateLayoutParams(this, layout, mergeX, mergeY)
            }
        }
    }

}
