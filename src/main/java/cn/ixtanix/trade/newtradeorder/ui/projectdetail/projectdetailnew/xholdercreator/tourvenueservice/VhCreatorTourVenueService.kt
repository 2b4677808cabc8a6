/*
 * Creates the holder for the tour and venue service block: it inflates the
 * new_project_tour_venue_service layout under the parent without attaching it and hands the view
 * plus outView to a TourVenueServiceViewHolder, while getLayoutId returns the constant 33.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.tourvenueservice

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TourVenueServiceBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.ViewHolderCreator
import com.alibaba.pictures.tradecore.R

/**
 * 旅行和场馆服务
 */
class VhCreatorTourVenueService : ViewHolderCreator<TourVenueServiceBean>() {
    override fun getLayoutId(): Int = 33

    override fun createViewHolder(outView: IOutView,parent: ViewGroup, viewType: Int): BaseViewHolder<TourVenueServiceBean> {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false, so the view returned is the inflated block with parent's layout
        // params and not parent, which is what the holder must wrap.
        val view = inflater.inflate(R.layout.new_project_tour_venue_service, parent, false)
        return TourVenueServiceViewHolder(view, outView)
    }
}
