/*
 * A normal load that takes its template data at construction. In prepare it builds a GViewData
 * tree from that data, and it reports false when no tree results. Fill and bind come from the
 * base.
 */
package com.youku.gaiax.module.loader.load.normal

import com.youku.gaiax.GContext
import com.youku.gaiax.module.data.template.GTemplateData
import com.youku.gaiax.module.loader.function.VisualNodeTreeCreator

/**
 * @Description: Normal load
 * 普通的load
 */
class GModuleNormalLoad(context: GContext, templateData: GTemplateData) : GModuleBaseNormalLoad(context) {

    init {
        this.templateData = templateData
    }

    override fun prepare(): Boolean {
        templateData?.let { templateData ->
            // 1 根据模板数据构建 GViewData 树
            rootViewData = VisualNodeTreeCreator(context, templateData).build()
        }
        return rootViewData != null
    }

}
