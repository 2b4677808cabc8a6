/*
 * Supplies the fill and bind steps for normal loads on the prepared root GViewData tree, timing
 * each and reporting it to the optional monitor as "template_time". Fill merges the view tree and
 * bind walks it breadth-first to bind raw JSON with the template data. Both steps do nothing when
 * no root exists.
 */
package com.youku.gaiax.module.loader.load.normal

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.youku.gaiax.GContext
import com.youku.gaiax.ProviderCore
import com.youku.gaiax.module.loader.function.bfs.BFSProcessBindView
import com.youku.gaiax.module.loader.function.merge.SimpleMergeViewTreeCreator
import com.youku.gaiax.module.loader.load.GModuleBaseLoad

/**
 * @Description: Base class for normal loads
 * 普通load的基类
 */
open class GModuleBaseNormalLoad(context: GContext) : GModuleBaseLoad(context) {

    companion object {
        private const val TAG = "[GaiaX][Loader]"
    }

    override fun fill() {
        rootViewData?.let { rootViewData ->
            var start = SystemClock.currentThreadTimeMillis()
            // 1 合并视图树
            SimpleMergeViewTreeCreator(context, rootViewData).build()
            // Times are thread CPU time, not wall time. templateBiz and templateId must be
            // non-null, or the !! throws after the merge has run.
            var end = SystemClock.currentThreadTimeMillis()
            ProviderCore.instance.monitor?.monitor(
                "template_time",
                context.templateBiz!!,
                context.templateId!!,
                "1004",
                duration = end - start
            )
        }
    }

    override fun bind() {
        rootViewData?.let { rootViewData ->
            var start = SystemClock.currentThreadTimeMillis()
            // templateData must be set, and rawJsonData must be null or a fastjson JSON, or this
            // line throws.
            BFSProcessBindView(context, null, rootViewData, context.rawJsonData as JSON?, templateData!!).build()
            var end = SystemClock.currentThreadTimeMillis()
            ProviderCore.instance.monitor?.monitor(
                "template_time",
                context.templateBiz!!,
                context.templateId!!,
                "1005",
                duration = end - start
            )
        }
    }

}
