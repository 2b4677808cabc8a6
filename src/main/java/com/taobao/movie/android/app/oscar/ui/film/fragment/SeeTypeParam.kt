/*
 * Builds the "seeType" tracking pair from the wantStatus of the comment in the fragment's view
 * model.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class SeeTypeParam(val fragment: FilmCommentEditNewFragment): () -> Pair<String, String> {
    companion object {
        private var surgeonFlag: ISurgeon? = null
    }

    override fun invoke(): Pair<String, String> {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            return surgeonFlag?.`surgeon$dispatch`("1", arrayOf(this)) as Pair<String, String>
        }
        // The value is the string form of wantStatus; with no comment it is "null".
        return "seeType" to (fragment.viewModel.commentMo?.wantStatus).toString()
    }
}
