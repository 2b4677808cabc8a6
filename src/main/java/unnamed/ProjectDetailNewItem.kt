/*
 * Wraps a ProjectDetailNewBean as a DataItem and decides a match by comparing selected fields,
 * unless the installed patch takes over call id "1".
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import kotlin.jvm.Transient

class ProjectDetailNewItem(itemViewType: Int, viewItem: ProjectDetailNewBean) : DataItem<ProjectDetailNewBean>(itemViewType, viewItem) {

    override fun matches(diff: DataItem<ProjectDetailNewBean>): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, diff)) as Boolean
        }
        // Compares notice, item and the guide's media list with equals. A null guide makes its
        // side null, so two missing guides match, while one missing guide matches only a null
        // media list.
        return value.notice == diff.value.notice &&
                value.item == diff.value.item &&
                value.guide?.mediaList == diff.value.guide?.mediaList
    }

    companion object {
        // Hotfix hook: when set, calls are dispatched to the installed patch
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

}
