/*
 * Wraps a TourVenueServiceBean with a fixed first ViewData argument and decides sameness field by
 * field.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TourVenueServiceBean

// 巡演场馆及服务
class ViewDataTourVenueService(viewItem: TourVenueServiceBean) : ViewData<TourVenueServiceBean>(
    33,
    viewItem
) {
    /**
     * Seven fields are compared in order, and the chain stops at the first mismatch; bean fields
     * outside this list never affect the result. Safe calls let null on both sides count as equal,
     * e.g. both tips null passes that term.
     */
    override fun isSameContent(data: ViewData<TourVenueServiceBean>): Boolean {
        return data.viewItem?.serviceNotes == viewItem?.serviceNotes
                && data.viewItem?.venue == viewItem?.venue
                && data.viewItem?.tourProject == viewItem?.tourProject
                && data.viewItem?.performSeatImages == viewItem?.performSeatImages
                && data.viewItem?.seatImages == viewItem?.seatImages
                && data.viewItem?.hasNoneSeatImg == viewItem?.hasNoneSeatImg
                && data.viewItem?.tips == viewItem?.tips
    }
}
