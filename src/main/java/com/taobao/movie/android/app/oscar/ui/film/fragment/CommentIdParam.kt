/*
 * Builds the "commentId" tracking pair from the comment held by the fragment's view model, read at
 * invoke time.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class CommentIdParam(val fragment: FilmCommentEditNewFragment): () -> Pair<String, String> {
    companion object {
        private var surgeonFlag: ISurgeon? = null
    }

    override fun invoke(): Pair<String, String> {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            return surgeonFlag?.`surgeon$dispatch`("1", arrayOf(this)) as Pair<String, String>
        }
        // A missing comment or id reaches toString as null and yields the text "null".
        return "commentId" to (fragment.viewModel.commentMo?.id).toString()
    }
}
