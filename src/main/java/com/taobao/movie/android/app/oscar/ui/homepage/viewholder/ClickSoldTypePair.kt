/*
 * Supplies a "soldType" tracking pair carrying the show's soldType value, read from the show each
 * time it is invoked.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.taobao.movie.android.integration.oscar.model.ShowMo

class ClickSoldTypePair(
    private val holder: MovieTrailerViewHolder,
    private val show: ShowMo
) : () -> Pair<String, String> {

    override fun invoke(): Pair<String, String> = "soldType" to show.soldType

}
