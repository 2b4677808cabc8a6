/*
 * A callback that opens the film calendar URL through the Cornerstone navigator, starting from the
 * fragment's activity, unless surgeonFlag accepts id "1".
 */
package com.taobao.movie.android.app.oscar.ui.community.fragment

import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

internal class CommunityNewHomeFragmentOnEventAction(
    private val extObject: Any?,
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
        // Only a String extObject is appended, as given and unencoded, as key_page_from. For
        // example, "home" yields ...filmcalendar?key_page_from=home, while null or any other type
        // yields the bare URL.
        val url = when (extObject) {
            is String -> {
                "tbmovie://movie.example/filmcalendar?key_page_from=$extObject"
            }
            else -> {
                "tbmovie://movie.example/filmcalendar"
            }
        }
        Cornerstone.navigator()
            .from(fragment.activity)
            .withUrl(url)
            .toPage()
    }

}
