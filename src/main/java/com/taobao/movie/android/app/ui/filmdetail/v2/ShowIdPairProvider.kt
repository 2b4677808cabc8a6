/*
 * Reads showId on each call and pairs it with the key "showid".
 */
package com.taobao.movie.android.app.ui.filmdetail.v2

class ShowIdPairProvider(
    private val showMo: FilmDetailTopModel
) : Function0<Pair<String, String>> {

    override fun invoke(): Pair<String, String> = "showid" to showMo.showId
}
