/*
 * Builds the banner shown in a project's description: create reads the banner picture and redirect
 * URLs from the provider's detail model and wraps them in a one-element list.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.SingleBanner
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator

/**
 * 项目描述中的banner
 */
class BannerDataCreator : ViewDataCreator<SingleBanner> {

    override fun sortName(): String {
        return "description"
    }


    override fun create(provider: IModelResProvider): List<DataItem<SingleBanner>>? {
        val detailNew = provider.detailNew
        val desc = detailNew?.desc
        // A missing detail, a missing description, or a null or empty picture URL all yield null
        // rather than an empty list; the redirect URL is not checked.
        if (desc != null && !desc.bannerPicUrl.isNullOrEmpty()) {
            val list = ArrayList<DataItem<SingleBanner>>(1)
            val item =
                SingleBanner(desc.bannerPicUrl, desc.bannerRedirectUrl)
            list.add(SingleBannerViewItem(item))
            return list
        }
        return null
    }
}
