/*
 * Supplies the view holder for tour venue service rows on the project detail page. It reports view
 * type 33 and inflates new_project_tour_venue_service into a TourVenueServiceViewHolder that also
 * receives the IOutView. getViewType and createViewHolder each fall back to their plain result
 * only when surgeonFlag does not handle their id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TourVenueServiceBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.tourvenueservice.TourVenueServiceViewHolder

import com.alibaba.pictures.tradecore.R
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class TourVenueServiceCreator : HolderCreator<TourVenueServiceBean>() {
	companion object
	{
		private var surgeonFlag: ISurgeon? = null
	}
    override fun getViewType(): Int {
			if(InstrumentAPI.support(surgeonFlag, "1")) {
				return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this) ) as Int
			}
            return 33
    }

    override fun createViewHolder(outView: IOutView, parent: ViewGroup, viewType: Int): BaseViewHolder<TourVenueServiceBean> {
		if(InstrumentAPI.support(surgeonFlag, "2")) {
			return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this, outView, parent, viewType) ) as BaseViewHolder<TourVenueServiceBean>
		}
        // attachToRoot is false, so parent only supplies layout params and the view is returned
        // unattached; the viewType argument is not used.
        return TourVenueServiceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.new_project_tour_venue_service, parent, false), outView)
    }
}
