/*
 * A breadth-first pass over a GViewData tree that requests image preloads. For each node whose
 * layer is an image with a value binding, it reads the URL from the raw JSON object and preloads
 * it at the node's layout size. before and after are no-ops.
 */
package com.youku.gaiax.module.loader.preload

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.youku.gaiax.GContext
import com.youku.gaiax.module.data.template.GBinding
import com.youku.gaiax.module.layout.GViewData
import com.youku.gaiax.module.utils.PreloadUtils
import com.youku.gaiax.module.loader.function.VisualTreeBFS

/**
 * @Description: Breadth-first traversal that preloads images
 * 广度优先遍历视图树，预加载图片
 */
internal class PreLoadBFSBindView(context: GContext, parent: GViewData?, child: GViewData, rawJson: JSON?) :
    VisualTreeBFS(context, parent, child, rawJson) {

    override fun before() {
    }

    override fun processNode(context: GContext, parent: GViewData?, child: GViewData, rawJson: JSON) {
        child.detailData?.let { detailData ->
            var layerType = detailData.layer.type
            val binding = detailData.binding
            // Nodes with no binding are skipped, and so are nodes with no detail data.
            if (binding == GBinding.Undefined) {
                return
            }
            if (layerType == "image" && binding is GBinding.ValueBinding && rawJson is JSONObject) {
                // 获取图片绑定数据
                val url = binding.desireData(rawJson)
                // Width and height come from the layout's d() and e(), truncated to Int, and fall
                // back to 0 when there is no layout. The completion callback is empty.
                PreloadUtils.preLoadImage(
                    url,
                    child.nodeData?.layout?.d()?.toInt() ?: 0,
                    child.nodeData?.layout?.e()?.toInt() ?: 0
                ) {

                }
            }
        }
    }

    override fun after() {
    }

}
