/*
 * Fills a ScenicTabV2 from a page response. The response JSON is parsed into a node tree, and the
 * first node of type 7966 is found depth-first. That node's data supplies the tab's level fields,
 * and its children become the tab's item list.
 */
package unnamed

import android.os.SystemClock
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicItem
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicTabV2
import com.youku.arch.v3.OneContext
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.io.IResponse
import com.youku.arch.v3.loader.NodeParser

object ScenicTabParser {
    /**
     * This is a pre-order depth-first search that returns the first match, so a matching node
     * hides any matching nodes below it.
     */
    private fun findScenicNode(node: Node?): Node? {
        if (node == null) {
            return null
        }
        if (node.type == 7966) {
            return node
        }
        node.children?.forEach {
            val found = findScenicNode(it)
            if (found != null) {
                return found
            }
        }
        return null
    }

    fun fillScenicTab(scenicTab: ScenicTabV2, response: IResponse) {
        response.jsonObject?.let { dataJson ->
            val dataObj = if (dataJson.containsKey("data")) dataJson.getJSONObject("data") else dataJson

            try {
                // A parse result of null, or no matching node, returns early and leaves scenicTab
                // unchanged.
                val node = NodeParser.parse(null, dataObj) ?: return
                val scenicTabNode = findScenicNode(node) ?: return
                ScenicTabV2.formJson(scenicTabNode.data)?.also { scenicTabV2 ->
                    scenicTab.contentList = ArrayList<ScenicItem>().also { scenicList ->
                        scenicTabNode.children?.forEach {
                            // A child whose data fails to convert is skipped rather than added as
                            // null.
                            JsonHelper.toBean(it.data, ScenicItem::class.java)?.also { scenicItem ->
                                scenicItem.snapUpInfo?.reqFinishTime = SystemClock.elapsedRealtime()
                                scenicItem.viewId = scenicItem.viewId
                                scenicList.add(scenicItem)
                            }
                        }
                    }
                    scenicTab.firstLevel = scenicTabV2.firstLevel
                    scenicTab.secondLevel = scenicTabV2.secondLevel
                    scenicTab.thirdLevels = scenicTabV2.thirdLevels
                }
            } catch (e: Throwable) {
                if (OneContext.isDebuggable()) {
                    throw e
                }
            }
        }
    }
}
