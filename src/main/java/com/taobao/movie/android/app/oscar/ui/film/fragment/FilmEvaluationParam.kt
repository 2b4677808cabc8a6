/*
 * Supplies a constant "film_evaluation" tracking pair whose value is "0" unless the flag dispatch
 * takes over.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

/**
 * 电影打分
 */
object FilmEvaluationParam: () -> Pair<String, String> {
    /**
     * As a singleton object with no companion, the flag is held on the object itself.
     */
    private var surgeonFlag: ISurgeon? = null
    override fun invoke(): Pair<String, String> {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            return surgeonFlag?.`surgeon$dispatch`("1", arrayOf(this)) as Pair<String, String>
        }
        return "film_evaluation" to "0"
    }
}
