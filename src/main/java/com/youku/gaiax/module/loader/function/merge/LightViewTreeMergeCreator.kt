/*
 * Builds a new tree of lightweight LightView nodes during a merge. getRoot makes a LightViewGroup
 * for the root, and getChild asks LightViewFactory for each child node. Both copy id, idPath, size
 * and start position from the layout. Child positions are shifted by mergeX and mergeY so that
 * nodes merged into an ancestor keep their place relative to it. Each node is stored as a soft
 * reference in its GViewData's lightViewRef, the field that LightViewTreeMergeRefresh reads to
 * reuse the node.
 */
package com.youku.gaiax.module.loader.function.merge

import app.visly.stretch.b
import com.youku.gaiax.GContext
import com.youku.gaiax.module.layout.GViewData
import com.youku.gaiax.module.loader.function.VisualTreeMerge
import com.youku.gaiax.module.render.factory.LightViewFactory
import com.youku.gaiax.module.render.light.view.LightView
import com.youku.gaiax.module.render.light.view.LightViewGroup
import java.lang.ref.SoftReference

/**
 * remark: 轻量级的合并器
 */
internal class LightViewTreeMergeCreator(context: GContext, rootViewData: GViewData) : VisualTreeMerge<LightView>(context, rootViewData) {

    companion object {
        private const val TAG = "[GaiaX][LightMerge]"
    }

    /**
     * 创建根节点
     */
    override fun getRoot(context: GContext, data: GViewData, layout: b): LightView {
        return LightViewGroup().apply {
            this.id = layout.g()
            this.idPath = layout.h()
            this.width = layout.d()
            this.height = layout.e()
            // Unlike getChild, no merge offset is added to the root's position.
            this.startX = layout.b()
            this.startY = layout.c()
            data.lightViewRef = SoftReference(this)
        }
    }

    /**
     * 创建子节点
     */
    override fun getChild(context: GContext, type: String, viewClass: String?, parent: LightView, data: GViewData, layout: b, mergeX: Float, mergeY: Float): LightView? {
        // If the factory returns null or an object that is not a LightView, the as? cast yields
        // null and no child is attached.
        return (LightViewFactory.createView(context.context, type, viewClass) as? LightView)?.let { child ->
            child.apply {
                this.id = layout.g()
                this.idPath = layout.h()
                this.width = layout.d()
                this.height = layout.e()
                this.startX = layout.b() + mergeX
                this.startY = layout.c() + mergeY
                // Only a LightViewGroup parent takes children. With any other parent, the child is
                // still returned and recorded, but it stays detached.
                if (parent is LightViewGroup) {
                    parent.addView(this)
                }
                data.lightViewRef = SoftReference(this)
            }
        }
    }

}
