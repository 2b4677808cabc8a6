/*
 * Wraps a bottom edge bean as a list data item whose diff match is handed to a surgeon handler
 * when one supports key "1".
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.UpEdge

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class BottomEdgeItem(viewType: Int, viewItem: UpEdge.BottomEdge) : DataItem<UpEdge.BottomEdge>(viewType, viewItem){
    private var surgeonFlag : ISurgeon? = null
    override fun matches(diff: DataItem<UpEdge.BottomEdge>): Boolean {
        val surgeonFlag = surgeonFlag
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            val `object` = surgeonFlag!!.`surgeon$dispatch`(
                "1",
                arrayOf<Any>(this, diff)
            ) as Boolean
            return `object`
        }
        // With no handler, every comparison counts as a match.
        return true
    }
}
