/*
 * Supplies an "index" pair from the binding holder's currentSelectItem plus one, so selection 4
 * reports "5".
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

class RunIndexPair(
    private val binding: ShowBindingContext
) : () -> Pair<String, String> {

    override fun invoke(): Pair<String, String> = "index" to (binding.holder.currentSelectItem + 1).toString()

}
