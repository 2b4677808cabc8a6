/*
 * Function object that EnvironmentBannerBinder gives to HomeEnvironmentBannerHelper. Each
 * invocation passes the URL, which may be null, to the binder's holder through lottieDownload,
 * unless the IpChange dispatcher takes the call.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange

class LottieDownloadCallback internal constructor(private val binder: EnvironmentBannerBinder) : (String?) -> Unit {

    override fun invoke(url: String?) {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(
                ipChange,
                "16690"
            )
        ) {
            ipChange!!.`ipc$dispatch`("16690", arrayOf(this, url))
            return
        }
        binder.holder.lottieDownload(url)
    }

    companion object {
        @Transient
        private var `$ipChange`: IpChange? = null
    }
}
