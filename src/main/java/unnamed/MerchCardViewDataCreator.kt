/*
 * Produces the single list item for a merch card. create reads the detail model from the
 * IModelResProvider, takes its merchItem and wraps it in a ProjectInteractionItem2, while sortName
 * returns the fixed name "merch_item". Each method first checks the companion's $surgeonFlag and,
 * when InstrumentAPI.support accepts its key, returns the dispatched result instead.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator
import com.alibaba.pictures.bricks.merch.model.MerchCardBean
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class MerchCardViewDataCreator : ViewDataCreator<MerchCardBean> {
    override fun sortName(): String {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon!!.`surgeon$dispatch`(
                "1",
                *arrayOf<Any?>(this@MerchCardViewDataCreator)
            ) as String
        }
        return "merch_item"
    }

    override fun create(provider: IModelResProvider): List<DataItem<MerchCardBean>>? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            return surgeon!!.`surgeon$dispatch`(
                "2",
                *arrayOf<Any?>(this@MerchCardViewDataCreator, provider)
            ) as List<DataItem<MerchCardBean>>
        }
        // Returns null, not an empty list, when the provider has no detail model or that model has
        // no merchItem.
        val projectDetailNewBean =
            provider.getDetailNew() ?: return null
        val merchCardBean: MerchCardBean? = projectDetailNewBean.merchItem
        if (null == merchCardBean) {
            return null
        }
        var list: ArrayList<DataItem<MerchCardBean>>? =
            null
        // The list is assigned before the item is built and added. So if an
        // ArrayIndexOutOfBoundsException escapes here, it is printed and an empty list is
        // returned.
        try {
            list = ArrayList(1)
            list.add(ProjectInteractionItem2(merchCardBean))
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        }
        return list
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
