/*
 * Binds the environment banner on the home top view holder when a banner value arrives through the
 * Consumer interface. If the holder reports the banner as matching its current extensions, nothing
 * happens. Otherwise it reinitialises the environment with the stored flag and builds a
 * HomeEnvironmentBannerHelper on the item view. It gives that helper a LottieDownloadCallback that
 * routes downloads back to the holder, then copies the video banner play manager's exposure state
 * onto it.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.view.View
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.annimon.stream.function.Consumer
import com.taobao.movie.android.app.oscar.ui.homepage.item.HomeEnvironmentBannerHelper
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.video.VideoHomeBannerPlayManager
import com.taobao.movie.android.integration.oscar.model.BannerMo

class EnvironmentBannerBinder internal constructor(
    internal val holder: HomeTopViewHolder,
    private val environmentFlag: Boolean, private val environmentInfo: String?
) : Consumer<BannerMo?> {

    override fun accept(t: BannerMo?) {
        bindEnvironmentBanner(t)
    }

    fun bindEnvironmentBanner(mo: BannerMo?) {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(
                ipChange,
                "16771"
            )
        ) {
            ipChange!!.`ipc$dispatch`(
                "16771",
                arrayOf<Any?>(this, mo)
            )
            return
        }
        // Returning early for a matching banner keeps the holder from reinitialising the
        // environment and rebuilding the helper for the same data.
        if (holder.isSameExtensions(mo)) {
            return
        }
        holder.initEnvironment(environmentFlag)
        val itemView: View = holder.itemView
        val callback: LottieDownloadCallback = LottieDownloadCallback(this)
        // mo and environmentInfo must both be non-null here, or !! throws NullPointerException;
        // the new helper replaces whatever helper the holder held before.
        holder.homeEnvironmentBannerHelper = HomeEnvironmentBannerHelper(
            mo!!,
            itemView, environmentInfo!!, callback
        )
        val helper: HomeEnvironmentBannerHelper? = holder.homeEnvironmentBannerHelper
        val videoHomeBannerPlayManager: VideoHomeBannerPlayManager = VideoHomeBannerPlayManager.getInstance()
        // Exposure is copied once at bind time, so a helper created while the video banner is
        // exposed starts exposed.
        helper!!.setExposed(videoHomeBannerPlayManager.isExposed())
    }

    companion object {
        @Transient
        private var `$ipChange`: IpChange? = null
    }
}
