/*
 * Builds the "commentRemark" tracking pair from the remark of the view model's current comment,
 * read at invoke time.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class CommentRemarkParam(val fragment: FilmCommentEditNewFragment): () -> Pair<String, String> {
    companion object {
        private var surgeonFlag: ISurgeon? = null
    }

    override fun invoke(): Pair<String, String> {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            return surgeonFlag?.`surgeon$dispatch`("1", arrayOf(this)) as Pair<String, String>
        }
        // With no comment or no remark, toString on null gives the text "null".
        return "commentRemark" to (fragment.viewModel.commentMo?.remark).toString()
    }
}
