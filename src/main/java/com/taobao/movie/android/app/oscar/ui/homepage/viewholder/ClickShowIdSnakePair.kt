/*
 * Supplies a tracking pair keyed "show_id", in snake case, holding the show's id as read at each
 * invocation.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.taobao.movie.android.integration.oscar.model.ShowMo

class ClickShowIdSnakePair(
    private val holder: MovieTrailerViewHolder,
    private val show: ShowMo
) : () -> Pair<String, String> {

    override fun invoke(): Pair<String, String> = "show_id" to show.id

}
