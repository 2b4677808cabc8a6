/*
 * Reuses the film detail banner as it is, overriding only bannerRadio with a fixed value.
 */
package com.taobao.movie.android.onearch.component.banner.publicity

import android.view.View
import com.taobao.movie.android.onearch.component.banner.FilmDetailBannerView

class PublicityBannerView(view: View) : FilmDetailBannerView(view) {
    override val bannerRadio: Float
        get() = 0.2877493f
}
