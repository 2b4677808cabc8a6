/*
 * A shared callback that does nothing when invoked and returns Unit.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2

object ShowPageBaseInfoCallback: () -> Unit {
    override fun invoke() = Unit
}
