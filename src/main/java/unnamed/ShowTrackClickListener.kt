/*
 * Handles a click on a film card in search results. It picks a navigation target from host.mode
 * and the show's sold type, then adds tracking arguments to the action's track info and fires the
 * tracking click. Nothing is tracked when the action or its track info is null.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import com.velnotor.oneservice.nav.Action
import com.taobao.movie.android.app.search.SuggestionUTConstants
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener
import com.taobao.movie.android.utils.OscarUtilV2

class ShowTrackClickListener internal constructor(
    private val host: SearchResultFilmCardWrapper,
    private val show: ShowMo,
    private val action: Action?
): DebounceClickListener() {

    override fun onClicked(v: View) {
        val mode = host.mode
        // Any mode other than 1, including null, leads to playback for "VOD" shows and to the
        // cinema list for all others; mode 1 opens the add-film page.
        if (mode == null || mode != 1) {
            if ("VOD" == show.soldType) {
                host.presenter?.gotoPlayLongVideo()
            } else {
                host.presenter?.gotoFilmCinemaList()
            }
        } else {
            host.presenter?.gotoAddFilmPage()
        }

        val findItemByType = SuggestionUTConstants.Companion.findItemByType(host.utCode)
        // The tab-type argument is added only on the all tab, when isDmClient is set, the UT code
        // maps to a non-empty item and track info exists.
        if (host.presenter?.isCurrentAllTab() == true) {
            if (OscarUtilV2.isDmClient && !TextUtils.isEmpty(findItemByType)) {
                val param = action?.getTrackInfo()
                if (param != null) {
                    val tabTypeIndex: String = SuggestionUTConstants.Companion.getTabTypeIndex()
                    param.addArg(tabTypeIndex, findItemByType)
                }
            }
        }
        val param2 = action?.getTrackInfo()
        if (param2 != null) {
            // The click is fired only when addArg returns a non-null result.
            val addArg2 = param2.addArg(SearchTrackUtils.buttonTypeKey, host.buttonStatus)
            if (addArg2 != null) {
                addArg2.click()
            }
        }
    }
}
