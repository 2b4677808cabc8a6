/*
 * Yields the pair "choose_cinema_evaluation" to "1" while the fragment's cinemaEvaluateView is
 * VISIBLE, else "0" (INVISIBLE and GONE both give "0"), reading the view afresh on every call.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import android.view.View
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange

class ChooseCinemaEvaluationPair(private val fragment: FilmCommentEditNewFragment) :
    () -> Pair<String, String> {

    override fun invoke(): Pair<String, String> {
        // When the support check passes for ipChange and this key, the dispatch result replaces
        // the local body.
        if (AndroidInstantRuntime.support(ipChange, "50828513")) {
            return ipChange!!.`ipc$dispatch`(
                "50828513",
                arrayOf<Any>(this)
            ) as Pair<String, String>
        }
        return Pair<String, String>(
            "choose_cinema_evaluation",
            if (fragment.binding.cinemaEvaluateView.visibility == View.VISIBLE) "1" else "0"
        )
    }

    companion object {
        @Transient
        private var ipChange: IpChange? = null
    }
}
