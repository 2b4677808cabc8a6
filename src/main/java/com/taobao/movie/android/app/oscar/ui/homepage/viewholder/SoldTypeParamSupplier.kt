/*
 * Supplies the soldType tracking pair, read from the listener's item on every call.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

class SoldTypeParamSupplier(
    private val outer: ShowClickListener
) : () -> Pair<String, String> {
    override fun invoke(): Pair<String, String> = "soldType" to outer.item.soldType
}
