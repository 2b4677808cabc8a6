/*
 * Supplies a "soldType" pair carrying the binding's showData soldType, read on each invocation.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

class RunSoldTypePair(
    private val binding: ShowBindingContext
) : () -> Pair<String, String> {

    override fun invoke(): Pair<String, String> = "soldType" to binding.showData.soldType

}
