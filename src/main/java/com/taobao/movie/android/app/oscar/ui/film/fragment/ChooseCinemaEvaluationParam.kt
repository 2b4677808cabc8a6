/*
 * Produces a key/value tracking pair telling whether the fragment's cinema evaluation view is
 * visible, read each time the pair is requested rather than at construction.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import androidx.core.view.isVisible
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class ChooseCinemaEvaluationParam(val fragment: FilmCommentEditNewFragment): () -> Pair<String, String> {
    companion object {
        private var surgeonFlag: ISurgeon? = null
    }

    override fun invoke(): Pair<String, String> {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            return surgeonFlag?.`surgeon$dispatch`("1", arrayOf(this)) as Pair<String, String>
        }
        // isVisible is true only for VISIBLE, so INVISIBLE and GONE both give "0".
        return "choose_cinema_evaluation" to (if (fragment.binding.cinemaEvaluateView.isVisible) "1" else "0")
    }
}
