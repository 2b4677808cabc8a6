/*
 * Refreshes a view from a preloaded GViewData tree. prepare copies the tree stored on the context
 * into the view's own GViewData through GModuleRender.copyViewData, then adopts the view's data as
 * root. bind then merges the light tree, binds raw JSON breadth-first and sets the light root. It
 * skips the template refresh and layout step that the normal variant runs first.
 */
package com.youku.gaiax.module.loader.refresh.merge

import android.view.View
import com.alibaba.fastjson.JSON
import com.youku.gaiax.GContext
import com.youku.gaiax.module.GModuleRender
import com.youku.gaiax.module.data.template.GTemplateData
import com.youku.gaiax.module.layout.GViewData
import com.youku.gaiax.module.loader.function.bfs.BFSProcessLightBindView
import com.youku.gaiax.module.loader.function.merge.LightViewTreeMergeRefresh
import com.youku.gaiax.module.loader.refresh.GModuleBaseRefresh
import com.youku.gaiax.module.render.light.LightTemplate
import com.youku.gaiax.module.render.light.view.LightViewGroup
import com.youku.gaiax.module.render.utils.ViewDataUtils

class GModulePreLoadSuperMergeRefresh(
    context: GContext,
    view: View,
    val templateData: GTemplateData
) : GModuleBaseRefresh(context, view) {

    override fun prepare(): Boolean {
        // This local templateData is the preloaded view data and shadows the constructor's
        // template, which bind still uses. context.preloadViewData is not cleared here.
        val templateData = context.preloadViewData
        templateData?.let {
            // 从视图上获取 GViewData
            val viewData = ViewDataUtils.getViewData(view)
            viewData?.let { viewData ->
                GModuleRender.copyViewData(it, viewData)
                rootViewData = viewData
                return true
            }
        }
        // Returns false when nothing was preloaded or the view has no GViewData, so build falls
        // through to the next refresher.
        return false
    }

    override fun bind() {
        rootViewData?.let { rootViewData ->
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
        if (templateView is LightTemplate && lightView is LightViewGroup) {
            templateView.setLightRoot(lightView)
        }
    }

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
