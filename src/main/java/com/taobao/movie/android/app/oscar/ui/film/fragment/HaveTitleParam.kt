package com.taobao.movie.android.app.oscar.ui.film.fragment

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class HaveTitleParam(val fragment: FilmCommentEditNewFragment): () -> Pair<String, String> {
    companion object {
        private var surgeonFlag: ISurgeon? = null
    }

    override fun invoke(): Pair<String, String> {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            return surgeonFlag?.`surgeon$dispatch`("1", arrayOf(this)) as Pair<String, String>
        }
        // "1" whenever commentTitle is non-empty. A title of only spaces still counts as having
        // one.
        return "havetitle" to (if (fragment.commentTitle.isNotEmpty()) "1" else "0")
    }
}
