/*
 * Supplies a constant "type" tracking pair with the value "2" from a singleton object that holds
 * no state beyond the flag.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object TypeParam: () -> Pair<String, String> {
    private var surgeonFlag: ISurgeon? = null
    override fun invoke(): Pair<String, String> {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            return surgeonFlag?.`surgeon$dispatch`("1", arrayOf(this)) as Pair<String, String>
        }
        return "type" to "2"
    }
}
