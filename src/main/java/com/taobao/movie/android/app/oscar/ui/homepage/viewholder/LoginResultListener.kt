/*
 * Finishes the login step that BannerPageClickListener starts for new-user-activity banners. When
 * login reports status 0, it opens the banner's action URL in the holder's context, which it
 * reaches through the click listener. Any other status opens nothing.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.integration.common.service.LoginExtService
import com.taobao.movie.android.integration.oscar.model.BannerMo

class LoginResultListener internal constructor(private val listener: BannerPageClickListener, private val mo: BannerMo) : LoginExtService.OnLoginResultInterface {
    override fun OnResultStatus(status: Int) {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(
                ipChange,
                "16720"
            )
        ) {
            ipChange!!.`ipc$dispatch`(
                "16720",
                arrayOf<Any>(
                    this,
                    Integer.valueOf(status)
                )
            )
            return
        }
        // Only status 0 navigates, and this path uses actionUrl alone, not the deeplink URL.
        if (status == 0) {
            val context = listener.holder.context
            MovieNavigator.navigate(context, mo.actionUrl)
        }
    }

    companion object {
        @Transient
        private var `$ipChange`: IpChange? = null
    }
}
