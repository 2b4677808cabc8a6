/*
 * Supplies the pair of key showid and the model's show id.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2

class ShowIdPairTask(private val showMo: FilmDetailTopModel) : () -> Pair<String, String?> {

    override fun invoke() = Pair("showid", showMo.showId)
}
