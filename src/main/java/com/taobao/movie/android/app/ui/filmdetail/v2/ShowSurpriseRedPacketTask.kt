/*
 * When invoked with true, it inflates the surprise red packet layout if needed, then fills the
 * view from the view model and shows it. When invoked with false, it does nothing.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2

import android.view.View
import com.taobao.movie.android.app.redpacket.surpriseredpacket.viewmodel.SurpriseRedPacketViewModel
import com.taobao.movie.android.home.R
import unnamed.DensityUtil

class ShowSurpriseRedPacketTask(
        private val fragment: FilmDetailFragment,
        private val model: SurpriseRedPacketViewModel
) : (Boolean) -> Unit {

    override fun invoke(show: Boolean) {
        if (show) {
            // A stored stub means inflation has already happened, so the layout is inflated only
            // once.
            if (fragment.surpriseRedCouponViewStub == null) {
                fragment.surpriseRedCouponViewStub =
                        fragment.realView?.findViewById(R.id.surprise_red_packet_film_detail)
                fragment.surpriseRedCouponViewStub?.inflate()
            }

            // Looked up after inflation so the inflated view can be found. The view starts out
            // GONE and takes every field before show is called.
            fragment.surpriseRedCouponView = fragment.realView?.findViewById(R.id.surprise_red_packet)
            fragment.surpriseRedCouponView?.apply {
                visibility = View.GONE
                sourceSqm = model.sourceSqm
                pageName = model.pageName
                showId = model.showId
                cinemaId = model.cinemaId
                redPacketMo = model.redPacketMo
                setFragmentAndViewModel(fragment)
                setTopOffsetHeight(DensityUtil.getTopOffsetHeight())
                show(null)
            }
        }
    }
}
