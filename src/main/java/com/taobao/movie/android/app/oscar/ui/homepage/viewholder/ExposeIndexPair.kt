/*
 * Supplies an "index" tracking pair from the holder's currentSelectItem plus one, evaluated at
 * invocation, so selection 2 reports "3".
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.taobao.movie.android.integration.oscar.model.ShowMo

class ExposeIndexPair(
    private val holder: MovieTrailerViewHolder,
    private val show: ShowMo
) : () -> Pair<String, String> {

    override fun invoke(): Pair<String, String> = "index" to (holder.currentSelectItem + 1).toString()

}
