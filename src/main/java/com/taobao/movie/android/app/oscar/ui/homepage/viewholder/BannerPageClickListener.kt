/*
 * Handles a tap on a page of the home banner carousel. It checks the tapped position against the
 * banner list and reports the click through BannerTracker with a one-based position and the list
 * size. It then either sends a new-user-activity banner through a login prompt or opens the
 * banner's links directly. On the login path it passes itself to a LoginResultListener, so the
 * later result can reach the holder's context.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.util.BannerTracker
import com.taobao.movie.android.commonui.widget.banner.BannerView
import com.taobao.movie.android.integration.CommonConstants
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.android.utils.CollectionUtils
import com.taobao.movie.appinfo.MovieAppInfo

class BannerPageClickListener internal constructor(internal val holder: HomeTopViewHolder, private val list: List<BannerMo?>) : BannerView.OnPageClickListener {

    override fun onPageClick(position: Int) {
        // When AndroidInstantRuntime reports support for this id, the call and its arguments go to
        // the IpChange dispatcher and the body below is skipped.
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(
                ipChange,
                "17026"
            )
        ) {
            ipChange!!.`ipc$dispatch`(
                "17026",
                arrayOf<Any>(this, Integer.valueOf(position))
            )
            return
        }
        // Positions outside 0 until size do nothing, and so does any position when the list is
        // empty; null entries are skipped too.
        if (position in 0 until CollectionUtils.size(list)) {
            val mo = list[position]
            if (mo != null) {
                // Tracking counts from one, so position 0 of a five-item list is reported as 1 of
                // 5.
                val posIndex = position + 1
                val count = CollectionUtils.size(list)
                BannerTracker.trackBannerClick(mo, posIndex, count, holder.getBannerType(mo))
                // A new-user-activity banner opens nothing here: login runs on the top activity,
                // and LoginResultListener navigates only after a successful result.
                if (mo.advertiseType == CommonConstants.AdvertiseType.NEW_USER_ACTIVITY.code) {
                    val info = MovieAppInfo.getInstance()
                    val cx = info!!.getTopActivity()
                    val listener = LoginResultListener(this, mo)
                    LoginHelper.login(cx, listener)
                } else {
                    // Any other banner gets the action URL and the deeplink URL passed together to
                    // MovieNavigator.
                    MovieNavigator.navigateWithDeeplink(
                        holder.context,
                        mo.actionUrl, mo.deeplinkUrl
                    )
                }
            }
        }
    }

    companion object {
        @Transient
        private var `$ipChange`: IpChange? = null
    }
}
