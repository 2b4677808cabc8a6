/*
 * A click callback that opens the "cinemalist" page for one show. Its invoke packs the show's id,
 * the show's name and a fixed sqm value into a Bundle, then hands it to the Cornerstone navigator
 * starting from the fragment's context. When InstrumentAPI.support accepts surgeonFlag for id "1",
 * the call is forwarded there with this callback as the only argument.
 */
package com.taobao.movie.android.app.oscar.ui.community.fragment

import android.os.Bundle
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.cornerstone.protocol.INavigator
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.integration.oscar.model.ShowMo

internal class CommunityNewHomeFragmentOnBuyClick(
    private val showMo: ShowMo,
    private val fragment: CommunityNewHomeFragment
) : () -> Unit {

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }

    override fun invoke() {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this))
            return
        }
        Bundle().apply {
            putString("KEY_MOVIE_ID", showMo.id)
            putString("showname", showMo.showName)
            putString("sqm", "dianying.dy.1.1.NewCommunityTab_3af943883c9ffcae")
        }.also {
            Cornerstone.navigator().from(fragment.context)
                .withAction(
                    "cinemalist",
                    INavigator.ActionBizType.TPP
                )
                .withParams(it)
                .toPage()
        }
    }

}
