/*
 * Parses a network response into a node tree, finds the scenic tab node by a depth-first search
 * and copies its level data and its converted child items into a caller-supplied ScenicTabV2. The
 * JSON is first unwrapped from its "data" key when that key exists. Any exception thrown while
 * parsing is rethrown in debuggable builds and ignored otherwise.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component

import android.os.SystemClock
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicItem
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicTabV2
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.SnapUpInfo
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.bricks.util.Tools
import com.youku.arch.v3.OneContext
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.io.IResponse
import com.youku.arch.v3.loader.NodeParser
import java.util.ArrayList

object ScenicTabUtil {

    /**
     * 深度优先查找类型为 7966 的节点（景点 tab 组件），找不到返回 null。
     */
    private fun findScenicNode(node: Node?): Node? {
        if (node == null) return null
        if (node.type == 7966) {
            return node
        }
        // Children are searched in order and the first hit is returned at once, so when several
        // nodes share the type, the earliest one in pre-order wins.
        node.children?.forEach { c ->
            findScenicNode(c)?.let { return it }
        }
        return null
    }

    /** 从景点 tab 的网络响应中解析层级信息与列表，写入 [v]。 */
    fun fillScenicTab(v: ScenicTabV2, res: IResponse) {
        val json: JSONObject = res.getJsonObject() ?: return
        val root = if (json.containsKey("data")) json.getJSONObject("data") else json
        
        runCatching {
            val rootNode = NodeParser.parse(null, root)
            // runCatching is inline, so this return leaves fillScenicTab itself, and v keeps its
            // earlier contents when no matching node or component is found.
            val standard = findScenicNode(rootNode) ?: return
            
            val component = ScenicTabV2.formJson(standard.data) ?: return
            val list = ArrayList<ScenicItem>()
            if (standard.children != null) {
                for (child in standard.children!!) {
                    // Children whose data cannot be turned into a ScenicItem are skipped, so the
                    // list may be shorter than the child count.
                    val item = Tools.toBean(child.getData(), ScenicItem::class.java)
                    if (item != null) {
                        val snapUpInfo: SnapUpInfo? = item.snapUpInfo
                        if (snapUpInfo != null) {
                            // Stamps parse time on the monotonic clock, which ScenicTimeHelper
                            // also uses, so later elapsed-time maths is not affected by wall-clock
                            // changes.
                            snapUpInfo.reqFinishTime = SystemClock.elapsedRealtime()
                        }
                        item.viewId = item.viewId
                        list.add(item)
                    }
                }
            }
            
            // Fields of v are assigned only after the loop finishes, so an exception inside the
            // loop leaves v unchanged.
            v.contentList = list
            v.firstLevel = component.firstLevel
            v.secondLevel = component.secondLevel
            v.thirdLevels = component.thirdLevels
        }.onFailure {
            if (OneContext.isDebuggable()) throw it
        }
    }
}
