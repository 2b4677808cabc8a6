/*
 * Supplies one fixed bottom-edge data item under the sort name "description", built without
 * reading the provider.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.UpEdge
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator

class BottomEdgeDataCreator : ViewDataCreator<UpEdge.BottomEdge> {
    override fun sortName(): String = "description"

    override fun create(provider: IModelResProvider): List<DataItem<UpEdge.BottomEdge>>? {
        val array = ArrayList<DataItem<UpEdge.BottomEdge>>(1)
        // Every call returns a new one-element list with the same constant 53 and a fresh default
        // edge.
        array.add(BottomEdgeItem(53, UpEdge.BottomEdge()))
        return array
    }
}
