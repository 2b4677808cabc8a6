/*
 * Builds the item view for a ticket-detail banner. Each view is inflated from banner_image on a
 * white background with 20dp horizontal padding. Its image gets a 10dp corner radius unless it
 * already has one, and the advert flag gets its own background drawable.
 */
package com.taobao.movie.android.commonui.widget.banner

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.pictures.moimage.MoImageViewState
import com.taobao.movie.android.commonui.widget.SimpleDraweeView
import com.taobao.movie.android.component.R
import com.taobao.movie.android.utils.DensityUtils

class TicketDetailBannerAdapter : SimpleAdapter() {

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup?): View {
        // Passing false leaves attaching the view to the caller, and the parent only supplies the
        // layout params.
        val view = layoutInflater.inflate(R.layout.banner_image, parent, false)
        view.setBackgroundColor(Color.WHITE)
        view.setPadding(DensityUtils.dp2px(20f), 0, DensityUtils.dp2px(20f), 0)
        // The safe calls skip a step when the layout has no view with that id.
        view.findViewById<SimpleDraweeView>(R.id.image)?.let { imageView ->
            val roundingParams = imageView.roundingParams
            // A 10dp corner radius is applied only when there are no rounding params or no corner
            // radius yet; an existing radius is kept.
            if (roundingParams == null || roundingParams.cornerRadius == 0f) {
                // dp2px returns whole pixels, which are converted to a float radius.
                imageView.roundingParams = MoImageViewState.RoundingParams.fromCornersRadius(DensityUtils.dp2px(10f).toFloat())
            }
        }

        view.findViewById<View>(R.id.advert_flag)?.let {
            it.setBackgroundResource(R.drawable.order_result_banner_av_flag_bg)
        }

        return view
    }
}
