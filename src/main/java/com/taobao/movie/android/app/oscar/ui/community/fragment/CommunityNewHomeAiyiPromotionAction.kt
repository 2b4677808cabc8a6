/*
 * A singleton no-argument callback whose invoke does nothing unless the ISurgeon hook reports
 * support for id "1", in which case the call is forwarded to it.
 */
package com.taobao.movie.android.app.oscar.ui.community.fragment

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import kotlin.jvm.Transient

object CommunityNewHomeAiyiPromotionAction : () -> Unit {
    override fun invoke() {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this))
            return
        }
    }

    @JvmStatic
    @Transient
    private var surgeonFlag: ISurgeon? = null
}
