/*
 * A no-argument callback whose invoke only forwards to surgeonFlag when InstrumentAPI.support
 * accepts id "1"; otherwise a call does nothing.
 */
package com.taobao.movie.android.app.oscar.ui.community.fragment

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

internal object CommunityNewHomeFragmentJoinAiyiPromotionClick : () -> Unit {

    @Transient
    private var surgeonFlag: ISurgeon? = null

    override fun invoke() {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this))
            return
        }
    }

}
