/*
 * Wraps a showId fixed at construction into the pair "show_id" to showId, returning that same
 * value on every call unless the dispatch check intercepts.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange

class ShowIdPair(private val showId: String) : () -> Pair<String, String> {
    override fun invoke(): Pair<String, String> {
        // Only this instance is passed to the dispatch, not showId separately.
        if (AndroidInstantRuntime.support(ipChange, "-1213554069")) {
            return ipChange!!.`ipc$dispatch`(
                "-1213554069",
                arrayOf<Any>(this)
            ) as Pair<String, String>
        }
        return Pair<String, String>("show_id", showId)
    }

    companion object {
        @Transient
        private var ipChange: IpChange? = null
    }
}
