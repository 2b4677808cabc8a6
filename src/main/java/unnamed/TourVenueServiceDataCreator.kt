/*
 * Gathers tour, venue, service terms, tips, seat images, show time, duration and the concert flag
 * from the provider's detail data into one TourVenueServiceBean. It returns that bean as a
 * one-item list, or null when no displayable section has content.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TourVenueServiceBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator

class TourVenueServiceDataCreator : ViewDataCreator<TourVenueServiceBean> {
    override fun sortName(): String {
        return "header"
    }

    override fun create(provider: IModelResProvider): List<DataItem<TourVenueServiceBean>>? {
        val tourVenueServiceBean = TourVenueServiceBean()
        // getDetailNew() is called again for each field; a null anywhere in a chain skips that
        // field, so the bean keeps its own default for it.
        provider.getDetailNew()?.guide?.tour?.let {
            tourVenueServiceBean.tourProject = it
        }
        provider.getDetailNew()?.venue?.let {
            tourVenueServiceBean.venue = it
        }
        provider.getDetailNew()?.serviceTips?.serviceTerm?.let {
            tourVenueServiceBean.serviceNotes = it
        }
        provider.getDetailNew()?.serviceTips?.tips?.let {
            tourVenueServiceBean.tips = it
        }
        provider.getDetailNew()?.item?.performSeatImages?.let {
            tourVenueServiceBean.performSeatImages = it
        }
        provider.getDetailNew()?.item?.seatImages?.let {
            tourVenueServiceBean.seatImages = it
        }
        provider.getDetailNew()?.item?.hasNoneSeatImg?.let {
            tourVenueServiceBean.hasNoneSeatImg = it
        }
        provider.getDetailNew()?.item?.showTime?.let {
            tourVenueServiceBean.showTime = it
        }
        provider.getDetailNew()?.item?.showDuration?.let {
            tourVenueServiceBean.showDuration = it
        }
        // The concert flag is copied whenever renderControl exists, even if the other sections are
        // empty.
        provider.getDetailNew()?.renderControl?.let {
            tourVenueServiceBean.isConcertType = it.isConcertType
        }
        // Nothing to show when every section is empty
        if (tourVenueServiceBean.venue == null
            && (tourVenueServiceBean.serviceNotes?.isNullOrEmpty() != false)
            && tourVenueServiceBean.tourProject == null
            && (tourVenueServiceBean.seatImages?.isNullOrEmpty() != false)
            && (tourVenueServiceBean.performSeatImages?.isNullOrEmpty() != false)
            && (tourVenueServiceBean.showTime?.isNullOrEmpty() != false)
            && (tourVenueServiceBean.showDuration?.isNullOrEmpty() != false)
        ) {
            // Tips, hasNoneSeatImg and isConcertType are left out of this check, so a bean holding
            // only those still gives null. Each `?.isNullOrEmpty() != false` test passes for both
            // null and empty; for example, a null venue with an empty serviceNotes and every other
            // checked field null reaches this return.
            return null
        }
        // The result always holds exactly one TourVenueServiceItem wrapping the filled bean.
        return mutableListOf<DataItem<TourVenueServiceBean>>(TourVenueServiceItem(tourVenueServiceBean))
    }
}
