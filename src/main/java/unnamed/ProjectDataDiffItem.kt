/*
 * Wraps a ProjectDataHolder as a DataItem and decides whether another item matches it, unless the
 * installed patch takes over call id "1".
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.dataholder.ProjectDataHolder
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import kotlin.jvm.Transient

class ProjectDataDiffItem(itemViewType: Int, viewItem: ProjectDataHolder) : DataItem<ProjectDataHolder>(itemViewType, viewItem) {

    override fun matches(diff: DataItem<ProjectDataHolder>): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, diff)) as Boolean
        }
        // Returns true when both items hold the same instance, or when the other item's
        // moduleComment reports no state change. This item's own stateChanged flag is never read.
        return diff.value === value || diff.value.moduleComment.stateChanged.not()
    }

    companion object {
        // Hotfix hook: when set, calls are dispatched to the installed patch
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

}
