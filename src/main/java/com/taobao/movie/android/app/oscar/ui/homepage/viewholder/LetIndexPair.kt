/*
 * Supplies an "index" pair from the binding holder's selection made one-based, so selection 0
 * gives "1".
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

class LetIndexPair(
    private val binding: TrailerShowBindingContext
) : () -> Pair<String, String> {

    override fun invoke(): Pair<String, String> = "index" to (binding.holder.currentSelectItem + 1).toString()

}
