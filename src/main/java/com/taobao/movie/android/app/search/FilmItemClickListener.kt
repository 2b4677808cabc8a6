/*
 * Handles a debounced tap on a search result film card: select mode 1 fires event 6; otherwise VOD
 * films start long-video playback and all others fire event 2.
 */
package com.taobao.movie.android.app.search

import android.view.View
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener

class FilmItemClickListener(private val filmItem: SearchResultCardFilmItem) :DebounceClickListener(){
    override fun onClicked(v: View) {
        if(filmItem.getSelectMode() == 1){
            filmItem.onEvent(6)
        }
        else{
            if("VOD" == filmItem.data.soldType){
                filmItem.playLongVideo(filmItem.data, v.context)
            }
            else {
                filmItem.onEvent(2)
            }
        }
    }
}
