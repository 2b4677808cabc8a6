/*
 * A singleton that always hands back the constant pair "type" to "2" when no dispatch is active.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange

object TypePair : () -> Pair<String, String> {
    override fun invoke(): Pair<String, String> {
        if (AndroidInstantRuntime.support(ipChange, "2128037856")) {
            return ipChange!!.`ipc$dispatch`(
                "2128037856",
                arrayOf<Any>(this)
            ) as Pair<String, String>
        }
        return Pair<String, String>("type", "2")
    }

    /**
     * Holds the object checked by the support call; it starts null.
     */
    @Transient
    private var ipChange: IpChange? = null
}
