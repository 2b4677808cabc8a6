/*
 * Builds a GViewData tree from template data ahead of display and starts image preloads for its
 * nodes, then returns the tree. chain returns this loader and drops the one it is given, so no
 * fallback loader follows it. Only image nodes are acted on during the traversal.
 */
package com.youku.gaiax.module.loader.preload

import com.alibaba.fastjson.JSON
import com.youku.gaiax.GContext
import com.youku.gaiax.module.data.template.GTemplateData
import com.youku.gaiax.module.layout.GViewData
import com.youku.gaiax.module.loader.function.VisualNodeTreeCreator
import com.youku.gaiax.module.loader.load.GModuleViewLoad

/**
 * @Description: Pre-loading module view loader
 * 预加载组件视图加载器
 */
class GModulePreLoader(val context: GContext, val templateData: GTemplateData) : GModuleViewLoad {

    // Default return yourself 默认返回自己
    override fun chain(nextLoader: GModuleViewLoad): GModuleViewLoad = this

    override fun build(): GViewData? {
        var rootViewData: GViewData
        // 1 根据模板数据构建 GViewData 树
        rootViewData = VisualNodeTreeCreator(context, templateData).build()

        // 2 遍历 GViewData 树，加载图片
        PreLoadBFSBindView(context, null, rootViewData, context.rawJsonData as JSON?).build()

        return rootViewData
    }

}
