/*
 * Wraps a given show id as a tracking parameter function yielding the key show_id with that id,
 * unless an instrumentation dispatch returns its own pair.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class ShowIdTrackParam(private val showId: String) : () -> Pair<String, String> {
    private val surgeonFlag: ISurgeon? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Pair<String, String> {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as Pair<String, String>
        }
        return Pair("show_id", showId)
    }
}
