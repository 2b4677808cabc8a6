/*
 * A list item wrapping a ProjectDataHolder, whose matches test treats two items as the same when
 * their content labels agree.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.dataholder.ProjectDataHolder
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class ProjectDataItem(viewType: Int, viewItem: ProjectDataHolder) : DataItem<ProjectDataHolder>(viewType, viewItem) {

    companion object {
        private var surgeonFlag: ISurgeon? = null
    }

    override fun matches(x: DataItem<ProjectDataHolder>): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            return surgeonFlag?.`surgeon$dispatch`("1", arrayOf(this, x)) as Boolean
        }
        // Identical holders, including both null, match at once. Otherwise both must be non-null,
        // since the casts throw on null, and contentLabelInfo is compared with equals.
        val temp = x.value
        if (temp === value) {
            return true
        }
        return (temp as ProjectDataHolder).contentLabelInfo == (value as ProjectDataHolder).contentLabelInfo
    }

}
