/*
 * Pushes a bottom-button model into the fragment's bottom view wrapper, and returns null with no
 * effect when the wrapper is absent.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2

import com.taobao.movie.android.app.ui.filmdetail.v2.component.bottombtn.FilmDetailBottomModel

class RefreshBottomBlockCallback(
        private val fragment: FilmDetailFragment,
        private val bottomModel: FilmDetailBottomModel) : () -> Unit? {

    override fun invoke(): Unit? = fragment.bottomViewWrapper?.run {
        updateData(bottomModel)
    }
}
