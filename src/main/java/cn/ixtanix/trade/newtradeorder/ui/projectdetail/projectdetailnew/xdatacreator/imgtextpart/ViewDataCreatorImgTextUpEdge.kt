/*
 * Yields one up-edge item for the image-text section every time, without reading the provider.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.imgtextpart

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.UpEdge
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.imgtextpart.ViewDataImgTextUpEdge

class ViewDataCreatorImgTextUpEdge : ViewDataCreator<UpEdge> {

    override fun create(provider: IModelResProvider): List<ViewData<UpEdge>>? {
        // This never returns null or an empty list; 17 is passed to ViewDataImgTextUpEdge as it
        // stands, with a fresh UpEdge model.
        return arrayListOf(
            ViewDataImgTextUpEdge(17, UpEdge())
        )
    }

    /**
     * Shares "description" with the bottom-edge, banner and highlight creators.
     */
    override fun sortName(): String {
        return "description"
    }
}
