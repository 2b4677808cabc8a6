/*
 * A singleton yielding the fixed pair "film_evaluation" to "0"; it reads no fragment state, so one
 * shared instance serves every caller.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange

object FilmEvaluationPair : () -> Pair<String, String> {//影片评分
    override fun invoke(): Pair<String, String> {
        // If dispatch is supported, its result overrides the constant.
        if (AndroidInstantRuntime.support(ipChange, "-89720097")) {
            return ipChange!!.`ipc$dispatch`(
                "-89720097",
                arrayOf<Any>(this)
            ) as Pair<String, String>
        }
        return Pair<String, String>("film_evaluation", "0")
    }

    @Transient
    private var ipChange: IpChange? = null
}
