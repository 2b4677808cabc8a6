/*
 * Supplies the is_want tracking pair, read from the listener's current item each time it is
 * invoked.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import unnamed.ShowWantHelper

class IsWantParamSupplier(
    private val outer: ShowClickListener
) : () -> Pair<String, String> {
    override fun invoke(): Pair<String, String> = "is_want" to ShowWantHelper.getWantStatus(outer.item)
}
