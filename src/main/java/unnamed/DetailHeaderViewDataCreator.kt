/*
 * Provides a view data creator labelled "header" that wraps the provider's detailNew bean in a
 * one-item list, or returns null when that bean is absent; both methods first defer to the patch
 * hook.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class DetailHeaderViewDataCreator : ViewDataCreator<ProjectDetailNewBean> {
    override fun sortName(): String {
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as String
        }
        return "header"
    }

    public override fun create(provider: IModelResProvider): List<DataItem<ProjectDetailNewBean>>? {
        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, provider)) as List<DataItem<ProjectDetailNewBean>>?
        }
        // A null detailNew ends the method with null rather than an empty list, so no item is
        // produced.
        val projectDetailNewBean = provider.detailNew
            ?: return null
        // The capacity is 1 because exactly one item is ever added to this list.
        val child: MutableList<DataItem<ProjectDetailNewBean>> = ArrayList<DataItem<ProjectDetailNewBean>>(1)
        child.add(
            ProjectDetailNewItem(
                65,
                projectDetailNewBean
            )
        )
        return child
    }

    companion object {
        // Patch hook; when it supports a call, the call is dispatched to it instead
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
