/*
 * Pairs "seeType" with the wantStatus of the view model's commentMo, rendered as a string at each
 * call.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange

class SeeTypePair(private val fragment: FilmCommentEditNewFragment) :
    () -> Pair<String, String> {

    override fun invoke(): Pair<String, String> {
        if (AndroidInstantRuntime.support(ipChange, "1846940636")) {
            return ipChange!!.`ipc$dispatch`(
                "1846940636",
                arrayOf<Any>(this)
            ) as Pair<String, String>
        }
        // A null commentMo or null wantStatus gives the text "null"; otherwise the value is
        // whatever toString of wantStatus yields.
        return Pair<String, String>("seeType", fragment.viewModel.commentMo?.wantStatus.toString())
    }

    companion object {
        @Transient
        private var ipChange: IpChange? = null
    }
}
