/*
 * Runs once LoginHelper.runWithLogin lets a newcomer tap proceed. It reads the cycle discount
 * detail URL from the homepage data. When that URL is present, it sends a WelcomeEnterClick event,
 * adds an spm parameter to the URL and navigates there in the holder's context.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.scheme.SchemeBuilder
import unnamed.UtTracker

class NewComerRunnable internal constructor(private val listener: NewComerClickListener) : Runnable {
    override fun run() {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "17019")) {
            ipChange!!.`ipc$dispatch`("17019", arrayOf(this))
            return
        }
        val cycleDiscountNative = listener.vo.cycleDiscountNative
        val detailUrl = cycleDiscountNative?.detailUrl
        // A missing cycleDiscountNative, or a null or empty URL, sends no event and opens nothing.
        if (!detailUrl.isNullOrEmpty()) {
            UtTracker.getInstance().clickBuilder().setEventName("WelcomeEnterClick")
                .setSpm("newgift.denter")
                .setSpmEnabled(true).send()
            // The spm value is the tracker prefix plus .newgift.denter, e.g. prefix a.b gives
            // a.b.newgift.denter.
            val newUrl = SchemeBuilder.appendParams(
                detailUrl,
                *arrayOf("spm", UtTracker.getInstance().getSpmPrefix() + ".newgift.denter")
            )
            MovieNavigator.navigate(listener.holder.context, newUrl)
        }
    }

    companion object {
        @Transient
        private var `$ipChange`: IpChange? = null
    }
}
