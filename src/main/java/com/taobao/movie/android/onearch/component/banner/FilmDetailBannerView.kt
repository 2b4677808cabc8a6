/*
 * A banner view whose card container gets four equal rounded corners: 14dp when the app config's
 * isPioneerOpen flag is true, and 9dp when it is false or the provider is null. The layout must
 * include R.id.container.
 */
package com.taobao.movie.android.onearch.component.banner

import android.view.View

import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.commonui.widget.MoCardView

import unnamed.AppEnvironment
import unnamed.DensityUtil4

open class FilmDetailBannerView constructor(itemView: View) : BannerView(itemView) {

    private val container: MoCardView = itemView.findViewById(R.id.container)

    init {
        if (AppEnvironment.appConfigProvider?.isPioneerOpen == true) {
            container.setCornersRadii(DensityUtil4.dp2pxFloat(14f), DensityUtil4.dp2pxFloat(14f), DensityUtil4.dp2pxFloat(14f), DensityUtil4.dp2pxFloat(14f))
        } else {
            container.setCornersRadii(DensityUtil4.dp2pxFloat(9f), DensityUtil4.dp2pxFloat(9f), DensityUtil4.dp2pxFloat(9f), DensityUtil4.dp2pxFloat(9f))
        }
    }

}
