/*
 * Returns "havetitle" with "1" when the fragment's commentTitle has at least one character and "0"
 * when it has none.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange

class HaveTitlePair(private val fragment: FilmCommentEditNewFragment) :
    () -> Pair<String, String> {//"影评是否带标题"

    override fun invoke(): Pair<String, String> {
        // The support check runs first; when it passes, ipChange's dispatch result is returned and
        // the title is never read.
        if (AndroidInstantRuntime.support(ipChange, "1135910378")) {
            return ipChange!!.`ipc$dispatch`(
                "1135910378",
                arrayOf<Any>(this)
            ) as Pair<String, String>
        }
        return Pair<String, String>(
            "havetitle",
            if (fragment.commentTitle.isNotEmpty())
                "1"
            else
                "0"
        )
    }

    companion object {
        @Transient
        private var ipChange: IpChange? = null
    }
}
