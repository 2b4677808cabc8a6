/*
 * Supplies an "index" tracking parameter for a clicked movie, computed lazily from the view
 * holder's current selection each time it is invoked.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.taobao.movie.android.integration.oscar.model.ShowMo

class ClickMovieIndexPair(private val holder: MovieTrailerViewHolder, private val data: ShowMo) :
    Function0<Pair<String, String>> {
    override fun invoke(): Pair<String, String> {
        // Adds one to the holder's selected item, so a selection of 0 is reported as "1".
        return "index" to "${holder.getCurrentSelectItem() + 1}"
    }
}
