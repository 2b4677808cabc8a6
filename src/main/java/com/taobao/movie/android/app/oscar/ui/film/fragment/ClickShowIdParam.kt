/*
 * Wraps a show id fixed at construction into a "show_id" tracking pair, which the subtitle click
 * listener attaches to its click event.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class ClickShowIdParam(val showId: String) : () -> Pair<String, String> {
    companion object {
        private var surgeonFlag: ISurgeon? = null
    }

    override fun invoke(): Pair<String, String> {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            return surgeonFlag?.`surgeon$dispatch`("1", arrayOf(this)) as Pair<String, String>
        }
        // The stored id is returned as given, with no null or empty check here.
        return "show_id" to showId
    }
}
