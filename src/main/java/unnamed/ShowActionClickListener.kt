/*
 * Handles a click on a show in search results by navigating first and then sending a click
 * tracking event. The wrapper's display mode and the show's soldType pick one of three navigation
 * targets on the wrapper's inner presenter. The optional action's trackInfo then receives extra
 * arguments before its click is fired. When action or its trackInfo is null, nothing is tracked,
 * but navigation still happens.
 */
package unnamed

import android.text.TextUtils
import android.view.View

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.oneservice.nav.Action
import com.taobao.movie.android.app.search.SuggestionUTConstants
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener
import com.taobao.movie.android.utils.OscarUtilV2

class ShowActionClickListener(
    private val presenter: SearchResultFilmWrapper, private val show: ShowMo,
    private val action: Action?
) :
    DebounceClickListener() {
    override fun onClicked(view: View) {
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, view))
            return
        }
        // Mode 1 opens the add-film page. A null or any other mode picks by soldType: exactly
        // "VOD" opens long-video playback, and anything else, including null, opens the cinema
        // list. If getPresenter() returns null, no navigation happens.
        if (presenter.getDisplayMode() == null || presenter.getDisplayMode() != 1) {
            if ("VOD" == show.soldType) {
                presenter.getPresenter()?.gotoPlayLongVideo()
            } else {
                presenter.getPresenter()?.gotoFilmCinemaList()
            }
        } else {
            presenter.getPresenter()?.gotoAddFilmPage()
        }
        val companion = SuggestionUTConstants.Companion
        val findItemByType = companion.findItemByType(presenter.getChannelId())
        // The tab argument is added only when the current tab is the all tab,
        // OscarUtilV2.isDmClient is true and the channel maps to a non-empty item. It is added
        // before the button-type argument and the click below.
        if (presenter.getPresenter() != null && presenter.getPresenter()!!.isCurrentAllTab && OscarUtilV2.isDmClient &&
            !TextUtils.isEmpty(findItemByType) && action != null && action.trackInfo != null
        ) {
            action.trackInfo!!.addArg(companion.getTabTypeIndex(), findItemByType)
        }
        if (action != null && action.trackInfo != null) {
            val info = action.trackInfo!!.addArg(
                SearchTrackUtils.buttonTypeKey,
                presenter.getTrackCode()
            )
            // The click is sent only through the object that addArg returns; a null return skips
            // tracking.
            if (info != null) {
                info.click()
            }
        }
    }

    companion object {
        // Patch hook; when it supports a call, the call is dispatched to it instead
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
