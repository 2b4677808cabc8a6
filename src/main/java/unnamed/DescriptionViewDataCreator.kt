/*
 * Builds the "description" section of view data as a new single-item list, whatever the provider
 * holds.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.UpEdge
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator

class DescriptionViewDataCreator :ViewDataCreator<UpEdge> {
    override fun sortName(): String {
        return "description"
    }

    override fun create(provider: IModelResProvider): List<TypedItem<UpEdge>>? {
        val list1 = ArrayList<TypedItem<UpEdge>>(1)
        // The provider is never read, so every call yields a fresh, empty UpEdge under the fixed
        // code 17.
        list1.add(UpEdgeItem(17, UpEdge()))
        return list1
    }
}
