/*
 * Click callback that opens the cinema list for one show. It puts the show's id, the show name and
 * a fixed tracking value into a Bundle, then navigates from the fragment's context through
 * AppEntry.session with the "cinemalist" action.
 */
package com.taobao.movie.android.app.oscar.ui.community.fragment

import android.os.Bundle
import com.alibaba.pictures.cornerstone.protocol.INavigator
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.integration.oscar.model.ShowMo
import kotlin.jvm.Transient
import unnamed.AppEntry

class CommunityNewHomeBuyAction(
    val showMo: ShowMo,
    private val fragment: CommunityNewHomeFragment
) : () -> Unit {
    override fun invoke() {
        // When the hook supports id "1" it takes over the whole call, so no Bundle is built and no
        // navigation happens here.
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this))
            return
        }
        val extras = Bundle()
        extras.putString("KEY_MOVIE_ID", showMo.id)
        extras.putString("showname", showMo.showName)
        extras.putString("sqm", "dianying.dy.1.1.NewCommunityTab_3af943883c9ffcae")
        AppEntry.session.from(fragment.context)
            .withAction("cinemalist", INavigator.ActionBizType.TPP)
            .withParams(extras).toPage()
    }

    companion object {
        @JvmStatic
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
