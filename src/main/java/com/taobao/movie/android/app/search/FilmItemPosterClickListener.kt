/*
 * Handles a debounced tap on a film card's poster by always asking the card to play its data as a
 * long video.
 */
package com.taobao.movie.android.app.search

import android.view.View
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener

class FilmItemPosterClickListener(private val filmItem: SearchResultCardFilmItem) : DebounceClickListener(){
    override fun onClicked(v: View?) {
        filmItem.playLongVideo(filmItem.data, v?.context)
    }
}
