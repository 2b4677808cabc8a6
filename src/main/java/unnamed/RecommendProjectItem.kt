/*
 * Wraps a RecommendProjectWrapper as a typed DataItem. Its matches test goes to surgeonFlag when
 * InstrumentAPI.support accepts key "1"; otherwise two items match when their values are equal by
 * equals.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.RecommendProjectWrapper
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class RecommendProjectItem(type: Int, viewItem: RecommendProjectWrapper) :
    DataItem<RecommendProjectWrapper>(type, viewItem) {
    override fun matches(diff: DataItem<RecommendProjectWrapper>): Boolean {
        val surgeonFlag = surgeonFlag
        return if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`(
                "1",
                arrayOf(this, diff)
            ) as Boolean
        } else {
            value == diff.value
        }
    }

    companion object {
        private var surgeonFlag: ISurgeon? = null
    }
}
