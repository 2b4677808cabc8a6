/*
 * Parses the data of the video node's first child as a BannerMo and hands the result to the
 * fragment.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.fragment

import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.android.utils.FastJsonTools

class LoadVideoBannerAction(private val fragment: HomeRecommendFragment) : () -> Unit {

    override fun invoke() {
        // A missing node, child or data becomes the text "null" before parsing.
        fragment.setVideoBanner(FastJsonTools.parseObjectAs(
            fragment.getVideoNode()?.children?.firstOrNull()?.data.toString(),
            BannerMo::class.java
        ))
    }

}
