/*
 * Maps a homepage data object to its head environment banner wrapper, so it can be used as a
 * stream Function. apply delegates to extractHeadBanners, which returns that field directly unless
 * the IpChange dispatcher handles the call.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.android.integration.oscar.uiInfo.HomepageVO
import unnamed.OptionalWrapper

object HeadBannerExtractor : com.annimon.stream.function.Function<HomepageVO?, OptionalWrapper<BannerMo>> {
    @Transient
    private var `$ipChange`: IpChange? = null

    override fun apply(value: HomepageVO?): OptionalWrapper<BannerMo> {
        return extractHeadBanners(value)
    }

    fun extractHeadBanners(vo: HomepageVO?): OptionalWrapper<BannerMo> {
        val ipChange = `$ipChange`
        // A null vo throws NullPointerException through !!, so callers must filter out nulls
        // before mapping.
        return if (AndroidInstantRuntime.support(
                ipChange,
                "17154"
            )
        ) {
            ipChange!!.`ipc$dispatch`(
                "17154",
                arrayOf<Any?>(this, vo)
            ) as OptionalWrapper<BannerMo>
        } else vo!!.headEnvironmentBanner
    }
}
