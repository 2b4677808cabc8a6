/*
 * Supplies an "is_want" pair by asking ShowWantHelper about the binding's showData each time it is
 * invoked.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import unnamed.ShowWantHelper

class RunIsWantPair(
    private val binding: ShowBindingContext
) : () -> Pair<String, String> {

    override fun invoke(): Pair<String, String> = "is_want" to ShowWantHelper.isWant(binding.showData)

}
