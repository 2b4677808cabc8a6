/*
 * Reports whether the fragment's commentContent has any characters, under the key "havemaintxt"
 * with value "1" or "0".
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange

class HaveMainTxtPair(private val fragment: FilmCommentEditNewFragment) :
    () -> Pair<String, String> {

    //影评是否有主体文本
    override fun invoke(): Pair<String, String> {
        if (AndroidInstantRuntime.support(ipChange, "-941298965")) {
            return ipChange!!.`ipc$dispatch`(
                "-941298965",
                arrayOf<Any>(this)
            ) as Pair<String, String>
        }
        // isNotEmpty counts whitespace, so content of a single space still yields "1"; only a
        // zero-length string gives "0".
        return Pair<String, String>("havemaintxt", if (fragment.commentContent.isNotEmpty()) "1" else "0")
    }

    companion object {
        @Transient
        private var ipChange: IpChange? = null
    }
}
