/*
 * Returns "commentRemark" paired with the remark of the view model's current commentMo, converted
 * to a string on each invoke.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange

class CommentRemarkPair(private val fragment: FilmCommentEditNewFragment) :
    () -> Pair<String, String> {

    override fun invoke(): Pair<String, String> {
        if (AndroidInstantRuntime.support(ipChange, "-230268707")) {
            return ipChange!!.`ipc$dispatch`(
                "-230268707",
                arrayOf<Any>(this)
            ) as Pair<String, String>
        }
        // If commentMo or its remark is null, the safe call plus toString gives the text "null" as
        // the value.
        return Pair<String, String>(
            "commentRemark",
            fragment.viewModel.commentMo?.remark.toString()
        )
    }

    companion object {
        @Transient
        private var ipChange: IpChange? = null
    }
}
