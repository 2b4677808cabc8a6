/*
 * Callback that opens the film calendar page from the fragment's activity. If the extra object is
 * a String, it is added without encoding as the key_page_from query value. Otherwise the bare URL
 * is used.
 */
package com.taobao.movie.android.app.oscar.ui.community.fragment

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import kotlin.jvm.Transient
import unnamed.AppEntry

class CommunityNewHomeEventAction(
    private val extObject: Any?,
    private val fragment: CommunityNewHomeFragment
) : () -> Unit {
    override fun invoke() {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this))
            return
        }
        var url = "filmapp://movie.example/filmcalendar"
        // A non-String extObject, null included, leaves the URL without a query.
        if (extObject is String) {
            url = "filmapp://movie.example/filmcalendar?key_page_from=$extObject"
        }
        AppEntry.session.from(fragment.activity)
            .withUrl(url).toPage()
    }

    companion object {
        @JvmStatic
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
