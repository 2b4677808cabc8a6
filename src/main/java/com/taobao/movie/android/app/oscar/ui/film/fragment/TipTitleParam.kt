/*
 * Wraps the tapped subtitle text, fixed at construction, into a "tiptitle" tracking pair for the
 * subtitle click event.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

/**
 * 标题
 */
class TipTitleParam(val tipTitle: String) : () -> Pair<String, String> {
    companion object {
        private var surgeonFlag: ISurgeon? = null
    }

    override fun invoke(): Pair<String, String> {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            return surgeonFlag?.`surgeon$dispatch`("1", arrayOf(this)) as Pair<String, String>
        }
        // The full title text is sent as is, with no trimming or length limit here.
        return "tiptitle" to tipTitle
    }
}
