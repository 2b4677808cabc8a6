/*
 * Supplies a tracking pair keyed "showId", in camel case, holding the show's id as read when
 * invoked.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.taobao.movie.android.integration.oscar.model.ShowMo

class ClickShowIdCamelPair(
    private val holder: MovieTrailerViewHolder,
    private val show: ShowMo
) : () -> Pair<String, String> {

    override fun invoke(): Pair<String, String> = "showId" to show.id

}
