/*
 * Builds at most one view-data entry for a section that gathers tour, venue, service terms, tips,
 * seat images and show timing from the provider's detail model. sortName reports the fixed name
 * "header". create copies each present value out of provider.detailNew into a fresh
 * TourVenueServiceBean, then uses a subset of those fields to decide whether the section has
 * anything to show. Both methods first consult the companion's shared hook, and when the hook is
 * accepted its dispatched result is returned instead of running the body below.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TourVenueServiceBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewDataTourVenueService

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class ViewDataCreatorTourVenueService : ViewDataCreator<TourVenueServiceBean> {
    public override fun sortName(): String {
        val surgeon: ISurgeon? = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            // The hook receives method id "1" and this instance, and its result is cast to String,
            // so it must return one.
            return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any>(this)) as String
        }
        return "header"
    }

    public companion object {
        // Dispatch hook checked before each method runs
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    public override fun create(provider: IModelResProvider): List<ViewData<TourVenueServiceBean>>? {
        val surgeon: ISurgeon? = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            return surgeon!!.`surgeon$dispatch`("2", arrayOf<Any>(this, provider)) as List<ViewData<TourVenueServiceBean>>?
        }
        val tourVenueServiceBean = TourVenueServiceBean()
        // Each let assigns only when the whole safe-call chain is non-null, so a missing
        // detailNew, guide or tour leaves the matching bean field at its initial value rather than
        // overwriting it.
        provider.detailNew?.guide?.tour?.let { tourVenueServiceBean.tourProject = it }
        provider.detailNew?.venue?.let { tourVenueServiceBean.venue = it }
        provider.detailNew?.serviceTips?.serviceTerm?.let { tourVenueServiceBean.serviceNotes = it }
        provider.detailNew?.serviceTips?.tips?.let { tourVenueServiceBean.tips = it }
        provider.detailNew?.item?.performSeatImages?.let { tourVenueServiceBean.performSeatImages = it }
        provider.detailNew?.item?.seatImages?.let { tourVenueServiceBean.seatImages = it }
        provider.detailNew?.item?.hasNoneSeatImg?.let { tourVenueServiceBean.hasNoneSeatImg = it }
        provider.detailNew?.item?.showTime?.let { tourVenueServiceBean.showTime = it }
        provider.detailNew?.item?.showDuration?.let { tourVenueServiceBean.showDuration = it }
        // isConcertType is copied whenever renderControl exists, whatever its value.
        provider.detailNew?.renderControl?.let { tourVenueServiceBean.isConcertType = it.isConcertType }

        // Nothing to show for this section
        if (tourVenueServiceBean.venue == null
            && tourVenueServiceBean.serviceNotes == null
            && tourVenueServiceBean.tourProject == null
            && tourVenueServiceBean.seatImages.isNullOrEmpty()
            && tourVenueServiceBean.performSeatImages.isNullOrEmpty()
            && tourVenueServiceBean.showTime.isNullOrEmpty()
            && tourVenueServiceBean.showDuration.isNullOrEmpty()
        ) {
            // Tips, hasNoneSeatImg and isConcertType are not checked, so a bean holding only tips
            // still gives null. Empty seat lists and empty time strings count as absent, so for
            // example an empty seatImages with everything else null returns null.
            return null
        }
        // The capacity is 1 because exactly one entry is ever added.
        val list = ArrayList<ViewData<TourVenueServiceBean>>(1)
        list.add(ViewDataTourVenueService(tourVenueServiceBean))
        return list
    }
}
