/*
 * Supplies the pair ("showid", show id of the top model) each time it is invoked.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2

class MoreVideoButtonPairProvider(private val showMo: FilmDetailTopModel) : () -> Pair<String, String> {

    override fun invoke(): Pair<String, String> {
        return Pair("showid", showMo.showId)
    }

}
