/*
 * Produces the service-tips entry for a detail page. create reads serviceTips from the provider's
 * detailNew and wraps it in a one-element list as a ServiceTipsItem with type 40, and sortName
 * returns "notice". Both methods first ask InstrumentAPI whether their id is supported for the
 * companion's hook, and if so they return whatever surgeon$dispatch yields instead.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ServiceTips
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class ServiceTipsDataCreator : ViewDataCreator<ServiceTips> {
    override fun create(provider: IModelResProvider): MutableList<TypedItem<ServiceTips>>? {
        val iSurgeon: ISurgeon? = `$surgeonFlag`
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return iSurgeon?.`surgeon$dispatch`("2", arrayOf(this, provider)) as MutableList<TypedItem<ServiceTips>>?
        }
        val tips =
            provider.detailNew?.serviceTips ?: return null
        val list = mutableListOf<TypedItem<ServiceTips>>()
        list.add(ServiceTipsItem(40, tips))
        return list
    }

    override fun sortName(): String {
        val iSurgeon: ISurgeon? = `$surgeonFlag`
        return if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon?.`surgeon$dispatch`("1", arrayOf(this)) as String
        } else {
            "notice"
        }
    }

    companion object {
        @Transient private var `$surgeonFlag`: ISurgeon? = null
    }
}
