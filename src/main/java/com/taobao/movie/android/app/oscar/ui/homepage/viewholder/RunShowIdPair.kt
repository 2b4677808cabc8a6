/*
 * Supplies a camel-case "showId" pair read from the binding's showData id when invoked.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

class RunShowIdPair(
    private val binding: ShowBindingContext
) : () -> Pair<String, String> {

    override fun invoke(): Pair<String, String> = "showId" to binding.showData.id

}
