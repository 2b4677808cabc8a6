/*
 * Builds one banner item from the description's banner picture and redirect URLs, or returns null
 * when there is no picture to show.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.imgtextpart

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.SingleBanner
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.imgtextpart.ViewDataSingleBanner

class ViewDataCreatorSingleBanner : ViewDataCreator<SingleBanner> {
    override fun create(provider: IModelResProvider): List<ViewData<SingleBanner>>? {
        val desc = provider.detailNew?.desc
        // A null desc, or a null or empty bannerPicUrl, gives null; bannerRedirectUrl is not
        // checked here.
        if (desc == null || desc.bannerPicUrl.isNullOrEmpty()) {
            return null
        }
        val result = arrayListOf<ViewData<SingleBanner>>()
        // Both URLs are passed to SingleBanner as they are.
        val model = SingleBanner(desc.bannerPicUrl, desc.bannerRedirectUrl)
        result.add(ViewDataSingleBanner(model))
        return result
    }

    /**
     * Shares "description" with the highlight and edge creators.
     */
    override fun sortName(): String {
        return "description"
    }
}
