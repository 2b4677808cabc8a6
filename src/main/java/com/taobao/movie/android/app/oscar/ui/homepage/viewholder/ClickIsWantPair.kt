/*
 * Supplies the "is_want" tracking pair for the given show, asking ShowWantHelper on each
 * invocation rather than once at construction.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import com.taobao.movie.android.integration.oscar.model.ShowMo
import unnamed.ShowWantHelper

class ClickIsWantPair(
    private val holder: MovieTrailerViewHolder,
    private val show: ShowMo
) : () -> Pair<String, String> {

    override fun invoke(): Pair<String, String> = "is_want" to ShowWantHelper.isWant(show)

}
