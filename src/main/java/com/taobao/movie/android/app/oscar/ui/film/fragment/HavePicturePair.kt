/*
 * Builds the "havepicture" pair from the view model's imageList, recomputed on each invoke.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange

class HavePicturePair(private val fragment: FilmCommentEditNewFragment) :
    () -> Pair<String, String> {//影评是否有图片
    override fun invoke(): Pair<String, String> {
        if (AndroidInstantRuntime.support(ipChange, "-1081847575")) {
            return ipChange!!.`ipc$dispatch`(
                "-1081847575",
                arrayOf<Any>(this)
            ) as Pair<String, String>
        }
        // isNullOrEmpty folds a null list and a zero-size list into "0"; any list holding at least
        // one element, e.g. one image, gives "1".
        return Pair<String, String>(
            "havepicture",
            if (fragment.viewModel.imageList
                    .isNullOrEmpty()
            ) "0" else "1"
        )
    }

    companion object {
        @Transient
        private var ipChange: IpChange? = null
    }
}
