/*
 * Pairs the key "commentId" with the view model's commentMo id as text, read at call time rather
 * than at construction.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange

class CommentIdPair(private val fragment: FilmCommentEditNewFragment) :
    () -> Pair<String, String> {//	影评id
    override fun invoke(): Pair<String, String> {
        if (AndroidInstantRuntime.support(ipChange, "-370817317")) {
            return ipChange!!.`ipc$dispatch`(
                "-370817317",
                arrayOf<Any>(this)
            ) as Pair<String, String>
        }
        // toString on the nullable chain turns a missing commentMo or a null id into the text
        // "null".
        return Pair<String, String>("commentId", fragment.viewModel.commentMo?.id.toString())
    }

    companion object {
        @Transient
        private var ipChange: IpChange? = null
    }
}
