/*
 * Supplies a fixed tracking parameter as a no-argument function that yields the key
 * film_evaluation with value "0", unless an instrumentation dispatch returns its own pair.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object FilmEvaluationTrackParam : (() -> Pair<String, String>) {
    private val surgeonFlag: ISurgeon? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Pair<String, String> {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any>((this))) as Pair<String, String>
        }
        return Pair("film_evaluation", "0")
    }
}
