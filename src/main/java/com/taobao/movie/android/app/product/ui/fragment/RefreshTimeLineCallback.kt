/*
 * A singleton callback taking a nullable string; invoking it does nothing.
 */
package com.taobao.movie.android.app.product.ui.fragment

object RefreshTimeLineCallback : (String?) -> Unit {
    override fun invoke(value: String?) {
    }
}
