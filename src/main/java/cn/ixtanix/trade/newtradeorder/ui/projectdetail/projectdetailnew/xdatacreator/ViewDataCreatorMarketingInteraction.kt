/*
 * Builds the marketing interaction item from the first entry of
 * provider.detailNew.marketing.interaction, after stamping it with the project id and venue
 * address.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectInteraction
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewDataMarketingInteraction

class ViewDataCreatorMarketingInteraction : ViewDataCreator<ProjectInteraction> {

    override fun sortName() = "mission"

    override fun create(provider: IModelResProvider): MutableList<ViewData<ProjectInteraction>>? {
        val marketing = provider.detailNew?.marketing?.interaction ?: return null
        // An empty interaction list makes marketing[0] throw, which is caught and turned into
        // null; a null list already returned null above.
        return try {
            marketing[0].apply {
                projectId = provider.keyParam.projectIdStr()
                venueAddress = provider.detailNew?.venue?.venueAddr
            }.run {
                mutableListOf<ViewData<ProjectInteraction>>().apply {
                    // this@run is the interaction, since inside apply this refers to the new list.
                    add(ViewDataMarketingInteraction(this@run))
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
            null
        }
    }
}
