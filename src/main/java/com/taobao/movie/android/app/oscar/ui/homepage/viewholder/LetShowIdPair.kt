/*
 * Supplies a "show_id" pair read from the binding's showData id on each invocation.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

class LetShowIdPair(
    private val binding: TrailerShowBindingContext
) : () -> Pair<String, String> {

    override fun invoke(): Pair<String, String> = "show_id" to binding.showData.id

}
