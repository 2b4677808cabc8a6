/*
 * Refreshes an already built view by reusing the GViewData attached to it, then rebuilds its light
 * view tree against the given template. bind refreshes the nodes from the template and lays them
 * out for the context's viewport. It then merges the light view tree, binds raw JSON
 * breadth-first, and hands the light root to the template view. When the view carries no
 * GViewData, build passes the work to the next refresher in the chain.
 */
package com.youku.gaiax.module.loader.refresh.merge

import android.view.View
import com.alibaba.fastjson.JSON
import com.youku.gaiax.GContext
import com.youku.gaiax.module.GModuleLayout
import com.youku.gaiax.module.data.template.GTemplateData
import com.youku.gaiax.module.layout.GViewData
import com.youku.gaiax.module.loader.function.VisualNodeTreeRefresh
import com.youku.gaiax.module.loader.function.bfs.BFSProcessLightBindView
import com.youku.gaiax.module.loader.function.merge.LightViewTreeMergeRefresh
import com.youku.gaiax.module.loader.refresh.GModuleBaseRefresh
import com.youku.gaiax.module.render.light.LightTemplate
import com.youku.gaiax.module.render.light.view.LightViewGroup
import com.youku.gaiax.module.render.utils.ViewDataUtils

class GModuleNormalSuperMergeRefresh(
    context: GContext,
    view: View,
    val templateData: GTemplateData
) : GModuleBaseRefresh(context, view) {

    override fun prepare(): Boolean {
        // 从视图上获取 GViewData
        val viewData = ViewDataUtils.getViewData(view)
        viewData?.let { viewData ->
            rootViewData = viewData
            return true
        }

        return false
    }

    override fun bind() {
        rootViewData?.let { rootViewData ->
            // 根据模板刷新节点树
            VisualNodeTreeRefresh(context, rootViewData, templateData).build()

            // 1 初始化布局
            GModuleLayout.initLayout(rootViewData, context.viewPort)

            // 2 合并视图树
            rootViewData?.let { LightViewTreeMergeRefresh(context, rootViewData!!).build() }

            // 3 绑定视图，广度优先遍历
            rootViewData?.let {
                BFSProcessLightBindView(context, null, rootViewData!!, context.rawJsonData as JSON?, templateData).build()
            }

            // 4 设置 light root 重新绘制
            rootViewData?.let { renderLightViews(rootViewData) }
        }
    }

    /**
     * 重新绘制视图树
     */
    private fun renderLightViews(viewData: GViewData) {
        val templateView = viewData.viewRef?.get()
        val lightView = viewData.lightViewRef?.get()
        // Redraw happens only when the root's view is a LightTemplate and its light view is a
        // LightViewGroup. If either reference is unset or returns null, the redraw is skipped
        // silently.
        if (templateView is LightTemplate && lightView is LightViewGroup) {
            templateView.setLightRoot(lightView)
        }
    }

    /**
     * fill is not overridden, so only bind does work. When there is no next refresher, build
     * returns null.
     */
    override fun build(): GViewData? {
        if (prepare()) {
            fill()
            bind()
            return rootViewData
        } else {
            return nextLoader?.build()
        }
    }

}
