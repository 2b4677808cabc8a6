/*
 * Builds the group-coupon section of the project detail page, sorted under "group_coupon". create
 * pulls the detail bean from the provider and yields at most one ViewDataGroupCoupon. It returns
 * null instead of an empty list whenever there is nothing to show.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectGroupCoupon
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectMarketing
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewDataGroupCoupon

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class ProjectMarketingCreator : ViewDataCreator<ProjectMarketing> {
	companion object
	{
		private var surgeonFlag: ISurgeon? = null
	}
    override fun sortName(): String {
		if(InstrumentAPI.support(surgeonFlag, "1")) {
			return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this) ) as String
		}
        return "group_coupon"
    }

    override fun create(provider: IModelResProvider): List<DataItem<ProjectMarketing>>? {
		if(InstrumentAPI.support(surgeonFlag, "2")) {
			return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this, provider) ) as List<DataItem<ProjectMarketing>>?
		}
        val projectDetailNewBean: ProjectDetailNewBean? = provider.detailNew
        // A missing detail bean and a missing marketing object both end here with null, through
        // the elvis return.
        val projectMarketing: ProjectMarketing = projectDetailNewBean?.marketing ?: return null
        val projectGroupCoupon: ProjectGroupCoupon? = projectMarketing.groupCoupon
        // A null coupon, null items or an empty items list all return null. For example,
        // groupCoupon with items = [] gives null, not a list holding an empty coupon block.
        if (projectGroupCoupon?.items == null || projectGroupCoupon?.items?.isEmpty() == true) {
            return null
        }
        // The whole marketing object goes to ViewDataGroupCoupon, not just the coupon. Only
        // ArrayIndexOutOfBoundsException is caught and turned into null; other exceptions
        // propagate to the caller.
        return try {
            mutableListOf(ViewDataGroupCoupon(projectMarketing))
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
            null
        }
    }


}
