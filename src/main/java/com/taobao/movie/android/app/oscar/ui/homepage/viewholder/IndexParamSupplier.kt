/*
 * Supplies the index tracking pair, one-based from the holder's current selected item, so 0 gives
 * "1".
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

//位置参数Supplier
class IndexParamSupplier(
    private val outer:ShowClickListener
) : () -> Pair<String, String> {
    override fun invoke(): Pair<String, String> = "index" to (outer.holder.currentSelectItem + 1).toString()
}
