/*
 * Wraps a TitleCommonModel as a DataItem whose match check the installed patch can take over
 * through call id "1".
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TitleCommonModel
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import kotlin.jvm.Transient

class TitleDiffItem(itemViewType: Int, viewItem: TitleCommonModel) : DataItem<TitleCommonModel>(itemViewType, viewItem) {

    override fun matches(diff: DataItem<TitleCommonModel>): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, diff)) as Boolean
        }
        // Compares the two models with equals, so the result follows TitleCommonModel's equality.
        // Without an override, that is an identity comparison.
        return value == diff.value
    }

    companion object {
        // Hotfix hook: when set, calls are dispatched to the installed patch
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

}
