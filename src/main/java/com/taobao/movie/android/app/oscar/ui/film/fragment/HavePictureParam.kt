/*
 * Reports whether the view model holds any images, as a "havepicture" tracking pair.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class HavePictureParam(val fragment: FilmCommentEditNewFragment): () -> Pair<String, String> {
    companion object {
        private var surgeonFlag: ISurgeon? = null
    }

    override fun invoke(): Pair<String, String> {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            return surgeonFlag?.`surgeon$dispatch`("1", arrayOf(this)) as Pair<String, String>
        }
        val imageList = fragment.viewModel.imageList
        // isNullOrEmpty covers both an absent list and an empty one, so only a list with at least
        // one entry gives "1".
        return "havepicture" to (if (imageList.isNullOrEmpty()) "0" else "1")
    }
}
