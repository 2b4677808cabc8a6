package com.taobao.movie.android.app.oscar.ui.film.fragment

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class HaveMainTxtParam(val fragment: FilmCommentEditNewFragment): () -> Pair<String, String> {
    companion object {
        private var surgeonFlag: ISurgeon? = null
    }

    override fun invoke(): Pair<String, String> {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            return surgeonFlag?.`surgeon$dispatch`("1", arrayOf(this)) as Pair<String, String>
        }
        // "1" when the body from commentContent has any characters, even only spaces. An empty
        // body gives "0".
        return "havemaintxt" to (if (fragment.commentContent.isNotEmpty()) "1" else "0")
    }
}
