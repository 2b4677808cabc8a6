/*
 * Yields one bottom-edge item for the image-text section every time, without reading the provider.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.imgtextpart

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.UpEdge
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.imgtextpart.ViewDataImgTextBottomEdge

class ViewDataCreatorImgTextBottomEdge : ViewDataCreator<UpEdge.BottomEdge> {

    override fun create(provider: IModelResProvider): List<ViewData<UpEdge.BottomEdge>>? {
        // This never returns null or an empty list; 53 is passed to ViewDataImgTextBottomEdge as
        // it stands, with a fresh BottomEdge model.
        return arrayListOf(
            ViewDataImgTextBottomEdge(53, UpEdge.BottomEdge())
        )
    }

    /**
     * Shares "description" with the up-edge, banner and highlight creators.
     */
    override fun sortName(): String {
        return "description"
    }
}
